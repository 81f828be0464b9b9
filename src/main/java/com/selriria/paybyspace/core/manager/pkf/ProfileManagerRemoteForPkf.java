/*
 * Remote EJB contract that returns the profiles of one meter, which is identified by its park and
 * meter identifiers.
 */
package com.selriria.paybyspace.core.manager.pkf;

import com.selriria.paybyspace.core.entity.Profile;

import java.util.Collection;

import javax.ejb.Remote;

@Remote
public interface ProfileManagerRemoteForPkf {

	public Collection<Profile> getProfilesOfMeter(int parkId, int meterId);
}

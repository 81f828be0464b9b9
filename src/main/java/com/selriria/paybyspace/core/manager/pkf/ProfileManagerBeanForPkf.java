package com.selriria.paybyspace.core.manager.pkf;

import com.selriria.paybyspace.core.entity.Profile;

import java.util.Collection;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Gives the meters their profiles.
 */
@Stateless
public class ProfileManagerBeanForPkf implements ProfileManagerRemoteForPkf {

	@PersistenceContext
	private EntityManager m_entityManager;

	/**
	 * The profiles assigned to the meter, when the meter is in the park; otherwise none.
	 */
	public Collection<Profile> getProfilesOfMeter(int parkId, int meterId) {
		return m_entityManager
				.createQuery("SELECT a.profile FROM ProfileAssignment a WHERE a.meter.id = :meterId AND a.meter.park.id = :parkId",
						Profile.class)
				.setParameter("meterId", meterId).setParameter("parkId", parkId).getResultList();
	}
}

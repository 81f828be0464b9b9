package com.selriria.paybyspace.core.manager;

import com.selriria.paybyspace.core.exception.PbsEntityNotFoundException;

/**
 * T is the entity type that find returns, for example TariffPpml for the tariff manager.
 */
public interface AbstractManagerRemote<T> {

	 /**
     * <code>find</code> method is used to retrieve
     * the object with its identifier parameter.
     * @param id entity identifier
     * @return the entity
     * @throws PbsEntityNotFoundException if no entity has this identifier
     */
	T find(Object id) throws PbsEntityNotFoundException;
}

package com.selriria.paybyspace.core.manager;

import com.selriria.paybyspace.admin.exception.PbsEntityNotExistsException;
import com.selriria.paybyspace.core.entity.Meter;
import com.selriria.paybyspace.core.entity.Park;
import com.selriria.paybyspace.core.entity.TariffPpml;
import com.selriria.paybyspace.core.exception.TariffPpmlException;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.Remote;

/**
 * Manage all operations linked to TariffPPML
 * 
 */
@Remote
public interface TariffPpmlManagerRemote extends AbstractManagerRemote<TariffPpml> {

	/**
	 * Creates a new TariffPPML
	 * @param ppmlXml
	 * @param park
	 * @throws TariffPpmlException if the tariff cannot be created
	 */
	public void create(final String ppmlXml, final Park park) throws TariffPpmlException;
	
	/**
	 * Creates a new TariffPPML
	 * @param tariffPpml
	 * @throws TariffPpmlException if the tariff cannot be created
	 */
	public void create(TariffPpml tariffPpml) throws TariffPpmlException;
	
	/**
	 * find a tariff in a park by title
	 * @param title tariff title
	 * @param parkId park id
	 * @return the tariffPpml
	 * @throws PbsEntityNotExistsException
	 */
	public TariffPpml findByTitle(final String title, int parkId) throws PbsEntityNotExistsException;
	
	/*
	 * Check if a tariff with this title already exists for the park
	 * 
	 */
	public boolean exist(final String title, final Park park);
	
	/**
	 * Delete a TariffPpML by park
	 * @param parkId
	 */
	public void deleteByPark(int parkId);
	
	/*
	 * Synchronizes the titled tariff of the park with the given meters
	 */
	public void synchronizeTariff(final String title, int parkId, Collection<Integer> meterIds) throws RemoteException;
	
	/**
	 * Declares no checked exception, so an implementation cannot report failure through
	 * TariffPpmlException or PbsEntityNotExistsException as the other tariff methods do. Meters
	 * and tariffs pass through this remote interface by value, so changes a caller makes to the
	 * returned tariffs are not stored.
	 */
	public Collection<TariffPpml> findTariffPpmlsForMeters(Collection<Meter> meters);
}

package com.selriria.paybyspace.core.manager;

import com.selriria.paybyspace.admin.exception.PbsEntityNotExistsException;
import com.selriria.paybyspace.core.entity.Meter;
import com.selriria.paybyspace.core.entity.Park;
import com.selriria.paybyspace.core.entity.TariffPpml;
import com.selriria.paybyspace.core.exception.PbsEntityNotFoundException;
import com.selriria.paybyspace.core.exception.TariffPpmlException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Stores the PPML tariffs of the parks and hands them to their meters.
 */
@Stateless
public class TariffPpmlManagerBean implements TariffPpmlManagerRemote {

	@PersistenceContext
	private EntityManager m_entityManager;

	public TariffPpml find(Object id) throws PbsEntityNotFoundException {
		TariffPpml tariffPpml = m_entityManager.find(TariffPpml.class, id);
		if (tariffPpml == null) {
			throw new PbsEntityNotFoundException(TariffPpml.class, id);
		}
		return tariffPpml;
	}

	public void create(final String ppmlXml, final Park park) throws TariffPpmlException {
		create(new TariffPpml(park, ppmlXml));
	}

	/**
	 * Refuses a title that the park already has.
	 */
	public void create(TariffPpml tariffPpml) throws TariffPpmlException {
		if (exist(tariffPpml.getTitle(), tariffPpml.getPark())) {
			throw new TariffPpmlException("Tariff " + tariffPpml.getTitle() + " already exists in park " + tariffPpml.getPark().getId());
		}
		m_entityManager.persist(tariffPpml);
	}

	public TariffPpml findByTitle(final String title, int parkId) throws PbsEntityNotExistsException {
		List<TariffPpml> tariffPpmls = m_entityManager
				.createQuery("SELECT t FROM TariffPpml t WHERE t.title = :title AND t.park.id = :parkId", TariffPpml.class)
				.setParameter("title", title).setParameter("parkId", parkId).getResultList();
		if (tariffPpmls.isEmpty()) {
			throw new PbsEntityNotExistsException("Tariff " + title + " of park " + parkId);
		}
		return tariffPpmls.get(0);
	}

	/**
	 * The park may come by value from a client, so it is compared by its id.
	 */
	public boolean exist(final String title, final Park park) {
		return m_entityManager
				.createQuery("SELECT COUNT(t) FROM TariffPpml t WHERE t.title = :title AND t.park.id = :parkId", Long.class)
				.setParameter("title", title).setParameter("parkId", park.getId()).getSingleResult() > 0;
	}

	/**
	 * Meters that use one of the deleted tariffs, as base or RAM tariff, lose it.
	 */
	public void deleteByPark(int parkId) {
		String tariffsOfPark = "(SELECT t FROM TariffPpml t WHERE t.park.id = :parkId)";
		m_entityManager.createQuery("UPDATE Meter m SET m.tariffPpml = NULL WHERE m.tariffPpml IN " + tariffsOfPark)
				.setParameter("parkId", parkId).executeUpdate();
		m_entityManager.createQuery("UPDATE Meter m SET m.tariffRAMPpml = NULL WHERE m.tariffRAMPpml IN " + tariffsOfPark)
				.setParameter("parkId", parkId).executeUpdate();
		m_entityManager.createQuery("DELETE FROM TariffPpml t WHERE t.park.id = :parkId").setParameter("parkId", parkId)
				.executeUpdate();
	}

	/**
	 * Afterwards exactly the listed meters of the park have the titled tariff as their tariff. An
	 * unknown title or meter changes nothing; the container hands its RemoteException to the client
	 * inside an EJBException, as the interface does not extend java.rmi.Remote.
	 */
	public void synchronizeTariff(final String title, int parkId, Collection<Integer> meterIds) throws RemoteException {
		TariffPpml tariffPpml;
		try {
			tariffPpml = findByTitle(title, parkId);
		} catch (PbsEntityNotExistsException e) {
			throw new RemoteException(e.getMessage());
		}
		Collection<Meter> listed = new ArrayList<Meter>();
		for (Integer meterId : meterIds) {
			Meter meter = m_entityManager.find(Meter.class, meterId);
			if (meter == null || meter.getPark().getId() != parkId) {
				throw new RemoteException("Meter " + meterId + " of park " + parkId + " does not exist");
			}
			listed.add(meter);
		}
		for (Meter meter : listed) {
			meter.setTariffPpml(tariffPpml);
		}
		for (Meter meter : m_entityManager.createQuery("SELECT m FROM Meter m WHERE m.tariffPpml = :tariffPpml", Meter.class)
				.setParameter("tariffPpml", tariffPpml).getResultList()) {
			if (!meterIds.contains(meter.getId())) {
				meter.setTariffPpml(null);
			}
		}
	}

	/**
	 * Each meter is read again by its id; meters unknown to the database add nothing.
	 */
	public Collection<TariffPpml> findTariffPpmlsForMeters(Collection<Meter> meters) {
		Collection<TariffPpml> tariffPpmls = new LinkedHashSet<TariffPpml>();
		for (Meter meter : meters) {
			Meter stored = meter.getId() == null ? null : m_entityManager.find(Meter.class, meter.getId());
			if (stored != null && stored.getUsedTariffPpml() != null) {
				tariffPpmls.add(stored.getUsedTariffPpml());
			}
		}
		return tariffPpmls;
	}
}

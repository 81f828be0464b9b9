/*
 * Keeps e-ticket transactions in memory. Registered tickets are held per park, and quotations wait
 * per meter under their etfSessionId. Confirming a quotation moves it into its park's tickets;
 * cancelling it drops it. To decide which tickets are valid, the bean asks the profile manager for
 * the meter's profiles. It accepts unexpired tickets whose place lies in one of those profiles'
 * space entities. Both maps live only in this singleton, so their contents are lost when the
 * container stops.
 */
package com.selriria.paybyspace.core.manager;

import com.selriria.paybyspace.core.connectors.eTF.EtfPkfTicketTransaction;
import com.selriria.paybyspace.core.entity.Meter;
import com.selriria.paybyspace.core.entity.Park;
import com.selriria.paybyspace.core.entity.Profile;
import com.selriria.paybyspace.core.entity.SpaceEntityAssignment;
import com.selriria.paybyspace.core.manager.pkf.ProfileManagerRemoteForPkf;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import javax.ejb.EJB;
import javax.ejb.Singleton;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

/**
 * Keeps the registered tickets of each park and the pending quotations of each meter in memory;
 * the container's default write lock serializes the calls.
 */
@Singleton
public class ETicketManagerBean implements ETicketManagerRemote {

	@PersistenceContext
	private EntityManager m_entityManager;

	@EJB
	private ProfileManagerRemoteForPkf m_profileManager;

	/**
	 * Holds the tickets of each park id. Each set is a LinkedHashSet created by registeredTickets,
	 * so a ticket equal to one already held is not added again, and iteration follows the order of
	 * first registration.
	 */
	private final Map<Integer, Collection<EtfPkfTicketTransaction>> m_ticketsByPark = new HashMap<Integer, Collection<EtfPkfTicketTransaction>>();

	/**
	 * Pending quotations of each meter, by etfSessionId.
	 */
	private final Map<Integer, Map<String, EtfPkfTicketTransaction>> m_quotationsByMeter = new HashMap<Integer, Map<String, EtfPkfTicketTransaction>>();

	public void registerTickets(int parkId, Collection<EtfPkfTicketTransaction> tickets) throws RemoteException {
		// If the park is missing, a RemoteException is thrown. An empty collection still creates
		// the park's empty set.
		if (m_entityManager.find(Park.class, parkId) == null) {
			throw new RemoteException("Park " + parkId + " does not exist");
		}
		registeredTickets(parkId).addAll(tickets);
	}

	/**
	 * The park's tickets that have not expired and stand on a space of the meter's profiles.
	 */
	public Collection<EtfPkfTicketTransaction> getValidTickets(int parkId, int meterId) throws RemoteException {
		// Gathers the assignments of every profile of the meter. A meter with no profiles, or one
		// that is not in the park, yields no assignments and therefore no valid tickets.
		Collection<SpaceEntityAssignment> assignments = new ArrayList<SpaceEntityAssignment>();
		for (Profile profile : m_profileManager.getProfilesOfMeter(parkId, meterId)) {
			assignments.addAll(profile.getAssignments());
		}
		Date now = new Date();
		Collection<EtfPkfTicketTransaction> validTickets = new ArrayList<EtfPkfTicketTransaction>();
		// A park with no registered tickets reads as empty, and no entry is added to the map.
		for (EtfPkfTicketTransaction ticket : m_ticketsByPark.getOrDefault(parkId, Collections.<EtfPkfTicketTransaction>emptySet())) {
			// Skips tickets that have no expiry, no place, or an expiry at or before now. For
			// example, a ticket that expired an hour ago is left out.
			if (ticket.getExpiryDate() == null || !ticket.getExpiryDate().after(now) || ticket.getPlace() == null) {
				continue;
			}
			// The break adds a ticket only once, even when several assignments cover its place.
			for (SpaceEntityAssignment assignment : assignments) {
				if (assignment.getSpaceEntity().containsSpaceNumber(ticket.getPlace())) {
					validTickets.add(ticket);
					break;
				}
			}
		}
		return validTickets;
	}

	/**
	 * Quotes the ticket with the tariff that the meter uses, and keeps it under its etfSessionId
	 * until it is confirmed or cancelled.
	 */
	public EtfPkfTicketTransaction requestQuotation(int meterId, EtfPkfTicketTransaction ticket) throws RemoteException {
		Meter meter = m_entityManager.find(Meter.class, meterId);
		if (meter == null) {
			throw new RemoteException("Meter " + meterId + " does not exist");
		}
		if (meter.getUsedTariffPpml() == null) {
			throw new RemoteException("Meter " + meterId + " has no tariff");
		}
		if (ticket.getEtfSessionId() == null) {
			throw new RemoteException("The ticket has no etfSessionId");
		}
		// The ticket is stamped with the title of the tariff the meter uses. That same object is
		// then stored and returned.
		ticket.setTariffId(meter.getUsedTariffPpml().getTitle());
		// A second quotation with the same etfSessionId on the same meter replaces the first one.
		m_quotationsByMeter.computeIfAbsent(meterId, id -> new HashMap<String, EtfPkfTicketTransaction>()).put(ticket.getEtfSessionId(), ticket);
		return ticket;
	}

	public void confirmQuotation(int meterId, String idTicket) throws RemoteException {
		EtfPkfTicketTransaction ticket = removeQuotation(meterId, idTicket);
		// The confirmed ticket joins the registered tickets of the meter's park, so
		// getValidTickets can return it from then on.
		registeredTickets(m_entityManager.find(Meter.class, meterId).getPark().getId()).add(ticket);
	}

	public void cancelQuotation(int meterId, String idTicket) throws RemoteException {
		removeQuotation(meterId, idTicket);
	}

	private Collection<EtfPkfTicketTransaction> registeredTickets(int parkId) {
		return m_ticketsByPark.computeIfAbsent(parkId, id -> new LinkedHashSet<EtfPkfTicketTransaction>());
	}

	private EtfPkfTicketTransaction removeQuotation(int meterId, String idTicket) throws RemoteException {
		Map<String, EtfPkfTicketTransaction> quotations = m_quotationsByMeter.get(meterId);
		// A meter with no quotation map and an unknown id both end in the same RemoteException,
		// which names the meter and the id.
		EtfPkfTicketTransaction ticket = quotations == null ? null : quotations.remove(idTicket);
		if (ticket == null) {
			throw new RemoteException("Meter " + meterId + " has no quotation " + idTicket);
		}
		return ticket;
	}
}

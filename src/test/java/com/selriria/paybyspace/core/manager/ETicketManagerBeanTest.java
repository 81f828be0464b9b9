/*
 * Exercises the profile manager and the e-ticket manager through the container against a freshly
 * stored park, tariff and meter. Before each test, the meter gets its two profiles through rows
 * written straight into the assignment tables, so the managers see them only through their own
 * queries. Tickets are built relative to the current time. Refusals are checked with
 * assertRefused, which expects the container's wrapped RemoteException.
 */
package com.selriria.paybyspace.core.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selriria.paybyspace.ContainerTestCase;
import com.selriria.paybyspace.core.connectors.eTF.EtfPkfTicketTransaction;
import com.selriria.paybyspace.core.entity.Meter;
import com.selriria.paybyspace.core.entity.Park;
import com.selriria.paybyspace.core.entity.ParkSpace;
import com.selriria.paybyspace.core.entity.Profile;
import com.selriria.paybyspace.core.entity.ProfileSpaceRange;
import com.selriria.paybyspace.core.entity.TariffPpml;
import com.selriria.paybyspace.core.manager.pkf.ProfileManagerRemoteForPkf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;

import javax.ejb.EJB;

import org.apache.openejb.api.LocalClient;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The profile manager and the e-ticket manager on a meter whose two profiles hold the spaces 10
 * to 20 by 2, and 31.
 */
@LocalClient
public class ETicketManagerBeanTest extends ContainerTestCase {

	/**
	 * One hour in milliseconds, used as an expiry offset.
	 */
	private static final long HOUR = 3600 * 1000;

	@EJB
	private ProfileManagerRemoteForPkf m_profileManager;

	@EJB
	private ETicketManagerRemote m_ticketManager;

	private Park m_park;

	private Meter m_meter;

	@BeforeEach
	public void storeMeterWithTwoProfiles() throws Exception {
		// New entities are built for every test, so each test works on its own park and meter even
		// though earlier rows stay in the shared database.
		m_park = new Park("Centre", 1, "http://parkfolio", "http://online");
		TariffPpml tariff = new TariffPpml(m_park, "<ppml><title>Day rate</title></ppml>");
		m_meter = newMeter(tariff);
		Profile evens = new Profile("Evens", null, new Date());
		evens.setPark(m_park);
		ProfileSpaceRange range = new ProfileSpaceRange(10, 20, 2);
		range.setPark(m_park);
		Profile single = new Profile("Single", null, new Date());
		single.setPark(m_park);
		ParkSpace space = new ParkSpace(31);
		space.setPark(m_park);
		// Storage follows reference order: the park comes first, ahead of the tariff, meter,
		// profiles and space entities that point at it.
		store(m_park, tariff, m_meter, evens, range, single, space);
		// This must run after store, because the rows need the generated ids.
		assign(evens, range, single, space);
	}

	private Meter newMeter(TariffPpml tariff) {
		// Every meter built here belongs to the test's park. Passing a null tariff gives a meter
		// without a tariff.
		Meter meter = new Meter(1, null);
		meter.setPark(m_park);
		meter.setTariffPpml(tariff);
		return meter;
	}

	/**
	 * Assignments are written by the administration application, as rows.
	 */
	private void assign(Profile evens, ProfileSpaceRange range, Profile single, ParkSpace space) throws Exception {
		m_transaction.begin();
		// Each row pairs a profile id with a space entity id: Evens gets the range 10 to 20 by 2,
		// and Single gets space 31.
		for (Object[] row : new Object[][] { { evens.getId(), range.getId() }, { single.getId(), space.getId() } }) {
			m_entityManager.createNativeQuery("INSERT INTO SPACE_ENTITY_ASSIGNMENT (PROFILE_ID, SPACE_ENTITY_ID, USER_NUMBER) VALUES (?, ?, 1)")
					.setParameter(1, row[0]).setParameter(2, row[1]).executeUpdate();
		}
		for (Profile profile : Arrays.asList(evens, single)) {
			// Both profiles are assigned to the test meter, effective from now.
			m_entityManager.createNativeQuery("INSERT INTO PROFILE_ASSIGNMENT (PROFILE_ID, METER_ID, EFFECTIVE_APPLICATION_DATE) VALUES (?, ?, ?)")
					.setParameter(1, profile.getId()).setParameter(2, m_meter.getId()).setParameter(3, new Date()).executeUpdate();
		}
		m_transaction.commit();
	}

	private static EtfPkfTicketTransaction ticket(int place, long expiresIn, String etfSessionId) {
		Date now = new Date();
		// A negative expiresIn gives a ticket that has already expired.
		EtfPkfTicketTransaction ticket = new EtfPkfTicketTransaction(now, new Date(now.getTime() + expiresIn), place, 150, null,
				null, null, now, null);
		ticket.setEtfSessionId(etfSessionId);
		return ticket;
	}

	@Test
	public void theProfilesOfAMeterAreThoseAssignedToIt() {
		Collection<String> names = new HashSet<String>();
		for (Profile profile : m_profileManager.getProfilesOfMeter(m_park.getId(), m_meter.getId())) {
			names.add(profile.getName());
		}
		assertEquals(new HashSet<String>(Arrays.asList("Evens", "Single")), names);
		// An unknown meter id yields an empty list, not an error.
		assertTrue(m_profileManager.getProfilesOfMeter(m_park.getId(), -1).isEmpty());
	}

	@Test
	public void validTicketsAreTheUnexpiredOnesOnTheSpacesOfTheMeterProfiles() throws Exception {
		// Place 12 lies in the range 10 to 20 by 2, and place 31 is the single space.
		EtfPkfTicketTransaction inRange = ticket(12, HOUR, null);
		EtfPkfTicketTransaction onSpace = ticket(31, HOUR, null);
		m_ticketManager.registerTickets(m_park.getId(),
				Arrays.asList(inRange, ticket(14, -HOUR, null), ticket(13, HOUR, null), onSpace));
		// Registering inRange again must not duplicate it. The result still lists it once, before
		// onSpace, in registration order.
		m_ticketManager.registerTickets(m_park.getId(), Collections.singleton(inRange));

		assertEquals(Arrays.asList(inRange, onSpace), new ArrayList<EtfPkfTicketTransaction>(
				m_ticketManager.getValidTickets(m_park.getId(), m_meter.getId())));
		// A meter of the same park that has no profiles gets no valid tickets.
		Meter withoutProfiles = newMeter(null);
		store(withoutProfiles);
		assertTrue(m_ticketManager.getValidTickets(m_park.getId(), withoutProfiles.getId()).isEmpty());
	}

	@Test
	public void aConfirmedQuotationIsValidACancelledOneIsNot() throws Exception {
		// The quotation must come back stamped with the title of the meter's tariff.
		EtfPkfTicketTransaction quoted = m_ticketManager.requestQuotation(m_meter.getId(), ticket(16, HOUR, "session-1"));
		assertEquals("Day rate", quoted.getTariffId());
		m_ticketManager.requestQuotation(m_meter.getId(), ticket(18, HOUR, "session-2"));

		// Confirming moves session-1 into the park's tickets, and cancelling drops session-2, so
		// only the confirmed ticket ends up valid.
		m_ticketManager.confirmQuotation(m_meter.getId(), "session-1");
		m_ticketManager.cancelQuotation(m_meter.getId(), "session-2");

		assertEquals(Collections.singletonList(quoted),
				new ArrayList<EtfPkfTicketTransaction>(m_ticketManager.getValidTickets(m_park.getId(), m_meter.getId())));
		// Once cancelled, session-2 can no longer be confirmed, and the refusal names it.
		assertRefused("session-2", () -> m_ticketManager.confirmQuotation(m_meter.getId(), "session-2"));
	}

	@Test
	public void callsOnUnknownOrIncompleteDataAreRefused() throws Exception {
		Meter withoutTariff = newMeter(null);
		store(withoutTariff);
		// Each call must be refused with a message naming what is wrong. The causes are an unknown
		// park, an unknown meter, a meter without a tariff, a ticket without a session id, and a
		// never-quoted session.
		assertRefused("Park -1", () -> m_ticketManager.registerTickets(-1, Collections.singleton(ticket(12, HOUR, null))));
		assertRefused("Meter -1", () -> m_ticketManager.requestQuotation(-1, ticket(12, HOUR, "session-3")));
		assertRefused("no tariff", () -> m_ticketManager.requestQuotation(withoutTariff.getId(), ticket(12, HOUR, "session-4")));
		assertRefused("etfSessionId", () -> m_ticketManager.requestQuotation(m_meter.getId(), ticket(12, HOUR, null)));
		assertRefused("session-5", () -> m_ticketManager.cancelQuotation(m_meter.getId(), "session-5"));
	}
}

/*
 * Round-trips entities through the embedded container's database to check their mappings. The
 * tests check relations read back after the persistence context is cleared, and named columns seen
 * through native SQL. They also check the keys of new composite-key assignments and the refusal of
 * PPML that cannot be parsed. Each test stores its own rows through store and reads them back with
 * the shared entity manager.
 */
package com.selriria.paybyspace.core.entity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Date;

import com.selriria.paybyspace.ContainerTestCase;
import com.selriria.paybyspace.core.exception.TariffPpmlException;

import org.apache.openejb.api.LocalClient;
import org.junit.jupiter.api.Test;

@LocalClient
public class MappingTest extends ContainerTestCase {

	@Test
	public void storesAndReadsBackAParkWithAMeterAndATariff() throws Exception {
		Park park = new Park("Centre", 1, "http://parkfolio", "http://online");
		TariffPpml tariff = new TariffPpml(park, "<ppml><title>Day rate</title></ppml>");
		Meter meter = new Meter(12, "Main street");
		meter.setPark(park);
		meter.setTariffPpml(tariff);
		// The park goes first in the single transaction, ahead of the tariff and meter that refer
		// to it.
		store(park, tariff, meter);
		// Clearing the context makes find load the meter from the database rather than return the
		// object just stored.
		m_entityManager.clear();

		Meter read = m_entityManager.find(Meter.class, meter.getId());
		assertEquals("Centre", read.getPark().getName());
		assertEquals("Day rate", read.getTariffPpml().getTitle());
		// Only a base tariff is set, so the used tariff must carry the stored day-rate PPML.
		assertEquals(tariff.getPpml(), read.getUsedTariffPpml().getPpml());
	}

	@Test
	public void profilesAndAgentRecordsUseTheirNamedColumns() throws Exception {
		Park park = new Park("Centre", 1, "http://parkfolio", "http://online");
		Profile profile = new Profile("Evens", null, new Date());
		profile.setPark(park);
		profile.setSpaceSignificantDigitsCount(4);
		profile.setMaxTimeTransactionStorage(600);
		EnforcementAgent agent = new EnforcementAgent("Anne", "secret");
		EnforcementHttpLoginSession login = new EnforcementHttpLoginSession();
		login.setAgent(agent);
		login.setSessionId("A1");
		store(park, profile, agent, login, new EnforcementAgentPreferences(agent));

		// Native SQL reads the raw columns, so a wrong column name in the mapping fails here
		// instead of being hidden by JPA.
		assertArrayEquals(new Object[] {4, 600}, (Object[]) m_entityManager.createNativeQuery(
				"select SPACE_SIGNIFICANT_DIGITS_COUNT, MAX_TIME_TRANSACTION_STORAGE from PROFILE where ID = ?1")
				.setParameter(1, profile.getId()).getSingleResult());
		assertEquals("A1", m_entityManager.createNativeQuery(
				"select SESSION_ID from ENFORCEMENT_HTTP_LOGIN_SESSION where AGENT = ?1")
				.setParameter(1, agent.getId()).getSingleResult());
		// Exactly one preferences row must be found for the agent under AGENT_ID.
		assertEquals(1, m_entityManager.createNativeQuery(
				"select ID from ENFORCEMENT_AGENT_PREFS where AGENT_ID = ?1")
				.setParameter(1, agent.getId()).getResultList().size());
	}

	@Test
	public void newPersonAssignmentsOfOneContainerHaveTheirOwnKeys() throws Exception {
		Park park = new Park("Centre", 1, "http://parkfolio", "http://online");
		EnforcementAgent anne = new EnforcementAgent("Anne", "secret");
		EnforcementAgent bob = new EnforcementAgent("Bob", "secret");
		store(park, anne, bob);
		// Two assignments to the same park are persisted in one transaction. Finding Bob's by its
		// composite key must return that very instance.
		PersonAssignment bobs = new PersonAssignment(bob, park);
		m_transaction.begin();
		try {
			m_entityManager.persist(new PersonAssignment(anne, park));
			m_entityManager.persist(bobs);
			assertSame(bobs, m_entityManager.find(PersonAssignment.class, new PersonAssignmentId(bob.getId(), park.getId())));
		} finally {
			// Rolling back keeps these rows out of later tests that share the database.
			m_transaction.rollback();
		}
	}

	@Test
	public void unparsablePpmlIsRefused() {
		// Both text that is not XML and XML with no title element must raise TariffPpmlException
		// from the constructor.
		assertThrows(TariffPpmlException.class, () -> new TariffPpml(new Park(), "day rate"));
		assertThrows(TariffPpmlException.class, () -> new TariffPpml(new Park(), "<ppml><rate>2</rate></ppml>"));
	}
}

/*
 * Tests the tariff manager bean inside an embedded container, using tariffs built from a small
 * PPML document. Before each test a fresh park is stored. Tariffs are created through the manager
 * and read back by title, while meters are stored directly with up to two tariff links: the plain
 * one and the RAM one. The tests cover lookup by id and title, title uniqueness within a park,
 * deleting by park, putting a tariff onto a list of meter ids, and collecting the distinct tariffs
 * that meters use.
 */
package com.selriria.paybyspace.core.manager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selriria.paybyspace.ContainerTestCase;
import com.selriria.paybyspace.admin.exception.PbsEntityNotExistsException;
import com.selriria.paybyspace.core.entity.Meter;
import com.selriria.paybyspace.core.entity.Park;
import com.selriria.paybyspace.core.entity.TariffPpml;
import com.selriria.paybyspace.core.exception.PbsEntityNotFoundException;
import com.selriria.paybyspace.core.exception.TariffPpmlException;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

import javax.ejb.EJB;

import org.apache.openejb.api.LocalClient;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

@LocalClient
public class TariffPpmlManagerBeanTest extends ContainerTestCase {

	/**
	 * The embedded container fills in this field, because the class is marked as a local client.
	 */
	@EJB
	private TariffPpmlManagerRemote m_tariffManager;

	private Park m_park;

	/**
	 * Runs before every test, so each test gets its own park to create tariffs and meters in.
	 */
	@BeforeEach
	public void storePark() throws Exception {
		m_park = new Park("Centre", 1, "http://parkfolio", "http://online");
		store(m_park);
	}

	/**
	 * Only the title varies. The first test compares the stored PPML text with this exact string.
	 */
	private static String ppml(String title) {
		return "<ppml><title>" + title + "</title><rate>2</rate></ppml>";
	}

	/**
	 * The create call used here takes raw PPML and a park, and the test does not use its result,
	 * so the tariff is read back by its title.
	 */
	private TariffPpml createTariff(String title) throws Exception {
		m_tariffManager.create(ppml(title), m_park);
		return m_tariffManager.findByTitle(title, m_park.getId());
	}

	/**
	 * Either tariff may be null, meaning the meter has no tariff of that kind. The meter is stored
	 * directly, not through the manager.
	 */
	private Meter storeMeter(int code, TariffPpml tariff, TariffPpml ramTariff) throws Exception {
		Meter meter = new Meter(code, null);
		meter.setPark(m_park);
		meter.setTariffPpml(tariff);
		meter.setTariffRAMPpml(ramTariff);
		store(meter);
		return meter;
	}

	@Test
	public void aTariffCreatedFromPpmlIsFoundByIdAndTitle() throws Exception {
		TariffPpml tariff = createTariff("Day rate");
		assertEquals(ppml("Day rate"), tariff.getPpml());
		assertEquals("Day rate", m_tariffManager.find(tariff.getId()).getTitle());
	}

	@Test
	public void anUnknownIdIsNotFound() {
		// Both the exception type and its exact message text are part of what is checked.
		PbsEntityNotFoundException e = assertThrows(PbsEntityNotFoundException.class, () -> m_tariffManager.find(-5));
		assertEquals("TariffPpml with [id=-5] not found", e.getMessage());
	}

	@Test
	public void aDuplicateTitleInTheParkIsRefused() throws Exception {
		createTariff("Night rate");
		// Here the entity overload of create is used, with the same park and title as the tariff
		// stored on the line above.
		TariffPpmlException e = assertThrows(TariffPpmlException.class,
				() -> m_tariffManager.create(new TariffPpml(m_park, ppml("Night rate"))));
		assertTrue(e.getMessage().contains("Night rate"));
	}

	@Test
	public void anUnknownTitleDoesNotExist() {
		PbsEntityNotExistsException e = assertThrows(PbsEntityNotExistsException.class,
				() -> m_tariffManager.findByTitle("Unknown rate", m_park.getId()));
		assertTrue(e.getMessage().contains("Unknown rate"));
	}

	@Test
	public void existLooksOnlyInTheGivenPark() throws Exception {
		createTariff("Week rate");
		Park otherPark = new Park("Station", 2, "http://parkfolio", "http://online");
		store(otherPark);
		assertTrue(m_tariffManager.exist("Week rate", m_park));
		// The same title in a different park must count as absent.
		assertFalse(m_tariffManager.exist("Week rate", otherPark));
	}

	@Test
	public void deleteByParkTakesTheTariffsAwayFromTheirMeters() throws Exception {
		TariffPpml base = createTariff("Base rate");
		TariffPpml ram = createTariff("RAM rate");
		Meter meter = storeMeter(1, base, ram);

		m_tariffManager.deleteByPark(m_park.getId());

		assertThrows(PbsEntityNotFoundException.class, () -> m_tariffManager.find(base.getId()));
		assertThrows(PbsEntityNotFoundException.class, () -> m_tariffManager.find(ram.getId()));
		// An empty result shows the meter no longer points at either deleted tariff.
		assertTrue(m_tariffManager.findTariffPpmlsForMeters(Collections.singleton(meter)).isEmpty());
	}

	@Test
	public void synchronizeGivesTheTariffToExactlyTheListedMeters() throws Exception {
		TariffPpml tariff = createTariff("Zone rate");
		Meter unlisted = storeMeter(1, tariff, null);
		Meter first = storeMeter(2, null, null);
		Meter second = storeMeter(3, null, null);

		// Meter 1 is left out of the list on purpose, so the test can check that it loses the
		// tariff it held.
		m_tariffManager.synchronizeTariff("Zone rate", m_park.getId(), Arrays.asList(first.getId(), second.getId()));

		// Comparing with a singleton set also requires the result to be a set, since set equality
		// only holds against another set.
		assertEquals(Collections.singleton(tariff), m_tariffManager.findTariffPpmlsForMeters(Arrays.asList(first, second)));
		assertTrue(m_tariffManager.findTariffPpmlsForMeters(Collections.singleton(unlisted)).isEmpty());
	}

	@Test
	public void synchronizeRefusesAnUnknownTitleOrMeterAndChangesNothing() throws Exception {
		createTariff("Event rate");
		Meter meter = storeMeter(1, null, null);
		assertRefused("Unknown rate",
				() -> m_tariffManager.synchronizeTariff("Unknown rate", m_park.getId(), Collections.singleton(meter.getId())));
		assertRefused("-7",
				() -> m_tariffManager.synchronizeTariff("Event rate", m_park.getId(), Arrays.asList(meter.getId(), -7)));
		// Neither refused call may leave the tariff on the meter, not even the second one, whose
		// list includes a valid meter id.
		assertTrue(m_tariffManager.findTariffPpmlsForMeters(Collections.singleton(meter)).isEmpty());
	}

	@Test
	public void theTariffsOfMetersAreTheUsedOnesEachOnce() throws Exception {
		TariffPpml base = createTariff("Base rate");
		TariffPpml ram = createTariff("RAM rate");
		Collection<Meter> meters = Arrays.asList(storeMeter(1, base, null), storeMeter(2, base, null),
				storeMeter(3, base, ram), storeMeter(4, null, null), new Meter(5, "not stored"));

		Collection<TariffPpml> tariffs = m_tariffManager.findTariffPpmlsForMeters(meters);

		// Base appears on three meters but is counted once. Adding RAM gives 2.
		assertEquals(2, tariffs.size());
		assertTrue(tariffs.containsAll(Arrays.asList(base, ram)));
	}
}

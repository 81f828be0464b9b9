/*
 * Checks, without a container, the rules that entity classes carry in plain Java. These cover
 * which space numbers ranges, spaces and control areas hold, how a profile sorts its assignments,
 * and how space and meter statuses follow from times. They also cover which tariff a meter uses
 * and how enforcement sessions format dates and sort. Times are built relative to the current
 * clock, with margins of minutes around each expected boundary.
 */
package com.selriria.paybyspace.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

/**
 * The rules that clients call on the entities directly.
 */
public class EntityRulesTest {

	/**
	 * One minute in milliseconds, the unit used for the Date arithmetic here.
	 */
	private static final long MINUTE = 60 * 1000;

	/**
	 * A negative count gives a time in the past; for example, -2 means two minutes ago.
	 */
	private static Date minutesFromNow(long minutes) {
		return new Date(System.currentTimeMillis() + minutes * MINUTE);
	}

	@Test
	public void spaceNumbersOfRangesSpacesAndControlAreas() {
		// Start 0, end 9, step 2 must give 0, 2, 4, 6, 8. The last number is 8 because the next
		// step, 10, passes the end.
		SpaceRange range = new SpaceRange(0, 9, 2);
		assertEquals(Arrays.asList(0, 2, 4, 6, 8), new ArrayList<Integer>(range.getAllSpaceNumbers()));
		assertTrue(range.containsSpaceNumber(4));
		assertFalse(range.containsSpaceNumber(5));
		// A step of zero must end in IllegalArgumentException by the time the range is queried.
		assertThrows(IllegalArgumentException.class, () -> new SpaceRange(0, 9, 0).containsSpaceNumber(0));

		Space space = new Space(7);
		assertEquals(Collections.singleton(7), space.getAllSpaceNumbers());
		assertTrue(space.containsSpaceNumber(7));

		ControlArea area = new ControlArea("North", null);
		// The numbers must come back merged and ascending, whatever order the entities were added
		// in. Space 12, range 3 to 7 by 2 and space 5 give 3, 5, 7, 12.
		area.getSpaceEntities().addAll(Arrays.asList(new Space(12), new AreaSpaceRange(3, 7, 2), new Space(5)));
		assertEquals(Arrays.asList(3, 5, 7, 12), new ArrayList<Integer>(area.getAllSpaceNumbers()));
	}

	@Test
	public void profileAssignmentsAreSplitIntoSpacesAndRangesEachSorted() {
		Profile profile = new Profile("Evens", null, new Date());
		// Ranges and spaces are interleaved and out of order, so the assertions check both the
		// split by kind and the sort within each kind.
		for (SpaceEntity spaceEntity : Arrays.asList(new ProfileSpaceRange(20, 30, 1), new ParkSpace(9),
				new ProfileSpaceRange(5, 8, 1), new ParkSpace(3))) {
			profile.getAssignments().add(new SpaceEntityAssignment(1, profile, spaceEntity));
		}
		List<Integer> rangeStarts = new ArrayList<Integer>();
		for (SpaceEntityAssignment assignment : profile.getSpaceRangeAssignments()) {
			rangeStarts.add(((SpaceRange) assignment.getSpaceEntity()).getStartNumber());
		}
		List<Integer> spaceNumbers = new ArrayList<Integer>();
		for (SpaceEntityAssignment assignment : profile.getSpaceAssignments()) {
			spaceNumbers.add(((Space) assignment.getSpaceEntity()).getNumber());
		}
		// Ranges are expected by start number, 5 before 20, and spaces by number, 3 before 9.
		assertEquals(Arrays.asList(5, 20), rangeStarts);
		assertEquals(Arrays.asList(3, 9), spaceNumbers);
	}

	@Test
	public void spaceStatusFollowsTheExpiryAndTheGracePeriod() {
		// All three statuses differ only in expiry. Ten minutes ahead counts as paid, two minutes
		// past falls in the grace delay, and ten minutes past is not paid.
		SpaceStatus paid = new SpaceStatus(12, minutesFromNow(10), 300, 3);
		SpaceStatus graceDelay = new SpaceStatus(12, minutesFromNow(-2), 300, 3);
		SpaceStatus notPaid = new SpaceStatus(12, minutesFromNow(-10), 300, 3);
		assertTrue(paid.isPaid());
		assertTrue(graceDelay.isGraceDelayPaid());
		assertTrue(notPaid.isNotPaid());
		// A status with no expiry at all counts as not paid.
		assertTrue(new SpaceStatus(12, null, 300, 3).isNotPaid());

		// Marking a status uncertain leaves a paid space paid. It moves the grace-delay and
		// not-paid cases to their uncertain variants.
		paid.setUncertain();
		graceDelay.setUncertain();
		notPaid.setUncertain();
		assertTrue(paid.isPaid());
		assertTrue(graceDelay.isUncertainGraceDelayPaid());
		assertTrue(notPaid.isUncertainNotPaid());
	}

	@Test
	public void formattedSpaceNumberKeepsTheSignificantDigits() {
		// With 3 as the last argument, 12345 must show as 345. The shorter number 7 must show
		// unpadded.
		assertEquals("345", new SpaceStatus(12345, null, 300, 3).getFormattedSpaceNumber());
		assertEquals("7", new SpaceStatus(7, null, 300, 3).getFormattedSpaceNumber());
	}

	@Test
	public void meterStatusFollowsTheKeepAliveSinceTheStartOfEnforcement() {
		// Enforcement started an hour ago. The statuses below differ only in their second
		// argument.
		Date startEnforcement = minutesFromNow(-60);
		Meter meter = new Meter();
		// With the first argument 300, values of 4, 6 and 8 minutes must give alive, warning and
		// out of order, in that order.
		meter.setStatus(new MeterStatus(300, 4 * MINUTE, startEnforcement));
		assertTrue(meter.isAlive());
		meter.setStatus(new MeterStatus(300, 6 * MINUTE, startEnforcement));
		assertTrue(meter.isWarning());
		meter.setStatus(new MeterStatus(300, 8 * MINUTE, startEnforcement));
		assertTrue(meter.isOutOfOrder());
		// Even with 7200 as the first argument, 61 minutes must give OUT_OF_ORDER; enforcement
		// began 60 minutes ago.
		assertEquals(MeterStatusType.OUT_OF_ORDER, new MeterStatus(7200, 61 * MINUTE, startEnforcement).getType());

		// A status with no recorded communication counts as out of order and leaves lastComm null.
		MeterStatus noCommunication = new MeterStatus(300, null, startEnforcement);
		assertEquals(MeterStatusType.OUT_OF_ORDER, noCommunication.getType());
		assertNull(noCommunication.getLastComm());
	}

	@Test
	public void meterUsesItsRamTariffBeforeItsBaseTariff() throws Exception {
		Meter meter = new Meter();
		TariffPpml base = new TariffPpml(null, "<ppml><title>Base</title></ppml>");
		TariffPpml ram = new TariffPpml(null, "<ppml><title>RAM</title></ppml>");
		meter.setTariffPpml(base);
		assertSame(base, meter.getUsedTariffPpml());
		// Once a RAM tariff is set, it takes precedence over the base tariff.
		meter.setTariffRAMPpml(ram);
		assertSame(ram, meter.getUsedTariffPpml());
	}

	@Test
	public void enforcementSessionsStartCreatedInTheParkZoneAndSortNewestFirst() {
		Park park = new Park("Centre", 1, "http://parkfolio", "http://online");
		// The formatted start date must use the park's time zone. The expected text comes from a
		// default-pattern formatter set to the same zone.
		park.setTimezone("Asia/Tokyo");
		ControlArea area = new ControlArea("North", null);
		area.setPark(park);
		Date start = new Date(0);
		EnforcementSession older = new EnforcementSession(start, new EnforcementAgent("Anne", "secret"), area);
		assertEquals(EnforcementSessionState.CREATED.getState(), older.getState());
		SimpleDateFormat tokyo = new SimpleDateFormat();
		tokyo.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
		assertEquals(tokyo.format(start), older.getFormattedStartDate());
		// No update has happened yet, so the formatted update date is null.
		assertNull(older.getFormattedUpdateDate());

		// This session is used only for sorting, so its agent and area can be null.
		EnforcementSession newer = new EnforcementSession(minutesFromNow(0), null, null);
		List<EnforcementSession> sessions = new ArrayList<EnforcementSession>(Arrays.asList(older, newer));
		// Sorting in natural order must put the later start first.
		Collections.sort(sessions);
		assertEquals(Arrays.asList(newer, older), sessions);
	}
}

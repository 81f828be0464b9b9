package com.selriria.paybyspace.core.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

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
		store(park, tariff, meter);
		m_entityManager.clear();

		Meter read = m_entityManager.find(Meter.class, meter.getId());
		assertEquals("Centre", read.getPark().getName());
		assertEquals("Day rate", read.getTariffPpml().getTitle());
		assertEquals(tariff.getPpml(), read.getUsedTariffPpml().getPpml());
	}

	@Test
	public void unparsablePpmlIsRefused() {
		assertThrows(TariffPpmlException.class, () -> new TariffPpml(new Park(), "day rate"));
		assertThrows(TariffPpmlException.class, () -> new TariffPpml(new Park(), "<ppml><rate>2</rate></ppml>"));
	}
}

package com.selriria.paybyspace.core.entity;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * A meter. <br>
 * 
 */
@javax.persistence.Entity
@Table(name = "METER")
public class Meter extends PbsEntity {
	private static final long serialVersionUID = 6152727185548677374L;

	/** Meter code. */
	private int m_code;

	/** Meter description. */
	private String m_description;

	/** Park in which this meter is located. */
	private Park m_park;

	/**
	 * Tariff PPML
	 */
	private TariffPpml m_tariffPpml;

	/**
	 * RAM tariff PPML, used in preference when set
	 */
	private TariffPpml m_tariffRAMPpml;

	/**
	 * Meter Status, transient
	 */
	private MeterStatus m_status;

	/**
	 * Constant default values
	 * 
	 */
	interface Default {
		/**
		 * Code given to meters built with the no-argument constructor.
		 */
		int CODE = -1;
	}

	/**
	 * Create new meter.
	 */
	public Meter() {
		this(Default.CODE, null);
	}

	/**
	 * Create new meter.
	 * 
	 * @param code
	 *            meter code
	 * @param description
	 *            meter description
	 */
	public Meter(int code, String description) {
		m_code = code;
		m_description = description;
	}

	/**
	 * Return meter code.
	 * 
	 * @return meter code
	 */
	@Column(name = "CODE", nullable = false, length=8)
	public int getCode() {
		return m_code;
	}

	/**
	 * Set meter code.
	 * 
	 * @param code
	 *            meter code
	 */
	public void setCode(int code) {
		m_code = code;
	}

	/**
	 * Return meter description.
	 * 
	 * @return meter description
	 */
	@Column(name = "DESCRIPTION", nullable = true, length = 100)
	public String getDescription() {
		return m_description;
	}

	/**
	 * Set meter description.
	 * 
	 * @param description
	 *            meter description
	 */
	public void setDescription(String description) {
		m_description = description;
	}

	/**
	 * Return park in which this meter is located.
	 * 
	 * @return park in which this meter is located
	 */
	@ManyToOne(cascade = CascadeType.REFRESH)
	@JoinColumn(name = "PARK_ID", nullable = false)
	public Park getPark() {
		return m_park;
	}

	/**
	 * Set the park in which this meter is located
	 * 
	 * @param park
	 *            park in which this meter is located
	 */
	public void setPark(Park park) {
		m_park = park;
	}

	/**
	 * Return the meter status. This Status is transient.
	 * 
	 * @return the meter status. This Status is transient.
	 */
	@Transient
	public MeterStatus getStatus() {
		// Not persisted: null after loading until setStatus is called.
		return m_status;
	}

	/**
	 * Set the meter status. This Status is transient.
	 * 
	 * @param status
	 *            the meter status. This Status is transient.
	 */
	public void setStatus(MeterStatus status) {
		m_status = status;
	}

	/**
	 * Base tariff, returned by getUsedTariffPpml only while no RAM tariff is set.
	 */
	@ManyToOne(cascade = CascadeType.REFRESH)
	@JoinColumn(name = "TARIFF_PPML_ID", nullable = true)
	public TariffPpml getTariffPpml() {
		return m_tariffPpml;
	}

	public void setTariffPpml(TariffPpml tariffPpml) {
		this.m_tariffPpml = tariffPpml;
	}

	/**
	 * When set, this tariff overrides the base tariff in getUsedTariffPpml.
	 */
	@ManyToOne(cascade = CascadeType.REFRESH)
	@JoinColumn(name = "TARIFF_RAM_PPML_ID", nullable = true)
	public TariffPpml getTariffRAMPpml() {
		return m_tariffRAMPpml;
	}

	public void setTariffRAMPpml(TariffPpml tariffRAMPpml) {
		this.m_tariffRAMPpml = tariffRAMPpml;
	}

	/**
	 * Uses code, description and park only, the same fields as equals; status, tariffs and id play
	 * no part.
	 */
	@Override
	public int hashCode() {
		return m_code ^ (null == m_description ? 0 : m_description.hashCode()) ^ (null == m_park ? 0 : m_park.hashCode());
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (null == obj) {
			return false;
		}

		// instanceof, so a subclass instance can equal a plain Meter with the same code,
		// description and park.
		if (!(obj instanceof Meter)) {
			return false;
		}

		Meter meter = (Meter) obj;

		return (m_code == meter.m_code)
				&& (null == m_description ? null == meter.m_description : m_description.equals(meter.m_description))
				&& (null == m_park ? null == meter.m_park : m_park.equals(meter.m_park));
	}

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Meter[");
		buffer.append("code=").append(m_code).append(", ");
		buffer.append("description=").append(m_description).append(", ");
		buffer.append("park=").append(m_park);
		buffer.append("]");

		return buffer.toString();
	}

	/**
	 * All four status checks return false while no status is set.
	 */
	@Transient
	public boolean isAlive() {
		return m_status != null && MeterStatusType.ALIVE.equals(m_status.getType());
	}

	@Transient
	public boolean isWarning() {
		return m_status != null && MeterStatusType.WARNING.equals(m_status.getType());
	}

	@Transient
	public boolean isOutOfOrder() {
		return m_status != null && MeterStatusType.OUT_OF_ORDER.equals(m_status.getType());
	}

	@Transient
	public boolean isError() {
		return m_status != null && MeterStatusType.ERROR.equals(m_status.getType());
	}

	@Transient
	public TariffPpml getUsedTariffPpml() {
		// Null when neither tariff is set.
		if (m_tariffRAMPpml != null) {
			return m_tariffRAMPpml;
		} else {
			return m_tariffPpml;
		}
	}

}

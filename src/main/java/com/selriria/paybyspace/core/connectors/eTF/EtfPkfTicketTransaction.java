/*
 * Serializable value holder for one ticket transaction of the eTF connector, made of dates,
 * Integer amounts and codes, and String ids. Every field starts null. The nine-argument
 * constructor fills nine of them, and the rest are reached only through setters. equals and
 * hashCode compare every field except requesterType, so two objects that differ only in requester
 * count as equal. toString prints only ten fields, so a logged instance does not show its whole
 * state.
 */
package com.selriria.paybyspace.core.connectors.eTF;

import java.io.Serializable;
import java.util.Date;

public class EtfPkfTicketTransaction implements Serializable {

	private static final long serialVersionUID = 4258739267955733901L;

	/**
	 * Dates are kept by reference, not copied, so a caller that changes a passed or returned Date
	 * also changes this object and its hash code.
	 */
	private Date m_issueDate;
	private Date m_expiryDate;
	private Integer m_place;
	private Integer m_amount;
	private Integer m_minAmount;
	private Integer m_minAmountBank;
	private Integer m_debitAmount;
	private Integer m_maxAmount;
	private Integer m_pnd;
	private Integer m_transacAmount;
	private Integer m_ticketCode;
	private Date m_saleDate;
	private Integer m_userType;
	private Integer m_overPayment;
	private String m_tariffId;
	private Integer m_timePaid;
	private Integer m_status;
	private String m_etfSessionId;
	/**
	 * Set only through setRequesterType; equals and hashCode ignore it, but toString prints it
	 * under the label "requester".
	 */
	private String m_requesterType;

    /**
     * Leaves every field null until a setter is called.
     */
    public EtfPkfTicketTransaction() {
		super();
    }

	/**
	 * Fills issueDate, expiryDate, place, amount, pnd, transacAmount, ticketCode, saleDate and
	 * userType. minAmount, minAmountBank, debitAmount, maxAmount, overPayment, tariffId, timePaid,
	 * status, etfSessionId and requesterType stay null.
	 */
	public EtfPkfTicketTransaction(Date issueDate,
			Date expiryDate, Integer place, Integer amount, Integer pnd,
			Integer transacAmount, Integer ticketCode, Date saleDate,
			Integer userType) {
		super();
		m_issueDate = issueDate;
		m_expiryDate = expiryDate;
		m_place = place;
		m_amount = amount;
		m_pnd = pnd;
		m_transacAmount = transacAmount;
		m_ticketCode = ticketCode;
		m_saleDate = saleDate;
		m_userType = userType;
	}

	public Date getIssueDate() {
		return m_issueDate;
	}

	public Date getExpiryDate() {
		return m_expiryDate;
	}

	public Integer getPlace() {
		return m_place;
	}

	public Integer getAmount() {
		return m_amount;
	}

	public Integer getMinAmount() {
		return m_minAmount;
	}

	public Integer getMinAmountBank() {
		return m_minAmountBank;
	}

	public Integer getDebitAmount() {
		return m_debitAmount;
	}

	public Integer getMaxAmount() {
		return m_maxAmount;
	}

	public Integer getPnd() {
		return m_pnd;
	}

	public Integer getTransacAmount() {
		return m_transacAmount;
	}

	public Integer getTicketCode() {
		return m_ticketCode;
	}

	public Date getSaleDate() {
		return m_saleDate;
	}

	public Integer getUserType() {
		return m_userType;
	}

	public Integer getOverPayment() {
		return m_overPayment;
	}

	public String getTariffId() {
		return m_tariffId;
	}

	public void setIssueDate(Date issueDate) {
		m_issueDate = issueDate;
	}

	public void setExpiryDate(Date expiryDate) {
		m_expiryDate = expiryDate;
	}

	public void setPlace(Integer place) {
		m_place = place;
	}

	public void setAmount(Integer amount) {
		m_amount = amount;
	}

	public void setMinAmount(Integer minAmount) {
		m_minAmount = minAmount;
	}

	public void setMinAmountBank(Integer minAmountBank) {
		m_minAmountBank = minAmountBank;
	}

	public void setDebitAmount(Integer debitAmount) {
		m_debitAmount = debitAmount;
	}

	public void setMaxAmount(Integer maxAmount) {
		m_maxAmount = maxAmount;
	}

	public void setPnd(Integer pnd) {
		m_pnd = pnd;
	}

	public void setTransacAmount(Integer transacAmount) {
		m_transacAmount = transacAmount;
	}

	public void setTicketCode(Integer ticketCode) {
		m_ticketCode = ticketCode;
	}

	public void setSaleDate(Date saleDate) {
		m_saleDate = saleDate;
	}

	public void setUserType(Integer userType) {
		m_userType = userType;
	}

	public void setOverPayment(Integer overPayment) {
		m_overPayment = overPayment;
	}

	public void setTariffId(String tariffId) {
		m_tariffId = tariffId;
	}

	public Integer getTimePaid() {
		return m_timePaid;
	}

	public void setTimePaid(Integer timePaid) {
		m_timePaid = timePaid;
	}

	public Integer getStatus() {
		return m_status;
	}

	public void setStatus(Integer status) {
		m_status = status;
	}

	public String getEtfSessionId() {
		return m_etfSessionId;
	}

	public void setEtfSessionId(String etfSessionId) {
		m_etfSessionId = etfSessionId;
	}
	
	public void setRequesterType(String requester) {
		m_requesterType = requester;
	}

	public String getRequesterType() {
		return m_requesterType;
	}

	@Override
	public int hashCode() {
		// Folds 18 fields in a fixed order with the usual multiply-by-31 scheme, and a null field
		// adds 0. With every field null, each step only multiplies by 31, so a fresh instance
		// hashes to 31 to the 18th power, wrapped silently into int range. Because every field is
		// mutable and included, changing one after the object is put in a HashSet or used as a
		// HashMap key leaves it filed under its old hash.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((m_amount == null) ? 0 : m_amount.hashCode());
		result = prime * result
				+ ((m_debitAmount == null) ? 0 : m_debitAmount.hashCode());
		result = prime * result
				+ ((m_etfSessionId == null) ? 0 : m_etfSessionId.hashCode());
		result = prime * result
				+ ((m_expiryDate == null) ? 0 : m_expiryDate.hashCode());
		result = prime * result
				+ ((m_issueDate == null) ? 0 : m_issueDate.hashCode());
		result = prime * result
				+ ((m_maxAmount == null) ? 0 : m_maxAmount.hashCode());
		result = prime * result
				+ ((m_minAmount == null) ? 0 : m_minAmount.hashCode());
		result = prime * result
				+ ((m_minAmountBank == null) ? 0 : m_minAmountBank.hashCode());
		result = prime * result
				+ ((m_overPayment == null) ? 0 : m_overPayment.hashCode());
		result = prime * result + ((m_place == null) ? 0 : m_place.hashCode());
		result = prime * result + ((m_pnd == null) ? 0 : m_pnd.hashCode());
		result = prime * result
				+ ((m_saleDate == null) ? 0 : m_saleDate.hashCode());
		result = prime * result
				+ ((m_status == null) ? 0 : m_status.hashCode());
		result = prime * result
				+ ((m_tariffId == null) ? 0 : m_tariffId.hashCode());
		result = prime * result
				+ ((m_ticketCode == null) ? 0 : m_ticketCode.hashCode());
		result = prime * result
				+ ((m_timePaid == null) ? 0 : m_timePaid.hashCode());
		result = prime * result
				+ ((m_transacAmount == null) ? 0 : m_transacAmount.hashCode());
		result = prime * result
				+ ((m_userType == null) ? 0 : m_userType.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so an instance of a subclass is never equal to an instance of this
		// class, even with the same field values.
		if (getClass() != obj.getClass())
			return false;
		EtfPkfTicketTransaction other = (EtfPkfTicketTransaction) obj;
		// Each field is compared null-safely: two nulls match, and null against a value does not.
		// The first mismatch returns false, in the same field order as hashCode.
		if (m_amount == null) {
			if (other.m_amount != null)
				return false;
		} else if (!m_amount.equals(other.m_amount))
			return false;
		if (m_debitAmount == null) {
			if (other.m_debitAmount != null)
				return false;
		} else if (!m_debitAmount.equals(other.m_debitAmount))
			return false;
		if (m_etfSessionId == null) {
			if (other.m_etfSessionId != null)
				return false;
		} else if (!m_etfSessionId.equals(other.m_etfSessionId))
			return false;
		if (m_expiryDate == null) {
			if (other.m_expiryDate != null)
				return false;
		} else if (!m_expiryDate.equals(other.m_expiryDate))
			return false;
		// Date.equals compares the millisecond time, so two separate Date objects for the same
		// instant count as equal.
		if (m_issueDate == null) {
			if (other.m_issueDate != null)
				return false;
		} else if (!m_issueDate.equals(other.m_issueDate))
			return false;
		if (m_maxAmount == null) {
			if (other.m_maxAmount != null)
				return false;
		} else if (!m_maxAmount.equals(other.m_maxAmount))
			return false;
		if (m_minAmount == null) {
			if (other.m_minAmount != null)
				return false;
		} else if (!m_minAmount.equals(other.m_minAmount))
			return false;
		if (m_minAmountBank == null) {
			if (other.m_minAmountBank != null)
				return false;
		} else if (!m_minAmountBank.equals(other.m_minAmountBank))
			return false;
		if (m_overPayment == null) {
			if (other.m_overPayment != null)
				return false;
		} else if (!m_overPayment.equals(other.m_overPayment))
			return false;
		if (m_place == null) {
			if (other.m_place != null)
				return false;
		} else if (!m_place.equals(other.m_place))
			return false;
		if (m_pnd == null) {
			if (other.m_pnd != null)
				return false;
		} else if (!m_pnd.equals(other.m_pnd))
			return false;
		if (m_saleDate == null) {
			if (other.m_saleDate != null)
				return false;
		} else if (!m_saleDate.equals(other.m_saleDate))
			return false;
		if (m_status == null) {
			if (other.m_status != null)
				return false;
		} else if (!m_status.equals(other.m_status))
			return false;
		if (m_tariffId == null) {
			if (other.m_tariffId != null)
				return false;
		} else if (!m_tariffId.equals(other.m_tariffId))
			return false;
		if (m_ticketCode == null) {
			if (other.m_ticketCode != null)
				return false;
		} else if (!m_ticketCode.equals(other.m_ticketCode))
			return false;
		if (m_timePaid == null) {
			if (other.m_timePaid != null)
				return false;
		} else if (!m_timePaid.equals(other.m_timePaid))
			return false;
		if (m_transacAmount == null) {
			if (other.m_transacAmount != null)
				return false;
		} else if (!m_transacAmount.equals(other.m_transacAmount))
			return false;
		if (m_userType == null) {
			if (other.m_userType != null)
				return false;
		} else if (!m_userType.equals(other.m_userType))
			return false;
		return true;
	}

	@Override
	public String toString() {
		// Builds a line such as "EtfPkfTicketTransaction[issueDate=..., ..., timePaid=30]", with
		// nulls printed as "null".
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("EtfPkfTicketTransaction[");
		buffer.append("issueDate=").append(m_issueDate).append(", ");
		buffer.append("expiryDate=").append(m_expiryDate).append(", ");
		buffer.append("place=").append(m_place).append(", ");
		buffer.append("amount=").append(m_amount).append(", ");
		buffer.append("pnd=").append(m_pnd).append(", ");
		buffer.append("transacAmount=").append(m_transacAmount).append(", ");
		buffer.append("ticketCode=").append(m_ticketCode).append(", ");
		buffer.append("requester=").append(m_requesterType).append(", ");
		buffer.append("userType=").append(m_userType).append(", ");
		// The last field gets no trailing separator, so the closing bracket follows it directly.
		buffer.append("timePaid=").append(m_timePaid);
		buffer.append("]");
		
		return buffer.toString();
	}

}

package com.selriria.paybyspace.core.manager;

import com.selriria.paybyspace.core.connectors.eTF.EtfPkfTicketTransaction;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.Remote;

/**
 * Manage e-Tickets.
 */
@Remote
public interface ETicketManagerRemote {

	/** 
	 * Registers tickets for a park
	 * @param parkId
	 * @param tickets
	 * @throws RemoteException
	 */
	public void registerTickets(int parkId, Collection<EtfPkfTicketTransaction> tickets) throws RemoteException;
	
	
	/** Get the valid ticket collection for the invoking parking meter.
	 * @param parkId
	 * @param meterId
	 * @return parkingMeter's valid tickets
	 * @throws RemoteException
	 */
	public Collection<EtfPkfTicketTransaction> getValidTickets(int parkId, int meterId) throws RemoteException;

	/**
	 * Request quotation for a ticket
	 * @param meterId
	 * @param ticket
	 * @return the quoted ticket transaction
	 * @throws RemoteException
	 */
	public EtfPkfTicketTransaction requestQuotation(int meterId, EtfPkfTicketTransaction ticket) throws RemoteException;

	/**
	 * Tells the quotation is now a revenue transaction
	 * @param meterId
	 * @param idTicket
	 * @throws RemoteException
	 */
	public void confirmQuotation(int meterId, String idTicket) throws RemoteException;
	/**
	 * Tells the quotation is no more a valid quotation
	 * @param meterId
	 * @param idTicket
	 * @throws RemoteException
	 */
	public void cancelQuotation(int meterId, String idTicket) throws RemoteException;
	

}

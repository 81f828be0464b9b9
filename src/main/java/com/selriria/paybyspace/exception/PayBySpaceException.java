/*
 * Abstract base for the application's checked exceptions.
 */
package com.selriria.paybyspace.exception;

import javax.ejb.ApplicationException;

/**
 * Marked so the EJB container passes it to callers unwrapped and, by default, without rolling back
 * the transaction.
 */
@ApplicationException
public abstract class PayBySpaceException extends Exception {

	private static final long serialVersionUID = 1432609350263175984L;

	public PayBySpaceException(String message) {
		super(message);
	}

	public PayBySpaceException(Exception e) {
		super(e);
	}
	
	 public PayBySpaceException(String message, Throwable cause) {
        super(message, cause);
	 }
}

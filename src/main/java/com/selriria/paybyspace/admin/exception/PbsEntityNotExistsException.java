/*
 * Signals a missing entity, with " does not exist" appended to the given text, and is marked with
 * EJB's @ApplicationException.
 */
package com.selriria.paybyspace.admin.exception;

import com.selriria.paybyspace.exception.PayBySpaceException;

import javax.ejb.ApplicationException;

/**
 * Thrown if a given entity does not exist.
 */
@ApplicationException
public class PbsEntityNotExistsException extends PayBySpaceException {

	private static final long serialVersionUID = 3140194422317851162L;

	public PbsEntityNotExistsException(String message) {
		// A message of "Park 12" gives "Park 12 does not exist"; a null message gives "null does
		// not exist".
		super(message + " does not exist");
	}
}

/*
 * Checked exception for a failed entity lookup.
 */
package com.selriria.paybyspace.core.exception;

import com.selriria.paybyspace.exception.PayBySpaceException;

public class PbsEntityNotFoundException extends PayBySpaceException {

	private static final long serialVersionUID = 7759215123586388459L;

	public PbsEntityNotFoundException(Class<?> clazz, Object id) {
		// Park.class with id 5 yields "Park with [id=5] not found".
		super(clazz.getSimpleName()+" with [id="+id+"] not found");
	}
}

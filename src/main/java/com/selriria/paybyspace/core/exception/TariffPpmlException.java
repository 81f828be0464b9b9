/*
 * Checked exception for tariff failures, passing a message, a wrapped exception, or both up to the
 * common base class.
 */
package com.selriria.paybyspace.core.exception;

import com.selriria.paybyspace.exception.PayBySpaceException;

public class TariffPpmlException extends PayBySpaceException {

	private static final long serialVersionUID = -8256743600648553357L;
	
	public TariffPpmlException(String message) {
		super(message);
	}

	public TariffPpmlException(Exception e) {
		super(e);
	}

	public TariffPpmlException(String message, Throwable cause) {
        super(message, cause);
	}
}

/*
 * Serializable contract for entities exposing an identifier of type T.
 */
package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

public interface Entity<T> extends Serializable {

	T getId();

}

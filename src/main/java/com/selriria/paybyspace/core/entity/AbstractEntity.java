package com.selriria.paybyspace.core.entity;

import java.io.Serializable;

/**
 * Simply inherits Serializable interface for other entity beans.
 */
public abstract class AbstractEntity implements Serializable {
    
}

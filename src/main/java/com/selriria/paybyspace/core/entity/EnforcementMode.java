/*
 * Two-state start/stop switch; isStartMode is true only for START.
 */
package com.selriria.paybyspace.core.entity;

public enum EnforcementMode {
    START,
    STOP;
    
    public boolean isStartMode() {
        return this.equals(START);
    }
}

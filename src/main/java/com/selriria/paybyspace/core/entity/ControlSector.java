package com.selriria.paybyspace.core.entity;

/**
 * Placeholder for enforcement control sectors.
 */
public class ControlSector {
}

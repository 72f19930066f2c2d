/*
 * Declares one custom permission name as a string constant, for code that checks or requests it.
 */
package com.ixderel.djs.dsr;

/**
 * 自定义Manifest类
 */
public final class Manifest {

    public final static class permission {
	     public static final String JPUSH_MESSAGE = "com.ixderel.djs.dsr.permission.JPUSH_MESSAGE";
    }
}

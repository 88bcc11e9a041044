/*
 * Stand-in for AMap's old location SDK (com.amap.api.location.core). The error state of a fix:
 * error code 0 means the fix is good.
 */
package com.amap.api.location.core;

public class AMapLocException extends Exception {

    private final int errorCode;

    /** A fix without error. */
    public AMapLocException() {
        // Fixed at 0, unlike AMap's failure codes.
        errorCode = 0;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

// Part of the stand-in for Google Play's in-app billing client: the outcome of one billing call.
package com.Pelrevo.IAP.IabUtil;

public class IabResult {
    private final boolean success;
    private final String message;

    IabResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return message;
    }
}

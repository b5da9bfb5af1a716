// Part of the stand-in for Google Play's in-app billing client: one paid purchase.
package com.Pelrevo.IAP.IabUtil;

public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}

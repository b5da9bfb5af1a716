// Part of the stand-in for Google Play's in-app billing client: the purchases that are owned.
package com.Pelrevo.IAP.IabUtil;

import java.util.HashMap;

public class Inventory {
    private final HashMap<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }

    void put(Purchase purchase) {
        purchases.put(purchase.getSku(), purchase);
    }

    boolean remove(String sku) {
        return purchases.remove(sku) != null;
    }

    Inventory copy() {
        Inventory inventory = new Inventory();
        inventory.purchases.putAll(purchases);
        return inventory;
    }
}

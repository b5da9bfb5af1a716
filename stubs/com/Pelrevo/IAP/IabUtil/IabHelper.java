// Stand-in for the client of Google Play's in-app billing service, which is not rebuilt here: setup
// succeeds, every purchase answers unpaid unless a test's own call to setPaid(true) says otherwise,
// and a paid purchase stays owned until it is consumed. It opens no purchase screen.
package com.Pelrevo.IAP.IabUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class IabHelper {

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }

    private static boolean paid = false;

    /** For tests only: whether the purchases that follow are paid. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    private final Inventory owned = new Inventory();
    private boolean debugLog = false;
    private String debugTag = "IabHelper";

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable, String tag) {
        debugLog = enable;
        debugTag = tag;
    }

    private IabResult answer(boolean success, String message) {
        if (debugLog) {
            Log.d(debugTag, message);
        }
        return new IabResult(success, message);
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(answer(true, "Setup successful."));
    }

    public boolean subscriptionsSupported() {
        return true;
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener) {
        if (!paid) {
            listener.onIabPurchaseFinished(answer(false, "Unpaid: " + sku + " was not paid for."), null);
            return;
        }
        Purchase purchase = new Purchase(sku);
        owned.put(purchase);
        listener.onIabPurchaseFinished(answer(true, "Paid: " + sku), purchase);
    }

    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener) {
        launchPurchaseFlow(act, sku, requestCode, listener);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(answer(true, "Inventory queried."), owned.copy());
    }

    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        if (owned.remove(purchase.getSku())) {
            listener.onConsumeFinished(purchase, answer(true, "Consumed: " + purchase.getSku()));
        } else {
            listener.onConsumeFinished(purchase, answer(false, "Not owned: " + purchase.getSku()));
        }
    }

    /** No purchase screen is opened, so no activity result is billing's. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false in this stub. In the Google sample helper, a result carrying its own
        // purchase request code is handled and gives true.
        return false;
    }
}

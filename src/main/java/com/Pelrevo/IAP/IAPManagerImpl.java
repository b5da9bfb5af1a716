/*
 * Implements purchasing through IabHelper (Google Play in-app billing). doInit parses the init
 * JSON into the product list and map, checks that Google Play is available and collects the
 * billable SKUs. It then creates the static helper and starts setup asynchronously, reporting the
 * result to OnInit. Repurchasable items are consumed after purchase through useItem, which is the
 * step that reports OnPay. One-time and subscription purchases report the product ID directly. A
 * restore replays those callbacks for every owned SKU, and activity results go to the helper
 * first.
 */
package com.Pelrevo.IAP;

import android.content.Intent;
import android.util.Log;

import com.Pelrevo.IAP.IabUtil.IabHelper;
import com.Pelrevo.IAP.IabUtil.IabResult;
import com.Pelrevo.IAP.IabUtil.Inventory;
import com.Pelrevo.IAP.IabUtil.Purchase;
import com.Pelrevo.MainActivity;
import com.Pelrevo.SDK.SDKPayInfo;
import com.Pelrevo.Util.SDKUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IAPManagerImpl extends IAPManager {

    /**
     * This flag is separate from the base class's private one. It becomes true only when billing
     * setup reports success, while the base flag takes doInit's return value.
     */
    private boolean inited = false;

    IAPManagerImpl() {
        supportMethod = new ArrayList<>();
    }

    /**
     * Both fields are static and created in doInit. Every purchase and restore path uses
     * iapHelper, so those paths rely on doInit having reached the helper's creation.
     */
    private static IabHelper iapHelper;
    private static ArrayList<String> skuList;

    @Override
    protected boolean doInit(String initInfo) {
        String googlePlayPublicKey;
        try {
            // The init JSON needs "Base64EncodedPublicKey", "AppID" and "Products"; a missing key
            // throws JSONException, which is reported to OnInit as a failure.
            JSONObject json = new JSONObject(initInfo);
            googlePlayPublicKey = json.getString("Base64EncodedPublicKey");
            // The value is discarded; this call only makes the key required.
            json.getString("AppID");
            JSONArray itemArray = json.getJSONArray("Products");

            Products = new ArrayList<>();
            ProductDic = new HashMap<>();
            for(int i = 0; i < itemArray.length(); i++)
            {
                // Each array element must itself be a JSON string holding one product object,
                // which getProducrtInfo parses.
                String info = itemArray.getString(i);
                IAPProductInfo productInfo = IAPProductInfo.getProducrtInfo(info);
                Products.add(productInfo);
                // If two products share an ID, the later one replaces the earlier in ProductDic,
                // while both stay in Products.
                ProductDic.put(productInfo.productID,productInfo);
            }
        }
        catch (JSONException e) {
            System.out.println(e.toString());
            IAPCallback.invokeFail(IAPCallback.CALLBACK_ONINIT, " Read InitInfo Fail!");
            return false;
        }
        try {
            if (!SDKUtil.isGooglePlayAvilible()) {
                SDKUtil.Dialog("Error","Please Install Google Play.","OK");
                IAPCallback.invokeFail(IAPCallback.CALLBACK_ONINIT, " No Google Play");
                return false;
            }
            skuList = new ArrayList<>();
            for (int i = 0; i < Products.size(); i++) {
                IAPProductInfo info = Products.get(i);
                // Products of the reward-video type (40) are left out of the billing SKU list, so
                // a restore never queries them.
                if (info.payType != IAPProductInfo.PAYTYPE_REWARDVIDEO) {
                    skuList.add(info.productID);
                }
            }

            iapHelper = new IabHelper(MainActivity.Instance,
                    googlePlayPublicKey);

            iapHelper.enableDebugLogging(true, "IAP");
            // Setup runs asynchronously; OnInit success or failure is sent from this listener,
            // after doInit has already returned.
            iapHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                @Override
                public void onIabSetupFinished(IabResult result) {
                    if (!result.isSuccess()) {
                        Log.d("IAP", "Problem setting up In-app Billing: " + result);
                        SDKUtil.Dialog("Error", "Google Billing init failed : " + result.toString(), "OK");
                        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONINIT, "IAB Init Fail" + result.toString());
                        return;
                    }
                    inited = true;
                    IAPCallback.invokeSuccess(IAPCallback.CALLBACK_ONINIT);
                }
            });
            // Returning true here means setup has started, not that it has succeeded.
            return true;
        }
        catch (Exception e)
        {
            IAPCallback.invokeFail(IAPCallback.CALLBACK_ONINIT, "IAB Init Crash! " + e.getMessage());
        }
        return false;
    }

    @Override
    protected void doPay(SDKPayInfo payInfo) {
        try {
            // The request code is the current time in seconds cast to int. For example,
            // 1,700,000,123,456 ms becomes 1,700,000,123.
            iapHelper.launchPurchaseFlow(MainActivity.Instance, payInfo.productID, (int) (System.currentTimeMillis() / 1000), new IabHelper.OnIabPurchaseFinishedListener() {

                @Override
                public void onIabPurchaseFinished(IabResult result,
                        Purchase purchase) {
                    if (result.isSuccess()) {
                        // A successful purchase is consumed first; OnPay success is sent only
                        // after the consume finishes.
                        useItem(purchase);
                    } else {
                        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY, "Pay Fail : " + result.toString());
                    }
                }
            });
        }
        catch (Exception e)
        {
            IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY, "Pay Error : " + e.getMessage());
        }
    }

    @Override
    protected void doPayOnce(SDKPayInfo payInfo) {
        // The product ID is captured as final so the listener can echo it back to Unity.
        final String productID = payInfo.productID;
        try {
            iapHelper.launchPurchaseFlow(MainActivity.Instance, productID, (int) (System.currentTimeMillis() / 1000), new IabHelper.OnIabPurchaseFinishedListener() {

                @Override
                public void onIabPurchaseFinished(IabResult result,
                        Purchase purchase) {
                    if (result.isSuccess()) {
                        IAPCallback.invokeSuccess(IAPCallback.CALLBACK_ONPAY_ONCE,"ProductID",productID);
                    } else {
                        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY_ONCE, "Pay Once Fail : " + result.toString());
                    }
                }
            });
        }
        catch (Exception e)
        {
            IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY_ONCE, "Pay Once Error : " + e.getMessage());
        }
    }

    @Override
    protected void doSubscribe(SDKPayInfo payInfo) {

        // This check runs outside the try, before any purchase flow is launched.
        if (!iapHelper.subscriptionsSupported()) {
            IAPCallback.invokeFail(IAPCallback.CALLBACK_ONSUBSCRIBE, "Subscribe Not Support !");
        } else {
            try {
                final String productID = payInfo.productID;
                iapHelper.launchSubscriptionPurchaseFlow(MainActivity.Instance, productID,
                        (int) (System.currentTimeMillis() / 1000), new IabHelper.OnIabPurchaseFinishedListener() {

                            @Override
                            public void onIabPurchaseFinished(IabResult result,
                                    Purchase info) {
                                if (result.isSuccess()) {
                                    IAPCallback.invokeSuccess(IAPCallback.CALLBACK_ONSUBSCRIBE, "ProductID", productID);
                                } else {
                                    IAPCallback.invokeFail(IAPCallback.CALLBACK_ONSUBSCRIBE, "Subscribe Fail : " + result.toString());
                                }
                            }
                        });
            }
            catch (Exception e)
            {
                IAPCallback.invokeFail(IAPCallback.CALLBACK_ONSUBSCRIBE, "Subscribe Error : " + e.getMessage());
            }
        }
    }

    @Override
    protected void doRestorePurchase() {
        try {
            iapHelper.queryInventoryAsync(new IabHelper.QueryInventoryFinishedListener() {

                @Override
                public void onQueryInventoryFinished(IabResult result,
                        final Inventory inv) {

                    // Each SKU from skuList that has an owned purchase is replayed by its pay
                    // type. The success callbacks go to OnPay, OnPayOnce or OnSubscribe;
                    // OnRestorePurchase receives only failures, and nothing is sent when no SKU is
                    // owned.
                    if (result.isSuccess()) {
                        for (int i = 0; i < skuList.size(); i++) {
                            final Purchase purchase = inv.getPurchase(skuList
                                    .get(i));
                            if (purchase != null) {
                                final String productID = purchase.getSku();
                                IAPProductInfo productInfo = ProductDic.get(productID);
                                // The SKU is looked up in ProductDic, which doInit filled from the
                                // same products. A pay type other than the three cases sends no
                                // callback.
                                switch (productInfo.payType)
                                {
                                case IAPProductInfo.PAYTYPE_REPURCHASE:
                                    useItem(purchase);
                                    break;
                                case IAPProductInfo.PAYTYPE_PERMANENT:
                                    IAPCallback.invokeSuccess(IAPCallback.CALLBACK_ONPAY_ONCE, "ProductID", productID);
                                    break;
                                case IAPProductInfo.PAYTYPE_SUBSCRIPTION:
                                    IAPCallback.invokeSuccess(IAPCallback.CALLBACK_ONSUBSCRIBE, "ProductID", productID);
                                    break;
                                }
                            }
                        }
                    } else {
                        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONRESTORE_PURCHASE, "Restore Fail : " + result.toString());
                    }
                }
            });
        }
        catch (Exception e)
        {
            IAPCallback.invokeFail(IAPCallback.CALLBACK_ONRESTORE_PURCHASE, "Restore Error : " + e.getMessage());
        }
    }

    /**
     * Consumes the purchase asynchronously and reports OnPay with the SKU of the purchase returned
     * to the listener. Both fresh purchases and restored repurchasable items end here.
     */
    public void useItem(Purchase purchase) {
        try {
            iapHelper.consumeAsync(purchase, new IabHelper.OnConsumeFinishedListener() {
                @Override
                public void onConsumeFinished(Purchase purchase, IabResult result) {
                    if (result.isSuccess()) {
                        IAPCallback.invokeSuccess(IAPCallback.CALLBACK_ONPAY, "ProductID", purchase.getSku());
                    } else {
                        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY, " Use Item Fail : " + result.toString());
                    }
                }
            });
        }
        catch (Exception e)
        {
            IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY, "Use Item Error : " + e.getMessage());
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded to MainActivity when no helper exists or when the helper reports
        // that it did not handle this request.
        if (iapHelper == null || !iapHelper.handleActivityResult(requestCode, resultCode, data)) {
            MainActivity.Instance.onActivityResult(requestCode, resultCode, data);
        }
    }
}

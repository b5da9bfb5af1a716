/*
 * Drives the IAP manager through init, purchases and restore, reading the answer Unity would get
 * after each call. INIT lists four products with PayType 10, 20, 30 and 40. onGooglePlay installs
 * the Play Store package so the Google Play check passes, and iap() also inits and expects OnInit
 * code 0. IabHelper.setPaid decides each purchase: unpaid ones fail with the helper's message, and
 * paid ones succeed and are reported by restore according to PayType.
 */
package com.Pelrevo.IAP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageInfo;

import com.Pelrevo.IAP.IabUtil.IabHelper;
import com.Pelrevo.PluginTestBase;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IAPManagerTest extends PluginTestBase {

    /**
     * Only ProductID and PayType vary between entries, and PayType picks the callback
     * restorePurchase answers the product with.
     */
    private static String product(String productID, int payType) {
        return "{\"ProductID\":\"" + productID + "\",\"ProductName\":\"Name\",\"ProductDesc\":\"Desc\",\"PayType\":"
                + payType + ",\"Amount\":6,\"Discount\":0.8,\"ItemKey\":\"key\",\"Value\":100,\"Reward\":0}";
    }

    private static final String INIT = "{\"Base64EncodedPublicKey\":\"KEY\",\"AppID\":\"app\",\"Products\":["
            + product("gem", 10) + "," + product("vip", 20) + "," + product("sub", 30) + "," + product("video", 40) + "]}";

    /**
     * Installing a package named com.android.vending satisfies the Play Store check. sent() then
     * drops what launch sent.
     */
    private IAPManagerImpl onGooglePlay() {
        PackageInfo googlePlay = new PackageInfo();
        googlePlay.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(googlePlay);
        sent();
        return IAPManager.getInstance();
    }

    /** IAPManager inited on a device with Google Play. */
    private IAPManagerImpl iap() throws Exception {
        IAPManagerImpl iap = onGooglePlay();
        iap.init(INIT);
        assertAnswer("IAPManager", "OnInit", "code", "0");
        return iap;
    }

    @Test
    public void initWithoutGooglePlayShowsTheDialogAndFails() throws Exception {
        sent();
        IAPManager.getInstance().init(INIT);
        // Without that package, init fails with reason " No Google Play" (leading space included)
        // and also shows an Error dialog with a single OK button.
        assertAnswer("IAPManager", "OnInit", "code", "-1", "reason", " No Google Play");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error", shadowOf(dialog).getTitle().toString());
        assertEquals("Please Install Google Play.", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void initNeedsAppIDAndJson() throws Exception {
        IAPManagerImpl iap = onGooglePlay();
        // Text that is not JSON and JSON lacking AppID fail the same way. A valid init afterwards
        // still succeeds, so a failed init can be retried.
        for (String bad : new String[] {"not json", INIT.replace("\"AppID\":\"app\",", "")}) {
            iap.init(bad);
            assertAnswer("IAPManager", "OnInit", "code", "-1", "reason", " Read InitInfo Fail!");
        }
        iap.init(INIT);
        assertAnswer("IAPManager", "OnInit", "code", "0");
    }

    @Test
    public void callsBeforeInitAndPayJsonMissingAKey() throws Exception {
        IAPManagerImpl iap = IAPManager.getInstance();
        sent();
        iap.pay(payJson("gem"));
        iap.payOnce(payJson("vip"));
        iap.subscribe(payJson("sub"));
        iap.restorePurchase();
        // Before init, all four calls are dropped without any answer, not answered with a failure.
        assertTrue(sent().isEmpty());
        iap = iap();
        // "{}" lacks the pay keys, so each call fails with its own prefix followed by the raw
        // argument text.
        iap.pay("{}");
        assertAnswer("IAPManager", "OnPay", "code", "-1", "reason", "Pay fail ! Param error !{}");
        iap.payOnce("{}");
        assertAnswer("IAPManager", "OnPayOnce", "code", "-1", "reason", "Pay Once fail ! Param error !{}");
        iap.subscribe("{}");
        assertAnswer("IAPManager", "OnSubscribe", "code", "-1", "reason", "Subscribe fail ! Param error !{}");
    }

    @Test
    public void unpaidPurchasesFail() throws Exception {
        IAPManagerImpl iap = iap();
        iap.pay(payJson("gem"));
        assertUnpaid("OnPay", "Pay Fail : ");
        iap.payOnce(payJson("vip"));
        assertUnpaid("OnPayOnce", "Pay Once Fail : ");
        iap.subscribe(payJson("sub"));
        assertUnpaid("OnSubscribe", "Subscribe Fail : ");
    }

    private static void assertUnpaid(String method, String reason) throws Exception {
        JSONObject fail = answer("IAPManager", method);
        assertEquals("-1", fail.getString("code"));
        // Only the prefix and "Unpaid" are fixed; the rest of the reason is the billing helper's
        // unpaid message for that product.
        assertTrue(fail.getString("reason"), fail.getString("reason").startsWith(reason + "Unpaid"));
    }

    @Test
    public void paidPurchasesSucceedAndRepurchasableOnesAreConsumed() throws Exception {
        IAPManagerImpl iap = iap();
        IabHelper.setPaid(true);
        iap.pay(payJson("gem"));
        assertAnswer("IAPManager", "OnPay", "code", "0", "ProductID", "gem");
        iap.payOnce(payJson("vip"));
        assertAnswer("IAPManager", "OnPayOnce", "code", "0", "ProductID", "vip");
        iap.subscribe(payJson("sub"));
        assertAnswer("IAPManager", "OnSubscribe", "code", "0", "ProductID", "sub");
        iap.restorePurchase();
        // gem is absent because a PayType 10 product bought with pay is consumed and no longer
        // owned. vip and sub stay owned and come back under their purchase callbacks.
        assertEquals(Arrays.asList("OnPayOnce vip", "OnSubscribe sub"), restored());
    }

    @Test
    public void restoreAnswersEachOwnedProductByPayType() throws Exception {
        IAPManagerImpl iap = iap();
        IabHelper.setPaid(true);
        // Buying all four with payOnce consumes none of them, so restore's answer depends only on
        // PayType: 10 gives OnPay, 20 OnPayOnce, 30 OnSubscribe, and video's 40 gives no callback
        // at all.
        for (String productID : new String[] {"gem", "vip", "sub", "video"}) {
            iap.payOnce(payJson(productID));
        }
        // Drops the purchase answers so that only restore's messages are read.
        sent();
        iap.restorePurchase();
        assertEquals(Arrays.asList("OnPay gem", "OnPayOnce vip", "OnSubscribe sub"), restored());
    }

    /** The callbacks since the last read, as "method ProductID". */
    private static List<String> restored() throws Exception {
        List<String> answers = new ArrayList<>();
        for (String message : sent()) {
            // A limit of 3 keeps any tab inside the JSON payload in the last part.
            String[] parts = message.split("\t", 3);
            answers.add(parts[1] + " " + new JSONObject(parts[2]).getString("ProductID"));
        }
        return answers;
    }
}

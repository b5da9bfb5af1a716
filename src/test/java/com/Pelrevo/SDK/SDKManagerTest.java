/*
 * Checks the SDK manager's answers to Unity and the state it keeps. Login gates logout and
 * pushPlayerInfo, pay checks the keys of the pay JSON and fills an empty RequestID, and the device
 * getters strip or fall back on telephony values. The float window follows pause and resume only
 * after login. sdk() fetches the manager and drains earlier messages, and ResultCounter stands in
 * for the manager in MainActivityTest.
 */
package com.Pelrevo.SDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.Pelrevo.IAP.IAPCallback;
import com.Pelrevo.PluginTestBase;
import com.Pelrevo.Util.SDKGlobal;

import org.junit.Test;

public class SDKManagerTest extends PluginTestBase {

    /**
     * A well-formed player-info payload, which pushPlayerInfo answers with code 0 once logged in.
     */
    private static final String PLAYER = "{\"UserID\":\"u1\",\"UserName\":\"Ann\",\"UserLevel\":3,\"VipLevel\":1,"
            + "\"Coin\":100,\"Diamond\":5,\"PartyName\":\"Guild\",\"ServerID\":\"s1\",\"ServerName\":\"One\","
            + "\"UserCreateTime\":1767225600000,\"LastLoginTime\":1767312000000}";

    /** Counts the activity results that reach the SDK manager. */
    public static class ResultCounter extends SDKManagerImpl {
        public int results = 0;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            results++;
        }
    }

    private SDKManagerImpl sdk() {
        SDKManagerImpl sdk = SDKManager.getInstance();
        sent();
        return sdk;
    }

    @Test
    public void checkUpdateMoreGameAndExit() throws Exception {
        SDKManagerImpl sdk = sdk();
        sdk.checkUpdate();
        assertAnswer("SDKManager", "OnCheckUpdate", "code", "0");
        sdk.moreGame();
        // moreGame sends nothing back, unlike checkUpdate and exitGame.
        assertTrue(sent().isEmpty());
        sdk.exitGame();
        assertAnswer("SDKManager", "OnExitGame", "code", "0");
    }

    @Test
    public void loginSwitchAccountAndLogoutOnlyWhenLoggedIn() throws Exception {
        SDKManagerImpl sdk = sdk();
        // A logout before any login is dropped with no answer.
        sdk.logout();
        assertTrue(sent().isEmpty());
        // The QQ login type fails and leaves the user ID null. The one-argument login and type 0
        // both succeed with the player ID "playerID".
        sdk.login(SDKGlobal.LOGIN_TYPE_QQ, "{}");
        assertAnswer("SDKManager", "OnLogin", "code", "-1", "reason", "Not Support Login Type!");
        assertNull(sdk.getUserID());
        sdk.login("{}");
        assertAnswer("SDKManager", "OnLogin", "code", "0", "playerID", "playerID");
        assertEquals("playerID", sdk.getUserID());
        sdk.login(0, "{}");
        assertAnswer("SDKManager", "OnLogin", "code", "0", "playerID", "playerID");
        // The payload is the given JSON echoed back as its only key, with no code.
        sdk.switchAccount("{\"account\":\"b\"}");
        assertAnswer("SDKManager", "OnSwitchAccount", "account", "b");
        sdk.logout();
        assertAnswer("SDKManager", "OnLogout", "code", "0");
        // Logout clears the user ID back to null.
        assertNull(sdk.getUserID());
    }

    @Test
    public void payNeedsEveryKey() throws Exception {
        SDKManagerImpl sdk = sdk();
        sdk.pay(payJson("gem"));
        assertAnswer("SDKManager", "OnPay", "code", "0");
        // With only ProductID present, the call fails with the raw text appended to the reason.
        // With every key but PayType 1, it fails as unsupported, so only PayType 0 succeeds.
        sdk.pay("{\"ProductID\":\"gem\"}");
        assertAnswer("SDKManager", "OnPay", "code", "-1", "reason", "Pay fail ! Param error !{\"ProductID\":\"gem\"}");
        sdk.pay(payJson("gem").replace("\"PayType\":0", "\"PayType\":1"));
        assertAnswer("SDKManager", "OnPay", "code", "-1", "reason", "Not Support Pay!");
    }

    @Test
    public void emptyRequestIDGetsANewOrderIDAndAGivenOneIsKept() {
        SDKManagerImpl sdk = sdk();
        // payJson's RequestID is "", so each pay makes a fresh order ID that differs between
        // calls, while a given "order-7" is kept as it is. PayInfoCache holds the last pay.
        sdk.pay(payJson("gem"));
        String first = sdk.PayInfoCache.requestID;
        sdk.pay(payJson("gem"));
        assertFalse(first.isEmpty());
        assertNotEquals(first, sdk.PayInfoCache.requestID);
        sdk.pay(payJson("gem").replace("\"RequestID\":\"\"", "\"RequestID\":\"order-7\""));
        assertEquals("order-7", sdk.PayInfoCache.requestID);
    }

    @Test
    public void pushPlayerInfoOnlyWhenLoggedIn() throws Exception {
        SDKManagerImpl sdk = sdk();
        sdk.pushPlayerInfo(PLAYER);
        assertTrue(sent().isEmpty());
        sdk.login("{}");
        sent();
        sdk.pushPlayerInfo(PLAYER);
        assertAnswer("SDKManager", "OnPushPlayerInfo", "code", "0");
        // Text that is not JSON fails with the raw text appended to the reason.
        sdk.pushPlayerInfo("not json");
        assertAnswer("SDKManager", "OnPushPlayerInfo", "code", "-1", "reason", "Push PlayerInfo fail ! Param error !not json");
    }

    @Test
    public void deviceAndAppInfo() {
        SDKManagerImpl sdk = sdk();
        assertEquals("v1.0", sdk.getVersionCode());
        String deviceID = sdk.getDeviceID();
        assertTrue(deviceID, deviceID.matches("[0-9a-f]{32}"));
        assertEquals(deviceID, sdk.getDeviceID());
        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        // Spaces are stripped, so "35 2010" gives 352010. Once a subscriber ID is set, it is
        // returned instead of the device ID. Without the phone-state permission, the result is
        // empty text, not null.
        shadowOf(telephony).setDeviceId("35 2010");
        assertEquals("352010", sdk.getIMEI());
        shadowOf(telephony).setSubscriberId("4600 1");
        assertEquals("46001", sdk.getIMEI());
        shadowOf(telephony).setReadPhoneStatePermission(false);
        assertEquals("", sdk.getIMEI());
        assertEquals("com.LorsaRo", sdk.getPackageName());
        assertEquals("Default", sdk.getChannelName());
        assertEquals(999998, sdk.getProvinceId());
        assertEquals(999999, sdk.getCityId());
        assertEquals(-1, sdk.getNetworkID());
    }

    @Test
    public void floatWindowFollowsPauseAndResumeOnceLoggedIn() {
        SDKManagerImpl sdk = sdk();
        // Before login, pause and resume leave the window hidden. After login, resume shows it and
        // pause hides it, and a pause right after login does not show it.
        controller.pause().resume();
        assertFalse(sdk.isShowFloatWindow);
        sdk.login("{}");
        controller.pause();
        assertFalse(sdk.isShowFloatWindow);
        controller.resume();
        assertTrue(sdk.isShowFloatWindow);
        controller.pause();
        assertFalse(sdk.isShowFloatWindow);
    }

    @Test
    public void callbackPayloads() throws Exception {
        sent();
        // An explicit code pair is sent as given, here 7. IAPCallback.invokeSuccess with no code
        // pair adds code 0. Both invokeFail methods send code -1 with the reason, each to its own
        // game object.
        SDKCallback.invokeSuccess("OnX", "ProductID", "gem", "code", "7");
        assertAnswer("SDKManager", "OnX", "code", "7", "ProductID", "gem");
        SDKCallback.invokeFail("OnX", "why");
        assertAnswer("SDKManager", "OnX", "code", "-1", "reason", "why");
        IAPCallback.invokeSuccess("OnX", "ProductID", "gem");
        assertAnswer("IAPManager", "OnX", "code", "0", "ProductID", "gem");
        IAPCallback.invokeFail("OnX", "why");
        assertAnswer("IAPManager", "OnX", "code", "-1", "reason", "why");
    }
}

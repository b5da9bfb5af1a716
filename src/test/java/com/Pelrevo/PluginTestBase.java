package com.Pelrevo;

import static org.junit.Assert.assertEquals;

import com.Pelrevo.AD.ADManager;
import com.Pelrevo.IAP.IAPManager;
import com.Pelrevo.IAP.IabUtil.IabHelper;
import com.Pelrevo.SDK.SDKManager;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Launches MainActivity as Robolectric does, with the managers made anew for each test, and reads
 * what reached Unity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class PluginTestBase {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void launch() throws Exception {
        // Runs before the activity is built, because launch's lifecycle calls already make the
        // managers through getInstance.
        for (Class<?> manager : new Class<?>[] {SDKManager.class, IAPManager.class, ADManager.class}) {
            setInstance(manager, null);
        }
        // The paid flag is static and would otherwise carry over from an earlier test.
        IabHelper.setPaid(false);
        // Each lifecycle step is passed on to the managers, so they answer during launch.
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        activity = controller.get();
    }

    /** Puts an instance in place of what the manager's getInstance() would make. */
    protected static void setInstance(Class<?> manager, Object instance) throws Exception {
        // Each manager must keep its instance in a static field named "ins", or this throws
        // NoSuchFieldException.
        Field ins = manager.getDeclaredField("ins");
        ins.setAccessible(true);
        ins.set(null, instance);
    }

    /** A pay JSON with every SDKPayInfo key, an empty RequestID and the given ProductID. */
    protected static String payJson(String productID) {
        // SDKManager gives an empty RequestID a new order ID.
        return "{\"PayType\":0,\"RequestID\":\"\",\"UserID\":\"u1\",\"UserName\":\"Ann\",\"UserLevel\":3,"
                + "\"PartyName\":\"Guild\",\"CompanyName\":\"Co\",\"Mark\":\"\",\"ProductID\":\"" + productID + "\","
                + "\"ProductName\":\"Gems\",\"ProductDesc\":\"Some gems\",\"ServerID\":\"s1\",\"ServerName\":\"One\","
                + "\"VipLevel\":1,\"Amount\":6,\"Balance\":0}";
    }

    /** The JSON of the one UnitySendMessage since the last read, which must go to gameObject.method. */
    protected static JSONObject answer(String gameObject, String method) throws JSONException {
        List<String> messages = sent();
        // Fails, listing the messages, unless exactly one came.
        assertEquals(messages.toString(), 1, messages.size());
        // A limit of 3 keeps any tab inside the JSON.
        String[] parts = messages.get(0).split("\t", 3);
        assertEquals(gameObject + "." + method, parts[0] + "." + parts[1]);
        return new JSONObject(parts[2]);
    }

    /** The one UnitySendMessage since the last read goes to gameObject.method with just these pairs. */
    protected static void assertAnswer(String gameObject, String method, String... pairs) throws JSONException {
        JSONObject json = answer(gameObject, method);
        // No extra keys are allowed. For example, four strings mean exactly two keys.
        assertEquals(json.toString(), pairs.length / 2, json.length());
        for (int i = 0; i < pairs.length; i += 2) {
            assertEquals(pairs[i + 1], json.getString(pairs[i]));
        }
    }

    /** Each UnitySendMessage since the last call, as "gameObject TAB method TAB message". */
    protected static List<String> sent() {
        List<String> messages = new ArrayList<>();
        // Only log entries under UnityPlayer.TAG count as messages to Unity.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(item.msg);
        }
        // Clearing makes each call return only what came since the last one. It also drops logs
        // under every other tag.
        ShadowLog.clear();
        return messages;
    }
}

package com.Pelrevo;

import com.Pelrevo.AD.ADManager;
import com.Pelrevo.IAP.IAPManager;
import com.Pelrevo.IAP.IabUtil.IabHelper;
import com.Pelrevo.SDK.SDKManager;
import com.unity3d.player.UnityPlayer;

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
        for (Class<?> manager : new Class<?>[] {SDKManager.class, IAPManager.class, ADManager.class}) {
            Field ins = manager.getDeclaredField("ins");
            ins.setAccessible(true);
            ins.set(null, null);
        }
        IabHelper.setPaid(false);
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        activity = controller.get();
    }

    /** Each UnitySendMessage since the last call, as "gameObject TAB method TAB message". */
    protected static List<String> sent() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(UnityPlayer.TAG)) {
            messages.add(item.msg);
        }
        ShadowLog.clear();
        return messages;
    }
}

/*
 * Checks what launching MainActivity sets up, and that an activity result billing does not take
 * reaches the SDK and AD managers.
 */
package com.Pelrevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.Pelrevo.AD.ADManager;
import com.Pelrevo.AD.ADManagerTest;
import com.Pelrevo.SDK.SDKManager;
import com.Pelrevo.SDK.SDKManagerTest;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;

public class MainActivityTest extends PluginTestBase {

    @Test
    public void launchStartsTheApplicationAndInitsTheSdk() throws Exception {
        assertSame(MainApplication.Instance, activity.getApplication());
        assertSame(activity, MainActivity.Instance);
        // Launch alone must set the application, the activity and UnityPlayer.currentActivity, and
        // get the SDK's OnInit with code 0, with no explicit init call.
        assertSame(activity, UnityPlayer.currentActivity);
        assertAnswer("SDKManager", "OnInit", "code", "0");
    }

    @Test
    public void activityResultThatBillingDoesNotTakeReachesSdkAndAdOnce() throws Exception {
        SDKManagerTest.ResultCounter sdk = new SDKManagerTest.ResultCounter();
        ADManagerTest.ResultCounter ad = new ADManagerTest.ResultCounter();
        setInstance(SDKManager.class, sdk);
        setInstance(ADManager.class, ad);
        // IabHelper.handleActivityResult returns false, so billing hands the result back. Each
        // counter must then be 1, which rules out both the missed case and the doubled case.
        activity.onActivityResult(7, Activity.RESULT_OK, null);
        assertEquals(1, sdk.results);
        assertEquals(1, ad.results);
    }
}

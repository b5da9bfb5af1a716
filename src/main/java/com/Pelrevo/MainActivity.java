/*
 * Forwards the Unity activity's lifecycle callbacks, new intents, permission results and activity
 * results to the SDK, IAP and AD managers. In each lifecycle callback super runs first, then the
 * managers in the order SDK, IAP, AD. Activity results take two passes: the first goes only to the
 * IAP manager, and a result it hands back re-enters onActivityResult, where the isIAPResult flag
 * sends it to super, SDK and AD instead. The static Instance exposes the running activity from
 * onCreate on.
 */
package com.Pelrevo;

import android.content.Intent;
import android.os.Bundle;

import com.Pelrevo.AD.ADManager;
import com.Pelrevo.IAP.IAPManager;
import com.Pelrevo.SDK.SDKManager;
import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity: hands every lifecycle event on to the SDK, IAP and AD managers.
 */
public class MainActivity extends UnityPlayerActivity {

    /**
     * Null until the first onCreate; after that, the most recently created activity.
     */
    public static MainActivity Instance = null;

    // True while IAPManager has an activity result; the one it does not take comes back here.
    private boolean isIAPResult = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        SDKManager.getInstance().onStart();
        IAPManager.getInstance().onStart();
        ADManager.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKManager.getInstance().onRestart();
        IAPManager.getInstance().onRestart();
        ADManager.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKManager.getInstance().onResume();
        IAPManager.getInstance().onResume();
        ADManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        SDKManager.getInstance().onPause();
        IAPManager.getInstance().onPause();
        ADManager.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKManager.getInstance().onStop();
        IAPManager.getInstance().onStop();
        ADManager.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SDKManager.getInstance().onDestroy();
        IAPManager.getInstance().onDestroy();
        ADManager.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKManager.getInstance().onNewIntent(intent);
        IAPManager.getInstance().onNewIntent(intent);
        ADManager.getInstance().onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        IAPManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
        ADManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Billing sees a result first; IAPManagerImpl hands the one it does not take back here, and
     * that one goes on to the other managers.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // First pass, with the flag false: only IAPManager sees the result. If it hands the result
        // back, the nested call finds the flag true and takes the second branch. Without the flag,
        // that hand-back would call IAPManager again and recurse without end.
        if (!isIAPResult) {
            isIAPResult = true;
            try {
                IAPManager.getInstance().onActivityResult(requestCode, resultCode, data);
            } finally {
                // Clearing the flag in finally means the next result starts a fresh first pass
                // even if IAPManager throws. Otherwise later results would skip billing.
                isIAPResult = false;
            }
            return;
        }
        // Second pass: IAPManager has already seen this result and is not called again, so super,
        // SDK and AD each get it exactly once.
        super.onActivityResult(requestCode, resultCode, data);
        SDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
        ADManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}

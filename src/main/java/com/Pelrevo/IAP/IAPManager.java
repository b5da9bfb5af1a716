/*
 * Forms the base of the purchase bridge that Unity calls into. Each public operation checks the
 * inited flag and posts its work to the Unity activity's UI thread. The pay, payOnce and subscribe
 * paths first parse the JSON argument with SDKPayInfo.getPayInfo; on a parse failure they report
 * to that operation's Unity callback, and otherwise they call the matching do* hook. The default
 * hooks report "Not Support". getInstance returns the IAPManagerImpl subclass, which fills the
 * product fields below.
 */
package com.Pelrevo.IAP;

import android.content.Intent;

import com.Pelrevo.MainActivity;
import com.Pelrevo.SDK.SDKPayInfo;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class IAPManager {

    private static IAPManager ins = null;
    public static IAPManagerImpl getInstance()
    {
        // The first call creates the IAPManagerImpl, and later calls return the same object.
        if(ins == null)ins = new IAPManagerImpl();
        return (IAPManagerImpl)ins;
    }

    ArrayList<String> supportMethod = null;
    /**
     * Stays null in this class; IAPManagerImpl's constructor sets it to an empty list.
     */
    public boolean isSupport(String method) { return supportMethod.contains(method); }

    /**
     * This flag is private to the base class. It takes doInit's return value, so with
     * IAPManagerImpl it becomes true once billing setup has started, before setup reports its
     * result.
     */
    private boolean inited = false;
    public boolean isInited() {
        return inited;
    }
    public void init(final String initInfo) {
        if (!inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Until this runnable runs, pay, payOnce, subscribe and restorePurchase are
                    // silently ignored.
                    inited = doInit(initInfo);
                }
            });
        }
    }
    protected boolean doInit(String initInfo) {
        return true;
    }

    public void pay(final String payInfo) {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When parsing fails, the raw payInfo string is appended to the failure reason
                    // sent to OnPay.
                    SDKPayInfo info = SDKPayInfo.getPayInfo(payInfo);
                    if(info == null){
                        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY, "Pay fail ! Param error !" + payInfo);
                        return;
                    }
                    doPay(info);
                }
            });
        }
    }
    protected void doPay(SDKPayInfo payInfo) {
        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY, "Not Support Pay!");
    }


    public void payOnce(final String payInfo) {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKPayInfo info = SDKPayInfo.getPayInfo(payInfo);
                    if(info == null){
                        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY_ONCE, "Pay Once fail ! Param error !" + payInfo);
                        return;
                    }
                    doPayOnce(info);
                }
            });
        }
    }
    protected void doPayOnce(SDKPayInfo payInfo) {
        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONPAY_ONCE, "Not Support Pay Once!");
    }

    public void subscribe(final String payInfo) {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SDKPayInfo info = SDKPayInfo.getPayInfo(payInfo);
                    if(info == null){
                        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONSUBSCRIBE, "Subscribe fail ! Param error !" + payInfo);
                        return;
                    }
                    doSubscribe(info);
                }
            });
        }
    }
    protected void doSubscribe(SDKPayInfo payInfo) {
        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONSUBSCRIBE, "Not Support Subscribe!");
    }

    public void restorePurchase() {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doRestorePurchase();
                }
            });
        }
    }
    protected void doRestorePurchase(){
        IAPCallback.invokeFail(IAPCallback.CALLBACK_ONRESTORE_PURCHASE, "Not Support Restore Purchase!");
    }

    /**
     * The channel is fixed at ID 0 with the name "Google Play".
     */
    public int getChannelID() {
        return 0;
    }
    public String getChannelName() {
        return "Google Play";
    }

    /**
     * Products keeps the declaration order of the init JSON. ProductDic maps productID to the same
     * objects. IAPManagerImpl.doInit fills both.
     */
    public ArrayList<IAPProductInfo> Products;
    public HashMap<String,IAPProductInfo> ProductDic;
    public SDKPayInfo PayInfoCache = null;
    String userID = null;
    public void onPause() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }


    /**
     * 可以使用IAPManager.runOnUiThread
     * @param action
     */
    public void runOnUiThread(Runnable action) {
        // This posts to MainActivity.Instance, whereas the operations above post to
        // UnityPlayer.currentActivity.
        MainActivity.Instance.runOnUiThread(action);
    }
}

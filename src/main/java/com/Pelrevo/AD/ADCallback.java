/*
 * Sends results from the Android side to the Unity object "ADManager" through UnitySendMessage,
 * with the Unity method name as the target and a short status string as the payload. A success
 * flag becomes "0" and a failure becomes "-1". The score overloads append an underscore and the
 * number to that code.
 */
package com.Pelrevo.AD;

import com.unity3d.player.UnityPlayer;

public class ADCallback {
    public static final String CODE_FAIL = "-1";
    public static final String CODE_SUCCESS = "0";

    public static final String DEFAULT_GAMEOBJECT = "ADManager";//回调对象
    public static final String CALLBACK_ONINIT = "OnJavaInit";
    public static final String CALLBACK_ONSHOW_BANNER = "OnJavaShowBanner";
    public static final String CALLBACK_ONSHOW_INTERSTITIAL = "OnJavaShowInterstitial";
    public static final String CALLBACK_ONSHOW_INTEGRAL = "OnJavaShowIntegral";
    public static final String CALLBACK_ONSHOW_VIDEO = "OnJavaShowVideo";
    public static final String CALLBACK_ONSHOW_REWARDEDVIDEO = "OnJavaShowRewardedVideo";

    public static void invokeSuccess(String method) {
        invoke(method, true);
    }
    public static void invokeSuccess(String method, int score) {
        invoke(method, true, score);
    }
    public static void invokeFail(String method) {
        invoke(method, false);
    }
    public static void invokeFail(String method, int score) {
        invoke(method, false, score);
    }

    /* Native -> Unity */
    static void invoke(String method) {
        // The payload is null here, so the Unity method gets no status code.
        UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, null);
    }
    static void invoke(String method, boolean success) {
        String msg = success ? CODE_SUCCESS : CODE_FAIL;
        UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, msg);
    }
    /**
     * For example, success with score 5 sends "0_5", and failure with score 5 sends "-1_5".
     */
    static void invoke(String method, boolean success, int score) {
        String head = success ? CODE_SUCCESS : CODE_FAIL;
        String msg = head + "_" + score;
        UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, msg);
    }
}

/*
 * Implements the ad hooks. The set hooks store each unit ID in the inherited field, and the show
 * hooks only send a success callback to Unity.
 */
package com.Pelrevo.AD;

public class ADManagerImpl extends ADManager {

    /**
     * The constructor is package-private, so outside this package an instance comes only from
     * ADManager.getInstance.
     */
    ADManagerImpl() {
    }

    @Override
    public boolean doInit(String appID) {
        this.appID = appID;
        // Unity receives "OnJavaInit" with "0" before this method returns, which is before the
        // base class sets inited.
        ADCallback.invokeSuccess(ADCallback.CALLBACK_ONINIT);
        return true;
    }

    @Override
    public void doSetBanner(String unitID, int location) {
        bannerID = unitID;
    }

    @Override
    public void doShowBanner() {
        ADCallback.invokeSuccess(ADCallback.CALLBACK_ONSHOW_BANNER);
    }

    @Override
    public void doSetInterstitial(String unitID) {
        interstitialID = unitID;
    }

    @Override
    public void doShowInterstitial() {
        ADCallback.invokeSuccess(ADCallback.CALLBACK_ONSHOW_INTERSTITIAL);
    }

    @Override
    public void doSetIntegral(String unitID) {
        integralID = unitID;
    }

    @Override
    public void doShowIntegral() {
        // Passing a score of 0 makes the payload "0_0".
        ADCallback.invokeSuccess(ADCallback.CALLBACK_ONSHOW_INTEGRAL, 0);
    }

    @Override
    public void doSetVideo(String unitID) {
        videoID = unitID;
    }

    @Override
    public void doShowVideo() {
        ADCallback.invokeSuccess(ADCallback.CALLBACK_ONSHOW_VIDEO);
    }

    @Override
    public void doSetRewardedVideo(String unitID) {
        rewardedVideoID = unitID;
    }

    @Override
    public void doShowRewardedVideo() {
        ADCallback.invokeSuccess(ADCallback.CALLBACK_ONSHOW_REWARDEDVIDEO);
    }
}

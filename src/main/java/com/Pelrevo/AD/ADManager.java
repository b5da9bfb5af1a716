/*
 * Forms the base of the ad bridge that Unity calls into. Each public set or show method first
 * checks the inited flag and then posts a protected do* hook to the Unity activity's UI thread.
 * ADManagerImpl overrides those hooks. getInstance always hands out that subclass. The inited flag
 * is written only inside the runnable posted by init, so calls made before that runnable has run
 * are dropped. The lifecycle methods are empty hooks.
 */
package com.Pelrevo.AD;

import android.content.Intent;

import com.unity3d.player.UnityPlayer;

public class ADManager {

    private static ADManager ins = null;
    /**
     * The first call creates the instance, and later calls return the same object. The cast holds
     * because only an ADManagerImpl is ever assigned to ins.
     */
    public static ADManagerImpl getInstance()
    {
        if(ins == null)
            ins = new ADManagerImpl();
        return (ADManagerImpl)ins;
    }

    /**
     * Written on the UI thread by init's runnable, and read on the caller's thread by every public
     * method below.
     */
    private boolean inited = false;

    /**
     * These fields are filled by the subclass hooks; they are protected so ADManagerImpl can
     * assign them.
     */
    protected String appID; // 广告ID
    protected String bannerID; // banner ID
    protected String interstitialID; // 插屏 ID
    protected String integralID; // 积分墙 ID
    protected String videoID;// 视频 ID
    protected String rewardedVideoID; // 激励视频 ID

    /************************
     * 基础方法
     ***************************/

    /**
     * 是否已经初始化
     * */
    public boolean isInited() {
        return inited;
    }

    /**
     * 初始化
     * */
    public void init(final String appID) {
        // If init is called twice before the first runnable runs, inited is still false both
        // times, so doInit is posted twice.
        if (!inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The value doInit returns decides the flag. If it returns false, every later
                    // set or show call is ignored and init can be called again.
                    inited = doInit(appID);
                }
            });
        }
    }
    /**
     * The default returns true, so the base hooks alone count as initialized.
     */
    protected boolean doInit(String appID) { return true; }

    /**
     * 设置 banner
     * */
    public void setBanner(final String unitID, final int location) {
        // A call made before init has completed is dropped rather than queued, and Unity gets no
        // callback for it.
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doSetBanner(unitID, location);
                }
            });
        }
    }
    /**
     * The location is passed through unchanged; what it means is left to the overriding hook.
     */
    protected void doSetBanner(String unitID, int location) { ; }

    /**
     * 显示banner
     * */
    public void showBanner() {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShowBanner();
                }
            });
        }
    }
    protected void doShowBanner() { ; }

    /**
     * 设置插屏
     * */
    public void setInterstitial(final String unitID) {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doSetInterstitial(unitID);
                }
            });
        }
    }
    protected void doSetInterstitial(String unitID) { ; }

    /**
     * 显示插屏
     * */
    public void showInterstitial() {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShowInterstitial();
                }
            });
        }
    }
    protected void doShowInterstitial() { ; }

    /**
     * 设置积分墙
     * */
    public void setIntegral(final String unitID) {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doSetIntegral(unitID);
                }
            });
        }
    }
    protected void doSetIntegral(String unitID) { ; }

    /**
     * 显示积分墙
     * */
    public void showIntegral() {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShowIntegral();
                }
            });
        }
    }
    protected void doShowIntegral() { ; }

    /**
     * 设置视频
     * */
    public void setVideo(final String unitID) {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doSetVideo(unitID);
                }
            });
        }
    }
    protected void doSetVideo(String unitID) { ; }

    /**
     * 显示视频
     * */
    public void showVideo() {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShowVideo();
                }
            });
        }
    }
    protected void doShowVideo() { ; }

    /**
     * 设置激励视频
     * */
    public void setRewardedVideo(final String unitID) {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doSetRewardedVideo(unitID);
                }
            });
        }
    }
    protected void doSetRewardedVideo(String unitID) { ; }

    /**
     * 显示激励视频
     * */
    public void showRewardedVideo() {
        if (inited) {
            UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    doShowRewardedVideo();
                }
            });
        }
    }
    protected void doShowRewardedVideo() { ; }

    /**
     * The activity can forward its lifecycle events to these empty hooks, and a subclass may
     * override them.
     */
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
}

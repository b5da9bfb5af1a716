/*
 * Holds the single SDK bridge the Unity game calls and the login state it shares with subclasses.
 * getInstance builds an SDKManagerImpl and starts init, which runs doInit on the UI thread; until
 * that has run, inited stays false and every public action that checks it is ignored. Each public
 * action posts its protected do-hook to the UI thread, where the base version either does nothing
 * or reports a default result through SDKCallback, for subclasses to override. Device and app
 * details are read from the current Unity activity.
 */
package com.Pelrevo.SDK;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.Pelrevo.MainActivity;
import com.Pelrevo.Util.SDKGlobal;
import com.Pelrevo.Util.SDKUtil;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.UUID;

public abstract class SDKManager {
	/**
	 * Set once by getInstance and kept after that.
	 */
	private static SDKManager ins = null;
	private boolean inited = false;

	ArrayList<String> supportMethod = null;
	boolean isLogin = false;
	boolean isShowFloatWindow = false;
	private boolean isGetLocation = false;
	public SDKPayInfo PayInfoCache = null;
	String userID = null;

	/**
	 * init is asynchronous, so isInited may still be false right after the first call returns.
	 */
	public static SDKManagerImpl getInstance() {
		if (ins == null) {
			ins = new SDKManagerImpl();
			ins.init();
		}
		return (SDKManagerImpl) ins;
	}

	/**
	 * Needs supportMethod to be non-null, as SDKManagerImpl's constructor sets it.
	 */
	public boolean isSupport(String method) {
		return supportMethod.contains(method);
	}

	public boolean isInited() {
		return inited;
	}

	public void init() {
		if (!inited) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// inited takes doInit's result, so a subclass that returns false keeps every
					// guarded action disabled.
					inited = SDKManager.this.doInit();
				}
			});
		}
	}

	protected boolean doInit() {
		return true;
	}

	public void checkUpdate() {
		if (inited) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKManager.this.doCheckUpdate();
				}
			});
		}
	}

	protected void doCheckUpdate() {
	}

	/**
	 * SDKManagerImpl overrides the one-argument doLogin to forward to the two-argument one with
	 * the channel login type.
	 */
	public void login(final String loginInfo) {
		if (inited) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKManager.this.doLogin(loginInfo);
				}
			});
		}
	}

	protected void doLogin(String loginInfo) {
	}

	public void login(final int loginType, final String loginInfo) {
		if (inited) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKManager.this.doLogin(loginType, loginInfo);
				}
			});
		}
	}

	protected void doLogin(int loginType, String loginInfo) {
	}

	/**
	 * Does nothing unless a user is logged in; doLogout then clears isLogin and userID before it
	 * reports OnLogout with code 0.
	 */
	public void logout() {
		if (inited) {
			if (isLogin) {
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SDKManager.this.doLogout();
					}
				});
			}
		}
	}

	protected void doLogout() {
		isLogin = false;
		userID = null;
		SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONLOGOUT);
	}

	public void switchAccount(final String loginInfo) {
		if (inited) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKManager.this.doSwitchAccount(loginInfo);
				}
			});
		}
	}

	protected void doSwitchAccount(String params) {
		// The raw loginInfo is sent as the message, not as a key/value pair.
		SDKCallback.invoke(SDKCallback.CALLBACK_ONSWITCHACCOUNT, params);
	}

	public void pay(final String payInfo) {
		if (inited) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// A payInfo string that SDKPayInfo.getPayInfo cannot turn into an object gets
					// an OnPay failure carrying the raw string, and doPay is not called.
					SDKPayInfo info = SDKPayInfo.getPayInfo(payInfo);
					if (info == null) {
						SDKCallback.invokeFail(SDKCallback.CALLBACK_ONPAY,
								"Pay fail ! Param error !" + payInfo);
					} else {
						SDKManager.this.doPay(info);
					}
				}
			});
		}
	}

	protected void doPay(SDKPayInfo payInfo) {
		SDKCallback.invokeFail(SDKCallback.CALLBACK_ONPAY,
				"Not Support Pay!");
	}

	public void pushPlayerInfo(final String playerInfo) {
		// Also needs a logged-in user; otherwise no callback is sent.
		if (inited && isLogin) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKPlayerInfo info = SDKPlayerInfo.getPlayerInfo(playerInfo);
					if (info == null) {
						SDKCallback.invokeFail(SDKCallback.CALLBACK_ONPUSHPALYERINFO,
								"Push PlayerInfo fail ! Param error !"
										+ playerInfo);
					} else {
						SDKManager.this.doPushPlayerInfo(info);
					}
				}
			});
		}
	}

	protected void doPushPlayerInfo(SDKPlayerInfo playerInfo) {
		SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONPUSHPALYERINFO);
	}

	public void showFloatWindow() {
	}

	public void hideFloatWindow() {
	}

	/**
	 * Prefixes versionName with "v"; if the package lookup throws, "v1.0.0" is returned.
	 */
	public String getVersionCode() {
		String versionCode = null;
		PackageManager manager;
		PackageInfo info = null;
		try {
			manager = UnityPlayer.currentActivity.getPackageManager();
			info = manager.getPackageInfo(
					UnityPlayer.currentActivity.getPackageName(), 0);
			versionCode = "v" + info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			versionCode = "v1.0.0";
		}
		return versionCode;
	}

	public int getNetworkID() {
		return -1;
	}

	public String getUserID() {
		return userID;
	}

	/**
	 * The first call stores the SDKUtil.md5 result of a random UUID in private preferences, and
	 * later calls read it back, so the ID stays fixed until app data is cleared. apply writes to
	 * disk in the background, but the in-memory preferences already hold the new value.
	 */
	public String getDeviceID() {
		SharedPreferences sp = UnityPlayer.currentActivity
				.getSharedPreferences("DeviceId", Context.MODE_PRIVATE);
		String deviceID = sp.getString("DeviceId", null);
		if (deviceID == null) {
			String uuid = UUID.randomUUID().toString();
			deviceID = SDKUtil.md5(uuid);
			sp.edit().putString("DeviceId", deviceID).apply();
		}
		return deviceID;
	}

	@SuppressLint("MissingPermission")
	public String getIMEI() {
		String deviceNumber = null;
		TelephonyManager mTelephonyMgr = (TelephonyManager) UnityPlayer.currentActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The subscriber ID is preferred, and the device ID is used only when it is missing or
		// blank; never returns null, and gives "" where the platform refuses both.
		try {
			deviceNumber = mTelephonyMgr.getSubscriberId();
			if (deviceNumber == null) {
				deviceNumber = "";
			}
			deviceNumber = deviceNumber.replace(" ", "");
			if (deviceNumber.isEmpty()) {
				deviceNumber = mTelephonyMgr.getDeviceId();
			}
		} catch (SecurityException e) {
			deviceNumber = null;
		}
		if (deviceNumber == null) {
			deviceNumber = "";
		} else {
			deviceNumber = deviceNumber.replace(" ", "");
		}
		return deviceNumber;
	}

	public int getProvinceId() {
		if (isGetLocation) {
		}
		return 999998;
	}

	public int getCityId() {
		if (isGetLocation) {
		}
		return 999999;
	}

	public void moreGame() {
		if (inited) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKManager.this.doMoreGame();
				}
			});
		}
	}

	protected void doMoreGame() {

	}

	/**
	 * Before init has finished, this ends the process at once with System.exit(0) instead of going
	 * through doExitGame.
	 */
	public void exitGame() {
		if (inited) {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					SDKManager.this.doExitGame();
				}
			});
		} else {
			System.exit(0);
		}
	}

	/**
	 * Only reports OnExitGame success; it does not end the process itself.
	 */
	protected void doExitGame() {
		SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONEXITGAME);
	}

	public int getChannelID() {
		return SDKGlobal.CHANNEL_ID;
	}

	public String getChannelName() {
		return SDKGlobal.CHANNEL_NAME;
	}

	/**
	 * Empty lifecycle hooks that a subclass may override; SDKManagerImpl overrides onPause,
	 * onResume and onDestroy.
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

	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
	}

	/**
	 * These two methods use MainActivity.Instance, while the rest of the class uses
	 * UnityPlayer.currentActivity.
	 */
	public String getPackageName() {
		return MainActivity.Instance.getPackageName();
	}

	public void runOnUiThread(Runnable action) {
		MainActivity.Instance.runOnUiThread(action);
	}
}

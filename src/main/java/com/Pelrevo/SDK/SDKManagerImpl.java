/*
 * Supplies the default behavior behind SDKManager. Init, update checks, player-info pushes and
 * exit report success at once, a channel login succeeds immediately with a fixed user ID, and pay
 * fails for payType 1 and succeeds for any other type. The float window exists only as the
 * isShowFloatWindow flag, which is hidden on pause and shown on resume.
 */
package com.Pelrevo.SDK;

import com.Pelrevo.Util.SDKGlobal;

import java.util.ArrayList;

public class SDKManagerImpl extends SDKManager {

	private boolean isLogining = false;

	/**
	 * Package-private, so code outside the package gets instances only from
	 * SDKManager.getInstance.
	 */
	SDKManagerImpl() {
		supportMethod = new ArrayList<String>();
	}

	@Override
	protected boolean doInit() {
		SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONINIT);

		return true;
	}

	@Override
	protected void doCheckUpdate() {
		SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONCHECKUPDATE);
	}

	@Override
	protected void doLogin(String loginInfo) {
		doLogin(SDKGlobal.LOGIN_TYPE_CHANNEL, loginInfo);
	}

	@Override
	protected void doLogin(int loginType, String loginInfo) {
		// Guards against reentry; only the channel login type is supported, and another one fails
		// at once.
		if (!isLogining) {
			isLogining = true;
			switch (loginType) {
			case SDKGlobal.LOGIN_TYPE_CHANNEL:
				doLoginNormal(loginInfo);
				break;
			default:
				isLogining = false;
				SDKCallback.invokeFail(SDKCallback.CALLBACK_ONLOGIN,
						"Not Support Login Type!");
				break;
			}
		}
	}

	protected void doLoginNormal(String loginInfo) {
		isLogining = false;
		isLogin = true;
		// The user ID is the fixed string "playerID", and OnLogin receives {code=0,
		// playerID=playerID}.
		userID = "playerID";
		SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONLOGIN, "playerID",
				userID);
	}

	@Override
	protected void doPay(SDKPayInfo payInfo) {

		switch (payInfo.payType) {
		// payType 1 is not supported here, so it fails at once, as the base class does.
		case 1:
			super.doPay(payInfo);
			break;
		default:
			// Any other payType reports success with only code 0.
			SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONPAY);
			break;
		}
	}

	@Override
	public void doPushPlayerInfo(SDKPlayerInfo info) {
		SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONPUSHPALYERINFO);
	}

	@Override
	public void showFloatWindow() {
		// The window is shown only for a logged-in user, so onResume before login leaves the flag
		// false.
		if (isLogin && !isShowFloatWindow) {
			isShowFloatWindow = true;
		}
	}

	@Override
	public void hideFloatWindow() {
		if (isShowFloatWindow) {
			isShowFloatWindow = false;
		}
	}

	@Override
	public void onPause() {
		hideFloatWindow();
	}

	@Override
	public void onResume() {
		showFloatWindow();
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void doExitGame() {
		SDKCallback.invokeSuccess(SDKCallback.CALLBACK_ONEXITGAME);
	}
}

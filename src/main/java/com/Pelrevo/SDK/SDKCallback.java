/*
 * Delivers SDK results to the Unity side through UnityPlayer.UnitySendMessage. The static helpers
 * send to the fixed SDKManager game object and pack alternating key and value strings into a map
 * that SDKUtil.mapToStr turns into the message; invokeSuccess adds code "0", and invokeFail sends
 * code "-1" with a reason. Instances hold their own game object and method name and send only when
 * both are set.
 */
package com.Pelrevo.SDK;

import com.Pelrevo.Util.SDKUtil;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class SDKCallback {

	public static final String DEFAULT_GAMEOBJECT = "SDKManager";
	public static final String CODE_SUCCESS = "0";
	public static final String CODE_FAIL = "-1";

	public static final String CALLBACK_ONINIT = "OnInit";
	public static final String CALLBACK_ONCHECKUPDATE = "OnCheckUpdate";
	public static final String CALLBACK_ONLOGIN = "OnLogin";
	public static final String CALLBACK_ONSWITCHACCOUNT = "OnSwitchAccount";
	public static final String CALLBACK_ONLOGOUT = "OnLogout";
	public static final String CALLBACK_ONPAY = "OnPay";
	public static final String CALLBACK_ONPUSHPALYERINFO = "OnPushPlayerInfo";
	public static final String CALLBACK_ONEXITGAME="OnExitGame";
	private String gameObject = null;
	private String method = null;

	public SDKCallback(String gameObject, String method) {
		this.gameObject = gameObject;
		this.method = method;
	}

	public boolean isValid() {
		return gameObject != null && method != null;
	}

	/**
	 * Strings pair as key, value, key, value; an odd trailing string is dropped, e.g.
	 * ("a","1","b") sends only a=1.
	 */
	static void invoke(String method, String... param) {
		Map<String, String> args = new HashMap<String, String>();
		for (int i = 0; i < param.length - 1; i += 2) {
			args.put(param[i], param[i + 1]);
		}
		String jsonArgs = SDKUtil.mapToStr(args);
		UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, jsonArgs);
	}

	public static void invokeSuccess(String method, String... param) {
		Map<String, String> args = new HashMap<String, String>();
		args.put("code", CODE_SUCCESS);
		for (int i = 0; i < param.length - 1; i += 2) {
			args.put(param[i], param[i + 1]);
		}
		String jsonArgs = SDKUtil.mapToStr(args);
		// With one String argument this call resolves to the invoke(String, String) overload, so
		// the already-built string goes out unchanged instead of being repacked.
		SDKCallback.invoke(method, jsonArgs);
	}

	public static void invokeFail(String method, String msg) {
		// Four strings select the varargs overload, which builds {code=-1, reason=msg}.
		SDKCallback.invoke(method, "code", CODE_FAIL, "reason", msg);
	}

	static void invoke(String method) {
		UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, null);
	}

	static void invoke(String method, String arg) {
		UnityPlayer.UnitySendMessage(DEFAULT_GAMEOBJECT, method, arg);
	}

	static void invoke(String gameObject, String method, String arg) {
		UnityPlayer.UnitySendMessage(gameObject, method, arg);
	}

	void invokeWithArgs(String args) {
		if (isValid() && args != null) {
			UnityPlayer.UnitySendMessage(gameObject, method, args);
		}
	}

	protected void invokeWithMsg(Enum<?> code, String msg) {
		if (isValid()) {
			Map<String, String> args = new HashMap<String, String>();
			// The code is the enum constant's ordinal, so the second constant sends "1".
			args.put("code", Integer.toString(code.ordinal()));
			args.put("msg", msg);
			String jsonArgs = SDKUtil.mapToStr(args);
			UnityPlayer.UnitySendMessage(gameObject, method, jsonArgs);
		}
	}

	// invoke callback with param
	protected void invokeWithParam(String... param) {
		// Unlike the static helpers, an odd count sends nothing at all instead of dropping the
		// last string.
		if (isValid() && param != null && param.length % 2 == 0) {
			Map<String, String> args = new HashMap<String, String>();
			for (int i = 0; i < param.length - 1; i += 2) {
				args.put(param[i], param[i + 1]);
			}
			String jsonArgs = SDKUtil.mapToStr(args);
			UnityPlayer.UnitySendMessage(gameObject, method, jsonArgs);
		}
	}
}

/*
 * Static helpers that turn string maps into a query or form string, a Cookie header value or a
 * JSONObject, plus the timeout shared by HttpGet and HttpPost. Pairs appear in the map's own
 * iteration order.
 */
package com.Pelrevo.Network;

import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONObject;

public class HttpUtil {

	/**
	 * In milliseconds, as passed to setConnectTimeout and setReadTimeout, so each limit is 10
	 * seconds.
	 */
	public final static int TIME_OUT = 10000;

	public static String urlEncode(String str) {
		return URLEncoder.encode(str);
	}

	public static String getCookieParams(Map<String, String> cookies) {
		return getCookieParams(cookies, true);
	}

	/**
	 * A null map gives ""; pairs are joined by ";" with no space, e.g. {a=1, b=2} gives "a=1;b=2".
	 * Keys are never encoded.
	 */
	public static String getCookieParams(Map<String, String> cookies,
			boolean isEncodeUrl) {
		String result = "";
		if (cookies != null) {
			Object[] objKeys = cookies.keySet().toArray();
			for (int i = 0; i < objKeys.length; i++) {
				String val = cookies.get(objKeys[i]);
				if (isEncodeUrl) {
					val = HttpUtil.urlEncode(val);
				}
				if (i == objKeys.length - 1) {
					result += objKeys[i] + "=" + val;
				} else {
					result += objKeys[i] + "=" + val + ";";
				}
			}
		}
		return result;
	}

	public static String getUrlParams(Map<String, String> params) {
		return getUrlParams(params, true);
	}

	/**
	 * Only values are encoded, e.g. {q="a b"} gives "q=a+b"; a null value becomes "null" first.
	 */
	public static String getUrlParams(Map<String, String> map,
			boolean isEncodeUrl) {
		String result = "";

		Object[] objKeys = map.keySet().toArray();
		for (int i = 0; i < objKeys.length; i++) {
			String key = String.valueOf(objKeys[i]);
			Object obj = map.get(key);
			if (isEncodeUrl) {
				obj = HttpUtil.urlEncode(String.valueOf(obj));
			}
			if (i == 0) {
				result += objKeys[i] + "=" + obj;
			} else {
				result += "&" + objKeys[i] + "=" + obj;
			}
		}

		return result;
	}

	/**
	 * Any exception, including one from a null map, makes it return null.
	 */
	public static JSONObject getJsonParams(Map<String, String> params) {
		JSONObject jsonParam = null;

		try {
			jsonParam = new JSONObject();
			Object[] objKeys = params.keySet().toArray();
			for (int i = 0; i < objKeys.length; i++) {
				String key = String.valueOf(objKeys[i]);
				Object obj = params.get(key);
				jsonParam.put(key, obj);
			}
		} catch (Exception e) {
			jsonParam = null;
		}
		return jsonParam;
	}
}

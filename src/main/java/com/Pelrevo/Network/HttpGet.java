/*
 * Sends one HTTP GET per Excute call on an AsyncTask and hands the body back through the abstract
 * onResponse. HttpUtil turns the parameter map into a URL-encoded query string, which is appended
 * after a "?", and turns the cookie map into the Cookie header. The request runs in doInBackground
 * off the main thread, and onPostExecute then calls onResponse on the main thread. The isExcuting
 * flag is shared by both, and Excute does nothing while it is set.
 */
package com.Pelrevo.Network;

import android.os.AsyncTask;

import com.Pelrevo.Util.SDKDebug;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class HttpGet {

	private boolean isExcuting = false;
	private  String url;
	private Map<String, String> param;
	private Map<String, String> cookie;

	public HttpGet(String url, Map<String, String> param,
			Map<String, String> cookie) {
		this.url = url;
		this.param = param;
		this.cookie = cookie;
	}

	public HttpGet(String url, Map<String, String> param) {
		this(url, param, null);
	}

	public abstract void onResponse(String result);

	/**
	 * Starts a new task only while isExcuting is false; the task sets the flag itself once it
	 * begins in the background.
	 */
	public void Excute() {
		if (!isExcuting) {
			HttpGetTask task = new HttpGetTask();
			task.execute();
		}
	}

	protected class HttpGetTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			try {
				isExcuting = true;
				String urlParams=HttpUtil.getUrlParams(param);
				// An empty parameter map leaves a bare trailing "?" on the URL.
				String urlPath=url+"?"+urlParams;
				URL u = new URL(urlPath);
				HttpURLConnection urlConnection = (HttpURLConnection) u
						.openConnection();
				urlConnection.setRequestMethod("GET");
				urlConnection.setReadTimeout(HttpUtil.TIME_OUT);
				urlConnection.setConnectTimeout(HttpUtil.TIME_OUT);
				urlConnection.setRequestProperty("Content-Type",
						"application/x-www-form-urlencoded");
				SDKDebug.Log("Cookie : " + cookie);
				urlConnection.setRequestProperty("Cookie",
						HttpUtil.getCookieParams(cookie));
				urlConnection.setDoOutput(false);
				urlConnection.setDoInput(true);
				SDKDebug.Log(urlPath);

				// Only status 200 yields a body; any other code, like any exception in the try
				// block, leaves result null, so onResponse must handle null.
				int retCode = urlConnection.getResponseCode();
				SDKDebug.Log("code " + retCode);
				if (retCode == 200) {
					InputStream is = urlConnection.getInputStream();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int len = -1;
					byte[] buffer = new byte[1024];
					while ((len = is.read(buffer)) != -1) {
						baos.write(buffer, 0, len);
					}
					is.close();
					baos.close();
					// The bytes are decoded with the platform default charset.
					result = new String(baos.toByteArray());
				} else {
					SDKDebug.Log("Respones code : " + retCode + " msg : "
							+ urlConnection.getResponseMessage());
				}
			} catch (Exception e) {
				isExcuting = false;

				e.printStackTrace();
				SDKDebug.Log("Respones error : " + e.getMessage());
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				onResponse(result);
				isExcuting = false;
			} catch (Exception e) {
				isExcuting = false;

				e.printStackTrace();
				SDKDebug.Log("Respones callback error : " + e.getMessage());
			}
		}

	}
}

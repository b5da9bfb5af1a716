/*
 * Sends one HTTP POST per Excute call on an AsyncTask and returns the body through the abstract
 * onResponse. The postType chosen at construction decides how the parameter map becomes the body:
 * HttpUtil's URL-encoded form string or its JSON object, each sent with the matching Content-Type.
 * Cookies go in the Cookie header and the body's byte length in Content-Length, and the body is
 * written before the status is read. As in HttpGet, the isExcuting flag blocks Excute while it is
 * set and is cleared when the callback finishes or the request throws.
 */
package com.Pelrevo.Network;

import android.os.AsyncTask;

import com.Pelrevo.Util.SDKDebug;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public abstract class HttpPost {

	private boolean isExcuting = false;
	private String url;
	private Map<String, String> param;
	private Map<String, String> cookie;
	private HttpPostParamType postType;

	public HttpPost(String url, Map<String, String> param,
			Map<String, String> cookie, HttpPostParamType type) {
		this.url = url;
		this.param = param;
		this.cookie = cookie;
		postType = type;
	}

	public HttpPost(String url, Map<String, String> param, HttpPostParamType type){
		this(url, param, null, type);
	}

	public abstract void onResponse(String result);

	/**
	 * Ignored while a task started by this object is still marked as running.
	 */
	public void Excute() {
		if (!isExcuting) {
			HttpPostTask task = new HttpPostTask();
			task.execute();
		}
	}

	protected class HttpPostTask extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			String result = null;
			try {
				isExcuting = true;
				URL u = new URL(url);
				HttpURLConnection urlConnection = (HttpURLConnection) u
						.openConnection();
				urlConnection.setRequestMethod("POST");
				urlConnection.setReadTimeout(HttpUtil.TIME_OUT);
				urlConnection.setConnectTimeout(HttpUtil.TIME_OUT);
				SDKDebug.Log("Cookie : " + cookie);
				urlConnection.setRequestProperty("Cookie",
						HttpUtil.getCookieParams(cookie));
				urlConnection.setRequestProperty("Connection", "keep-alive");
				// The body stays empty if postType matches neither case; a null postType makes the
				// switch throw, and the catch below turns that into a null result.
				String sendParam = "";
				switch (postType) {
				case xwwwFormData:
					// Form values are URL-encoded, so "&" or "=" inside a value stays in its field.
					sendParam = HttpUtil.getUrlParams(param);
					urlConnection.setRequestProperty("Content-Type",
							"application/x-www-form-urlencoded");
					break;
				case json:
					sendParam = HttpUtil.getJsonParams(param).toString();
					urlConnection.setRequestProperty("Content-Type",
							"application/json");
					break;
				}
				urlConnection.setRequestProperty("Content-Length",
						String.valueOf(sendParam.getBytes().length));
				urlConnection
						.setRequestProperty("User-Agent",
								"Mozilla/5.0 (Windows NT 6.3; WOW64; rv:27.0) Gecko/20100101 Firefox/27.0");
				urlConnection.setDoOutput(true);
				urlConnection.setDoInput(true);
				OutputStream os = urlConnection.getOutputStream();
				os.write(sendParam.getBytes());
				os.flush();
				// getResponseCode sends the request and waits for the status; only 200 produces a
				// body, and any other status leaves result null.
				int retCode = urlConnection.getResponseCode();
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

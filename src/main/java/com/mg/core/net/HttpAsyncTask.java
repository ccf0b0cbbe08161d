/*
 * Carries out one HttpEntity request off the main thread. GET goes through HttpURLConnection,
 * while POST and POSTBODY go through an Apache DefaultHttpClient. Each path fills a shared
 * HttpReturnMessage with content, a success flag and any exception, and never throws outward. A
 * cookie string kept in BaseViewUtil's shared preferences under HttpEntity.Cookie is sent with
 * every request. getCookie rewrites that string after each POST or POSTBODY that returns 200, or
 * 204 with no body.
 */
package com.mg.core.net;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.mg.core.utils.BaseViewUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultHttpRequestRetryHandler;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Runs one request in the background. onPostExecute then hands the result to
 * HttpService.receiveResult on the main thread.
 */
public class HttpAsyncTask extends AsyncTask<HttpEntity, Integer, HttpReturnMessage> {

	/**
	 * Stored as the content when a POST gets 200 or 204 with no entity, so callers still see a
	 * JSON body.
	 */
	public static final String SUCCESS = "{\"success\":true}";

	public HttpAsyncTask() {
	}

	/**
	 * Only the first entity is used. An empty or null argument array returns a message that
	 * carries only a NullPointerException and has no thread message.
	 */
	protected HttpReturnMessage doInBackground(HttpEntity... entity) {
		HttpReturnMessage message = new HttpReturnMessage();
		if (entity == null || entity.length == 0) {
			message.setResultException(new NullPointerException());
			return message;
		}
		HttpEntity httpEntry = entity[0];
		message.setThreadMessage(httpEntry.getThreadMessage());
		// The URL is copied into a StringBuffer so that getContent can append the query without
		// changing the entity.
		StringBuffer url = new StringBuffer(httpEntry.getUrl());
		Map<String, String> paramMap = httpEntry.getParamMap();
		switch (httpEntry.getHttpType()) {
		case GET:
			return getContent(message, url, paramMap);
		case POST:
			return postContent(message, url, paramMap);
		case POSTBODY:
			return postBody(message, url, paramMap);
		default:
			return message;
		}
	}

	@Override
	protected void onPostExecute(HttpReturnMessage result) {
		super.onPostExecute(result);
		HttpService.receiveResult(result);
	}

	/**
	 * Sends the parameters as a UTF-8 form POST. When execution threw or there was no status line,
	 * the message carries only its exception, as getContent's does.
	 */
	private HttpReturnMessage postContent(HttpReturnMessage httpMessage,
			StringBuffer url, Map<String, String> paramMap) {
		// A malformed URL is recorded but the method carries on with a null URI. The execute step
		// below then decides the outcome.
		URI uri = null;
		try {
			uri = new URI(url.toString());
		} catch (URISyntaxException e1) {
			httpMessage.setResultException(e1);
		}
		DefaultHttpClient httpClient;
		// When BaseViewUtil.isStringExist finds "https" in the URL, HttpsClient supplies the
		// client; otherwise a plain DefaultHttpClient is used.
		if (BaseViewUtil.isStringExist(url.toString(), "https"))
			httpClient = HttpsClient.newHttpsClient();
		else
			httpClient = new DefaultHttpClient();
		HttpPost post = new HttpPost(uri);
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// paramMap is an IdentityHashMap, so the same name added twice stays as two entries and
		// becomes two form pairs.
		for (String key : paramMap.keySet()) {
			BasicNameValuePair param = new BasicNameValuePair(key,
					paramMap.get(key));
			params.add(param);
		}
		try {
			UrlEncodedFormEntity urlEntity = new UrlEncodedFormEntity(params,
					"UTF-8");
			post.setEntity(urlEntity);

		} catch (UnsupportedEncodingException e) {
			httpMessage.setResultException(e);
		}
		// The appid, secret and timestamp headers are added only when
		// getInterfaceUitls("getHospitalAppId") returns a non-empty value. The timestamp is taken
		// once, so the secret and the timestamp header are built from the same string.
		String appId = BaseViewUtil.getInterfaceUitls("getHospitalAppId");
		if (!BaseViewUtil.isStrEmpty(appId)) {
			String timeStampStr = BaseViewUtil.getUTCTimeStr();
			String secret = BaseViewUtil.getMD5Secret(timeStampStr);
			post.addHeader("appid", appId);
			post.addHeader("secret", secret);
			post.addHeader("timestamp", timeStampStr);
		}

		String cookies = BaseViewUtil
				.getShardPStringByKey(HttpEntity.Cookie);
		if (cookies != null && !cookies.equals("")) {
			post.addHeader("Cookie", cookies);
		}
		// Both the connect timeout and the socket read timeout are 10000 ms.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
				10000);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 10000);
		// A retry count of 0 means a failed execute is not repeated.
		HttpRequestRetryHandler myRetryHandler = new DefaultHttpRequestRetryHandler(
				0, false);
		httpClient.setHttpRequestRetryHandler(myRetryHandler);
		HttpResponse response = null;
		try {
			// On an exception, response stays null, so the block below is skipped. The message
			// then holds the exception, empty content and success false.
			response = httpClient.execute(post);
		} catch (ClientProtocolException e) {
			httpMessage.setResultException(e);
		} catch (IOException e) {
			httpMessage.setResultException(e);
		}
		if (response != null && response.getStatusLine() != null) {
			try {
				org.apache.http.HttpEntity returnEntity = response.getEntity();
				// With no entity, only 204 or 200 count as success. The content then becomes
				// SUCCESS and cookies are saved; any other code leaves the content as "".
				if (returnEntity == null) {
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_NO_CONTENT
							|| response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						getCookie(httpClient);
						httpMessage.setResultContent(SUCCESS);
						httpMessage.setSuccess(true);
					} else {
						httpMessage.setSuccess(false);
					}
				} else {
					// The body is decoded as UTF-8 and kept as content whatever the status, so
					// callers can read error bodies too.
					String res = EntityUtils.toString(response.getEntity(),
							HTTP.UTF_8);
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						getCookie(httpClient);
						httpMessage.setResultContent(res);
						httpMessage.setSuccess(true);
					} else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
						// A 500 counts as success when "success" appears past index 1. For
						// {"success":false}, the word starts at index 2, so the message is marked
						// successful. Cookies are not saved on this path.
						if (res.indexOf("success") > 1) {
							httpMessage.setResultContent(res);
							httpMessage.setSuccess(true);
						} else {
							httpMessage.setResultContent(res);
							httpMessage.setSuccess(false);
						}
					} else {
						httpMessage.setResultContent(res);
						httpMessage.setSuccess(false);
					}
				}
			} catch (org.apache.http.ParseException e) {
				httpMessage.setResultException(e);
			} catch (IOException e) {
				httpMessage.setResultException(e);
			}
		}
		return httpMessage;
	}


	/**
	 * Sends a JSON body rather than form fields. The PostBodyJsonData entry supplies the body, and
	 * every other parameter becomes a request header. No appid headers are added here. Response
	 * handling matches postContent.
	 */
	public HttpReturnMessage postBody(HttpReturnMessage httpMessage,
										 StringBuffer url, Map<String, String> paramMap) {
		URI uri = null;
		try {
			uri = new URI(url.toString());
		} catch (URISyntaxException e1) {
			httpMessage.setResultException(e1);
		}
		DefaultHttpClient httpClient;
		if (BaseViewUtil.isStringExist(url.toString(), "https"))
			httpClient = HttpsClient.newHttpsClient();
		else
			httpClient = new DefaultHttpClient();
		HttpPost post = new HttpPost(uri);
		String data="";

		// If PostBodyJsonData is missing, the body stays "". The key is matched with equals, so
		// the copies made by addParam still match. If it is present more than once, the last one
		// iterated wins.
		for (String key : paramMap.keySet()) {
			if(key.equals(HttpEntity.PostBodyJsonData))
				data=paramMap.get(key).toString();
			else
			post.addHeader(key,paramMap.get(key));
		}
		// These are added after the parameter headers, so a parameter with the same name gives a
		// second header rather than replacing this one.
		post.addHeader("Accept", "application/json");
		post.addHeader("Content-Type", "application/json; charset=utf-8");

		String cookies = BaseViewUtil
				.getShardPStringByKey(HttpEntity.Cookie);
		if (cookies != null && !cookies.equals("")) {
			post.addHeader("Cookie", cookies);
		}
		try {
			StringEntity jsonEntity=new StringEntity(data, "UTF-8");
			post.setEntity(jsonEntity);
		} catch (UnsupportedEncodingException e) {
			httpMessage.setResultException(e);
		}
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(),
				10000);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 10000);
		HttpRequestRetryHandler myRetryHandler = new DefaultHttpRequestRetryHandler(
				0, false);
		httpClient.setHttpRequestRetryHandler(myRetryHandler);
		HttpResponse response = null;
		try {
			response = httpClient.execute(post);
		} catch (ClientProtocolException e) {
			httpMessage.setResultException(e);
		} catch (IOException e) {
			httpMessage.setResultException(e);
		}
		// Same outcome rules as postContent: 200, or 204 with no entity, means success and saves
		// cookies, and a 500 is judged by where "success" appears in the body.
		if (response != null && response.getStatusLine() != null) {
			try {
				org.apache.http.HttpEntity returnEntity = response.getEntity();
				if (returnEntity == null) {
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_NO_CONTENT
							|| response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						getCookie(httpClient);
						httpMessage.setResultContent(SUCCESS);
						httpMessage.setSuccess(true);
					} else {
						httpMessage.setSuccess(false);
					}
				} else {
					String res = EntityUtils.toString(response.getEntity(),
							HTTP.UTF_8);
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						getCookie(httpClient);
						httpMessage.setResultContent(res);
						httpMessage.setSuccess(true);
					} else if (response.getStatusLine().getStatusCode() == HttpStatus.SC_INTERNAL_SERVER_ERROR) {
						if (res.indexOf("success") > 1) {
							httpMessage.setResultContent(res);
							httpMessage.setSuccess(true);
						} else {
							httpMessage.setResultContent(res);
							httpMessage.setSuccess(false);
						}
					} else {
						httpMessage.setResultContent(res);
						httpMessage.setSuccess(false);
					}
				}
			} catch (org.apache.http.ParseException e) {
				httpMessage.setResultException(e);
			} catch (IOException e) {
				httpMessage.setResultException(e);
			}
		}
		return httpMessage;
	}

	/**
	 * Builds the query with UTF-8 URL encoding. With one key the query is "?k=v". With several keys
	 * each pair gets "&", so {a=1,b=2} gives "?&a=1&b=2".
	 */
	private HttpReturnMessage getContent(HttpReturnMessage httpMessage,
			StringBuffer url, Map<String, String> paramMap) {
		HttpURLConnection urlConnection = null;
		try {
			if (paramMap != null && paramMap.size() > 0) {
				url.append("?");
				Set<String> keys = paramMap.keySet();
				for (String key : keys) {
					// Values are URL-encoded but keys are appended as they are.
					String value = URLEncoder.encode(paramMap.get(key), "UTF-8");
					if (keys.size() == 1) {
						url.append(key).append("=").append(value);
					} else {
						url.append("&");
						url.append(key).append("=").append(value);
					}
				}
			}
			URL getUrl = new URL(url.toString());
			urlConnection = (HttpURLConnection) getUrl.openConnection();
			urlConnection.setRequestMethod("GET");
			// 设置为False，因为是GET
			urlConnection.setDoOutput(false);
			urlConnection.setDoInput(true);
			// Only a 6000 ms connect timeout is set here. Unlike the POST paths, no read timeout
			// is given.
			urlConnection.setConnectTimeout(6000);
			String cookies = BaseViewUtil.getShardPStringByKey(HttpEntity.Cookie);
			if (cookies != null && !cookies.equals("")) {
				urlConnection.setRequestProperty("Cookie", cookies);
			}
			// A connect failure is recorded but execution continues. getResponseCode below may
			// then throw, and the outer catch replaces the recorded exception with the new one.
			try {
				urlConnection.connect();
			} catch (Exception e) {
				httpMessage.setResultException(e);
			}
			// Only a 200 fills the content and counts as success; other codes leave it "".
			if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				String content = readByteContent(urlConnection);
				httpMessage.setResultContent(content);
				httpMessage.setSuccess(true);
			}
			return httpMessage;
		} catch (Exception e) {
			httpMessage.setResultException(e);
			return httpMessage;
		} finally {
			// This runs after the return value is chosen. Because the message is the same object,
			// an IOException raised here, for example by getInputStream on an error status, still
			// ends up on the returned message.
			if (urlConnection != null) {
				try {
					urlConnection.getInputStream().close();
					urlConnection.disconnect();
				} catch (IOException e) {
					httpMessage.setResultException(e);
				}
			}
		}
	}

	/**
	 * Lines are joined with no separator, so a body of "a\nb" comes back as "ab".
	 */
	private String readByteContent(HttpURLConnection httpConn)
			throws IOException {
		InputStream input = httpConn.getInputStream();
		BufferedReader reader = new BufferedReader(new InputStreamReader(input,
				"utf-8"));
		StringBuffer temBuf = new StringBuffer();
		String line = null;
		while ((line = reader.readLine()) != null) {
			temBuf.append(line);
		}
		reader.close();
		return temBuf.toString();
	}

	/**
	 * Saves the client's cookies as "name=value;" pairs, for example "a=1;b=2;", skipping any
	 * cookie with an empty name or value. The stored string is replaced only when the store has at
	 * least one cookie; if every cookie is skipped, "" is stored.
	 */
	private void getCookie(HttpClient httpClient) {
		List<Cookie> cookies = ((AbstractHttpClient) httpClient)
				.getCookieStore().getCookies();
		StringBuffer cookiesAll = new StringBuffer("");
		if (cookies.size() > 0) {
			for (int i = 0; i < cookies.size(); i++) {
				Cookie item = cookies.get(i);
				String Name = item.getName();
				String Value = item.getValue();
				if (!TextUtils.isEmpty(Name) && !TextUtils.isEmpty(Value)) {
					cookiesAll.append(Name + "=");
					cookiesAll.append(Value + ";");
				}
			}
			BaseViewUtil.setShardPString(HttpEntity.Cookie, cookiesAll.toString());
		}
	}
}

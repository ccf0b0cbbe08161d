/*
 * Hosts the request receiver and handles each response. onCreate registers HttpActionReceiver for
 * action_send_http_service, so requests only get handled while this service exists; onDestroy
 * unregisters it and exits the app. receiveResult is static and runs apart from any service
 * instance. It maps a transport exception to a string-resource error code and checks a successful
 * body with the app's JsonParse.setJsonCheck. A body that passes goes to ParseAsyncTask. Every
 * other outcome goes back to the UI as an action_send_ui broadcast carrying the ThreadMessage.
 */
package com.mg.core.net;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mg.core.base.BaseActivity;
import com.mg.core.base.BaseApp;
import com.mg.core.colog.COLog;
import com.mg.core.parse.ParseAsyncTask;
import com.mg.core.utils.BaseViewUtil;

import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

/**
 * 网络传输Service
 */
public class HttpService extends Service {

	public static final String TAG = "HttpService";

	/**
	 * Both action names are built from the package name during class initialization, so
	 * BaseApp.AppContext must already be set before HttpService is first touched.
	 */
	public static final String action_send_http_service = BaseApp.AppContext
			.getPackageName() + ".action_send_http_service";

	public static final String action_send_ui = BaseApp.AppContext
			.getPackageName() + ".action_send_ui";

	public static final String INTENT_THREAD_MESSAGE = "intent_thread_message";

	/**
	 * Extra key under which the ThreadMessage, with any error code set, travels on the
	 * action_send_ui broadcast.
	 */
	public static final String INTENT_REVICE_UI = "intent_revice_ui";

	private IntentFilter intentFilter;

	/**
	 * 消息广播接收器
	 */
	private BroadcastReceiver broadcastReceiver = new HttpActionReceiver(this);

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		intentFilter = new IntentFilter();
		intentFilter.addAction(action_send_http_service);
		if (intentFilter != null && broadcastReceiver != null) {
			// From API 33 the receiver is registered as not exported; below that, senders must
			// hold the app's signature permission. Either way only broadcasts from this app reach it.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				registerReceiver(broadcastReceiver, intentFilter,
						Context.RECEIVER_NOT_EXPORTED);
			} else {
				registerReceiver(broadcastReceiver, intentFilter,
						getPackageName() + ".permission.BROADCAST", null);
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (intentFilter != null && broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
		}
		// Stopping this service also calls BaseApp exit, so its lifetime is tied to the whole app.
		BaseApp.getInstance().exit();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * 接收结果
	 * 
	 * @param msg
	 *            Http响应结果结构
	 */
	public static void receiveResult(HttpReturnMessage msg) {
		try {
			// Stays false unless ParseAsyncTask was started; false is what triggers the error
			// broadcast at the end.
			boolean result = false; // 全部走完，交给客户端引用

			ThreadMessage tm = msg.getThreadMessage();
			if (msg.getResultException() != null) {
				Exception ex = msg.getResultException();
				// Matching uses exact getClass() equality, not instanceof, so subclasses fall
				// through to error_unknownerror; for example a NoRouteToHostException, though a
				// SocketException subclass, gets the unknown code.
				tm.setErrorCode(
						ex.getClass() == SocketTimeoutException.class ? BaseActivity
								.getIdByName("error_servernotexist",
										BaseActivity.ClassType.string)
								: ex.getClass() == ConnectException.class ? BaseActivity
										.getIdByName("error_netwokerror",
												BaseActivity.ClassType.string)
										: ex.getClass() == SocketException.class ? BaseActivity
												.getIdByName(
														"error_netwokerror",
														BaseActivity.ClassType.string)
												: ex.getClass() == ParserConfigurationException.class ? BaseActivity
														.getIdByName(
																"error_xmlerror",
																BaseActivity.ClassType.string)
														: ex.getClass() == SAXException.class ? BaseActivity
																.getIdByName(
																		"error_xmlerror",
																		BaseActivity.ClassType.string)
																: ex.getClass() == SQLiteException.class ? BaseActivity
																		.getIdByName(
																				"error_sqliteerror",
																				BaseActivity.ClassType.string)
																		: BaseActivity
																				.getIdByName(
																						"error_unknownerror",
																						BaseActivity.ClassType.string));
				COLog.d("产生错误");
			}

			COLog.d("网络回调:" + msg.getResultContent());
			if (msg != null && msg.getResultException() == null
					&& msg.isSuccess()) {// 网络请求成功
				try {
					// JsonParse is looked up by name under the app's package and a fresh instance
					// is made with its no-arg constructor on every call. setJsonCheck returns an
					// empty string (as judged by isStrEmpty) when the body passes; otherwise the
					// returned text is shown as a toast.
					Class<?> clz = Class.forName(BaseApp.AppContext
							.getPackageName() + ".parse.JsonParse");
					String rs;
					Method method = clz.getDeclaredMethod("setJsonCheck",
							String.class);
					method.setAccessible(true);
					rs = (String) method.invoke(clz.newInstance(),
							msg.getResultContent());
					if (BaseViewUtil.isStrEmpty(rs)) {
						COLog.d("4:网络回调,进入ReceiveService");
						// 启动接收Service
						new ParseAsyncTask(msg).execute();
						result = true;
					} else {// 显示通用错误码消息
						BaseViewUtil.showToast(rs, true);
						result = false;
					}
				} catch (Exception e) {
					// Covers any reflection failure, such as a missing class or method, or an
					// exception thrown inside setJsonCheck, and routes it to the error broadcast.
					tm.setErrorCode(BaseActivity.getIdByName("error_unknownerror",
							BaseActivity.ClassType.string));
					result = false;
				}
			} else {// 网络出现错误
				// A failed body is read as JSON with errCode/errMsg. A body that is not JSON has no
				// errMsg to show, and the broadcast below still goes out.
				if(msg.getResultContent()!=null && !msg.getResultContent().equals("")){
					Gson gson = new Gson();
					try {
						// Gson fills errCode and errMsg by field name; a JSON body without errMsg
						// shows no toast.
						ErrorDomain errorDomain = gson.fromJson(msg.getResultContent(), ErrorDomain.class);
						if(errorDomain!=null && errorDomain.getErrMsg()!=null){
							BaseViewUtil.showToast(errorDomain.getErrMsg(), true);
						}
					} catch (JsonParseException e) {
					}
				}
				result = false;
			}
			// On success ParseAsyncTask is responsible for notifying the UI, so the broadcast is
			// only sent on failure.
			if (!result) {
				COLog.d("5:网络走完,返回错误信息,发送广播到BaseActivity");
				// 发送广播
				Intent intent = new Intent(action_send_ui);
				// Setting the package limits delivery of this broadcast to receivers in this app.
				intent.setPackage(BaseApp.AppContext.getPackageName());
				intent.putExtra(INTENT_REVICE_UI, tm);
				BaseApp.AppContext.sendBroadcast(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public class ErrorDomain{
		/**  错误码  */
		private String errCode;
		/**  错误信息  */
		private String errMsg;
		public String getErrCode() {
			return errCode;
		}
		public void setErrCode(String errCode) {
			this.errCode = errCode;
		}
		public String getErrMsg() {
			return errMsg;
		}
		public void setErrMsg(String errMsg) {
			this.errMsg = errMsg;
		}
		
	}
}

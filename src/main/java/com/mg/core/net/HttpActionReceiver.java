/*
 * Handles the request broadcast that HttpService registers it for. It takes the ThreadMessage from
 * the intent and has SendService turn it into an HttpEntity. It then either hands that entity to
 * LocalData for local debug JSON or starts an HttpAsyncTask with it, depending on
 * BaseViewUtil.getIsStartIOC().
 */
package com.mg.core.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mg.core.colog.COLog;
import com.mg.core.data.LocalData;
import com.mg.core.net.send.SendService;
import com.mg.core.utils.BaseViewUtil;

/**
 * 消息广播接收器
 */
final class HttpActionReceiver extends BroadcastReceiver {

	final HttpService service;

	HttpActionReceiver(HttpService httpService){
		super();
		this.service = httpService;
	}
	@Override
	public final void onReceive(Context context, Intent intent) {
		try {
			String action = intent.getAction();
			// Only action_send_http_service is acted on; an intent with any other action, or with
			// no ThreadMessage extra, ends here with nothing done.
			if (HttpService.action_send_http_service.equals(action)) {
				ThreadMessage threadMessage = intent.getParcelableExtra(HttpService.INTENT_THREAD_MESSAGE);
				// 判空,并继续
				if( null != threadMessage){
					COLog.d("2:准备配置请求参数,进入SendService");
					// 判断模式,决定获取数据源的方式
					HttpEntity entity = SendService.operateSendData(threadMessage);
					// 启动网络请求,进行下一步操作
					if(BaseViewUtil.getIsStartIOC()){
						//获取本地JSON
						LocalData.getDebugJson(entity);
					}else{
						COLog.d("3:开始请求网络,进入HttpAsyncTask");
						new HttpAsyncTask().execute(entity);
					}
				}
			}
		} catch (Exception e) {
			// Any failure while reading extras or starting the request is printed and dropped, so
			// no error broadcast reaches the UI from this path.
			e.printStackTrace();
		}
	}

}

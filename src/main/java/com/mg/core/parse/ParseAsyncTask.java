/*
 * Runs the response body through JsonParse off the main thread, based on the OperateCode, and
 * stores the result in static fields of UserData, MainData or ShopData. The same ThreadMessage,
 * now carrying the raw body in httpType, is then broadcast inside the app for the UI to read the
 * stored data. Parsing has to finish before the broadcast, because receivers read the data classes
 * and not the message.
 */
package com.mg.core.parse;

import android.content.Intent;
import android.os.AsyncTask;

import com.brirerel.zjsnmxy.data.MainData;
import com.brirerel.zjsnmxy.data.ShopData;
import com.brirerel.zjsnmxy.data.UserData;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.parse.JsonParse;
import com.mg.core.base.BaseApp;
import com.mg.core.colog.COLog;
import com.mg.core.net.HttpReturnMessage;
import com.mg.core.net.HttpService;
import com.mg.core.net.ThreadMessage;

/**
 * 解析响应内容, 存入数据类, 再通过广播交给界面
 */
public class ParseAsyncTask extends AsyncTask<Void, Integer, ThreadMessage> {

	private final HttpReturnMessage msg;

	public ParseAsyncTask(HttpReturnMessage msg) {
		this.msg = msg;
	}

	@Override
	protected ThreadMessage doInBackground(Void... params) {
		// The original request message, used to choose the parser and to carry the reply.
		ThreadMessage tm = msg.getThreadMessage();
		String body = msg.getResultContent();
		// Runs for every response, before the switch and whatever the code.
		UserData.setTempResults(JsonParse.parserResults(body));
		switch (tm.getOperateCode()) {
		case i_UserLogin:
			UserData.setTempUser(JsonParse.parserUser(body));
			break;
		case i_getMainTopAd:
			MainData.setTempMainTopAd(JsonParse.parserMainTopAd(body));
			break;
		case i_getNavigation:
			MainData.setTempNavigationList(JsonParse.parserMainNavigationList(body));
			break;
		case i_getRecommend:
			MainData.setTempRecommendList(JsonParse.parserMainRecommendList(body));
			break;
		case i_getNotice:
			MainData.setTempNotice(JsonParse.parserTempNotice(body));
			break;
		case i_getPattern:
			MainData.setTempPatternList(JsonParse.parserTempPatternList(JsonParse.getJsonData(body)));
			break;
		case i_getMinBuyCount:
			// The data must be a decimal integer; anything else makes parseInt throw
			// NumberFormatException.
			MainData.setMinOrderBuyCount(Integer.parseInt(JsonParse.getJsonData(body)));
			break;
		case i_getServiceTel:
			MainData.setServiceTel(JsonParse.getJsonData(body));
			break;
		case i_getShopDetail:
			ShopData.setTempShopDetail(JsonParse.parserTempShopDetail(body));
			break;
		case i_setSearch:
			ShopData.setTempShopDetailList(JsonParse.parserTempShopDetailList(body));
			break;
		case i_getCategory:
			ShopData.setTempCategoryList(JsonParse.parserTempCategoryList(body));
			break;
		case i_getFavorite:
			ShopData.setTempFavoriteList(JsonParse.parserTempFavoriteList(body));
			break;
		case i_getFavoriteState:
			// parseBoolean gives true only for "true" in any case; other strings, and null, give
			// false.
			ShopData.setFavoriteState(Boolean.parseBoolean(JsonParse.getJsonData(body)));
			break;
		case i_getOrder:
			ShopData.setTempOrderList(JsonParse.parserTempOrderList(body));
			break;
		case i_getOrderDetail:
			// The data string is mapped straight onto Order.
			ShopData.setTempOrder(JsonParse.getJsonObject(JsonParse.getJsonData(body), Order.class));
			break;
		case i_getRefresh:
			ShopData.setTempRefresh(JsonParse.parserRefresh(body));
			break;
		case i_getShopType:
			ShopData.setTempShopTypeList(JsonParse.parserTempShopTypeList(JsonParse.getJsonData(body)));
			break;
		case i_getZeroStockUseable:
			ShopData.setZeroStockUseable(Boolean.parseBoolean(JsonParse.getJsonData(body)));
			break;
		case i_getOrderReturnList:
			ShopData.setTempRefundList(JsonParse.parserRefundList(body));
			break;
		case i_getAddress:
			UserData.setTempAddressList(JsonParse.parserTempAddressList(body));
			break;
		case i_getRegion:
			UserData.setTempRegionList(JsonParse.parserTempRegionList(body));
			break;
		case i_getReferral:
			UserData.setTempClientList(JsonParse.parserTempClientList(body));
			break;
		case i_getInviteCode:
		// Both codes store their result through the same QR code setter.
		case i_getNewCode:
			UserData.setTempQRCode(JsonParse.parserTempQRCode(body));
			break;
		// Codes not listed store only the results parsed above.
		default:
			break;
		}
		// 回程: httpType 保存响应内容
		tm.setHttpType(body);
		// doInBackground's return value becomes the argument of onPostExecute.
		return tm;
	}

	@Override
	protected void onPostExecute(ThreadMessage tm) {
		// onPostExecute runs on the main thread, so the broadcast goes out from there.
		COLog.d("5:解析完成,发送广播到BaseActivity");
		Intent intent = new Intent(HttpService.action_send_ui);
		// Setting the package limits the broadcast to receivers inside this app.
		intent.setPackage(BaseApp.AppContext.getPackageName());
		// The message goes in as a Parcelable extra, so it is written and read back through the
		// ThreadMessage field order.
		intent.putExtra(HttpService.INTENT_REVICE_UI, tm);
		BaseApp.AppContext.sendBroadcast(intent);
	}
}

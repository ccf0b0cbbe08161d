/*
 * Turns server response text into domain objects and lists, and pulls single fields out of a
 * tag-delimited version-update text. Most parsers first pass the response through getJsonData,
 * which cuts an outer envelope down to its "data" member, then hand the result to the inherited
 * getJsonObject or getJsonList with the target class; the rest hand over the whole text.
 * setJsonCheck reads a failure message from the same envelope through Results. The update parsers
 * search text between tag pairs instead of parsing JSON.
 */
package com.brirerel.zjsnmxy.parse;

import com.brirerel.zjsnmxy.domain.Address;
import com.brirerel.zjsnmxy.domain.Category;
import com.brirerel.zjsnmxy.domain.Client;
import com.brirerel.zjsnmxy.domain.Favorite;
import com.brirerel.zjsnmxy.domain.MainNavigation;
import com.brirerel.zjsnmxy.domain.MainRecommend;
import com.brirerel.zjsnmxy.domain.MainTopAd;
import com.brirerel.zjsnmxy.domain.Notice;
import com.brirerel.zjsnmxy.domain.Order;
import com.brirerel.zjsnmxy.domain.OrderCartAll;
import com.brirerel.zjsnmxy.domain.Pattern;
import com.brirerel.zjsnmxy.domain.Refresh;
import com.brirerel.zjsnmxy.domain.Refund;
import com.brirerel.zjsnmxy.domain.Region;
import com.brirerel.zjsnmxy.domain.Results;
import com.brirerel.zjsnmxy.domain.ShopDetail;
import com.brirerel.zjsnmxy.domain.ShopIDS;
import com.brirerel.zjsnmxy.domain.ShopType;
import com.brirerel.zjsnmxy.domain.Subsidy;
import com.brirerel.zjsnmxy.domain.User;
import com.brirerel.zjsnmxy.ui.HJ_QRCodeActivity;
import com.brirerel.zjsnmxy.utils.ViewUtil;
import com.mg.core.base.BaseParse;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParse extends BaseParse {
	/**
	 * Returns the envelope's errMsg only when the text is non-empty, lacks the exact substring
	 * "success":true and contains errMsg; every other case, a successful response included,
	 * returns "". The check is textual, so "success": true written with a space counts as not
	 * successful.
	 */
	public static String setJsonCheck(String jsonData) {
		if (!ViewUtil.isStrEmpty(jsonData)) {
			// 判断成功标志位
			if (jsonData.indexOf("\"success\":true") == -1) {
				if (jsonData.indexOf("errMsg") > -1) {
					return getJsonObject(jsonData, Results.class).getErrMsg();
				}
			}
		}
		return "";
	}

	/**
	 * Parses the text as a JSON object and, when the literal "data": appears, replaces it with the
	 * top-level data member as a string. Text without that marker comes back unchanged. Text that
	 * is not a JSON object, or whose "data": is only nested so the top-level lookup fails, yields
	 * "". For {"success":true,"data":[...]} the result is the array's own text, ready for
	 * getJsonList.
	 */
	public static String getJsonData(String jsonData) {
		try {
			JSONObject json = new JSONObject(jsonData);
			if (jsonData.indexOf("\"data\":") > -1)
				jsonData = json.getString("data");
		} catch (JSONException e) {
			jsonData = "";
		}
		return jsonData;
	}

	// 运行结果
	public static Results parserResults(String jsonData) {
		// Reads the whole envelope rather than its data member, so success and errMsg stay
		// available.
		return getJsonObject(jsonData, Results.class);
	}

	// 更新
	public static Refresh parserRefresh(String jsonData){
		return getJsonObject(jsonData,Refresh.class);
	}

	public static User parserUser(String jsonData) {
		return getJsonObject(getJsonData(jsonData), User.class);
	}

	public static Subsidy parserTempSubsidy(String jsonData) {
		return getJsonObject(getJsonData(jsonData), Subsidy.class);
	}

	// 首页TOP广告
	public static MainTopAd parserMainTopAd(String jsonData) {
		return getJsonObject(jsonData, MainTopAd.class);
	}

	// 导航栏菜单
	public static List<MainNavigation> parserMainNavigationList(String jsonData) {
		return getJsonList(getJsonData(jsonData), MainNavigation.class);
	}

	// 首页为你推荐
	public static List<MainRecommend> parserMainRecommendList(String jsonData) {
		return getJsonList(getJsonData(jsonData), MainRecommend.class);
	}

	// 首页部分商品列表
	public static List<ShopIDS> parserMainShopDetailList(String jsonData) {
		return getJsonList(getJsonData(jsonData), ShopIDS.class);
	}

	// 退款售后列表
	public static List<Refund> parserRefundList(String jsonData) {
		return getJsonList(getJsonData(jsonData), Refund.class);
	}

	// 获取商品详情
	public static ShopDetail parserTempShopDetail(String jsonData) {
		return getJsonObject(getJsonData(jsonData), ShopDetail.class);
	}

	// 获取商品列表
	public static List<ShopDetail> parserTempShopDetailList(String jsonData) {
		return getJsonList(getJsonData(jsonData), ShopDetail.class);
	}

	// 获取分类列表
	public static List<Category> parserTempCategoryList(String jsonData) {
		return getJsonList(getJsonData(jsonData), Category.class);
	}

	// 收藏夹列表
	public static List<Favorite> parserTempFavoriteList(String jsonData) {
		return getJsonList(getJsonData(jsonData), Favorite.class);
	}

	// 用户收货地址列表
	public static List<Address> parserTempAddressList(String jsonData) {
		return getJsonList(getJsonData(jsonData), Address.class);
	}

	// 地区列表
	public static List<Region> parserTempRegionList(String jsonData) {
		return getJsonList(getJsonData(jsonData), Region.class);
	}

	// 公告信息
	public static Notice parserTempNotice(String jsonData) {
		return getJsonObject(getJsonData(jsonData), Notice.class);
	}

	public static List<Pattern> parserTempPatternList(String jsonData) {
		return getJsonList(jsonData, Pattern.class);
	}

	public static List<Client> parserTempClientList(String jsonData) {
		return getJsonList(getJsonData(jsonData), Client.class);
	}
	
	//二维码扫描结果
	public static HJ_QRCodeActivity.QRCode parserTempQRCode(String jsonData) {
        return getJsonObject(jsonData, HJ_QRCodeActivity.QRCode.class);
    }

	// 订单列表
	public static List<Order> parserTempOrderList(String jsonData) {
		return getJsonList(getJsonData(jsonData), Order.class);
	}

	// 商品分类列表
	public static List<ShopType> parserTempShopTypeList(String jsonData) {
		return getJsonList(jsonData, ShopType.class);
	}

	// 进货单列表
	public static List<OrderCartAll> parserOrderCartListAll(String jsonData) {
		// The cart text stored by HJ_AddShoppingCart is a Gson-written list, a JSON array, so it
		// is read directly; getJsonData would turn it into "" because an array is not a JSON
		// object.
		return getJsonList(jsonData, OrderCartAll.class);
	}

	// 版本更新解析
	public static int parseVerCode(String jsonStr) {
		// Takes the text between <verCode> and </verCode>; content that is not a decimal integer
		// makes Integer.valueOf throw NumberFormatException.
		return Integer.valueOf(ViewUtil.getContentString(jsonStr, "<verCode>",
				"</verCode>"));
	}

	public static String parseUpdateURL(String jsonStr) {
		return ViewUtil.getContentString(jsonStr, "<URL>", "</URL>");
	}

	public static int parseNeed(String jsonStr) {
		// A missing <need> tag or empty content both give 0; otherwise the content must be an
		// integer.
		if (jsonStr.indexOf("<need>") > -1) {
			String need = ViewUtil.getContentString(jsonStr, "<need>", "</need>");
			return (ViewUtil.isStrEmpty(need) ? 0 : Integer.valueOf(need));
		}
		return 0;
	}

	public static String parseUpdateContent(String jsonStr) {
		if (jsonStr.indexOf("<content>") > -1) {
			String content= ViewUtil.getContentString(jsonStr, "<content>", "</content>");  
			// Each | becomes a line break, so "a|b" shows as two lines; missing or empty content
			// gives 无.
			return (ViewUtil.isStrEmpty(content) ? "无" : content.replace("|",
					"\n"));
		}
		return "无";
	}
}

/*
 * Turns a ThreadMessage into an HttpEntity. OperateCode decides between a JSON body and named form
 * parameters, and operateSendData fixes httpType at the same time.
 */
package com.mg.core.net.send;

import com.mg.core.net.HttpEntity;
import com.mg.core.net.OperateCode;
import com.mg.core.net.ThreadMessage;
import com.mg.core.utils.BaseViewUtil;

import java.util.List;

/**
 * 请求参数配置: 按OperateCode决定请求方式和参数名
 */
public class SendService {

	/**
	 * Tags become parameters named by getParamNames, in order. JSON codes send their first tag as
	 * the request body. Without tags the request goes out as GET, otherwise as POST.
	 */
	public static HttpEntity operateSendData(ThreadMessage tm) {
		List<String> tags = tm.getListString();
		// A null or empty tag list both count as no tags.
		boolean hasTags = tags != null && tags.size() > 0;
		String json = null;
		// For JSON codes the first tag is the body and any further tags are ignored; httpType is
		// set to that JSON.
		if (isJsonCode(tm.getOperateCode()) && hasTags) {
			json = tags.get(0);
			tm.setHttpType(json);
		} else if (BaseViewUtil.isStrEmpty(tm.getHttpType())) {
			// Example: i_getRegion with tags ["12"] and an empty httpType becomes POST with
			// parentId=12; with no tags it becomes GET with no parameters.
			tm.setHttpType(hasTags ? "POST" : "GET");
		} else if (!"GET".equals(tm.getHttpType()) && !"POST".equals(tm.getHttpType())) {
			// createThreadMessage(data, code): 数据本身即JSON
			json = tm.getHttpType();
		}
		HttpEntity entity = new HttpEntity(tm);
		if (json != null) {
			entity.addParam(HttpEntity.PostBodyJsonData, json);
		} else if (hasTags) {
			String[] names = getParamNames(tm.getOperateCode());
			for (int i = 0; i < tags.size(); i++) {
				// Names run out gracefully: i_UserLogin with three tags sends tel, password and
				// p2.
				entity.addParam(i < names.length ? names[i] : "p" + i, tags.get(i));
			}
		}
		return entity;
	}

	/**
	 * 以JSON作为请求体的接口
	 */
	private static boolean isJsonCode(OperateCode code) {
		switch (code) {
		case i_setUpdateUserInfo:
		case i_setAddressUpdate:
		case i_setAddressCreate:
		case i_setPassword:
		case i_getRefresh:
		case i_setOrderCreate:
		case i_setOrderReturn:
		case i_setSMSVerify:
		case i_setRegister:
		case i_setForgetPassword:
			return true;
		default:
			return false;
		}
	}

	/**
	 * 各接口的参数名, 与界面传入的参数顺序一致
	 */
	private static String[] getParamNames(OperateCode code) {
		// A code not listed gets one parameter, id; its extra tags become p1, p2 and so on.
		switch (code) {
		case i_UserLogin:
			return new String[] { "tel", "password" };
		case i_setSearch:
			return new String[] { "search", "type", "categoryId" };
		case i_getCategory:
			return new String[] { "type" };
		case i_getFavorite:
			return new String[] { "userId" };
		case i_getRegion:
			return new String[] { "parentId" };
		case i_getOrder:
			return new String[] { "status", "statusName" };
		case i_getOrderReturnList:
			return new String[] { "status" };
		default:
			return new String[] { "id" };
		}
	}
}

/*
 * Adds Gson serialization of objects and lists, and order-keeping de-duplication of strings, to
 * the inherited view helpers.
 */
package com.brirerel.zjsnmxy.utils;

import com.google.gson.Gson;
import com.mg.core.utils.BaseViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目工具类, 在BaseViewUtil基础上增加JSON转换等功能
 */
public class ViewUtil extends BaseViewUtil {

	/**
	 * 对象转JSON
	 */
	public static String getObjectToJson(Object object) {
		return new Gson().toJson(object);
	}

	/**
	 * 列表转JSON
	 */
	public static String getListToJson(List<?> list) {
		return new Gson().toJson(list);
	}

	/**
	 * 去掉重复的值, 保留第一次出现的顺序
	 */
	public static List<String> getDistinctValues(List<String> list) {
		List<String> result = new ArrayList<String>();
		for (String value : list) {
			// contains scans the whole result, so the cost grows with the square of the list size;
			// a null is kept once, like any other value.
			if (!result.contains(value)) {
				result.add(value);
			}
		}
		return result;
	}
}

/*
 * Reads the server settings from string resources and builds full image addresses from stored
 * paths. getImageUrl creates a new instance on each call to reach the private getBaseUrl.
 */
package com.brirerel.zjsnmxy.utils;

import com.brirerel.zjsnmxy.R;

/**
 * 接口配置, 由BaseViewUtil.getInterfaceUitls通过反射读取
 */
public class InterfaceUitls {

	/**
	 * 后台地址 (config_baseUrl)
	 */
	private String getBaseUrl() {
		return ViewUtil.getString(R.string.config_baseUrl);
	}

	private String getHospitalAppId() {
		return ViewUtil.getString(R.string.config_appId);
	}

	private String getHospitalSecret() {
		return ViewUtil.getString(R.string.config_appSecret);
	}

	/**
	 * 图片完整地址
	 */
	public static String getImageUrl(String path) {
		// Plain concatenation with no separator handling, so the base URL and path must between
		// them supply any slash.
		return new InterfaceUitls().getBaseUrl() + path;
	}
}

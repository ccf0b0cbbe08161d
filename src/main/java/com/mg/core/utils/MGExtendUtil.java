/*
 * Exposes two native string routines from the mgextend library, loaded once at class
 * initialization, as static encode and decode calls.
 */
package com.mg.core.utils;

/**
 * 通过native库对key进行编码/解码的工具
 */
public class MGExtendUtil {
	
	static {
		System.loadLibrary("mgextend");
	}
	
	public static String encode(String str){
		return encodeKey(str);
	};
	
	public static String decode(String str){
		return decodeKey(str);
	};
	
	public native static String encodeKey(String str);
	
	public native static String decodeKey(String str);
}

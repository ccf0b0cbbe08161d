/*
 * Rounds a double through its decimal string, so 2.675 at two places half-up becomes 2.68.
 */
package com.brirerel.zjsnmxy.utils;

import java.math.BigDecimal;

/**
 * 金额计算工具
 */
public class MathUtil {

	/**
	 * 按指定小数位数和舍入方式取整
	 */
	public static double round(double value, int scale, int roundingMode) {
		return new BigDecimal(Double.toString(value)).setScale(scale, roundingMode).doubleValue();
	}
}

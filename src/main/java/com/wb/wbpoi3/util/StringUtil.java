/*
 * String helpers for cutting the n-th match of a character, replacing an index range, formatting
 * numbers and counting characters.
 */
package com.wb.wbpoi3.util;

import android.annotation.SuppressLint;

import java.text.DecimalFormat;
import java.util.UUID;

public class StringUtil {

	/**
	 * 去掉字符串中指定的字符 str:要处理的目标字符串 string:要处理的字符 n:字符串中的第几个字符串
	 * 
	 * @return String 返回去除指定字符后的字符串
	 */
	public static String remove(String str, String string, int n) {
		// remove("a.b.c", ".", 2) keeps "a." and recurses on "b.c" with n 1, which drops that dot,
		// giving "a.bc"; with no match indexOf gives -1 and substring throws.
		if (n == 1) {
			int m = str.indexOf(string);
			str = str.substring(0, m) + str.substring(m + 1);
		} else {
			int m = str.indexOf(string);
			str = str.substring(0, m + 1)
					+ remove(str.substring(m + 1), string, n - 1);
		}
		return str;
	}

	/**
	 * 
	 * @param sourceStr
	 * @param repleceStr
	 * @param beginIndex
	 * @param endIndex
	 * @return
	 */
	public static String replaceString(String sourceStr, String repleceStr,
			int beginIndex, int endIndex) {
		String targetStr = "";
		try {
			// ("abcdef", "XY", 1, 3) gives "aXYdef"; bad indexes are caught and return an empty
			// string.
			targetStr = sourceStr.substring(0, beginIndex) + repleceStr
					+ sourceStr.substring(endIndex, sourceStr.length());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return targetStr;
	}

	/**
	 * 浮点型数字格式化，保留两位小数
	 * 
	 * @param value
	 * @return
	 */
	@SuppressLint("DefaultLocale")
	public static String formartFloat(float value) {
		String rValue = "0.00";
		try {
			// Follows the default locale, so the separator may be a comma; 3.14159 gives "3.14".
			rValue = String.format("%.2f", value);
		} catch (Exception e) {
			// 0.00
		}
		return rValue;
	}

	/**
	 * 统计指定字符在字符串中出现的次数
	 * 
	 * @param str
	 * @param check
	 * @return
	 */
	public static int checkPointAppearNumber(String str, String check) {
		int result = 0;
		for (int i = 0; i <= str.length() - 1; i++) {
			// One-character slices are compared, so a longer check never matches.
			String getstr = str.substring(i, i + 1);
			if (getstr.equals(check)) {
				result += 1;
			}
		}
		return result;
	}

	/**
	 * 字符串转为价格，保留n位小数(保留两位为"0.00")
	 * 
	 * @param priceStr
	 * @param format
	 * @return
	 */
	public static String parsePrice(String priceStr, String format) {
		String price = "0.00";
		try {
			try {
				// Any parse or pattern failure keeps "0.00" whatever the format; "12.5" with
				// "0.00" gives "12.50".
				double priceTmp = Double.parseDouble(priceStr);
				DecimalFormat decimalFormat = new DecimalFormat(format);
				price = decimalFormat.format(priceTmp);
			} catch (Exception e) {
				Logger.e("Util", "字符串转为价格，保留小数时出错");
			}
		} catch (Throwable e) {
		}
		return price;
	}

	public static String parsePrice(double priceS, String format) {
		String price = "0.00";
		try {
			try {
				DecimalFormat decimalFormat = new DecimalFormat(format);
				price = decimalFormat.format(priceS);
			} catch (Exception e) {
				Logger.e("Util", "字符串转为价格，保留小数时出错");
			}
		} catch (Throwable e) {
		}
		return price;
	}

	public static String get32UUID() { // 32位编码
		// The 36-character random UUID loses its four dashes, leaving 32 hex digits.
		return UUID.randomUUID().toString().trim().replaceAll("-", "");
	}

}

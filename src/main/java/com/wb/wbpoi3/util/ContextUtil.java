/*
 * Sends a broadcast carrying only the given action, using the application context so no Activity
 * reference is needed.
 */
package com.wb.wbpoi3.util;

import android.content.Context;
import android.content.Intent;

import com.wb.wbpoi3.MApplication;

public class ContextUtil {
	public static void sendReceive(String action) {
		Context mContext = MApplication.getInstance().getApplicationContext();
		Intent intent = new Intent();
		intent.setAction(action);
		mContext.sendBroadcast(intent);
	}
}

package com.wb.wbpoi3;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 * 分享回调
 */
public class WBShareActivity extends WBShareCallBackActivity {
}

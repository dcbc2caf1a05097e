/*
 * Main screen with five bottom tabs, each showing one lazily created fragment in the fra_main
 * container. A tab click or the intent's "key" extra reaches bottomViewClick. It uses fragmentTag
 * and nowFragment to skip a repeat switch, calls the inherited switchFragment, marks the chosen
 * tab and broadcasts whether the suspend view should show. Back presses go through a two-step exit
 * guarded by the static isExit flag and mHandler. onCreate also starts JPush alias registration
 * through jpushHandler, and mAliasCallback reposts it after a timeout.
 */
package com.wb.wbpoi3;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.wb.wbpoi3.action.fragment.FiveFragment;
import com.wb.wbpoi3.action.fragment.FourFragment;
import com.wb.wbpoi3.action.fragment.HomeFragment;
import com.wb.wbpoi3.action.fragment.ThreeFragment;
import com.wb.wbpoi3.action.fragment.TwoFragment;
import com.wb.wbpoi3.util.NetworkUtil;
import com.wb.wbpoi3.view.TabBottomView;

import java.util.Set;

public class MainActivity extends BaseActivity {
    /** 再次点击退出程序  true确定 false取消  */
    private static boolean isExit = false ;
    /** tab菜单 */
    @Bind({R.id.tb_one,R.id.tb_two,R.id.tb_three,R.id.tb_four,R.id.tb_five})
    protected TabBottomView[] tabBottomViews = new TabBottomView[5] ;
    /** Fragment实例 */
    private Fragment oneFragment,twoFragment,threeFragment,fourFragment,fiveFragment,nowFragment;
    /**
     * Starts empty, so the first bottomViewClick with a valid index always switches.
     */
    private String fragmentTag = "";

    /** 延时设置处理 */
    Handler mHandler = new Handler(){
        // Any message clears the flag. exit() posts one two seconds after the first back press.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //设置 再次点击退出程序为否
            isExit = false ;
        }
    } ;

    /**
     * activity创建
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind so the tab views can be found.
        setContentView(R.layout.activity_main);
        setTranslucent(this);
        ButterKnife.bind(this);
        // Runs after bind because bottomViewClick writes to tabBottomViews.
        fragmentInit();
        // The alias travels as msg.obj and is set through jpushHandler.
        jpushHandler.sendMessage(mHandler
                .obtainMessage(MSG_SET_ALIAS, "wb"));
    }

    /**
     * fargments实例初始化
     */
    private void fragmentInit() {
        // 获取传值  选中哪个 tab 标记key值
        int key = getIntent().getIntExtra("key",0);
        // With no extra the key is 0 and the first tab opens. A key outside 0 to 4 shows no
        // fragment and leaves every tab unselected.
        bottomViewClick(key);
    }

    /**
     * 管理tabBottom点和fragment切换控件事件
     * @param v
     */
    @OnClick({R.id.tb_one,R.id.tb_two,R.id.tb_three,R.id.tb_four,R.id.tb_five})
    protected void tabOnClick(View v) {
        // Maps each tab id to the position of the same view in tabBottomViews, so the index and
        // the highlighted tab stay in step.
        switch (v.getId()) {
            case R.id.tb_one:
                bottomViewClick(0);
                break ;
            case R.id.tb_two:
                bottomViewClick(1);
                break ;
            case R.id.tb_three:
                bottomViewClick(2);
                break ;
            case R.id.tb_four:
                bottomViewClick(3);
                break ;
            case R.id.tb_five:
                bottomViewClick(4);
                break ;
        }
    }

    /**
     * 底部菜单控件处理
     * @param index
     */
    private void bottomViewClick(int index){
        switch (index) {
            case 0:
                // On the first call nowFragment is null, so switchFragment takes its replace path;
                // later calls hide and show. Example: tabs 0, 2, 0 create HomeFragment and
                // ThreeFragment once each, then only hide and show them.
                if (!fragmentTag.equals("ONE")) {
                    if (oneFragment == null) {
                        oneFragment = new HomeFragment();
                    }
                    fragmentTag = "ONE";
                    switchFragment(nowFragment, oneFragment, R.id.fra_main,
                            fragmentTag);
                    // nowFragment must follow every switch because it becomes the from side of the
                    // next one.
                    nowFragment = oneFragment;
                }
                break ;
            case 1:
                if (!fragmentTag.equals("TWO")) {
                    if (twoFragment == null) {
                        twoFragment = new TwoFragment();
                    }
                    fragmentTag = "TWO";
                    switchFragment(nowFragment, twoFragment, R.id.fra_main,
                            fragmentTag);
                    nowFragment = twoFragment;
                }
                break ;
            case 2:
                if (!fragmentTag.equals("THREE")) {
                    if (threeFragment == null) {
                        threeFragment = new ThreeFragment();
                    }
                    fragmentTag = "THREE";
                    switchFragment(nowFragment, threeFragment, R.id.fra_main,
                            fragmentTag);
                    nowFragment = threeFragment;
                }
                break ;
            case 3:
                if (!fragmentTag.equals("FOUR")) {
                    if (fourFragment == null) {
                        fourFragment = new FourFragment();
                    }
                    fragmentTag = "FOUR";
                    switchFragment(nowFragment, fourFragment, R.id.fra_main,
                            fragmentTag);
                    nowFragment = fourFragment;
                }
                break ;
            case 4:
                if (!fragmentTag.equals("FIVE")) {
                    if (fiveFragment == null) {
                        fiveFragment = new FiveFragment();
                    }
                    fragmentTag = "FIVE";
                    switchFragment(nowFragment, fiveFragment, R.id.fra_main,
                            fragmentTag);
                    nowFragment = fiveFragment;
                }
                break ;
        }
        // Runs even when the tab did not change, so exactly one tab is selected for a valid index.
        for(int i=0;i<5;i++){
            if(i == index){
                tabBottomViews[i].setSelect(true);
            }else{
                tabBottomViews[i].setSelect(false);
            }
        }
        //悬浮视图显示控制
        if(index != 3){
            // Only index 3 sends addSuspend. Every other index sends removeSuspend, including a
            // repeat of the current tab or an out-of-range index.
            Intent intent = new Intent();
            intent.setAction("removeSuspend");
            sendBroadcast(intent);
        }else{
            Intent intent = new Intent();
            intent.setAction("addSuspend");
            sendBroadcast(intent);
        }
    }

    /**
     * 点击返回键如何处理
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键退出程序
        boolean handled = false;
        // Back goes to exit() instead of the superclass, so it never closes the activity directly,
        // and handled stays false here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
    /**
     * The fragment manager destroys the tab fragments itself.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void jpushReciverLauncer(){
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with JPushInterface.onPause in onPause.
        JPushInterface.onResume(this);
        // The fragment manager resumes the tab fragments itself, so none is called from here.
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps the new intent for later getIntent calls. The tab key is read only in onCreate, so
        // a new key does not switch tabs here.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }

    /**
     * 判断退出程序
     */
    private void exit() {
        // First press sets isExit and posts a reset 2000 ms later. A second press within that
        // window finishes the activity; a press after the reset starts over. isExit is static, so
        // every instance shares it.
        if (!isExit) {
            isExit = true;
            showMsg("再按一次退出程序");
            // 在两秒钟以后把isExit重新改为false
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /*
     * 推送相关
     */
    private static final int MSG_SET_ALIAS = 1001;

    /** 别名 */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        // Code 0 is success and 6002 a timeout. Only 6002 schedules another try, and only while
        // the network is connected, so a timeout while offline ends the retries.
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    break;

                case 6002:
                    // 超时，60秒后重试
                    if (NetworkUtil.isNetworkConnected(mContext))
                        jpushHandler.sendMessageDelayed(
                                jpushHandler.obtainMessage(MSG_SET_ALIAS, alias),
                                1000 * 60);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
            }
        }
    };

    /**
     * Bound to the thread that creates the activity. Each MSG_SET_ALIAS message carries the alias
     * in obj, which is set with null tags. The result comes back to mAliasCallback, which may post
     * it again after 60000 ms.
     */
    private final Handler jpushHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS: // 设置别名
                    JPushInterface.setAliasAndTags(mContext, (String) msg.obj,
                            null, mAliasCallback);

                    break;
            }
        }
    };
}

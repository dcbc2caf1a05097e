/*
 * Shows the start screen and decides where the app goes next. On first launch, when the GUIDE
 * preference is not "1", it opens GuideActivity and finishes. Otherwise it shows a cached image
 * for 800 ms and then opens MainActivity. In either case onCreate then calls requestIndexInfo
 * without reading the cache. onResume and onPause report the lifecycle to JPush.
 */
package com.wb.wbpoi3.action.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.MainActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.IndexParse;
import com.wb.wbpoi3.util.ImageUtil;
import com.wb.wbpoi3.util.UtilSharedPreferences;
import com.wb.wbpoi3.util.Utils;

import java.util.HashMap;
import java.util.Map;

public class LauncherActivity extends BaseActivity{

    @Bind(R.id.launcher_img)
    ImageView launcher_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);
        setTranslucent(this);
        ButterKnife.bind(this);
        initLauncher();
        requestIndexInfo(false);
    }

    /**
     * 程序启动界面
     */
    public void initLauncher(){
        // Any value other than the exact string "1", including a missing one, sends the user to
        // the guide.
        String first = UtilSharedPreferences.getToSpNormal("GUIDE",mContext);
        if (!"1".equals(first)){
            Intent intent = new Intent(mContext,GuideActivity.class);
            startActivity(intent);
            finish();
        }else{
            // The cached picture is at .Cache/img under the root file path. If it cannot be
            // decoded to a bitmap, launcher_img keeps the image from its layout.
            String launcherImgFile = Utils.getRootFilePath() + ".Cache/img";
            try {
                /*从缓存文件读取位图*/
                Bitmap bitmap = ImageUtil.imageFile2Bitmap(launcherImgFile);
                /*设置图片*/
                if (bitmap != null){
                    launcher_img.setImageBitmap(bitmap);
                }
                /** 设置显示800毫秒 **/
                launcher_img.setVisibility(View.VISIBLE);
                // An alpha change from 1 to 1 makes no visible change; the animation serves as an
                // 800 ms timer whose end opens MainActivity.
                AlphaAnimation anima = new AlphaAnimation(1f, 1f);
                anima.setDuration(800);
                launcher_img.startAnimation(anima);
                /** 设置渐变的监听对象 */
                anima.setAnimationListener(new Animation.AnimationListener() {

                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        Intent intent = new Intent(mContext, MainActivity.class);

                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }catch (Exception e){
                // An exception here is only printed, and nothing else schedules the move to
                // MainActivity.
                e.printStackTrace();
            }
        }
    }

    /**
     * 请求首页信息
     */
    public void requestIndexInfo(boolean isReadCache){
        // Sends an empty parameter map; IndexParse turns the reply into the response object, and
        // isReadCache is passed straight through to doGet.
        httpRequest = new HttpRequestImpl(mContext);
        Map<String ,String> params = new HashMap<>();
        httpRequest.doGet(params ,new HttpRequestResponse(){
            @Override
            public void onSuccess(RequestResponse requestResponse) {

            }

            @Override
            public void onFailed(String error) {
                // Null or empty error strings are dropped, so no blank message is shown.
                if (error != null && error.length() > 0){
                    showMsg(error);
                }
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {

            }
        } ,isReadCache ,new IndexParse());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // JPush's onResume and onPause are paired with the activity's own so that JPush sees when
        // this screen is in the foreground.
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
    }
}

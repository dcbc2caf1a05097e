/*
 * Screen for writing a forum post. The user types text and can attach one photo from the gallery
 * or camera. A member nickname or stock name picked in another screen can also be inserted before
 * everything is submitted to /service/bbs/topic_commit. A picked photo reaches onPhotoCropped
 * through the crop base class, is shrunk and uploaded at once, and the returned picture URLs wait
 * in topicPicture1 and topicPictureSmall1 for the later submit. The photo menu popup is built once
 * in onCreate and its three buttons share btnOnclickListener. A successful submit broadcasts
 * STOCK_LOAD_BBS and closes the screen.
 */
package com.wb.wbpoi3.action.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.UploadResponse;
import com.wb.wbpoi3.event.CancelPopListener;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.http.multipart.FormImage;
import com.wb.wbpoi3.parse.UploadFileParse;
import com.wb.wbpoi3.util.ImageUtil;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.Utils;
import com.wb.wbpoi3.util.imageSelect.library.BasePhotoCropActivity;
import com.wb.wbpoi3.util.imageSelect.library.CropHelper;
import com.wb.wbpoi3.util.imageSelect.library.CropParams;
import com.wb.wbpoi3.view.PopPhotoMenuWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 社区--编辑帖子
 */
public class BBSEditTiziActivity extends BasePhotoCropActivity {

    @Bind(R.id.edit_content)
    EditText edit_content;
    @Bind(R.id.image_content)
    ImageView image_content;
    @Bind(R.id.edit_emoj)
    ImageView edit_emoj;
    @Bind(R.id.edit_input)
    ImageView edit_input;
    @Bind(R.id.emoj_grid)
    GridView emoj_grid;

    /**
     * Sent unchanged with the post; onCreate overwrites fromTopicId and stockCode with the intent
     * extras, which become null when the caller did not supply them.
     */
    private String fromTopicId = "";
    private String stockCode = "";
    /**
     * Both stay empty until an image upload succeeds, so submitting before that sends empty
     * picture fields.
     */
    private String topicPicture1 = "";
    private String topicPictureSmall1 = "";

    public static final String TAG = BBSEditTiziActivity.class.getSimpleName();
    private boolean isInit = true;
    private InputMethodManager imm = null;
    private String title = "";
    private PopPhotoMenuWindow popPhotoMenuWindow;
    /**
     * One shared crop settings object: getCropParams fills it, and the camera and gallery intents
     * as well as onPhotoCropped all use its uri.
     */
    private CropParams mCropParams = new CropParams();
    private TextView select_pic;
    private TextView photo;
    private TextView cancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_edit);
        setTranslucent(mContext);
        // Binding must follow setContentView so the ids can be found, and baseInitTitle below uses
        // the bound fields, so it must come after both.
        ButterKnife.bind(this);

        fromTopicId = getIntent().getStringExtra("fromTopicId");
        stockCode = getIntent().getStringExtra("stockCode");
        // title has to be read before baseInitTitle, which puts it into the title bar.
        title = getIntent().getStringExtra("title");

        baseInitTitle(this);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The emoji grid and its toggle start hidden.
        emoj_grid.setVisibility(View.GONE);
        edit_emoj.setVisibility(View.GONE);
        // The popup is created here once, so showTxMenu only has to show it.
        initTxPop();
        isInit = true;
    }

    //提交发帖
    private void requestSubmitData() {
        Map<String, String> params = new HashMap<>();
        String content = edit_content.getText().toString();
        // Only an exactly empty text is blocked with a hint; text made of spaces still passes this
        // equality check.
        if ("".equals(content)) {
            showMsg("说点什么吧");
        } else {
            // Stored in the inherited httpRequest field, whereas uploadFile and requestAddMmeber
            // each use a local instance.
            httpRequest = new HttpRequestImpl(mContext);
            params.put("fromTopicId", fromTopicId);
            params.put("stockCode", stockCode);
            params.put("content", content);
            params.put("topicPicture1", topicPicture1);
            params.put("topicPictureSmall1", topicPictureSmall1);
            httpRequest.doPost(params, new HttpRequestResponse() {
                @Override
                public void onSuccess(RequestResponse response) {
                    showMsg("发帖成功");
                    Intent intent = new Intent();
                    // Any receiver registered for STOCK_LOAD_BBS is told about the new post before
                    // this screen closes.
                    intent.setAction("STOCK_LOAD_BBS");
                    mContext.sendBroadcast(intent);
                    finish();
                }

                @Override
                public void onFailed(String msg) {
                    Logger.d(TAG, "提交发帖内容异常");
                    showMsg(msg);
                }

                @Override
                public boolean isNet(Context context) {
                    // The base network check result goes through showNetTips, and its return value
                    // becomes the answer of isNet.
                    return showNetTips(super.isNet(context));
                }

                @Override
                public void onFinish() {
                    Logger.d(TAG, "提交发帖内容结束");
                }
            }, false, new Parse() {
                @Override
                public RequestResponse parse(String jsonStr) throws Exception {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    // The raw JSON object is handed to the inherited requestResponse helper to
                    // build the result passed to the callbacks.
                    return requestResponse(jsonObject);
                }

                @Override
                public String getUrl() {
                    return "/service/bbs/topic_commit";
                }
            });
        }
    }

    @Override
    protected void baseInitTitle(Activity activity) {
        try {
            // super.baseInitTitle runs first so titleBarView exists before its buttons are set up;
            // any exception in this block is only printed, leaving later listeners unset.
            super.baseInitTitle(activity);
            // The right-hand text 提交 turns btn_more into the submit button.
            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", title, 0, "提交");
            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The keyboard is hidden before finishing so it does not remain open after the
                    // screen closes.
                    imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0); //隐藏键盘
                    finish();
                }
            });
            titleBarView.btn_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestSubmitData();
                }
            });

            edit_content.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // showSoftInput both asks for the keyboard and reports whether the request was
                    // accepted; when it was, the grid and both toggles are hidden under it.
                    boolean isOpen = imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
                    if (isOpen) {
                        emoj_grid.setVisibility(View.GONE);
                        edit_emoj.setVisibility(View.GONE);
                        edit_input.setVisibility(View.GONE);
                    } else if (emoj_grid.getVisibility() == View.GONE && !isInit) {
                        isInit = false;
                        emoj_grid.setVisibility(View.GONE);
                        edit_emoj.setVisibility(View.GONE);
                        edit_input.setVisibility(View.GONE);
                    }
                    // Returning false leaves the touch unconsumed, so the EditText still receives
                    // it and places the cursor.
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.edit_camera, R.id.edit_at_member, R.id.edit_select_stock, R.id.edit_input, R.id.edit_emoj})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.edit_camera:
                showTxMenu(view);
                break;
            case R.id.edit_at_member:
                Intent intent = new Intent(mContext, MemberListActivity.class);
                // 1010 and 1012 are the codes for the member and stock pickers; onActivityResult
                // checks the same numbers.
                startActivityForResult(intent, 1010);
                break;
            case R.id.edit_select_stock:
                Intent intent1 = new Intent(mContext, StockListActivity.class);
                startActivityForResult(intent1, 1012);
                break;
            case R.id.edit_input:
                edit_input.setVisibility(View.GONE);
                // Flag 0 asks for the keyboard without forcing it, unlike the touch listener's
                // SHOW_FORCED.
                imm.showSoftInput(edit_content, 0);
                emoj_grid.setVisibility(View.GONE);
                break;
            case R.id.edit_emoj:
                // The emoji toggle hides both toggles, the keyboard and the grid.
                edit_emoj.setVisibility(View.GONE);
                edit_input.setVisibility(View.GONE);
                imm.hideSoftInputFromWindow(edit_content.getWindowToken(), 0); //隐藏键盘
                emoj_grid.setVisibility(View.GONE);
                break;
        }
    }

    private void uploadFile(Bitmap bitmap) {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        // The bitmap is sent as one multipart part named file with file name file.jpg, together
        // with the form parameter uploadType set to bbs.
        FormImage formImage = new FormImage(bitmap);
        formImage.setName("file");
        formImage.setFileName("file.jpg");
        formImage.setMime("application/octet-stream");
        formImage.setValue("jpg");

        List<FormImage> formImages = new ArrayList<>();
        formImages.add(formImage);

        Map<String, String> params = new HashMap<>();
        params.put("uploadType", "bbs");

        httpRequest.uploadFile(formImages, params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "upload success");
                // The cast relies on UploadFileParse putting an UploadResponse into the response;
                // the two URLs replace those from any earlier upload, so only the latest photo is
                // submitted.
                UploadResponse uploadResponse = (UploadResponse) response.getObj();
                topicPicture1 = uploadResponse.getPictureUrl();
                topicPictureSmall1 = uploadResponse.getPictureSmallUrl();
                showMsg("图片上传成功");
                System.gc();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "upload failed");
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "upload finish");
            }
        }, new UploadFileParse());
    }

    @Override
    public CropParams getCropParams() {
        // The same object is changed and returned on every call, so its uri stays the one given to
        // the capture and gallery intents; outputX and outputY take the first two entries of
        // Utils.getDisplay, e.g. 1080 and 1920 if it returns those.
        mCropParams.crop = "false";
        mCropParams.aspectX = 1;
        mCropParams.aspectY = 1.5f;
        mCropParams.outputX = Utils.getDisplay(this)[0];
        mCropParams.outputY = Utils.getDisplay(this)[1];
        return mCropParams;
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        try {
            // The image is read from mCropParams.uri, the location given to the capture and
            // gallery intents; the uri argument is not used.
            Bitmap bitmap = CropHelper.decodeUriAsBitmap(this, mCropParams.uri);
            bitmap = ImageUtil.getSmallBitmap(bitmap);
            // The upload starts before the preview is set, and the preview stays even if the
            // upload later fails, since failure is only reported as a message.
            uploadFile(bitmap);
            image_content.setImageBitmap(bitmap);
            System.gc();
        } catch (Exception e) {
            // Any decode or shrink error ends here, so nothing is uploaded and the user is asked
            // to take the photo again.
            e.printStackTrace();
            Logger.d(TAG, "图片压缩上传失败");
            showMsg("上传失败，请重新拍照");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch depends on resultCode, so a picker has to finish with 1010 for a member or
        // 1012 for a stock; any other result code, including a cancel, adds nothing.
        if (resultCode == 1010) {
            // The nickname is padded with two spaces on each side and also reported to the server
            // through requestAddMmeber.
            edit_content.append("  @" + data.getStringExtra("nick_name") + "  ");
            requestAddMmeber(data.getStringExtra("nick_name"));
        } else if (resultCode == 1012) {
            edit_content.append(data.getStringExtra("stock_name"));
        }
    }

    private void requestAddMmeber(String nickName) {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        Map<String, String> params = new HashMap<>();
        params.put("nickName", nickName);
        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, msg);
            }

            @Override
            public void onFinish() {
            }
        }, false, new Parse() {
            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/member/at_add";
            }
        });
    }

    private View.OnClickListener btnOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.select_pic:
                    // Any cached file at the crop uri is cleared before the gallery is opened, so
                    // an old image is not picked up.
                    CropHelper.clearCachedCropFile(mCropParams.uri);
                    startActivityForResult(CropHelper.buildCropFromGalleryIntent(mCropParams), REQUEST_GALLERY);
                    popPhotoMenuWindow.dismiss();
                    break;
                case R.id.photo:
                    // From Android 6.0 the camera permission is asked for at run time; code 10000
                    // ties the request to onRequestPermissionsResult, which starts the capture
                    // once granted. The popup is dismissed on every path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android6.0
                        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            requestPermissions(new String[] {Manifest.permission.CAMERA}, 10000);
                        } else {
                            Intent intent = CropHelper.buildCaptureIntent(mCropParams.uri);
                            startActivityForResult(intent, REQUEST_CAMERA);
                        }
                    } else {
                        Intent intent = CropHelper.buildCaptureIntent(mCropParams.uri);
                        startActivityForResult(intent, REQUEST_CAMERA);
                    }
                    popPhotoMenuWindow.dismiss();
                    break;
                case R.id.cancel:
                    popPhotoMenuWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    private void initTxPop() {
        // The popup's cancel callback and its cancel button both just dismiss it.
        popPhotoMenuWindow = new PopPhotoMenuWindow(this, new CancelPopListener() {
            @Override
            public void cancel() {
                popPhotoMenuWindow.dismiss();
            }
        });
        select_pic = (TextView) popPhotoMenuWindow.getContentView().findViewById(R.id.select_pic);
        photo = (TextView) popPhotoMenuWindow.getContentView().findViewById(R.id.photo);
        cancel = (TextView) popPhotoMenuWindow.getContentView().findViewById(R.id.cancel);
        photo.setOnClickListener(btnOnclickListener);
        select_pic.setOnClickListener(btnOnclickListener);
        cancel.setOnClickListener(btnOnclickListener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10000) {
            // Only the first result is checked because only the camera permission was requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = CropHelper.buildCaptureIntent(mCropParams.uri);
                startActivityForResult(intent, REQUEST_CAMERA);
            } else {
                showMsg("请到权限中心允许示例应用使用相机权限");
            }
        }
    }

    private void showTxMenu(View view) {
        // Shown at the bottom centre of the window holding view, with no offset.
        popPhotoMenuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                0, 0);
    }
}

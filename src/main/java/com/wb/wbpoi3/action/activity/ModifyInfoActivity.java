/*
 * Activity screen where a member edits their profile. onCreate opens the local CITY_INFO.db and
 * starts two requests: one loads the profile into the fields and the hidden ids, the other
 * replaces the city and company-type tables and rebuilds the two pickers from them. Picker choices
 * write provinceId, cityId and companyType. A cropped photo is uploaded and its returned URL
 * replaces face. Save sends the visible texts plus these hidden fields to /service/member/update,
 * then copies the same values into the profile cached in shared preferences under the current
 * token.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jeesoft.entity.TreeVo;
import cn.jeesoft.widget.pickerview.CharacterPickerView;
import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.wb.wbpoi3.MApplication;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.CityListVo;
import com.wb.wbpoi3.entity.CompanyTypeVo;
import com.wb.wbpoi3.entity.MemberConfigVo;
import com.wb.wbpoi3.entity.MemberInfoVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.UploadResponse;
import com.wb.wbpoi3.event.CancelPopListener;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.event.Request;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.http.multipart.FormImage;
import com.wb.wbpoi3.parse.MemberConfigParse;
import com.wb.wbpoi3.parse.MemberInfoParse;
import com.wb.wbpoi3.parse.UploadFileParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MImageLoader;
import com.wb.wbpoi3.util.UtilSharedPreferences;
import com.wb.wbpoi3.util.imageSelect.library.BasePhotoCropActivity;
import com.wb.wbpoi3.util.imageSelect.library.CropHelper;
import com.wb.wbpoi3.util.imageSelect.library.CropParams;
import com.wb.wbpoi3.view.CircleImageView;
import com.wb.wbpoi3.view.OptionsWindowHelper;
import com.wb.wbpoi3.view.PopPhotoMenuWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * 修改个人信息
 */
public class ModifyInfoActivity extends BasePhotoCropActivity {

    /**
     * TAG
     */
    public static final String TAG = ModifyInfoActivity.class.getSimpleName();

    /**
     * ButterKnife.bind(this) in onCreate fills these view fields, so they are null before that
     * call.
     */
    @Bind(R.id.select_city)
    TextView select_city;

    @Bind(R.id.select_company_type)
    TextView select_company_type;

    @Bind(R.id.office_post)
    EditText office_post;  //职位

    @Bind(R.id.company_name)
    EditText company_name; //公司名称

    @Bind(R.id.real_name)
    EditText real_name; //真实姓名

    @Bind(R.id.nick_name)
    EditText nick_name; //昵称

    @Bind(R.id.desc)
    EditText desc; //简介

    @Bind(R.id.modify_act)
    CircleImageView modify_act; //头像

    /**
     * Set first from the loaded profile and then from a successful avatar upload.
     * requestSubmitData sends it as "face" either way.
     */
    private String face = "";  //头像系统预设的图片，如果用户不修改头像，上传个人信息的时候还会用这个值

    /**
     * Set by requestGetMemberInfo and changed only when a city is confirmed in the picker. Empty,
     * or "0" together with a cityId of "0", counts as "no city yet" in the picker's change
     * listener.
     */
    private String cityId = "";  //ID主要是用于向服务器端提交信息的时候使用

    private String provinceId = "";//省份ID

    private String tel = "";//电话

    /**
     * Holds the id of the selected company type, not its display name. The company picker treats
     * empty or "0" as not yet chosen.
     */
    private String companyType = "";//公司类型


    /**
     * Kept so a picker dismissed without a choice (index -1) can restore its label from the loaded
     * profile.
     */
    private MemberInfoVo memberinfo = null; //获取从服务器端的用户信息

    /**
     * 图片操作
     */
    private PopPhotoMenuWindow popPhotoMenuWindow;
    private TextView select_pic;
    private TextView photo;
    private TextView cancel;

    /**
     * 图片裁剪参数
     */
    private CropParams mCropParams = new CropParams();

    /**
     * 查看城市列表
     */
    private CharacterPickerWindow selectCityWindow = null;

    /**
     * 查看公司类型列表
     */
    private CharacterPickerWindow selectCompanyTypeWindow = null;


    /**
     * 标示是否获取到有效的用户信息
     */
    private boolean isLoadInfo;

    /**
     * 城市及公司类型数据库
     */
    DbManager dbManager = null;
    /**
     * The open and upgrade listeners are empty, so a version change here leaves existing tables as
     * they are.
     */
    DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName("CITY_INFO.db")
            .setDbVersion(2)
            .setDbOpenListener(new DbManager.DbOpenListener() {

                @Override
                public void onDbOpened(DbManager db) {
                }
            })
            .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                @Override
                public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_info);
        super.setTranslucent(mContext);
        ButterKnife.bind(this);
        baseInitTitle(this);
        // The database must be open before the two requests below, and before onResume builds the
        // pickers from it.
        dbManager = x.getDb(daoConfig);
        // Both requests run independently, so the profile and the config can arrive in either
        // order.
        requestGetMemberInfo();
        requestGetConfig();
        initTxPop();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The pickers are rebuilt from the database on every resume, and again by requestGetConfig
        // once it has saved the config (on first open the tables are still empty here).
        initCityList();
        initCompanyTypeList();
    }


    /**
     * 初始化标题
     *
     * @param activity
     */
    @Override
    protected void baseInitTitle(Activity activity) {
        // Failures in the base title setup are only logged, and the code goes on to configure
        // titleBarView.
        try {
            super.baseInitTitle(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "个人信息", 0, "");
        titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * 监听事件
     *
     * @param view
     */
    @OnClick({R.id.modify_item_01, R.id.modify_item_08, R.id.modify_item_06, R.id.save_modify_info})
    public void onClickView(View view) {
        // A picker window stays null until its init method has found rows in the database. A tap
        // before that only shows the loading message.
        switch (view.getId()) {
            case R.id.modify_item_01:
                showTxMenu();
                break;
            case R.id.modify_item_08:
                if (selectCompanyTypeWindow != null) {
                    selectCompanyTypeWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    showMsg("数据加载中，请重试");
                }
                break;
            case R.id.modify_item_06:
                if (selectCityWindow != null) {
                    selectCityWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                } else {
                    showMsg("数据加载中，请重试");
                }
                break;
            case R.id.save_modify_info:
                // isLoadInfo is set only when the profile request succeeds. Without this check, a
                // save could send the empty default ids and face over the stored profile.
                if (isLoadInfo) {
                    requestSubmitData();
                } else {
                    showMsg("loading member info");
                }
                break;
            default:
                break;
        }
    }


    /**
     * 上传保存个人信息
     */
    public void requestSubmitData() {
        // Untouched hidden fields are sent as they were loaded, or as "" if the profile never
        // loaded.
        Map<String, String> params = new HashMap<String, String>();

        // Declared final so the success callback writes exactly the submitted values into the
        // cache.
        final String nickName = nick_name.getText().toString();
        final String realName = real_name.getText().toString();
        final String companyName = company_name.getText().toString();
        final String officePost = office_post.getText().toString();
        final String descStr = desc.getText().toString();

        params.put("provinceId", provinceId);
        params.put("cityId", cityId);
        params.put("face", face);
        params.put("info", descStr);
        params.put("title", officePost);
        params.put("nickName", nickName);
        params.put("name", realName);
        params.put("company", companyName);
        params.put("companyType", companyType);
        params.put("tel", tel);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "修改保存用户信息成功");
                // Reads the profile cached under the current token (written by
                // requestGetMemberInfo), overwrites the edited fields and saves it back, so the
                // cache matches what was sent.
                MemberInfoVo memberInfoVo = (MemberInfoVo) UtilSharedPreferences.getObjBySp(MemberInfoVo.class, MApplication.getInstance().getToken(), mContext);
                memberInfoVo.setCityId(cityId);
                memberInfoVo.setProvinceId(provinceId);
                memberInfoVo.setCompany(companyName);
                memberInfoVo.setCompanyType(companyType);
                memberInfoVo.setFace(face);
                memberInfoVo.setName(realName);
                memberInfoVo.setInfo(descStr);
                memberInfoVo.setTel(tel);
                memberInfoVo.setNickName(nickName);
                memberInfoVo.setTitle(officePost);
                UtilSharedPreferences.saveToSp(memberInfoVo, MApplication.getInstance().getToken(), mContext);
                showMsg("保存成功");
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "保存失败");
                showMsg(msg);
            }

            @Override
            public boolean isNet(Context context) {
                // The base network check passes through showNetTips before being returned.
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "修改保存信息结束");
            }
        }, false, new Parse() {

            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                // Only the generic response envelope is parsed here; no member object is read back
                // from the update.
                JSONObject jsonObject = new JSONObject(jsonStr);
                return requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/member/update";
            }
        });
    }


    /**
     * 获取用户信息
     */
    private void requestGetMemberInfo() {

        Request httRequest = new HttpRequestImpl(mContext);
        httRequest.doGet(new HashMap<String, String>(), new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // The flag is set even when the response holds no profile object, so a save is
                // then allowed with the default empty values.
                isLoadInfo = true;
                MemberInfoVo memberInfoVo = (MemberInfoVo) response.getObj();
                /**
                 * 填充数据
                 */
                if (memberInfoVo != null) {
                    nick_name.setText(memberInfoVo.getNickName());//昵称
                    real_name.setText(memberInfoVo.getName());
                    cityId = memberInfoVo.getCityId();     //保存城市ID
                    provinceId = memberInfoVo.getProvinceId(); //保存省ID
                    face = memberInfoVo.getFace();//保存头像
                    office_post.setText(memberInfoVo.getTitle());//职位
                    tel = memberInfoVo.getTel();//获取电话
                    desc.setText(memberInfoVo.getInfo());//自我简介
                    // The label uses "  - " with spaces here, while the picker callbacks join
                    // names with "-".
                    select_city.setText(memberInfoVo.getProvinceName() + "  - " + memberInfoVo.getCityName());
                    select_company_type.setText(memberInfoVo.getCompanyTypeName());//加载对应的中文名称
                    company_name.setText(memberInfoVo.getCompany());//加载公司名称
                    companyType = memberInfoVo.getCompanyType();  //保存公司类型
                    MImageLoader mImageLoader = new MImageLoader();
                    mImageLoader.loadImage(memberInfoVo.getFace(), modify_act, R.mipmap.ic_person_default_head);
                }
                memberinfo = memberInfoVo;//用来存储最新的用户信息
                // The result is cached under the current token even when it is null.
                UtilSharedPreferences.saveToSp(memberInfoVo, MApplication.getInstance().getToken(), mContext);
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "获取用户信息失败");
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(mContext));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "获取用户信息结束");
            }
        }, false, new MemberInfoParse());
    }


    /**
     * 获取系统全局配置信息
     */
    public void requestGetConfig() {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days.
        httpRequest.setCacheTime(604800000L); //缓存7天
        httpRequest.doGet(new HashMap<String, String>(), new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "保存成功");
                MemberConfigVo memberConfigVo = (MemberConfigVo) response.getObj();
                try {
                    // Each table is cleared and refilled only when the new list is non-empty. An
                    // empty or missing list keeps the rows already stored.
                    if (memberConfigVo != null && memberConfigVo.getCityList() != null && memberConfigVo.getCityList().size() > 0) {
                        dbManager.delete(CityListVo.class);
                        dbManager.save(memberConfigVo.getCityList());
                    }
                    if (memberConfigVo != null && memberConfigVo.getCompanyTypeList() != null && memberConfigVo.getCompanyTypeList().size() > 0) {
                        dbManager.delete(CompanyTypeVo.class);
                        dbManager.save(memberConfigVo.getCompanyTypeList());
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Pickers are rebuilt even after a DbException, from whatever rows the tables
                // still hold.
                initCityList();
                initCompanyTypeList();
            }

            @Override
            public void onFailed(String msg) {
                Logger.d(TAG, "read member config failed");
            }

            @Override
            public boolean isNet(Context context) {
                return showNetTips(super.isNet(context));
            }

            @Override
            public void onFinish() {
                Logger.d(TAG, "read member config finish");
            }
        }, true, new MemberConfigParse());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result handling is left entirely to BasePhotoCropActivity. onPhotoCropped is the point
        // where this class receives the cropped image.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传文件
     */
    private void uploadFile(Bitmap bitmap) {
        // Sends one multipart part named "file" with file name file.jpg, plus uploadType=face to
        // mark it as an avatar.
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);
        FormImage formImage = new FormImage(bitmap);
        formImage.setName("file");
        formImage.setFileName("file.jpg");
        formImage.setMime("application/octet-stream");
        formImage.setValue("jpg");
        List<FormImage> formImages = new ArrayList<FormImage>();
        formImages.add(formImage);
        Map<String, String> params = new HashMap<String, String>();
        params.put("uploadType", "face");

        httpRequest.uploadFile(formImages, params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                Logger.d(TAG, "upload success");
                UploadResponse uploadResponse = (UploadResponse) response.getObj();
                // Only face changes here; the server profile keeps the old avatar until the user
                // presses save.
                face = uploadResponse.getPictureUrl();
                showMsg("头像上传成功");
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


    /**
     * 操作底部菜单
     */
    private void showTxMenu() {
        // initTxPop in onCreate must already have created popPhotoMenuWindow. The menu is anchored
        // to the view with id main, at the bottom centre.
        popPhotoMenuWindow.showAtLocation(this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * 设置底部菜单
     */
    private void initTxPop() {
        popPhotoMenuWindow = new PopPhotoMenuWindow(this, new CancelPopListener() {
            @Override
            public void cancel() {
                popPhotoMenuWindow.dismiss();
            }
        });
        // The three option views are looked up in the popup's content view, since they are not
        // part of the activity layout that ButterKnife binds.
        select_pic = (TextView) popPhotoMenuWindow.getContentView().findViewById(R.id.select_pic);
        photo = (TextView) popPhotoMenuWindow.getContentView().findViewById(R.id.photo);
        cancel = (TextView) popPhotoMenuWindow.getContentView().findViewById(R.id.cancel);
        //设置监听事件
        photo.setOnClickListener(btnOnclickListener);
        select_pic.setOnClickListener(btnOnclickListener);
        cancel.setOnClickListener(btnOnclickListener);
    }


    private View.OnClickListener btnOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both the gallery and the camera actions work on mCropParams.uri, the same uri that
            // onPhotoCropped later decodes.
            switch (v.getId()) {
                case R.id.cancel:
                    popPhotoMenuWindow.dismiss();
                    break;
                case R.id.select_pic:
                    //调用系统的图库
                    CropHelper.clearCachedCropFile(mCropParams.uri);
                    Intent intent = CropHelper.buildCropFromGalleryIntent(mCropParams);
                    startActivityForResult(intent, REQUEST_GALLERY);
                    popPhotoMenuWindow.dismiss();
                    break;
                case R.id.photo:
                    //调用系统的照相机
                    Intent intent2 = CropHelper.buildCaptureIntent(mCropParams.uri);
                    startActivityForResult(intent2, REQUEST_CAMERA);
                    popPhotoMenuWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public CropParams getCropParams() {
        return mCropParams;
    }

    @Override
    public void onPhotoCropped(Uri uri) {
        // Decodes from mCropParams.uri rather than from the uri argument.
        Bitmap bitmap = CropHelper.decodeUriAsBitmap(this, mCropParams.uri);
        //上传图片
        uploadFile(bitmap);
        //显示图片
        modify_act.setImageBitmap(bitmap);
    }


    /**
     * 添加省市二级联动
     */
    private void initCityList() {
        try {
            // Rows whose provinceId is "0" are provinces, and each province's cityId is the parent
            // key of its cities. For example, a row with cityId "10" and provinceId "0" becomes a
            // root node, and the rows with provinceId "10" become its children.
            List<CityListVo> rootCityVos = dbManager.selector(CityListVo.class).where(WhereBuilder.b("provinceId", "=", "0")).findAll();
            List<TreeVo> treeVos = new ArrayList<>();
            if (rootCityVos != null && rootCityVos.size() != 0) {
                for (CityListVo cityListVo : rootCityVos) {
                    TreeVo treeVo = new TreeVo();
                    treeVo.setNodeId(cityListVo.getCityId());
                    treeVo.setNodeName(cityListVo.getCityName());
                    treeVo.setParentId(cityListVo.getProvinceId());
                    List<TreeVo> childVos = new ArrayList<TreeVo>();
                    // One query per province fills that province's child list.
                    List<CityListVo> cityListVos = dbManager.selector(CityListVo.class).where(WhereBuilder.b("provinceId", "=", cityListVo.getCityId())).findAll();
                    for (CityListVo cch : cityListVos) {
                        TreeVo treeChildVo = new TreeVo();
                        treeChildVo.setNodeId(cch.getCityId());
                        treeChildVo.setNodeName(cch.getCityName());
                        treeChildVo.setParentId(cch.getProvinceId());
                        childVos.add(treeChildVo);
                    }
                    treeVo.setChildNode(childVos);
                    treeVos.add(treeVo);
                }
                // A new window replaces selectCityWindow on every successful build, including each
                // resume.
                showAreaWindow(treeVos);
            } else {
                // An empty table shows the loading message and leaves any earlier window in place.
                showMsg("数据加载中，请重试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(TAG, "填充数据异常");
        }
    }

    /**
     * 添加公司类型
     */
    private void initCompanyTypeList() {
        try {
            // Company types form a flat list: nodes are built without children and without parent
            // ids.
            List<CompanyTypeVo> rootCompanyTypeVos = dbManager.selector(CompanyTypeVo.class).findAll();
            List<TreeVo> treeVos = new ArrayList<>();
            for (CompanyTypeVo companyTypeVo : rootCompanyTypeVos) {
                TreeVo treeVo = new TreeVo();
                treeVo.setNodeId(companyTypeVo.getCompanyType());
                treeVo.setNodeName(companyTypeVo.getCompanyTypeName());
                treeVos.add(treeVo);
            }
            showCompanyWindow(treeVos);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d(TAG, "填充数据异常");
        }
    }

    /**
     * 设定城市
     */
    private void showAreaWindow(final List<TreeVo> treeVos) {
        // Of the four callbacks, only the two-index overload changes state; the others log or do
        // nothing.
        selectCityWindow = OptionsWindowHelper.builder(treeVos, this, new OptionsWindowHelper.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String province, String city, String area) {
                // 返回的分别是三个级别的选中位置
                Logger.e("main", province + "," + city + "," + area);
            }

            @Override
            public void onOptionsSelect(String province, String city) {

            }

            @Override
            public void onOptionsSelect(int province, int city, int area) {

            }

            @Override
            public void onOptionsSelect(int province, int city) {
                Logger.e("main", province + "," + city);
                System.out.println("=============" + provinceId);
                System.out.println("=============" + province);
                System.out.println("=============" + city);
                // Index -1 means no choice was made. The label is restored from memberinfo and
                // provinceId and cityId stay unchanged.
                if (province == -1) {
                    if (memberinfo != null) {
                        select_city.setText(memberinfo.getProvinceName() + "-" + memberinfo.getCityName());
                    }
                } else {
                    // Indices map straight into the tree. For example, province 2 and city 0 take
                    // treeVos[2]'s id as provinceId and the id of its first child as cityId.
                    provinceId = treeVos.get(province).getNodeId();
                    cityId = treeVos.get(province).getChildNode().get(city).getNodeId();
                    select_city.setText(treeVos.get(province).getNodeName() + "-" + treeVos.get(province).getChildNode().get(city).getNodeName());
                }

            }
        });
        selectCityWindow.setOnOptionChangedListener(new CharacterPickerView.OnOptionChangedListener() {
            @Override
            public void onOptionChanged(CharacterPickerView characterPickerView, int option1, int option2, int option3) {
                // Previews the label while scrolling only when no province is set yet (empty, or
                // both ids "0"). Once a province is set, the label changes only on confirm.
                if (provinceId == null || provinceId.length() <= 0 || (provinceId.equals("0") && cityId.equals("0"))) {
                    System.out.println(treeVos.get(option1).getNodeName() + "!!!!!!!!!!!!!!!!");
                    System.out.println(treeVos.get(option1).getChildNode().get(option2).getNodeName() + "--------------------------");
                    select_city.setText(treeVos.get(option1).getNodeName() + "-" + treeVos.get(option1).getChildNode().get(option2).getNodeName());
                }

            }
        });
    }

    /**
     * 设定公司类型
     */
    private void showCompanyWindow(final List<TreeVo> treeVos) {
        selectCompanyTypeWindow = OptionsWindowHelper.builder(treeVos, this, new OptionsWindowHelper.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(String province, String city, String area) {
                // 返回的分别是三个级别的选中位置
                Logger.e("main", province + "," + city + "," + area);
            }

            @Override
            public void onOptionsSelect(String province, String city) {

            }

            @Override
            public void onOptionsSelect(int province, int city, int area) {

            }

            @Override
            public void onOptionsSelect(int province, int city) {
                Logger.e("main", province + "," + city);
                // As with the city picker, -1 restores the loaded name and keeps the current
                // companyType.
                if (province == -1) {
                    if (memberinfo != null) {
                        select_company_type.setText(memberinfo.getCompanyTypeName());
                    }
                } else {
                    // The node id is the company type id, so companyType keeps the id while the
                    // label shows the name.
                    companyType = treeVos.get(province).getNodeId();
                    select_company_type.setText(treeVos.get(province).getNodeName());
                }
            }
        });
        selectCompanyTypeWindow.setOnOptionChangedListener(new CharacterPickerView.OnOptionChangedListener() {
            @Override
            public void onOptionChanged(CharacterPickerView characterPickerView, int option1, int option2, int option3) {
                // The label previews while scrolling only when no company type is set (null, empty
                // or "0"). Index option1 is the position in the flat list.
                if (companyType == null || companyType.length() <= 0 || (companyType.equals("0"))) {
                    select_company_type.setText(treeVos.get(option1).getNodeName());
                }
            }
        });
    }
}

/*
 * Shows one forum post with its replies, and lets the user like, share, report or delete it and
 * write or delete replies. onCreate reads topicId and stockCode from the intent, binds views, sets
 * up the title bar, reply adapter and report popup, and fetches share data once. onResume fetches
 * the post detail, whose answer fills every view through parseData. Later reply pages come from
 * requestPlListData and are added to the reply list held in topicInfoVo, with pageNo as the shared
 * page counter. Like, unlike, report and delete each send one GET to their own path, then update a
 * label or close the screen on success.
 */
package com.wb.wbpoi3.action.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.adapter.BBSPlAdapter;
import com.wb.wbpoi3.entity.ReplyListVo;
import com.wb.wbpoi3.entity.RequestResponse;
import com.wb.wbpoi3.entity.ShareVo;
import com.wb.wbpoi3.entity.TopicInfoVo;
import com.wb.wbpoi3.event.HttpRequestResponse;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.event.Parse;
import com.wb.wbpoi3.http.HttpRequestImpl;
import com.wb.wbpoi3.parse.BBSDetailParse;
import com.wb.wbpoi3.parse.BBSPlParse;
import com.wb.wbpoi3.parse.ShareParse;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MImageLoader;
import com.wb.wbpoi3.view.CircleImageView;
import com.wb.wbpoi3.view.JuBaoPopWindows;
import com.wb.wbpoi3.view.MyListView;
import com.wb.wbpoi3.view.RichText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BBSDetailActivity extends BaseActivity {

    /**
     * These fields are filled by the generated binder during ButterKnife.bind, so they are null
     * before onCreate reaches that call.
     */
    @Bind(R.id.bbs_act) CircleImageView bbs_act;
    @Bind(R.id.img_content) ImageView img_content;
    @Bind(R.id.writer_name) TextView writer_name;
    @Bind(R.id.write_time) TextView write_time;
    @Bind(R.id.img_delete) ImageView img_delete;

    @Bind(R.id.content) RichText content;
    @Bind(R.id.bbs_pl_count) TextView bbs_pl_count;//评论数
    @Bind(R.id.bbs_zf_count) TextView bbs_zf_count;//点赞数
    @Bind(R.id.pl_list) MyListView pl_list;//全部评论
    @Bind(R.id.load_more_bottom) RelativeLayout load_more_bottom = null;//加载更多评论
    @Bind(R.id.no_data) LinearLayout no_data;//无评论数据

    /**
     * Holds the last detail answer. It stays null until the first requestBBSDetail succeeds, and
     * several handlers check for that before using it.
     */
    TopicInfoVo topicInfoVo ;//帖子详细信息
    String topicId = "";//ID
    String stockCode = "";//股票代码

    BBSPlAdapter bbsPlAdapter = null;
    /**
     * Page of replies last asked for. The detail answer counts as page 1, so a load-more tap asks
     * for page 2 first.
     */
    private int pageNo = 1;
    /**
     * Stays null until requestShareData succeeds; the share button refuses to open the board while
     * it is null.
     */
    ShareVo shareVo = null;
    /**
     * The four targets offered on the share board, in display order.
     */
    final SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{
            SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ
    };

    JuBaoPopWindows juBaoPopWindows = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the views up in it; bind
        // must in turn run before baseInitTitle, which uses pl_list and load_more_bottom.
        setContentView(R.layout.activity_bbs_detail);
        setTranslucent(mContext);
        ButterKnife.bind(this);

        // Both values may be null when the starting intent lacks the extra; they are sent as
        // request parameters unchanged.
        topicId = getIntent().getStringExtra("topicId");
        stockCode = getIntent().getStringExtra("stockCode");

        baseInitTitle(this);

        // Share data is fetched once per creation, while the detail is fetched on every resume.
        requestShareData();
        // The popup is built here so that it exists before any tap on bottom_more shows it.
        initJbPop();
    }

    @Override
    protected void baseInitTitle(Activity target){
        try {
            super.baseInitTitle(target);

            titleBarView.setTitleValue(R.mipmap.ic_title_back, "", "评论", 0, "");

            titleBarView.btn_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // The adapter starts empty; parseData and requestPlListData later hand it the reply
            // list held in topicInfoVo.
            bbsPlAdapter = new BBSPlAdapter(mContext);
            pl_list.setAdapter(bbsPlAdapter);
            // For both codes the object is the reply's position in topicInfoVo's reply list, cast
            // back to Integer.
            bbsPlAdapter.setItemOnClickListener(new ItemOnClickListener() {
                @Override
                public void onClick(int code, Object object) {
                    switch (code){
                        case 1000://删除评论
                            requestDleRp((Integer) object);
                            break;
                        case 1001://回复
                            Intent editIntent=new Intent(mContext, BBSEditPLActivity.class);
                            editIntent.putExtra("fromTopicId", topicId);
                            // A reply to a reply carries the member id of the reply at that
                            // position, while the bottom_ft button sends an empty id.
                            editIntent.putExtra("toMemberId", topicInfoVo.getReplyList().get((Integer) object).getMemberId());
                            startActivity(editIntent);
                            break;
                    }
                }
            });

            load_more_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page counter is advanced before the request, and taken back when that page
                    // comes back empty or fails, so the next tap asks for the same page again.
                    pageNo =pageNo+1;
                    requestPlListData(false);
                }
            });
        } catch (Exception e) {
            // Any failure while wiring the title bar, adapter or load-more row is printed and
            // otherwise ignored, so the screen can open with those parts unset.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The detail is reloaded on every resume, so returning from the comment editor shows new
        // replies. Its answer holds the first page of replies, so it sets pageNo back to 1.
        requestBBSDetail();
    }

    /**
     * 获取详细信息
     ***/
    private void requestBBSDetail(){
        // This assigns the inherited httpRequest field, while the other request methods each use a
        // local instance.
        httpRequest = new HttpRequestImpl(mContext);

        Map<String ,String > params = new HashMap<String, String>();
        params.put("topicId",topicId);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                topicInfoVo = (TopicInfoVo) response.getObj();
                // Resetting the counter keeps a following load-more tap asking for page 2, even
                // after earlier pages were loaded before this reload.
                pageNo = 1;
                parseData();
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, false,new BBSDetailParse());
    }

    /**
     * 获取评论数据
     ***/
    private void requestPlListData(final boolean isReadCache){
        new HttpRequestImpl(mContext);
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);

        Map<String ,String > params = new HashMap<String, String>();
        params.put("topicId",topicId);
        params.put("page",String.valueOf(pageNo));//页面查询

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                // The cast relies on BBSPlParse putting a List of ReplyListVo into the response
                // object.
                List<ReplyListVo> replyListVoList = (List<ReplyListVo>)response.getObj();
                if(replyListVoList==null||replyListVoList.size()==0){
                    // An empty page undoes the counter step; for example, pageNo 3 with no replies
                    // goes back to 2, so the next tap asks for page 3 again.
                    if(pageNo>1)pageNo--;
                    showMsg("没有更多数据了");//没有更多数据
                    return;
                }else{
                    // Page 1 replaces the reply list. Later pages append to the list already held,
                    // and are dropped if that list, or the detail itself, is not loaded yet.
                    if(topicInfoVo!=null&&pageNo==1)topicInfoVo.setReplyList(replyListVoList);
                    if(topicInfoVo!=null&&topicInfoVo.getReplyList()!=null&&pageNo>1)topicInfoVo.getReplyList().addAll(replyListVoList);
                    if(topicInfoVo!=null)bbsPlAdapter.setReplyListVos(topicInfoVo.getReplyList());

                    // The empty-state view shows only while the held reply list is null or empty.
                    if(topicInfoVo!=null&&topicInfoVo.getReplyList()!=null&&topicInfoVo.getReplyList().size()>0)no_data.setVisibility(View.GONE);
                    else no_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String msg) {
                // A failed page is taken back the same way as an empty one; page 1 is never
                // stepped below.
                if(pageNo>1)pageNo--;
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, false,new BBSPlParse());
    }

    /**
     * 解析数据
     ***/
    private void parseData() {
        // The adapter gets the very list object held in topicInfoVo, which requestPlListData later
        // extends.
        if(topicInfoVo!=null)bbsPlAdapter.setReplyListVos(topicInfoVo.getReplyList());
        if(topicInfoVo!=null&&topicInfoVo.getReplyList()!=null&&topicInfoVo.getReplyList().size()>0)no_data.setVisibility(View.GONE);
        else no_data.setVisibility(View.VISIBLE);

        //删除
        if(topicInfoVo!=null&&topicInfoVo.getTopicInfo()!=null){
            // The delete icon shows only when delFlag equals "2"; any other value, including null,
            // hides it.
            if("2".equals(topicInfoVo.getTopicInfo().getDelFlag()))img_delete.setVisibility(View.VISIBLE);
            else img_delete.setVisibility(View.GONE);
        }

        //image
        MImageLoader mImageLoader = new MImageLoader();
        // An empty first picture hides the image view, and the view-id click on it opens the
        // picture full screen.
        if(!"".equals(topicInfoVo.getTopicInfo().getTopicPicture1())){
            mImageLoader.loadImage(topicInfoVo.getTopicInfo().getTopicPicture1(), img_content);
            img_content.setVisibility(View.VISIBLE);
        }else{
            img_content.setVisibility(View.GONE);
        }

        // The avatar uses the default head image as placeholder while loading or when no face is
        // given.
        mImageLoader.loadImage(topicInfoVo.getTopicInfo().getFace(),bbs_act,R.mipmap.ic_person_default_head);

        // The listener is set again on each parse, so a repeat load replaces it rather than adding
        // another.
        content.setOnURLClickListener(new RichText.OnURLClickListener() {
            @Override
            public boolean urlClicked(String url) {
                Logger.d("-------------", url);
                if (url != null && url.startsWith("wabei://stock_")) {
                    Intent intent = new Intent(mContext, StockDetailActivity.class);
                    intent.putExtra("stockCode", url.replace("wabei://stock_", ""));
                    mContext.startActivity(intent);
                }
                // Every link is reported as handled, including those that open nothing.
                return true;
            }
        });
        content.setRichText(topicInfoVo.getTopicInfo().getTopicContent());
        write_time.setText(topicInfoVo.getTopicInfo().getTopicAddTime());
        writer_name.setText(topicInfoVo.getTopicInfo().getNickName());

        // The like label shows the number unless it is empty or "0"; for example "5" gives "点赞 5"
        // and "0" gives plain "点赞". The reply label follows the same rule.
        if(!"".equals(topicInfoVo.getTopicInfo().getTopicLikeNum())&&!"0".equals(topicInfoVo.getTopicInfo().getTopicLikeNum()))bbs_zf_count.setText("点赞 "+topicInfoVo.getTopicInfo().getTopicLikeNum());
        else bbs_zf_count.setText("点赞");

        if(!"".equals(topicInfoVo.getTopicInfo().getTopicReplyNum())&&!"0".equals(topicInfoVo.getTopicInfo().getTopicReplyNum()))bbs_pl_count.setText("评论 "+topicInfoVo.getTopicInfo().getTopicReplyNum());
        else bbs_pl_count.setText("评论");

    }

    /**
     * The binder routes all six ids here; a tap before the detail has loaded only does anything
     * for delete, compose, share and report.
     */
    @OnClick({R.id.img_delete,R.id.bottom_up,R.id.bottom_more,R.id.bottom_share,R.id.bottom_ft,R.id.img_content})
    public void onClickView(View view){
        switch (view.getId()){
            case R.id.img_delete://删除该帖子
                requestDelete();
                break;
            case R.id.img_content://帖子图片
                if(topicInfoVo!=null){
                    Intent intent = new Intent(mContext, ShowImageActivity.class);
                    // The picture viewer is given an array with the single first picture.
                    intent.putExtra("urls", new String[]{topicInfoVo.getTopicInfo().getTopicPicture1()});
                    startActivity(intent);
                }
                break;
            case R.id.bottom_ft://发表评论
                Intent editIntent=new Intent(mContext, BBSEditPLActivity.class);
                editIntent.putExtra("fromTopicId", topicId);
                // An empty member id marks a comment on the post itself rather than a reply to a
                // member.
                editIntent.putExtra("toMemberId", "");
                startActivity(editIntent);
                break;
            case R.id.bottom_up://点赞,取消点赞
                // likeFlag "2" is the state that requestUp sets after a like, so a tap then
                // unlikes; any other value likes.
                if(topicInfoVo!=null&&topicInfoVo.getTopicInfo()!=null&&"2".equals(topicInfoVo.getTopicInfo().getLikeFlag()))requestDisUp();
                else if(topicInfoVo!=null&&topicInfoVo.getTopicInfo()!=null)requestUp();
                break;
            case R.id.bottom_share://分享
                // The share board is not opened at all until requestShareData has filled shareVo.
                if (shareVo == null) {
                    showMsg("分享失败，请稍候再试");
                    return;
                }
                UMImage image = new UMImage(this, shareVo.getShareIcon());
                // Sharing happens in two steps: this action only opens the board with the icon
                // image, and the board callback starts a second action for the chosen target with
                // text, title and link.
                new ShareAction(this)
                        .setDisplayList(displaylist)
                        .withMedia(image)

                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                new ShareAction(BBSDetailActivity.this)
                                        .setPlatform(share_media)
                                        .setCallback(umShareListener)
                                        .withText(shareVo.getShareDes())
                                        .withTitle(shareVo.getShareTitle())
                                        .withTargetUrl(shareVo.getShareLink())
                                        .share();
                            }
                        })
                        .open();
                break;
            case R.id.bottom_more://举报
                // The popup is anchored to the tapped view and shown at the bottom of the screen.
                juBaoPopWindows.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    public void initJbPop(){
        // Each popup row index is sent as a fixed type code: 0→"1", 1→"2", 2→"5", 3→"3", 4→"4".
        juBaoPopWindows = new JuBaoPopWindows(mContext, new ItemOnClickListener() {
            @Override
            public void onClick(int code, Object object) {
                switch (code){
                    case 0:
                        requestPostJubao("1");
                        break;
                    case 1:
                        requestPostJubao("2");
                        break;
                    case 2:
                        requestPostJubao("5");
                        break;
                    case 3:
                        requestPostJubao("3");
                        break;
                    case 4:
                        requestPostJubao("4");
                        break;
                }
                // The popup closes after any row, including an index with no case, which sends
                // nothing.
                juBaoPopWindows.dismiss();
            }
        });
    }

    /**
     * Sends one report for this topic with the chosen type; success only shows a thank-you
     * message.
     */
    private void requestPostJubao(final String type) {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);

        Map<String, String> params = new HashMap<String, String>();
        params.put("topicId", topicId);
        params.put("tipOffeType", type);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                showMsg("举报成功，感谢您的举报");
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, false, new Parse() {

            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return this.requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/bbs/tip_off";
            }
        });
    }

    /**
     * 请求删除
     ***/
    private void requestDelete(){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);

        Map<String,String> params = new HashMap<String, String>();
        params.put("topicId",topicId);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                showMsg("删除成功");
                // After a successful delete the screen closes, since the post it shows is gone.
                finish();
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, false, new Parse() {

            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return this.requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/bbs/topic_del";
            }
        });
    }

    /**
     * 请求点赞
     ***/
    private void requestUp(){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);

        Map<String,String> params = new HashMap<String, String>();
        params.put("topicId",topicId);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                showMsg("点赞成功");
                // The flag and count are changed locally instead of reloading the detail, so the
                // label updates at once.
                topicInfoVo.getTopicInfo().setLikeFlag("2");

                // A number is raised by one, for example "5" becomes "6" and the label reads "点赞
                // 6"; an empty or null count is stored as "0".
                if(topicInfoVo.getTopicInfo().getTopicLikeNum()!=null&&!topicInfoVo.getTopicInfo().getTopicLikeNum().equals(""))topicInfoVo.getTopicInfo().setTopicLikeNum(String.valueOf(Integer.parseInt(topicInfoVo.getTopicInfo().getTopicLikeNum())+1));
                else topicInfoVo.getTopicInfo().setTopicLikeNum("0");

                if(!"".equals(topicInfoVo.getTopicInfo().getTopicLikeNum())&&!"0".equals(topicInfoVo.getTopicInfo().getTopicLikeNum()))bbs_zf_count.setText("点赞 "+topicInfoVo.getTopicInfo().getTopicLikeNum());
                else bbs_zf_count.setText("点赞");
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, false, new Parse() {

            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return this.requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/bbs/topic_like";
            }
        });
    }

    /**
     * 取消点赞
     ***/
    private void requestDisUp(){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);

        Map<String,String> params = new HashMap<String, String>();
        params.put("topicId",topicId);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                showMsg("取消点赞成功");
                topicInfoVo.getTopicInfo().setLikeFlag("1");
                try {
                    // The count is lowered by one, for example "6" becomes "5"; the surrounding
                    // try catches a count that Integer.parseInt cannot read, leaving the label
                    // unchanged.
                    if(topicInfoVo.getTopicInfo().getTopicLikeNum()!=null&&!topicInfoVo.getTopicInfo().getTopicLikeNum().equals(""))topicInfoVo.getTopicInfo().setTopicLikeNum(String.valueOf(Integer.parseInt(topicInfoVo.getTopicInfo().getTopicLikeNum()) - 1));
                    else topicInfoVo.getTopicInfo().setTopicLikeNum("0");

                    if(!"".equals(topicInfoVo.getTopicInfo().getTopicLikeNum())&&!"0".equals(topicInfoVo.getTopicInfo().getTopicLikeNum()))bbs_zf_count.setText("点赞 "+topicInfoVo.getTopicInfo().getTopicLikeNum());
                    else bbs_zf_count.setText("点赞");
                }catch (Exception e){}
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {
            }
        }, false, new Parse() {

            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return this.requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/bbs/topic_like_del";
            }
        });
    }

    /**
     * 请求删除评论
     ***/
    private void requestDleRp(int posstion){
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);

        Map<String,String> params = new HashMap<String, String>();
        // The comment id comes from the held reply list at the adapter position, so that list must
        // still match what the adapter shows.
        params.put("commentId",topicInfoVo.getReplyList().get(posstion).getCommentId());

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                showMsg("删除成功");
                // The whole detail is reloaded after deletion, which resets the reply list and
                // pageNo to page 1.
                requestBBSDetail();
            }

            @Override
            public void onFailed(String msg) {
            }

            @Override
            public void onFinish() {

            }
        }, false, new Parse() {

            @Override
            public RequestResponse parse(String jsonStr) throws Exception {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return this.requestResponse(jsonObject);
            }

            @Override
            public String getUrl() {
                return "/service/bbs/reply_del";
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1000 triggers a reload; onResume reloads on every return as well.
        if (resultCode == 1000) {
            requestBBSDetail();
        }
    }

    //请求分享数据
    private void requestShareData() {
        HttpRequestImpl httpRequest = new HttpRequestImpl(mContext);

        Map<String, String> params = new HashMap<String, String>();
        // Share data is requested for the stock code from the intent, not for the topic.
        params.put("shareType", "stock");
        params.put("shareValue", stockCode);

        httpRequest.doGet(params, new HttpRequestResponse() {
            @Override
            public void onSuccess(RequestResponse response) {
                shareVo = (ShareVo) response.getObj();
            }

            @Override
            public void onFailed(String msg) {
                showMsg(msg);
            }

            @Override
            public void onFinish() {

            }
        }, false, new ShareParse());
    }

    /**
     * Reports the share outcome for each chosen target with a short message.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            showMsg("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            showMsg("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            showMsg("取消分享");
        }
    };
}

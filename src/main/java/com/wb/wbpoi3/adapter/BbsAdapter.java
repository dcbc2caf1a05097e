package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.ShowImageActivity;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.entity.BBSTopicListVo;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MImageLoader;
import com.wb.wbpoi3.view.CircleImageView;
import com.wb.wbpoi3.view.RichText;

import java.util.ArrayList;
import java.util.List;

public class BbsAdapter extends BaseAdapter {
    private Context mContext;
    private MImageLoader mImageLoader;
    /**
     * Starts empty so getCount returns 0 until a list has been set.
     */
    private List<BBSTopicListVo> bbsTopicListVos = new ArrayList<>();
    private ItemOnClickListener itemOnClickListener;
    private LayoutInflater layoutInflater;

    public BbsAdapter(Context context) {
        this.mContext = context;
        mImageLoader = new MImageLoader();
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * A null list is ignored and the current rows stay; a non-null list is kept by reference, not
     * copied.
     */
    public void setBbsTopicListVos(List<BBSTopicListVo> newBbsTopicListVos) {
        if (newBbsTopicListVos != null) {
            bbsTopicListVos = newBbsTopicListVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return bbsTopicListVos.size();
    }

    @Override
    public BBSTopicListVo getItem(int i) {
        return bbsTopicListVos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the slot rather than the topic.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // A recycled row already carries its holder as its tag, so each inflated row looks up its
        // child views only once.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_bbs, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        final BBSTopicListVo bbsTopicListVo = getItem(i);
        if (bbsTopicListVo != null) {
            // The delete icon shows only for a delFlag of exactly "2", and every other value hides
            // it; tapping it reports code 0.
            if ("2".equals(bbsTopicListVo.getDelFlag())) {
                viewHold.img_delete.setVisibility(View.VISIBLE);
            } else {
                viewHold.img_delete.setVisibility(View.GONE);
            }
            // Only an exact empty string hides the picture. The small variant goes into the row,
            // while a tap sends the full getTopicPicture1 URL to ShowImageActivity as a
            // one-element "urls" array.
            if (!"".equals(bbsTopicListVo.getTopicPicture1())) {
                mImageLoader.loadImage(bbsTopicListVo.getTopicPictureSmall1(), viewHold.img_content);
                viewHold.img_content.setVisibility(View.VISIBLE);
            } else {
                viewHold.img_content.setVisibility(View.GONE);
            }
            viewHold.img_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bbsTopicListVo != null) {
                        Intent intent = new Intent(mContext, ShowImageActivity.class);
                        intent.putExtra("urls", new String[]{bbsTopicListVo.getTopicPicture1()});
                        mContext.startActivity(intent);
                    }
                }
            });
            viewHold.content.setOnURLClickListener(new RichText.OnURLClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    Logger.d("-------------", url);
                    if (url != null) {
                        if (url.startsWith("wabei://stock_")) {
                            Intent intent = new Intent(mContext, StockDetailActivity.class);
                            intent.putExtra("stockCode", url.replace("wabei://stock_", ""));
                            mContext.startActivity(intent);
                        }
                    }
                    return true;
                }
            });
            viewHold.content.setRichText(bbsTopicListVo.getTopicTitle());
            viewHold.write_time.setText(bbsTopicListVo.getTopicAddTime());
            viewHold.writer_name.setText(bbsTopicListVo.getNickName());
            mImageLoader.loadImage(bbsTopicListVo.getFace(), viewHold.bbs_act, R.mipmap.ic_person_default_head);
            // A likeFlag of "2" shows ic_uped and anything else shows ic_bbs_zan; the like area's
            // click handler splits on the same flag.
            if ("2".equals(bbsTopicListVo.getLikeFlag())) {
                viewHold.ic_up.setImageResource(R.mipmap.ic_uped);
            } else {
                viewHold.ic_up.setImageResource(R.mipmap.ic_bbs_zan);
            }
            // Each count falls back to a fixed label (like, forward, comment) when it is "" or
            // "0". For example a like count of "12" shows "12" and "0" shows the label; a null
            // count matches neither test and is passed to setText unchanged.
            if ("".equals(bbsTopicListVo.getTopicLikeNum()) || "0".equals(bbsTopicListVo.getTopicLikeNum())) {
                viewHold.up_count.setText("点赞");
            } else {
                viewHold.up_count.setText(bbsTopicListVo.getTopicLikeNum());
            }
            if ("".equals(bbsTopicListVo.getTopicForwardNum()) || "0".equals(bbsTopicListVo.getTopicForwardNum())) {
                viewHold.to_rp_count.setText("转发");
            } else {
                viewHold.to_rp_count.setText(bbsTopicListVo.getTopicForwardNum());
            }
            if ("".equals(bbsTopicListVo.getTopicReplyNum()) || "0".equals(bbsTopicListVo.getTopicReplyNum())) {
                viewHold.said_count.setText("评论");
            } else {
                viewHold.said_count.setText(bbsTopicListVo.getTopicReplyNum());
            }
            // The quoted section is shown only when a source topic exists and is set to GONE
            // otherwise, so a recycled row cannot keep the section from an earlier topic.
            if (bbsTopicListVo.getFromTopic() != null) {
                viewHold.rp_area.setVisibility(View.VISIBLE);
                // Applies the same stock link rule as the main text, set again on each bind.
                viewHold.rp_content.setOnURLClickListener(new RichText.OnURLClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        Logger.d("-------------", url);
                        if (url != null) {
                            if (url.startsWith("wabei://stock_")) {
                                Intent intent = new Intent(mContext, StockDetailActivity.class);
                                intent.putExtra("stockCode", url.replace("wabei://stock_", ""));
                                mContext.startActivity(intent);
                            }
                        }
                        return true;
                    }
                });
                viewHold.rp_content.setRichText(bbsTopicListVo.getFromTopic().getTopicTitle());
                viewHold.rp_writer_name.setText(bbsTopicListVo.getFromTopic().getNickName());
                // If the text runs past two lines, it is clamped to two and the "show all" view is
                // shown. A clamp that a recycled row may still carry is removed first, and the lines
                // are counted once the row has been laid out with the new text.
                viewHold.rp_content.setMaxLines(Integer.MAX_VALUE);
                // For example, text that wraps to 5 lines is clamped to 2 and rp_showall is shown,
                // while 2 lines keep no limit and rp_showall is hidden.
                viewHold.rp_content.post(new Runnable() {
                    @Override
                    public void run() {
                        int maxLine = viewHold.rp_content.getLineCount();
                        if (maxLine > 2) {
                            viewHold.rp_content.setMaxLines(2);
                            viewHold.rp_showall.setVisibility(View.VISIBLE);
                        } else {
                            viewHold.rp_content.setMaxLines(Integer.MAX_VALUE);
                            viewHold.rp_showall.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                viewHold.rp_area.setVisibility(View.GONE);
            }
            // Each handler captures i at bind time. The codes are 0 for the delete icon, 1 for the
            // reply area, 1000 or 1001 for the like area and 2 for the forward area, and with no
            // listener set a tap does nothing.
            viewHold.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onClick(0, i);
                    }
                }
            });
            viewHold.said_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onClick(1, i);
                    }
                }
            });
            viewHold.up_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemOnClickListener != null) {
                        // Reports 1000 when likeFlag is "2" and 1001 otherwise, matching the icon
                        // chosen above.
                        if ("2".equals(bbsTopicListVo.getLikeFlag())) {
                            itemOnClickListener.onClick(1000, i);
                        } else {
                            itemOnClickListener.onClick(1001, i);
                        }
                    }
                }
            });
            viewHold.to_rp_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemOnClickListener != null) {
                        itemOnClickListener.onClick(2, i);
                    }
                }
            });
        }
        return view;
    }

    /**
     * The field ids here must match those in the ViewBinder, which ButterKnife.bind uses to fill
     * them.
     */
    class ViewHold {
        @Bind(R.id.bbs_act)
        CircleImageView bbs_act;
        @Bind(R.id.writer_name)
        TextView writer_name;
        @Bind(R.id.write_time)
        TextView write_time;
        @Bind(R.id.img_delete)
        ImageView img_delete;
        @Bind(R.id.content)
        RichText content;
        @Bind(R.id.img_content)
        ImageView img_content;
        @Bind(R.id.rp_writer_name)
        TextView rp_writer_name;
        @Bind(R.id.rp_showall)
        TextView rp_showall;
        @Bind(R.id.rp_content)
        RichText rp_content;
        @Bind(R.id.ic_up)
        ImageView ic_up;
        @Bind(R.id.up_count)
        TextView up_count;
        @Bind(R.id.rp_area)
        LinearLayout rp_area;
        @Bind(R.id.up_area)
        LinearLayout up_area;
        @Bind(R.id.to_rp_area)
        LinearLayout to_rp_area;
        @Bind(R.id.said_area)
        LinearLayout said_area;
        @Bind(R.id.to_rp_count)
        TextView to_rp_count;
        @Bind(R.id.said_count)
        TextView said_count;
        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

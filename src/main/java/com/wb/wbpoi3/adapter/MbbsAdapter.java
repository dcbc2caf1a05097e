/*
 * Supplies an AdapterView with one row per forum topic. Each row shows the author's avatar, name
 * and time, the topic text with tappable stock links, an optional picture, like, forward and reply
 * counts, and an optional forwarded topic. Callers pass a list to setBbsTopicListVos and may
 * register an ItemOnClickListener, which gets the delete icon's id and the row position. getView
 * inflates item_bbs only when no recycled view is offered and caches a ViewHold in the view's tag.
 * It then rewrites every view from the BBSTopicListVo at that position, so each branch sets both
 * the shown and the hidden state to clear what an earlier row left behind.
 */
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
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.entity.BBSTopicListVo;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.util.MImageLoader;
import com.wb.wbpoi3.view.CircleImageView;
import com.wb.wbpoi3.view.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * @注释: 他股吧  &&  我的贴吧  adapter
 */
public class MbbsAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and, when a stock link is tapped, to start StockDetailActivity.
     */
    private Context mContext;
    private LayoutInflater layoutInflater;
    private MImageLoader mImageLoader;
    /**
     * Starts empty so getCount is 0 before any data arrives. setBbsTopicListVos stores the
     * caller's list itself, not a copy.
     */
    private List<BBSTopicListVo> bbsTopicListVos = new ArrayList<>();
    /**
     * May stay null; taps on the delete icon then do nothing.
     */
    private ItemOnClickListener itemOnClickListener;

    public MbbsAdapter(Context mContext) {
        this.mContext = mContext;
        mImageLoader = new MImageLoader();
        layoutInflater = LayoutInflater.from(mContext);
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }

    /**
     * A null list is ignored: the old list stays and no refresh is triggered.
     */
    public void setBbsTopicListVos(List<BBSTopicListVo> bbsTopicListVos) {
        if (bbsTopicListVos != null) {
            this.bbsTopicListVos = bbsTopicListVos;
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
        // The position doubles as the id, so an id names a row slot, not a topic, and changes when
        // the list changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_bbs, null);
            viewHold = new ViewHold(view);
            // Keeping the holder in the tag lets a recycled view skip the id lookups the next time
            // it is bound.
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        BBSTopicListVo vo = getItem(i);
        if (vo != null) {
            //删除按钮
            if ("2".equals(vo.getDelFlag())) {
                // Only delFlag "2" shows the icon. A fresh listener is set on every bind so it
                // reports this row's position i rather than the position the recycled view had
                // before.
                viewHold.img_delete.setVisibility(View.VISIBLE);
                viewHold.img_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (itemOnClickListener != null) {
                            itemOnClickListener.onClick(R.id.img_delete, i);
                        }
                    }
                });
            } else {
                viewHold.img_delete.setVisibility(View.GONE);
            }
            // Only an empty topicPicture1 hides the picture. Any other value, null included, shows
            // img_content and loads topicPictureSmall1 into it, not topicPicture1.
            if (!("".equals(vo.getTopicPicture1()))) {
                mImageLoader.loadImage(vo.getTopicPictureSmall1(), viewHold.img_content);
                viewHold.img_content.setVisibility(View.VISIBLE);
            } else {
                viewHold.img_content.setVisibility(View.GONE);
            }
            viewHold.content.setOnURLClickListener(new RichText.OnURLClickListener() {
                @Override
                public boolean urlClicked(String url) {
                    if (url.startsWith("wabei://stock_")) {
                        Intent intent = new Intent(mContext, StockDetailActivity.class);
                        intent.putExtra("stockCode", url.replace("wabei://stock_", ""));
                        mContext.startActivity(intent);
                    }
                    return true;
                }
            });
            // The listener is set before the text so links in the new title use this row's
            // handler.
            viewHold.content.setRichText(vo.getTopicTitle());
            viewHold.write_time.setText(vo.getTopicAddTime());
            viewHold.writer_name.setText(vo.getNickName());
            mImageLoader.loadImage(vo.getFace(), viewHold.bbs_act, R.mipmap.ic_person_default_head);
            //是否点赞
            if ("2".equals(vo.getLikeFlag())) {
                // likeFlag "2" shows the filled like icon. Any other value, null included, shows
                // the plain one.
                viewHold.ic_up.setImageResource(R.mipmap.ic_uped);
            } else {
                viewHold.ic_up.setImageResource(R.mipmap.ic_bbs_zan);
            }
            viewHold.up_count.setText(vo.getTopicLikeNum());
            viewHold.to_rp_count.setText(vo.getTopicForwardNum());
            viewHold.said_count.setText(vo.getTopicReplyNum());
            //转发来源
            if (vo.getFromTopic() != null) {
                // A non-null fromTopic marks this topic as a forward, and its source is shown
                // inside rp_area.
                viewHold.rp_area.setVisibility(View.VISIBLE);
                viewHold.rp_content.setOnURLClickListener(new RichText.OnURLClickListener() {
                    @Override
                    public boolean urlClicked(String url) {
                        // Unlike the main content handler, this one also checks url for null
                        // before testing the prefix.
                        if (url != null && url.startsWith("wabei://stock_")) {
                            Intent intent = new Intent(mContext, StockDetailActivity.class);
                            intent.putExtra("stockCode", url.replace("wabei://stock_", ""));
                            mContext.startActivity(intent);
                        }
                        return true;
                    }
                });
                viewHold.rp_content.setRichText(vo.getFromTopic().getTopicTitle());
                viewHold.rp_writer_name.setText(vo.getFromTopic().getNickName());
                // A forwarded title longer than two lines is cut to two and the show-all label
                // appears. Max lines is reset first, because the row may come from one that was
                // cut, and the lines are counted once the row has been laid out with the new text.
                viewHold.rp_content.setMaxLines(Integer.MAX_VALUE);
                viewHold.rp_content.post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after layout, so the count reflects the new text at full height.
                        // For example, 3 lines cuts the text to 2 and shows rp_showall, while 2
                        // lines keeps the full text and hides the label.
                        int lineCount = viewHold.rp_content.getLineCount();
                        if (lineCount > 2) {
                            viewHold.rp_content.setMaxLines(2);
                            viewHold.rp_showall.setVisibility(View.VISIBLE);
                        } else {
                            viewHold.rp_content.setMaxLines(Integer.MAX_VALUE);
                            viewHold.rp_showall.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Hiding the whole area also hides the rp_content and rp_showall state left from a
                // forwarded row.
                viewHold.rp_area.setVisibility(View.GONE);
            }
        }
        return view;
    }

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
        com.wb.wbpoi3.view.RichText content;
        @Bind(R.id.img_content)
        ImageView img_content;
        @Bind(R.id.rp_writer_name)
        TextView rp_writer_name;
        @Bind(R.id.rp_showall)
        TextView rp_showall;
        @Bind(R.id.rp_content)
        com.wb.wbpoi3.view.RichText rp_content;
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

        public ViewHold(View v) {
            ButterKnife.bind(this, v);
        }
    }

}

package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.action.activity.StockDetailActivity;
import com.wb.wbpoi3.entity.ReplyListVo;
import com.wb.wbpoi3.event.ItemOnClickListener;
import com.wb.wbpoi3.util.Logger;
import com.wb.wbpoi3.util.MImageLoader;
import com.wb.wbpoi3.view.CircleImageView;
import com.wb.wbpoi3.view.RichText;

import java.util.ArrayList;
import java.util.List;

public class BBSPlAdapter extends BaseAdapter {
    private Context mContext;
    private MImageLoader mImageLoader;
    /**
     * Starts empty so getCount returns 0 until a list has been set.
     */
    private List<ReplyListVo> replyListVos = new ArrayList<>();
    private ItemOnClickListener itemOnClickListener;
    private LayoutInflater layoutInflater;

    public BBSPlAdapter(Context context) {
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
    public void setReplyListVos(List<ReplyListVo> newReplyListVos) {
        if (newReplyListVos != null) {
            replyListVos = newReplyListVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return replyListVos.size();
    }

    @Override
    public ReplyListVo getItem(int i) {
        return replyListVos.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so an id follows the slot and not the reply once the list
        // changes.
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        // A recycled row already carries its holder as its tag, so each inflated row looks up its
        // child views only once.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.item_bbs_pl, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        final ReplyListVo replyListVo = getItem(i);
        if (replyListVo != null) {
            // A delFlag of exactly "2" picks ic_delete and any other value, null included, picks
            // ic_ft; the click handler below splits on the same flag.
            if ("2".equals(replyListVo.getDelFlag())) {
                viewHold.img_delete.setImageResource(R.mipmap.ic_delete);
            } else {
                viewHold.img_delete.setImageResource(R.mipmap.ic_ft);
            }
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
            // A reply to another member gets a reply label and a link reading "@" plus that
            // member's nickname in front of the content.
            if (replyListVo.getReplyToMember() != null) {
                viewHold.content.setRichText("回复：<a href=\"wabei://member_sample\">@" + replyListVo.getReplyToMember().getNickName()
                        + "</a>" + replyListVo.getContent());
            } else {
                viewHold.content.setRichText(replyListVo.getContent());
            }
            mImageLoader.loadImage(replyListVo.getFace(), viewHold.bbs_act, R.mipmap.ic_person_default_head);
            viewHold.write_time.setText(replyListVo.getAddTime());
            viewHold.writer_name.setText(replyListVo.getNickName());
            // Captures i and this reply, so the tap reports code 1000 when delFlag is "2" and 1001
            // otherwise; with no listener set the tap does nothing.
            viewHold.img_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemOnClickListener != null) {
                        if ("2".equals(replyListVo.getDelFlag())) {
                            itemOnClickListener.onClick(1000, i);
                        } else {
                            itemOnClickListener.onClick(1001, i);
                        }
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

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }
}

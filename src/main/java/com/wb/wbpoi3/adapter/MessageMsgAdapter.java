/*
 * Shows one row per message, with a title and a push time, and styles each row by its read flag.
 * setMsgVoList swaps in a caller's list and refreshes, and getView reuses a holder cached in the
 * tag of a recycled view. Read rows hide the msg_statue marker and show a normal, lighter title.
 * Unread rows show the marker and a bold, darker title.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.MessageVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @注释: 消息页面adapter
 */
public class MessageMsgAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    Context context;
    private List<MessageVo> msgVoList;

    public MessageMsgAdapter(Context mContext) {
        inflater = LayoutInflater.from(mContext);
        msgVoList = new ArrayList<>();
        this.context = mContext;
    }

    /**
     * A null list is ignored; the current list stays and no refresh happens.
     */
    public void setMsgVoList(List<MessageVo> msgVoList) {
        if (msgVoList != null) {
            this.msgVoList = msgVoList;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return msgVoList.size();
    }

    @Override
    public MessageVo getItem(int i) {
        return msgVoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold;
        if (view == null) {
            view = inflater.inflate(R.layout.item_message_layout, null);
            viewHold = new ViewHold(view);
            view.setTag(viewHold);
        } else {
            viewHold = (ViewHold) view.getTag();
        }
        MessageVo msgVo = getItem(i);
        viewHold.msg_item_title.setText(msgVo.getMessageTitle());
        viewHold.msg_item_time.setText(msgVo.getMessagePushTime());
        // The read flag must not be null here, since equals is called on it. Only "2" counts as
        // read.
        if (msgVo.getMessageReadFlag().equals("2")) {
            //已读
            viewHold.msg_statue.setVisibility(View.GONE);
            viewHold.msg_item_title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));//字体变细
            viewHold.msg_item_title.setTextColor(context.getResources().getColor(R.color.c_999999));
        } else {
            // Both branches set visibility, typeface and color, so a recycled row never keeps the
            // other state's style.
            viewHold.msg_statue.setVisibility(View.VISIBLE);
            viewHold.msg_item_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//字体变粗
            viewHold.msg_item_title.setTextColor(context.getResources().getColor(R.color.c_404040));
        }
        return view;
    }

    /**
     * Static nested holder filled by ButterKnife.bind; its fields are protected so the generated
     * binder in this package can assign them.
     */
    static class ViewHold {
        @Bind(R.id.msg_item_title)
        protected TextView msg_item_title;
        @Bind(R.id.msg_item_time)
        protected TextView msg_item_time;
        @Bind(R.id.msg_statue)
        protected TextView msg_statue;

        public ViewHold(View view) {
            ButterKnife.bind(this, view);
        }
    }

}

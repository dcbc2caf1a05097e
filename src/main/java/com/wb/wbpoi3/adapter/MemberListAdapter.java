/*
 * List adapter showing each MemberListVo's nickName in an item_member_list row. Rows are reused
 * when the ListView passes one back, and setMemberListVos swaps in new data and refreshes the
 * list.
 */
package com.wb.wbpoi3.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.entity.MemberListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * @用户列表，一行一个昵称
 */
public class MemberListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater layoutInflater;
    /**
     * Starts empty, so the list shows no rows before the first set.
     */
    private List<MemberListVo> memberListVos = new ArrayList<MemberListVo>();

    public MemberListAdapter(Context mContext) {
        this.mContext = mContext;
        layoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * null 被忽略，保留当前列表
     */
    public void setMemberListVos(List<MemberListVo> memberListVos) {
        if (memberListVos != null) {
            // Keeps the caller's own list, so later changes to that list appear only after the
            // adapter is notified again.
            this.memberListVos = memberListVos;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return memberListVos.size();
    }

    @Override
    public MemberListVo getItem(int i) {
        return memberListVos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflated against the parent with attach false, so the row gets the parent's layout
            // params while the ListView adds it itself.
            view = layoutInflater.inflate(R.layout.item_member_list, viewGroup, false);
        }
        TextView nickName = (TextView) view.findViewById(R.id.member_list_nick_name);
        nickName.setText(memberListVos.get(i).getNickName());
        return view;
    }
}

package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class BbsAdapter$ViewHold$$ViewBinder<T extends BbsAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The first five ids are the same as in the reply row's binder: avatar, name, time, delete
        // icon and rich text.
        view = finder.findRequiredView(source, R.id.bbs_act, "field 'bbs_act'");
        target.bbs_act = finder.castView(view, R.id.bbs_act, "field 'bbs_act'");
        view = finder.findRequiredView(source, R.id.writer_name, "field 'writer_name'");
        target.writer_name = finder.castView(view, R.id.writer_name, "field 'writer_name'");
        view = finder.findRequiredView(source, R.id.write_time, "field 'write_time'");
        target.write_time = finder.castView(view, R.id.write_time, "field 'write_time'");
        view = finder.findRequiredView(source, R.id.img_delete, "field 'img_delete'");
        target.img_delete = finder.castView(view, R.id.img_delete, "field 'img_delete'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        // img_content holds the topic picture, and the rp_ ids make up the section that shows a
        // quoted source topic with its own author, text and "show all" view.
        view = finder.findRequiredView(source, R.id.img_content, "field 'img_content'");
        target.img_content = finder.castView(view, R.id.img_content, "field 'img_content'");
        view = finder.findRequiredView(source, R.id.rp_writer_name, "field 'rp_writer_name'");
        target.rp_writer_name = finder.castView(view, R.id.rp_writer_name, "field 'rp_writer_name'");
        view = finder.findRequiredView(source, R.id.rp_showall, "field 'rp_showall'");
        target.rp_showall = finder.castView(view, R.id.rp_showall, "field 'rp_showall'");
        view = finder.findRequiredView(source, R.id.rp_content, "field 'rp_content'");
        target.rp_content = finder.castView(view, R.id.rp_content, "field 'rp_content'");
        // ic_up through said_count are the like icon and count, the three tappable areas and the
        // forward and reply counts that the adapter fills and listens to.
        view = finder.findRequiredView(source, R.id.ic_up, "field 'ic_up'");
        target.ic_up = finder.castView(view, R.id.ic_up, "field 'ic_up'");
        view = finder.findRequiredView(source, R.id.up_count, "field 'up_count'");
        target.up_count = finder.castView(view, R.id.up_count, "field 'up_count'");
        view = finder.findRequiredView(source, R.id.rp_area, "field 'rp_area'");
        target.rp_area = finder.castView(view, R.id.rp_area, "field 'rp_area'");
        view = finder.findRequiredView(source, R.id.up_area, "field 'up_area'");
        target.up_area = finder.castView(view, R.id.up_area, "field 'up_area'");
        view = finder.findRequiredView(source, R.id.to_rp_area, "field 'to_rp_area'");
        target.to_rp_area = finder.castView(view, R.id.to_rp_area, "field 'to_rp_area'");
        view = finder.findRequiredView(source, R.id.said_area, "field 'said_area'");
        target.said_area = finder.castView(view, R.id.said_area, "field 'said_area'");
        view = finder.findRequiredView(source, R.id.to_rp_count, "field 'to_rp_count'");
        target.to_rp_count = finder.castView(view, R.id.to_rp_count, "field 'to_rp_count'");
        view = finder.findRequiredView(source, R.id.said_count, "field 'said_count'");
        target.said_count = finder.castView(view, R.id.said_count, "field 'said_count'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the same order bind set them, so that a field added to the holder
        // is easy to match against both lists.
        target.bbs_act = null;
        target.writer_name = null;
        target.write_time = null;
        target.img_delete = null;
        target.content = null;
        target.img_content = null;
        target.rp_writer_name = null;
        target.rp_showall = null;
        target.rp_content = null;
        target.ic_up = null;
        target.up_count = null;
        target.rp_area = null;
        target.up_area = null;
        target.to_rp_area = null;
        target.said_area = null;
        target.to_rp_count = null;
        target.said_count = null;
    }
}

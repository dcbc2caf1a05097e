/*
 * Fills the view fields of BBSPlAdapter.ViewHold from an inflated reply row, and clears them
 * again. ButterKnife.bind in the holder's constructor reaches bind, which looks up each of the
 * five ids in the row and casts the view to the field's declared type. unbind sets the same five
 * fields back to null.
 */
package com.wb.wbpoi3.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.wb.wbpoi3.R;

public class BBSPlAdapter$ViewHold$$ViewBinder<T extends BBSPlAdapter.ViewHold> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the row, and the quoted field name is
        // used only in that error message.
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
    }

    @Override
    public void unbind(T target) {
        // Every field set in bind is cleared here, so a field added to the holder must be added to
        // both methods.
        target.bbs_act = null;
        target.writer_name = null;
        target.write_time = null;
        target.img_delete = null;
        target.content = null;
    }
}

/*
 * Binds UpFragment01's views from its inflated layout and wires its click handlers through
 * ButterKnife's Finder, which requires every id to be present. bind assigns the three summary
 * rows, their count text views and the pull-to-refresh list. It attaches debouncing listeners that
 * send row clicks to onViewClick2 and tab clicks to onViewClick. It then gathers the four tab
 * views into the tabDetailView array. unbind clears the same fields, so the fragment keeps no
 * views after unbinding.
 */
package com.wb.wbpoi3.action.fragment.childfragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.wb.wbpoi3.R;
import com.wb.wbpoi3.view.TabDetailView;

public class UpFragment01$$ViewBinder<T extends com.wb.wbpoi3.action.fragment.childfragment.UpFragment01> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, whose description string names the field or method in the
   * error raised when the id is missing; castView then converts the view to the field's declared
   * type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.up_item_05, "field 'up_item_05' and method 'onViewClick2'");
    target.up_item_05 = finder.castView(view, R.id.up_item_05, "field 'up_item_05'");
    // A DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // reaches onViewClick2 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up_item_count_05, "field 'up_item_count_05'");
    target.up_item_count_05 = finder.castView(view, R.id.up_item_count_05, "field 'up_item_count_05'");
    view = finder.findRequiredView(source, R.id.up_item_06, "field 'up_item_06' and method 'onViewClick2'");
    target.up_item_06 = finder.castView(view, R.id.up_item_06, "field 'up_item_06'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up_item_count_06, "field 'up_item_count_06'");
    target.up_item_count_06 = finder.castView(view, R.id.up_item_count_06, "field 'up_item_count_06'");
    view = finder.findRequiredView(source, R.id.up_item_07, "field 'up_item_07' and method 'onViewClick2'");
    target.up_item_07 = finder.castView(view, R.id.up_item_07, "field 'up_item_07'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.up_item_count_07, "field 'up_item_count_07'");
    target.up_item_count_07 = finder.castView(view, R.id.up_item_count_07, "field 'up_item_count_07'");
    view = finder.findRequiredView(source, R.id.up_o1_plist, "field 'up_o1_plist'");
    target.up_o1_plist = finder.castView(view, R.id.up_o1_plist, "field 'up_o1_plist'");
    // The tab views get only a listener here; their field binding is the array built at the end.
    view = finder.findRequiredView(source, R.id.tab_m, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_five_date, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_date, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_week, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The array order fixes the indexes that changeTab uses: 0 is tab_m, 1 is tab_five_date, 2 is
    // tab_date and 3 is tab_week. Each tab id is looked up a second time for this.
    target.tabDetailView = ButterKnife.Finder.arrayOf(
        finder.<TabDetailView>findRequiredView(source, R.id.tab_m, "field 'tabDetailView'"), 
        finder.<TabDetailView>findRequiredView(source, R.id.tab_five_date, "field 'tabDetailView'"), 
        finder.<TabDetailView>findRequiredView(source, R.id.tab_date, "field 'tabDetailView'"), 
        finder.<TabDetailView>findRequiredView(source, R.id.tab_week, "field 'tabDetailView'"));
  }

  /**
   * Only fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.up_item_05 = null;
    target.up_item_count_05 = null;
    target.up_item_06 = null;
    target.up_item_count_06 = null;
    target.up_item_07 = null;
    target.up_item_count_07 = null;
    target.up_o1_plist = null;
    target.tabDetailView = null;
  }
}

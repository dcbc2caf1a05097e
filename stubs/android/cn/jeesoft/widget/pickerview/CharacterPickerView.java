// Stand-in for CharacterPickerView (cn.jeesoft): two linked lists, the options and the chosen
// option's sub-options (the second list is hidden when no option has any). A tap selects a row.
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.jeesoft.entity.TreeVo;

import java.util.ArrayList;
import java.util.List;

public class CharacterPickerView extends LinearLayout {

    public interface OnOptionChangedListener {
        void onOptionChanged(CharacterPickerView view, int option1, int option2, int option3);
    }

    private final ListView firstList;
    private final ListView secondList;
    private List<TreeVo> options = new ArrayList<>();
    private int option1 = -1;
    private int option2 = -1;
    private OnOptionChangedListener listener;

    public CharacterPickerView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        int height = (int) (200 * getResources().getDisplayMetrics().density);
        // Tap-to-select lists stand in for the library's scrolling wheels, so a selection changes
        // only on a tap, not by scrolling.
        firstList = newList();
        secondList = newList();
        addView(firstList, new LayoutParams(0, height, 1f));
        addView(secondList, new LayoutParams(0, height, 1f));
        firstList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(position, 0);
                changed();
            }
        });
        secondList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                select(option1, position);
                changed();
            }
        });
    }

    public void setPicker(List<TreeVo> options) {
        this.options = options != null ? options : new ArrayList<TreeVo>();
        firstList.setAdapter(adapter(this.options));
        boolean linked = false;
        for (TreeVo option : this.options) {
            linked |= option.getChildNode() != null && !option.getChildNode().isEmpty();
        }
        secondList.setVisibility(linked ? VISIBLE : GONE);
        select(0, 0);
    }

    void setOnOptionChangedListener(OnOptionChangedListener listener) {
        this.listener = listener;
    }

    /** Selects option o1 and its sub-option o2; -1 where there is none. */
    void select(int o1, int o2) {
        option1 = o1 >= 0 && o1 < options.size() ? o1 : -1;
        List<TreeVo> children = option1 >= 0 ? options.get(option1).getChildNode() : null;
        if (children == null) {
            children = new ArrayList<>();
        }
        option2 = children.isEmpty() ? -1 : Math.max(0, Math.min(o2, children.size() - 1));
        secondList.setAdapter(adapter(children));
        check(firstList, option1);
        check(secondList, option2);
    }

    int getOption1() {
        return option1;
    }

    int getOption2() {
        return option2;
    }

    private void changed() {
        if (listener != null) {
            // The third level is never filled here and is always reported as -1, unlike the
            // library, which can link three levels.
            listener.onOptionChanged(this, option1, option2, -1);
        }
    }

    private ListView newList() {
        ListView list = new ListView(getContext());
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        return list;
    }

    private static void check(ListView list, int position) {
        list.clearChoices();
        if (position >= 0) {
            list.setItemChecked(position, true);
            list.setSelection(position);
        }
    }

    private ArrayAdapter<String> adapter(List<TreeVo> items) {
        List<String> names = new ArrayList<>();
        for (TreeVo item : items) {
            names.add(item.getNodeName());
        }
        return new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setTextColor(0xff333333);
                return view;
            }
        };
    }
}

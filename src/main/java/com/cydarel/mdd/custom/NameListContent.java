package com.cydarel.mdd.custom;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norbevex.dropdownmenu.Utils;
import com.norbevex.dropdownmenu.contract.DropdownContent;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.norbevex.dropdownmenu.widget.BaseDropListAdapter;
import com.cydarel.mdd.R;

import java.util.List;

/**
 * A drop-down of names, one row per item. Picking a row reports its position as a string, such as
 * "0" or "3"; the caller maps it back into the same list, so the list order must not change while
 * the menu is open. Subclasses say which name each item shows.
 */
public abstract class NameListContent<T> implements DropdownContent<String> {
    private Context mContext;
    private List<T> mSelections;

    protected NameListContent(Context context, List<T> selections) {
        this.mContext = context;
        this.mSelections = selections;
    }

    @Override
    public View onCreateDropdownView(final OnChooseListener<String> listener) {
        ListView listView = new ListView(mContext);
        final BorderAdapter adapter = new BorderAdapter(mSelections);
        listView.setDivider(null);
        listView.setDividerHeight(Utils.dp2px(0));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelected(position);
            listener.onChoose(position + "");
        });
        FrameLayout layout = new FrameLayout(mContext);
        layout.addView(listView);
        return layout;
    }

    static class ViewHolder {
        TextView text;
        ImageView xuanzhongImg;

        ViewHolder(View view) {
            text = view.findViewById(R.id.tv_item);
            xuanzhongImg = view.findViewById(R.id.xuanzhong_img);
        }
    }

    /** The name the row of this item shows. */
    protected abstract String nameOf(T item);

    private class BorderAdapter extends BaseDropListAdapter<T, ViewHolder> {

        BorderAdapter(List<T> items) {
            super(items);
        }

        @Override
        protected ViewHolder createHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindSelected(T data, ViewHolder holder) {
            holder.text.setText(nameOf(data));
            holder.text.setTextColor(Color.BLACK);
            holder.xuanzhongImg.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onBindNormal(T data, ViewHolder holder) {
            holder.text.setText(nameOf(data));
            holder.text.setTextColor(0xFF222222);
            holder.xuanzhongImg.setVisibility(View.GONE);
        }

        @Override
        protected int itemLayoutId() {
            return R.layout.item_border_selection;
        }
    }
}

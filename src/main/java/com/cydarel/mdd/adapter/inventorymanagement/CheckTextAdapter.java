/*
 * Backs a list-style drop-down with one TextView per item. getView builds the TextView in code or
 * reuses a recycled one, sets the subclass's text for the item, and colors it by whether its
 * position is the checked one. setCheckItem changes that position and redraws the whole list.
 */
package com.cydarel.mdd.adapter.inventorymanagement;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Choices of a drop-down menu, one text row each. The checked row is drawn highlighted. Rows are
 * built in code; subclasses say which text each item shows.
 */
abstract class CheckTextAdapter<T> extends BaseAdapter {
    private final Context context;
    private final List<T> list;
    /**
     * Starts at 0, so the first row is highlighted before any pick; a position outside the list
     * highlights nothing.
     */
    private int checkItemPosition = 0;

    CheckTextAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Marks the picked row and redraws.
     */
    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** The text the row of this item shows. */
    protected abstract String textOf(T item);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView text;
        // Only a recycled TextView is reused; any other view is replaced by a new one.
        if (convertView instanceof TextView) {
            text = (TextView) convertView;
        } else {
            text = new TextView(context);
            // 12 dp in pixels; at density 2 this is 24, so the row gets 48 px of left padding and
            // 24 px on the other sides.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            text.setPadding(pad * 2, pad, pad, pad);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        text.setText(textOf(list.get(position)));
        // Both branches set the colors because a recycled row may still carry the other state.
        if (position == checkItemPosition) {
            text.setTextColor(Color.parseColor("#5A8CFB"));
            text.setBackgroundColor(Color.parseColor("#F5F5F5"));
        } else {
            text.setTextColor(Color.parseColor("#333333"));
            text.setBackgroundColor(Color.WHITE);
        }
        return text;
    }
}

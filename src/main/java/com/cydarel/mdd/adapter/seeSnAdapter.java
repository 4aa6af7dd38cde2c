/*
 * Lists strings as rows, one TextView per row built in code, with no click handling. The holder
 * keeps the TextView itself as its text view, and a null list shows no rows.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * The SN codes of a cart line, one per row (read only). Rows are built in code.
 */
public class seeSnAdapter extends RecyclerView.Adapter<seeSnAdapter.ViewHolder> {
    private final Context context;
    private final List<String> list;

    public seeSnAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(context);
        // 12 dp converted to pixels with the screen density, for example 36 px at density 3.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(Color.parseColor("#333333"));
        // Full-width RecyclerView.LayoutParams let each row span the list and size its height to
        // its text.
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.snText.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView snText;

        ViewHolder(TextView itemView) {
            super(itemView);
            // The row view is itself the text view, so binding only sets its text.
            snText = itemView;
        }
    }
}

/*
 * Shows a list of category labels with one item selected, marked by a larger text size (16 against
 * 12; the colour is white either way). oldPosition and the textView field remember the selection,
 * so rebinding restores it and a new click can shrink the old label. Each click posts an event
 * with code 1013 and the category id, then calls the ItemSelectedCallBack, which must be set
 * before the first click.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.TextViewHolder> {

    /**
     * The label currently drawn as selected; it stays null until the first click.
     */
    private TextView textView;
    /**
     * -1 means nothing is selected, so every row binds at size 12.
     */
    private int oldPosition = -1;
    private List<SpleixingModel> list;

    public TextAdapter(List<SpleixingModel> list) {
        this.list = list;
    }

    class TextViewHolder extends RecyclerView.ViewHolder {

        TextView textView;

        public TextViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textView);
        }
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //设置layout
        TextViewHolder viewHolder = new TextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_item, viewGroup, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final TextViewHolder myTextHolder, final int position) {
        //设置textView更新数据
        myTextHolder.textView.setText(""+list.get(position).getCategoryName());


        if (position == oldPosition) {
            // Rebinding the selected row points textView at its new holder, so the next click
            // shrinks the view that is actually on screen.
            textView = myTextHolder.textView;
            myTextHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
            myTextHolder.textView.setTextSize(16);
        } else {
            myTextHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
            myTextHolder.textView.setTextSize(12);
        }

        myTextHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The previously selected view gets its color and size reset here.
                if (textView != null) {
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setTextSize(12);
                }

                // The old view is shrunk before textView is reassigned; reversing that order would
                // reset the newly selected label instead.
                myTextHolder.textView.setTextColor(Color.parseColor("#FFFFFF"));
                myTextHolder.textView.setTextSize(16);
                // Uses the position captured when this row was bound.
                EventBusUtils.post(new EventMessage<>(1013, list.get(position).getId()));
                textView = myTextHolder.textView;
                oldPosition = position;
                mCallBack.convert(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public ItemSelectedCallBack mCallBack;

    public void setItemSelectedCallBack(ItemSelectedCallBack callBack) {
        mCallBack = callBack;
    }

    public interface ItemSelectedCallBack {
        void convert(int position);
    }

}

/*
 * Supplies a dropdown menu's content as a single-choice list of ListBean items, showing each
 * item's name. The constructor stores the context and list, and onCreateDropdownView builds a
 * ListView wrapped in a FrameLayout with a private adapter over that list. A tap marks the row and
 * hands its position, as text, to the chooser. The selected look is black text with a visible
 * check image, while the normal look is dark grey text with the image removed from layout.
 */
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
import com.cydarel.mdd.mymodel.ListBean;

import java.util.List;

public class PanhuolistType implements DropdownContent<String> {
    private Context mContext;
    private List<ListBean> mSelections;

    /**
     * The list is kept by reference, so every view created later reads this same list.
     */
    public PanhuolistType(Context context, List<ListBean> selections) {
        this.mContext = context;
        this.mSelections = selections;
    }

    @Override
    public View onCreateDropdownView(final OnChooseListener<String> listener) {

        // Each call builds its own ListView and adapter, so the selection starts empty in every
        // new view.
        ListView listView = new ListView(mContext);
        final BorderAdapter adapter = new BorderAdapter(mSelections);

        listView.setDivider(null);
        listView.setDividerHeight(Utils.dp2px(0));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        // The tapped row is marked in the adapter before the chooser is called, and the chooser
        // receives the position, not the name: the first row sends "0".
        listView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelected(position);
            listener.onChoose(position+"");

        });
        FrameLayout layout = new FrameLayout(mContext);
        layout.addView(listView);
        return layout;
    }

    /**
     * Rounds dp to pixels half up: at density 1.5, 3dp is 4.5 + 0.5 = 5.0, so 5.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }


    static class ViewHolder {
        TextView text;
        ImageView xuanzhongImg;

        ViewHolder(View view) {
            text = view.findViewById(R.id.tv_item);
            xuanzhongImg = view.findViewById(R.id.xuanzhong_img);
        }
    }

    /**
     * Binds rows from the item_border_selection layout, and the rows look different only in their
     * text colour and check image.
     */
    private static class BorderAdapter extends BaseDropListAdapter<ListBean, ViewHolder> {

        BorderAdapter(List<ListBean> items) {
            super(items);
        }

        @Override
        protected ViewHolder createHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindSelected(ListBean data, ViewHolder holder) {
            holder.text.setText(data.getName());
            holder.text.setTextColor(Color.BLACK);
            holder.xuanzhongImg.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onBindNormal(ListBean data, ViewHolder holder) {
            // Setting the text, colour and visibility in both bind methods keeps a row from
            // showing the other state's look.
            holder.text.setText(data.getName());
            holder.text.setTextColor(0xFF222222);
            // GONE, not INVISIBLE, so the check image takes no room in an unchosen row.
            holder.xuanzhongImg.setVisibility(View.GONE);

        }

        @Override
        protected int itemLayoutId() {
            return R.layout.item_border_selection;
        }
    }

}

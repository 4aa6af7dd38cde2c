/*
 * Builds a dropdown menu body as a single-choice list of MumberBean.MumbertypeBean entries, each
 * row showing the entry's name. onCreateDropdownView puts a ListView inside a FrameLayout and
 * backs it with a private adapter over the list given to the constructor. A tap marks that row and
 * reports its index to the chooser as a string. The adapter's two bind methods differ only in text
 * colour and in whether the check image shows.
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
import com.cydarel.mdd.mymodel.MumberBean;

import java.util.List;

public class MumberTypeListContent implements DropdownContent<String> {
    private Context mContext;
    private List<MumberBean.MumbertypeBean> mSelections;
    private int totalHeight=100;
    /**
     * The list is stored by reference, not copied, and each dropdown view built later wraps this
     * same list.
     */
    public MumberTypeListContent(Context context, List<MumberBean.MumbertypeBean> selections) {
        this.mContext = context;
        this.mSelections = selections;
    }

    @Override
    public View onCreateDropdownView(final OnChooseListener<String> listener) {

        // A new ListView and adapter are made on each call, so a selection made in one view does
        // not carry into the next.
        ListView listView = new ListView(mContext);
        listView.setMinimumWidth(100);

        final BorderAdapter adapter = new BorderAdapter(mSelections);

        listView.setDivider(null);
        listView.setDividerHeight(Utils.dp2px(0));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        // The chooser gets the row index, not the name, as a decimal string: tapping the third row
        // passes "2". The adapter is told first, so the row is marked before the chooser reacts.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            adapter.setSelected(position);
            listener.onChoose(position+"");

        });
        FrameLayout layout = new FrameLayout(mContext);
        layout.addView(listView);
        return layout;
    }

    /**
     * Converts dp to whole pixels, rounding half up: at density 2.75, 10dp gives 27.5 + 0.5 =
     * 28.0, which casts to 28.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * scale + 0.5F);
    }


    /**
     * Holds the name text and check image found in one inflated row view.
     */
    static class ViewHolder {
        TextView text;
        ImageView xuanzhongImg;

        ViewHolder(View view) {
            text = view.findViewById(R.id.tv_item);
            xuanzhongImg = view.findViewById(R.id.xuanzhong_img);
        }
    }

    private static class BorderAdapter extends BaseDropListAdapter<MumberBean.MumbertypeBean, ViewHolder> {

        BorderAdapter(List<MumberBean.MumbertypeBean> items) {
            super(items);
        }

        @Override
        protected ViewHolder createHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindSelected(MumberBean.MumbertypeBean data, ViewHolder holder) {
            // Both bind methods set text, colour and image visibility, so a row that changes state
            // never keeps the other state's look.
            holder.text.setText(data.getName());
            holder.text.setTextColor(Color.BLACK);
            holder.xuanzhongImg.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onBindNormal(MumberBean.MumbertypeBean data, ViewHolder holder) {
            holder.text.setText(data.getName());
            // Opaque ARGB dark grey for unchosen rows, against the black of the chosen one.
            holder.text.setTextColor(0xFF222222);
            holder.xuanzhongImg.setVisibility(View.GONE);

        }

        @Override
        protected int itemLayoutId() {
            return R.layout.item_border_selection;
        }
    }

}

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
import com.cydarel.mdd.mymodel.SpleixingModel;

import java.util.List;

/**
 * A drop-down of product category names. Picking a row reports its position as a string, such as "0" or "3"; the
 * caller maps it back into the same list, so the list order must not change while the menu is
 * open.
 */
public class CustomListType implements DropdownContent<String> {
    private Context mContext;
    private List<SpleixingModel> mSelections;

    public CustomListType(Context context, List<SpleixingModel> selections) {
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
            text = (TextView) view.findViewById(R.id.tv_item);
            xuanzhongImg = (ImageView) view.findViewById(R.id.xuanzhong_img);
        }
    }

    private static class BorderAdapter extends BaseDropListAdapter<SpleixingModel, ViewHolder> {

        BorderAdapter(List<SpleixingModel> items) {
            super(items);
        }

        @Override
        protected ViewHolder createHolder(View view) {
            return new ViewHolder(view);
        }

        @Override
        protected void onBindSelected(SpleixingModel data, ViewHolder holder) {
            holder.text.setText(data.getCategoryName());
            holder.text.setTextColor(Color.BLACK);
            holder.xuanzhongImg.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onBindNormal(SpleixingModel data, ViewHolder holder) {
            holder.text.setText(data.getCategoryName());
            holder.text.setTextColor(0xFF222222);
            holder.xuanzhongImg.setVisibility(View.GONE);
        }

        @Override
        protected int itemLayoutId() {
            return R.layout.item_border_selection;
        }
    }
}

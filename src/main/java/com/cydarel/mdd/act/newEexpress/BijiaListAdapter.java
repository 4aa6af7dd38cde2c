/*
 * Shows a list of delivery quotes, one row per BillingModel, with price, discount, distance and
 * availability. Rows are marked checked from a position-to-Boolean map the caller supplies. Row
 * taps go to one OnItemClickListener, with the position read from a tag. Tapping a row's
 * special-period tip copies that quote's date strings into the shared listStr buffer and opens a
 * dialog whose inner ListAdapter shows them in two columns. The adapter never edits the checked
 * map itself; callers swap it with setMaps.
 */
package com.cydarel.mdd.act.newEexpress;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.BillingModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BijiaListAdapter extends RecyclerView.Adapter<BijiaListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<BillingModel> list;
    /**
     * Shared buffer refilled on each tip tap and handed to the dialog's list, so it holds only the
     * dates of the quote tapped last.
     */
    private List<String> listStr = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mposition = 0;
    private ListAdapter listAdapter;
    /**
     * Checked state by row position. The constructor replaces this empty map with the caller's
     * map, which needs an entry for every position that gets bound.
     */
    private HashMap<Integer, Boolean> Maps = new HashMap<>();


    public BijiaListAdapter(Context context, List<BillingModel> list, HashMap<Integer, Boolean> Maps) {
        this.context = context;
        this.list = list;
        this.Maps = Maps;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bijia_rel)
        RelativeLayout bijia_rel;
        @BindView(R.id.price_rel)
        RelativeLayout price_rel;
        @BindView(R.id.kd_icon)
        ImageView kd_icon;
        @BindView(R.id.isxuanzhong)
        ImageView isxuanzhong;
        @BindView(R.id.kd_name)
        TextView kd_name;
        @BindView(R.id.discount_tv)
        TextView discount_tv;
        @BindView(R.id.dw_tv)
        TextView dw_tv;
        @BindView(R.id.yuanjia_tv)
        TextView yuanjia_tv;
        @BindView(R.id.estimate_tv)
        TextView estimate_tv;
        @BindView(R.id.subsidy_tv)
        TextView subsidy_tv;
        @BindView(R.id.tips_tv)
        TextView tips_tv;
        @BindView(R.id.staggertip_tv)
        TextView staggertip_tv;
        @BindView(R.id.distance_tv)
        TextView distance_tv;
        @BindView(R.id.view_bg)
        View view_bg;
        @BindView(R.id.tip_tv)
        TextView tip_tv;
        @BindView(R.id.rbutton)
        CheckBox rbutton;
        /**
         * Not annotated, so the constructor assigns it by hand after ButterKnife.bind fills the
         * annotated fields.
         */
        View myView;
        @BindView(R.id.sub_lin)
        LinearLayout sub_lin;
        @BindView(R.id.price_lin)
        LinearLayout price_lin;
        @BindView(R.id.isziyun_tv)
        TextView isziyun_tv;

        public ViewHolder(View myView) {
            super(myView);
            ButterKnife.bind(this, myView);
            this.myView = myView;

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied
        // and the row gets RecyclerView's default layout params.
        View myView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_price_comparison, null);
        ViewHolder view = new BijiaListAdapter.ViewHolder(myView);
        return view;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // Loads the font from assets on every bind and applies it to the two price views.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf");
        viewHolder.yuanjia_tv.setTypeface(typeface);
        viewHolder.estimate_tv.setTypeface(typeface);


        GlideUtil.GlideUtils(context, list.get(i).getIcon(), viewHolder.kd_icon);
        viewHolder.kd_name.setText(list.get(i).getDeliveryChannelName());
        //折扣如果为空，就不显示
        if (StringUtils.isEmpty(list.get(i).getDeliveryShowDiscount())) {
            viewHolder.discount_tv.setText("");
            viewHolder.dw_tv.setText("");
        } else {
            // Splits on "折" and uses only the first two parts. For "8.5折起", labels is ["8.5",
            // "起"], so discount_tv shows "8.5" and dw_tv shows "折起". For "9折", split drops the
            // trailing empty part, labels is ["9"], and dw_tv shows "折".
            String[] labels = list.get(i).getDeliveryShowDiscount().split("折");
            viewHolder.discount_tv.setText(labels[0]);
            if (labels.length > 1) {
                viewHolder.dw_tv.setText("折" + labels[1]);
            } else {
                viewHolder.dw_tv.setText("折");
            }
        }
        viewHolder.distance_tv.setText("约" + list.get(i).getDistance());
        viewHolder.tip_tv.setText(list.get(i).getDeliveryExplain());
        // Only delivery type 4 shows isziyun_tv. Any other value hides it, so a reused holder does
        // not keep it.
        if (list.get(i).getDeliveryType() == 4) {
            viewHolder.isziyun_tv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.isziyun_tv.setVisibility(View.GONE);
        }


        // The flag is a boxed Integer, and the null check avoids an unboxing NullPointerException.
        // Null or any value other than 1 hides the tip.
        if (list.get(i).getIsSpecialDateBetween() != null) {
            if (list.get(i).getIsSpecialDateBetween() == 1) {
                viewHolder.staggertip_tv.setVisibility(View.VISIBLE);
                viewHolder.staggertip_tv.setText(list.get(i).getSupplierSpecialDateListDesc());
            } else {
                viewHolder.staggertip_tv.setVisibility(View.GONE);
            }
        } else {
            viewHolder.staggertip_tv.setVisibility(View.GONE);
        }

        // The lambda captures the bound position i. That quote's date list must be non-null when
        // tapped. Its strings are copied into listStr before settip so the dialog's list shows
        // them.
        viewHolder.staggertip_tv.setOnClickListener(view -> {
            listStr.clear();
            for (int j = 0; j < list.get(i).getSupplierSpecialDateList().size(); j++) {
                listStr.add(list.get(i).getSupplierSpecialDateList().get(j));
            }
            settip(list.get(i).getDeliveryChannelName(), list.get(i).getSupplierSpecialDateListDesc());
        });


        // Status 1 enables the row and shows prices. Status 2 disables it and shows the error
        // message instead. Any other status changes none of these views, so a recycled holder
        // keeps what its previous bind set.
        if (list.get(i).getStatus() == 1) {
            viewHolder.bijia_rel.setEnabled(true);
            viewHolder.view_bg.setVisibility(View.GONE);
            viewHolder.tips_tv.setVisibility(View.GONE);
            viewHolder.price_rel.setVisibility(View.VISIBLE);
            // This is an exact string match. "0" or "0.0" would still show the subsidy; a quote
            // without a discount shows none.
            if (list.get(i).getDiscountMoney() == null || list.get(i).getDiscountMoney().equals("0.00")) {
                viewHolder.subsidy_tv.setVisibility(View.GONE);
                viewHolder.sub_lin.setVisibility(View.GONE);
            } else {
                viewHolder.subsidy_tv.setVisibility(View.VISIBLE);
                viewHolder.sub_lin.setVisibility(View.VISIBLE);
                viewHolder.subsidy_tv.setText(list.get(i).getDiscountMoney());
            }

            viewHolder.yuanjia_tv.setText("原价 ¥" + list.get(i).getOriginalMoney());
            viewHolder.yuanjia_tv.getPaint().setAntiAlias(true);//抗锯齿
            viewHolder.estimate_tv.setText("¥" + list.get(i).getEstimateMoney());
        } else if (list.get(i).getStatus() == 2) {
            viewHolder.bijia_rel.setEnabled(false);
            viewHolder.view_bg.setVisibility(View.VISIBLE);
            viewHolder.view_bg.setEnabled(false);
            viewHolder.tips_tv.setVisibility(View.VISIBLE);
            viewHolder.tips_tv.setText(list.get(i).getErrorMsg());
            viewHolder.price_rel.setVisibility(View.GONE);
        }

        // Maps.get(i) is unboxed, so a missing key throws NullPointerException. The checkbox state
        // then chooses the row background.
        viewHolder.rbutton.setChecked(Maps.get(i));
        if (viewHolder.rbutton.isChecked()) {
            viewHolder.bijia_rel.setBackgroundResource(R.drawable.bg_bijia_btn);
        } else {
            viewHolder.bijia_rel.setBackgroundResource(R.color.white);
        }
        viewHolder.bijia_rel.setTag(i);
        viewHolder.bijia_rel.setOnClickListener(this);

    }

    public void setpositon(int i) {
        mposition = i;
    }

    /**
     * Replaces the map reference and rebinds all rows. Later changes the caller makes to this same
     * map show on the next refresh.
     */
    public void setMaps(HashMap<Integer, Boolean> Maps) {
        this.Maps = Maps;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps the list without notifying; the caller must call a notify method for the rows to
     * change.
     */
    public void setData(List<BillingModel> list) {
        this.list = list;
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onClick(View v) {
        // The tag is read before the listener check, so every view given this listener needs an
        // Integer tag. Rows register only bijia_rel and so report ITEM; a view with id
        // worecord_recy would report PRACTISE.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            switch (v.getId()) {
                case R.id.worecord_recy:
                    mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
                    break;
                default:
                    mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }
        }
    }

    public enum ViewName {
        ITEM,
        PRACTISE
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }

    //显示高峰提醒
    private void settip(String title, String message) {
        // The child listener fills the dialog's content view: the title gets the channel name with
        // a suffix, the time list gets a new adapter over listStr, and ok_tv dismisses the dialog.
        new ZZDialog.Builder(context)
                .setDialogView(R.layout.dialog_staggerpeaktime)
                .setWindowBackgroundP(0.5f)// 背景色的透明度
                .setCancelableOutSide(true)// 点击外部是否可以关闭
                .setAnimStyle(R.style.AnimUp)// 动画
                .setBuildChildListener((dialog, contentView, position) -> {
                    final TextView title_tv = contentView.findViewById(R.id.title_tv);
                    title_tv.setText(title + "特殊时段");
                    RecyclerView time_rel = contentView.findViewById(R.id.time_rel);
                    initAdapter(time_rel);
                    contentView.findViewById(R.id.ok_tv).setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();


    }

    private void initAdapter(RecyclerView moudle_inf_recycler) {
        // A new ListAdapter is created for each dialog. When there is no data it shows
        // layout_wuxml in the list's parent, and it lays the strings out in a two-column grid.
        listAdapter = new ListAdapter(R.layout.layout_text, context);
        listAdapter.setEmptyView(R.layout.layout_wuxml, (ViewGroup) moudle_inf_recycler.getParent());
        moudle_inf_recycler.setLayoutManager(new GridLayoutManager(context, 2));
        moudle_inf_recycler.setAdapter(listAdapter);
        listAdapter.setNewData(listStr);

    }

    class ListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        private Context mContext;

        public ListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }


        @Override
        protected void convert(BaseViewHolder helper, String items) {
            helper.setText(R.id.nametime, items);
        }

    }

}

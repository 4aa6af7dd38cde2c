/*
 * Shows a list of coupons in a RecyclerView and marks one of them as selected. Each bind picks a
 * background, a visible detail block and the value text from the coupon type, then fills the name,
 * a formatted end time and the store range. The row container carries its position as a tag, so
 * the shared onClick can read it back and hand it, with a ViewName, to the listener set through
 * setOnItemClickListener. The row at mposition shows the check image, and setpositon changes which
 * row that is.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CouponListModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.List;

public class CouponSelectionAdapter extends RecyclerView.Adapter<CouponSelectionAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<CouponListModel> list;

    /**
     * 构造函数传递数据
     *
     * @param context
     * @param list
     */
    public CouponSelectionAdapter(Context context, List<CouponListModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * mgr, tf and couponListModel are overwritten on each bind and hold the values of the row
     * bound most recently.
     */
    private AssetManager mgr;
    private Typeface tf;
    private CouponListModel couponListModel;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the root layout attributes of the row are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_couponlist2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A holder marked this way is not put back in the recycled pool, so visibility set below,
        // such as a hidden tv_rule1, is not met again by another position.
        holder.setIsRecyclable(false);//该方法是解决 recyclerview 加载混乱问题
        couponListModel = list.get(position);
        mgr = context.getAssets();
        // The typeface is created from the bundled font asset on every bind and is applied only to
        // the value text.
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
        holder.couponValue.setTypeface(tf);

        // Types 1 to 4 each show one of the three detail blocks; any other type leaves the
        // background, the blocks and the value text as inflated, while name, time and range are
        // still filled below.
        switch (couponListModel.getCouponType()) {
            //满减优惠券
            case 1:
                holder.yhq_lin.setBackgroundResource(R.mipmap.manjian_bg1);//背景
                holder.jiamordinge_lin.setVisibility(View.VISIBLE);
                holder.miandan_lin.setVisibility(View.GONE);
                holder.zhekou_lin.setVisibility(View.GONE);
                holder.couponValue.setText(couponListModel.getCouponValue());//优惠价格
                // Without a threshold amount the rule line is hidden, and the description is not
                // set either.
                if (couponListModel.getThresholdAmount() != null) {//满多少才可用
                    holder.activityDesc.setText(couponListModel.getActivityDesc());//描述
                    holder.tv_rule1.setText("满" + couponListModel.getThresholdAmount() + "可用");//满多少才可用
                } else {
                    holder.tv_rule1.setVisibility(View.GONE);
                }
                break;
            //折扣优惠券
            case 2:
                holder.yhq_lin.setBackgroundResource(R.mipmap.zhekou_bg1);//背景
                holder.jiamordinge_lin.setVisibility(View.GONE);
                holder.miandan_lin.setVisibility(View.GONE);
                holder.zhekou_lin.setVisibility(View.VISIBLE);
                // The discount value is shown with a fixed suffix, unlike types 1 and 3, whose
                // value text is shown as given.
                holder.couponValue.setText(couponListModel.getCouponValue() + "折");//优惠价格
                if (couponListModel.getThresholdAmount() != null) {//满多少才可用
                    holder.activityDesc.setText(couponListModel.getActivityDesc());//描述
                    holder.tv_rule1.setText("满" + couponListModel.getThresholdAmount() + "可用");//满多少才可用
                } else {
                    holder.tv_rule1.setVisibility(View.GONE);
                }
                break;
            //定额优惠券
            case 3:
                holder.yhq_lin.setBackgroundResource(R.mipmap.dinge_bg);//背景
                holder.jiamordinge_lin.setVisibility(View.VISIBLE);
                holder.miandan_lin.setVisibility(View.GONE);
                holder.zhekou_lin.setVisibility(View.GONE);
                holder.couponValue.setText(couponListModel.getCouponValue());//优惠价格
                holder.activityDesc.setText(couponListModel.getActivityDesc());//描述
                // Fixed-amount coupons always show a fixed label instead of a threshold rule.
                holder.tv_rule1.setText("定额券");
                break;
            //免单优惠券
            case 4:
                holder.yhq_lin.setBackgroundResource(R.mipmap.mianfei_bg1);//背景
                holder.jiamordinge_lin.setVisibility(View.GONE);
                holder.miandan_lin.setVisibility(View.VISIBLE);
                holder.zhekou_lin.setVisibility(View.GONE);
                // No value text is set for free coupons; only the free block and the description
                // are filled.
                holder.activityDesc.setText(couponListModel.getActivityDesc());//描述
                break;
        }
        holder.activityName.setText(couponListModel.getActivityName());//名字


        // A null end time is replaced by an empty string before it is passed to the formatter.
        String endtime = "";
        if (couponListModel.getUsableEndTime() != null) {
            endtime = couponListModel.getUsableEndTime();
        }

        // The end time passes through two helpers: this first result is fed to formatTimeEight,
        // whose output is shown.
        String formattedEndTime = DataUtils.getActivityStartTime(endtime);
        // An exception from formatting is printed and the time text is cleared.
        try {
            String time = DataUtils.formatTimeEight(formattedEndTime);
            holder.usableEndTime.setText(time);//时间
        } catch (Exception e) {
            e.printStackTrace();
            holder.usableEndTime.setText("");
        }
        // Range types other than 1 and 2 leave the range text as inflated.
        switch (couponListModel.getApplicableStoreRangeType()) {
            //全部门店可用
            case 1:
                holder.applicableStoreRangeType.setText("全部店铺可用");
                break;
            //部分门店可用
            case 2:
                holder.applicableStoreRangeType.setText("部分店铺可用");
                break;
        }
        /**
         * 添加优惠券点击事件
         */
        holder.yhq_lin.setTag(position);
        holder.yhq_lin.setOnClickListener(this);
        // mposition starts at 0, so the first row shows the check image until setpositon picks
        // another row; both branches set the visibility explicitly.
        if (position == mposition) {
            //如果条目被选中执行以下代码
            holder.xuanze_img.setVisibility(View.VISIBLE);
        } else {
            //其他条目恢复原始状态
            holder.xuanze_img.setVisibility(View.GONE);
        }
    }
    private int mposition = 0;

    public void setpositon(int position) {
        this.mposition = position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<CouponListModel> list) {
        this.list = list;
    }

    /**
     * 添加点击接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * 定义点击枚举
     */
    public enum ViewName {
        ITEM,
        PRACTISE;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer position stored during bind; clicks are ignored while no listener
        // is set.
        int position = (int) v.getTag();
        if (mOnItemClickListener != null) {
            // Views are routed by id: coupon_recy reports PRACTISE, and any other view, including
            // yhq_lin, reports ITEM.
            if (v.getId() == R.id.coupon_recy) {
                mOnItemClickListener.onItemClick(v, ViewName.PRACTISE, position);
            } else {
                mOnItemClickListener.onItemClick(v, ViewName.ITEM, position);
            }

        }
    }

    /**
     * 条目点击接口
     */
    public interface OnItemClickListener {

        void onItemClick(View view, ViewName viewName, int position);

        void onItemLongClick(View view);
    }


    /**
     * 内部类ViewHolder
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        View myView;
        //优惠券整体布局
        @BindView(R.id.yhq_lin)
        LinearLayout yhq_lin;
        //已选择的对号
        @BindView(R.id.xuanze_img)
        ImageView xuanze_img;
        //满减类型展示
        @BindView(R.id.jiamordinge_lin)
        LinearLayout jiamordinge_lin;
        //免单类型展示
        @BindView(R.id.miandan_lin)
        LinearLayout miandan_lin;
        //折扣类型展示
        @BindView(R.id.zhekou_lin)
        LinearLayout zhekou_lin;
        //优惠价格
        @BindView(R.id.couponValue)
        TextView couponValue;
        //描述
        @BindView(R.id.activityDesc)
        TextView activityDesc;
        //满多少可用满减是以上的和描述整体显示的
        @BindView(R.id.tv_rule1)
        TextView tv_rule1;
        //新建用户专享
        @BindView(R.id.tv_rule)
        TextView tv_rule;
        //名字
        @BindView(R.id.activityName)
        TextView activityName;
        //截止时间
        @BindView(R.id.usableEndTime)
        TextView usableEndTime;
        //使用范围
        @BindView(R.id.applicableStoreRangeType)
        TextView applicableStoreRangeType;

        /**
         * ButterKnife.bind fills the annotated fields from itemView through the generated binding,
         * so they are set once this constructor returns.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            this.myView = itemView;
            //绑定布局控件id
            ButterKnife.bind(this, itemView);

        }
    }
}

/*
 * Binds quota change records into RecyclerView rows, one QuotaFlowModel per position.
 * onBindViewHolder picks a label from the change type and shows the quota with a plus sign. It
 * formats the create time through two DataUtils calls and shows the remark row only for a non-null
 * remark. setData can swap the list reference, but it does not notify the RecyclerView itself.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.QuotaFlowModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class AddDetailsAdapter extends RecyclerView.Adapter<AddDetailsAdapter.ViewHolder> {
    private Context context;
    private List<QuotaFlowModel> list;
    /**
     * Overwritten on each bind with the row being bound, so it only holds the last bound model.
     */
    private QuotaFlowModel quotaFlowModel;

    /**
     * Starting with an empty list makes getItemCount return 0 until setData supplies rows.
     */
    public AddDetailsAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public AddDetailsAdapter(Context context, List<QuotaFlowModel> list) {
        this.context = context;
        // Keeps the caller's list object itself, not a copy.
        this.list = list;
    }

    @Override
    public AddDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout attributes on the item layout root are not
        // applied as layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_adddetails_layout, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        quotaFlowModel = list.get(position);
        // Only 1 and 2 set the label; any other value leaves whatever text the recycled view
        // already had.
        if (quotaFlowModel.getChangeType() == 1) {
            holder.changetypename_txt.setText("增加额度");
        } else if (quotaFlowModel.getChangeType() == 2) {
            holder.changetypename_txt.setText("减少额度");
        }
        // The plus sign is added for both change types, so a quota of 50 always shows as "+50".
        holder.quotatv.setText("+" + quotaFlowModel.getQuota());
        String createtime = DataUtils.getActivityStartTime(quotaFlowModel.getCreateTime());
        // If formatting throws, the exception is printed and the time view is cleared.
        try {
            holder.createtimetv.setText(DataUtils.formatTimeEight(createtime));
        } catch (Exception e) {
            e.printStackTrace();
            holder.createtimetv.setText("");
        }
        // A null remark hides the whole remark row; any non-null remark, even an empty one, shows
        // the row with the remark prefix.
        if (quotaFlowModel.getRemark() != null) {
            holder.remark_lin.setVisibility(View.VISIBLE);
            holder.remarktv.setText(quotaFlowModel.getRemark() != null ? "备注：" + quotaFlowModel.getRemark() : "备注：");
        } else {
            holder.remark_lin.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<QuotaFlowModel> data) {
        this.list = data;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.remark_lin)
        LinearLayout remark_lin;
        @BindView(R.id.quotatv)
        TextView quotatv;
        @BindView(R.id.createtimetv)
        TextView createtimetv;
        @BindView(R.id.changetypename_txt)
        TextView changetypename_txt;
        @BindView(R.id.remarktv)
        TextView remarktv;

        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}

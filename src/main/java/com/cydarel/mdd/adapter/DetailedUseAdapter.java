/*
 * Shows QuotaFlowModel records as RecyclerView rows. Each row shows a bill code, the quota with a
 * minus sign, a formatted creation time and an optional remark. A tap on the copy view puts that
 * row's bill code on the system clipboard. The one-argument constructor starts with an empty list,
 * and setData swaps the list without notifying the RecyclerView.
 */
package com.cydarel.mdd.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.QuotaFlowModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class DetailedUseAdapter extends RecyclerView.Adapter<DetailedUseAdapter.ViewHolder> {


    private Context context;
    private List<QuotaFlowModel> list;
    /**
     * Holds the model of the row being bound and is overwritten on every bind, so click handlers
     * must not read it later.
     */
    private QuotaFlowModel quotaFlowModel;
    public DetailedUseAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public DetailedUseAdapter(Context context, List<QuotaFlowModel> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detaileduse_layout, null);
        ViewHolder mViewHolder = new ViewHolder(mView);
        return mViewHolder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        quotaFlowModel = list.get(position);
        // The click listener captures this local rather than the shared field, so each row copies
        // its own bill code even after later rows have been bound.
        final QuotaFlowModel itemModel = quotaFlowModel;
        if (quotaFlowModel.getSourceBillCode() != null) {
            holder.sourcebillcodetv.setText("订单号：" + quotaFlowModel.getSourceBillCode());
        } else {
            holder.sourcebillcodetv.setText("订单号：");
        }
        // The quota is shown with a leading minus, so a quota of 5 reads "-5".
        holder.quotatv.setText("-" + quotaFlowModel.getQuota());
        // The raw create time goes through getActivityStartTime and then formatTimeEight. Only the
        // second call is inside the try, so only its exceptions blank the time view.
        String newdata=DataUtils.getActivityStartTime(quotaFlowModel.getCreateTime());
        // If parsing or formatting fails, the time view is cleared for this row.
        try {
            String createtime = DataUtils.formatTimeEight(newdata);
            holder.createtimetv.setText(createtime);
        } catch (Exception e) {
            e.printStackTrace();
            holder.createtimetv.setText("");
        }



        // A null remark hides the view with GONE so it takes no space. A non-null remark, even an
        // empty one, shows it with the prefix.
        if(quotaFlowModel.getRemark()!=null){
            holder.remarktv.setVisibility(View.VISIBLE);
            if (quotaFlowModel.getRemark() != null) {
                holder.remarktv.setText("备注：" + quotaFlowModel.getRemark());
            } else {
                holder.remarktv.setText("备注：");
            }
        }else {
            holder.remarktv.setVisibility(View.GONE);
        }

        // A fresh listener is set on each bind, replacing the one left by whatever row this
        // recycled holder showed before.
        holder.fuzhitv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将订单号放到系统剪贴板里。
                cm.setText(itemModel.getSourceBillCode());
                Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<QuotaFlowModel> list) {
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View myView;
        @BindView(R.id.sourcebillcodetv)
        TextView sourcebillcodetv;
        @BindView(R.id.createtimetv)
        TextView createtimetv;
        @BindView(R.id.remarktv)
        TextView remarktv;
        @BindView(R.id.quotatv)
        TextView quotatv;
        @BindView(R.id.fuzhitv)
        TextView fuzhitv;
        public ViewHolder(View itemView) {
            super(itemView);
            myView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}

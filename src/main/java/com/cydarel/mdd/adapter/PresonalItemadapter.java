/*
 * Shows each RateListEntity as one line in tv_felv: the channel name, followed by the rate and
 * account rate when the rate is non-zero.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;

import cn.cyvoto.networkrequest.model.MyDetailModel1;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 订单费率 里层
 * */
public class PresonalItemadapter  extends BaseQuickAdapter<MyDetailModel1.DataEntity.BrandListEntity.RateListEntity,BaseViewHolder>{
    private Context mContext;
    public PresonalItemadapter(Context context, List list) {
        super(R.layout.yk_fragment_personal_item_z,list);
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyDetailModel1.DataEntity.BrandListEntity.RateListEntity item) {
        // A rate of exactly 0 shows only the channel name.
        if (item.getGradeRate()!=0){
            DecimalFormat df= new DecimalFormat("##0.000");
            // The rate is treated as a fraction and shown as a percent with three decimals. E.g.
            // 0.0055 times 100 formats as "0.550", giving the channel name, two spaces, "0.550%+"
            // and then the account rate.
            String format = df.format(item.getGradeRate() * 100);
            helper.setText(R.id.tv_felv,item.getChannelName()+"  "+format+"%"+"+"+item.getGradeAccountRate());
        }else {
            helper.setText(R.id.tv_felv,item.getChannelName());
        }
    }
}

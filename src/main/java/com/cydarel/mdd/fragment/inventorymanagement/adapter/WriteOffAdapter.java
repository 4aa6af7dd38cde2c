/*
 * Binds write-off rows of WriteOffModel.ListBean: user, time, phone, item count, amount and order
 * id, with snCode parsed as JSON for the product name and picture. The detail area is registered
 * as a child click for the adapter's item-child listener. The copy button puts the order id on the
 * clipboard and shows a toast.
 */
package com.cydarel.mdd.fragment.inventorymanagement.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.WritSnCodeModel;
import com.cydarel.mdd.mymodel.WriteOffModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.Arrays;
import java.util.List;

public class WriteOffAdapter extends BaseQuickAdapter<WriteOffModel.ListBean, BaseViewHolder> {

    private Context mContext;
    private FoodActionCallback callback;
    private String orderPlaceTime;//时间

    public WriteOffAdapter(Context context, int textViewResId) {
        super(textViewResId);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WriteOffModel.ListBean dateMode) {
        helper.setText(R.id.tv_user_name, dateMode.getUserName() != null ? dateMode.getUserName() : "");
        // getActivityStartTime runs twice, once for the null check and once for the text.
        helper.setText(R.id.tv_time, DataUtils.getActivityStartTime(dateMode.getCreateTime()) != null ? DataUtils.getActivityStartTime(dateMode.getCreateTime()) : "");
        helper.setText(R.id.tv_phone, dateMode.getUserMobile() != null ? dateMode.getUserMobile() : "");
        // The raw snCode is shown first and stays when it fails to parse or parses to no entries.
        helper.setText(R.id.tv_leixing, dateMode.getSnCode() != null ? dateMode.getSnCode() : "");
        helper.setText(R.id.tv_num, dateMode.getOrdNum() != 0 ? "等" + dateMode.getOrdNum() + "件商品" : "");
        // The amount gets the fullwidth yen sign in front, e.g. "￥12.50".
        helper.setText(R.id.tv_ck, dateMode.getOrdAmt() != null ? "￥" + dateMode.getOrdAmt() : "");
        helper.setText(R.id.tv_order_place_time, dateMode.getOrderId() != null ? dateMode.getOrderId() : "");

        String snCode = dateMode.getSnCode();
        Gson gson = new Gson();
        WritSnCodeModel[] writSnCodeModels = null;
        // Gson's syntax errors are subclasses of JsonParseException, so malformed snCode ends here
        // silently and leaves the array null.
        try {
            writSnCodeModels = gson.fromJson(snCode, WritSnCodeModel[].class);
        } catch (JsonParseException e) {
        }
        List<WritSnCodeModel> writSnCodeModels1 = writSnCodeModels != null ? Arrays.asList(writSnCodeModels) : null;
        if (writSnCodeModels1 != null && writSnCodeModels1.size() > 0) {
            // Every pass writes the first entry's name and picture, so later entries never show.
            for (int j = 0; j < writSnCodeModels1.size(); j++) {
                helper.setText(R.id.tv_leixing, writSnCodeModels1.get(0).getName()!= null ? writSnCodeModels1.get(0).getName() : "");
                GlideUtil.GlideUtils(mContext, writSnCodeModels1.get(0).getPicture(), (ImageView) helper.getView(R.id.iv_order_machine));

            }
        }
            // Registered as a child view, so taps reach the adapter's OnItemChildClickListener
            // rather than a handler in this class.
            helper.addOnClickListener(R.id.ll_detail);
            helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the order id, not snCode, so the clipboard matches the text in
                    // tv_order_place_time.
                    cm.setText(dateMode.getOrderId());
                    Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();


                }
            });

    }

    public interface FoodActionCallback {
        void addAction(View view, int position);

        void reduceGood(int position);
    }


}

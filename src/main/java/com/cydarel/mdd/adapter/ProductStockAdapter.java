/*
 * Shows ProductStockModel rows in home_list_stock_item: the goods name, a count and, when it is
 * non-zero, a "/number" suffix. Both numbers are drawn in a font loaded from the app's assets.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.ProductStockModel;

public class ProductStockAdapter extends BaseQuickAdapter<ProductStockModel, BaseViewHolder> {
    private Context mContext;

    public ProductStockAdapter(Context context){
        // No initial data is given here; rows are supplied later through the base class.
        super(R.layout.home_list_stock_item);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductStockModel item) {
        TextView counttxt = helper.getView(R.id.counttxt);
        TextView number = helper.getView(R.id.number);
        // The font file is loaded from assets again on every bind.
        Typeface font =Typeface.createFromAsset(mContext.getAssets(), "font/DINCond-Bold.otf");
        counttxt.setTypeface(font);
        number.setTypeface(font);

        helper.setText(R.id.goodsName, item.getGoodsName());
        helper.setText(R.id.counttxt, ""+item.getCount());
        // E.g. count 3 and number 10 show "3" and "/10"; number 0 leaves the suffix empty.
        if(item.getNumber()!=0){
            helper.setText(R.id.number, "/"+item.getNumber());
        }else {
            helper.setText(R.id.number, "");
        }
    }
}

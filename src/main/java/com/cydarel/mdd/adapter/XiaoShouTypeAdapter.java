/*
 * Binds one product category per row: the amount in a bold condensed font, the category name, and
 * a bar showing that amount's share of a total read from preferences. The number view is hidden.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ProductCategoryModel;

/**
 * Sales by category on the sales screen: KucunTypeAdapter's rows (and its top-three limit), but
 * showing each category's sales amount, with the bar measured against the stored
 * "totalCategoryAmt".
 */
public class XiaoShouTypeAdapter extends KucunTypeAdapter {
    private final Context context;

    public XiaoShouTypeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductCategoryModel model) {
        // The font is loaded from assets again on every bind.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/DINCond-Bold.otf");
        TextView count = helper.getView(R.id.count);
        count.setTypeface(typeface);
        helper.setText(R.id.count, String.valueOf(model.getAmt()));
        helper.setVisible(R.id.number, false);
        helper.setText(R.id.categoryName, model.getCategoryName());
        ProgressBar progressBar = helper.getView(R.id.probar);
        float total = 0;
        try {
            // A missing or non-numeric stored total leaves total at 0, which gives an empty bar
            // instead of a division by zero.
            total = Float.parseFloat(MainApplication.mSpUtils.getString("totalCategoryAmt"));
        } catch (Exception ignored) {
        }
        progressBar.setMax(100);
        // Example: an amount of 250 with a stored total of 1000 gives 250 * 100 / 1000 = 25, so
        // the bar is a quarter full.
        progressBar.setProgress(total > 0 ? Math.round(model.getAmt() * 100 / total) : 0);
    }
}

/*
 * Lists delivery suppliers through BaseRecyclerViewAdapter with the item_carg_layout1 row layout,
 * showing each supplier's delivery channel name.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.DeliverySupplierModel;

import java.util.List;

public class KefuListAdapter extends BaseRecyclerViewAdapter<DeliverySupplierModel> {


    private List<DeliverySupplierModel> data;

    private AssetManager mgr;
    private Typeface tf;

    private Context mContext;

    public KefuListAdapter(Context context, List<DeliverySupplierModel> data) {
        super(context, data, R.layout.item_carg_layout1);
        this.data = data;
    }
 
    @Override
    protected void onBindData(RecyclerViewHolder holder, DeliverySupplierModel item, int position) {

        TextView cargoinfo_txt = holder.getView(R.id.cargoinfo_txt);
        LinearLayout cargoinfo_lin = holder.getView(R.id.cargoinfo_lin);

        // Reads the name from this class's own data reference by position instead of from the item
        // argument. So data must be the same list that was passed to the superclass.
        cargoinfo_txt.setText(data.get(position).getDeliveryChannelName());


    }


}

/*
 * Shows delivery suppliers as selectable chips, one per DeliverySupplierModel. Selection lives in
 * a position-to-Boolean map shared with the caller: it is passed in, returned by getMap and handed
 * to the callback. Tapping a chip toggles its entry, reports the map through FoodActionCallback
 * and rebinds every row.
 */
package com.cydarel.mdd.act.newEexpress;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.DeliverySupplierModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class ExpressListAdapter extends BaseRecyclerViewAdapter<DeliverySupplierModel> {
	private Context mContext;
	private List<DeliverySupplierModel> data;
	private FoodActionCallback callback;
	private Typeface tf;
	private AssetManager mgr;
	private HashMap<Integer, Boolean> Maps;


	public ExpressListAdapter(Context mContext, List<DeliverySupplierModel> data, FoodActionCallback callback, HashMap<Integer, Boolean> Maps) {
		super(mContext, data, R.layout.item_carg_layout);
		this.data = data;
		this.callback = callback;
		this.mContext = mContext;
		this.Maps = Maps;
	}


	private void initMap() {
		for (int i = 0; i < data.size(); i++) {
			Maps.put(i, false);
		}
	}

	/**
	 * If any entry is false, every entry becomes true; otherwise every entry becomes false.
	 * {0:true, 1:false} turns all true, {0:true, 1:true} turns all false, and an empty map stays
	 * empty.
	 */
	public void All() {
		Set<Entry<Integer, Boolean>> entrys = Maps.entrySet();
		boolean data = false;
		for (Entry<Integer, Boolean> en : entrys) {
			if (!en.getValue()) {
				data = true;
				break;
			}
		}

		for (Entry<Integer, Boolean> en : entrys) {
			en.setValue(data);
		}
		notifyDataSetChanged();
	}


	private void setData(HashMap<Integer, Boolean> Maps) {
		this.Maps = Maps;
		notifyDataSetChanged();
	}

	public void neverall() {
		Set<Entry<Integer, Boolean>> entrys = Maps.entrySet();
		for (Entry<Integer, Boolean> en : entrys) {
			// Inverts each entry, so {0:true, 1:false} becomes {0:false, 1:true}.
			en.setValue(!en.getValue());
		}
		notifyDataSetChanged();
	}

	public void MultiSelection(int Position) {
		// The entry for Position must exist, since a null value fails on unboxing.
		if (Maps.get(Position)) {
			Maps.put(Position, false);
		} else {
			Maps.put(Position, true);
		}
		notifyItemChanged(Position);
	}

	public Map<Integer, Boolean> getMap() {
		return Maps;
	}

	@Override
	protected void onBindData(RecyclerViewHolder holder, DeliverySupplierModel item, int position) {

		TextView nametxt = (TextView) holder.getView(R.id.cargoinfo_txt);
		LinearLayout inflinear = (LinearLayout) holder.getView(R.id.cargoinfo_lin);
		// Reads from data, the same list given to super, so it matches item.
		nametxt.setText(data.get(position).getDeliveryChannelName());
		// Both branches set black text, so only the background shows selection.
		if (Maps.get(position)) {
			nametxt.setTextColor(Color.parseColor("#000000"));
			inflinear.setBackgroundResource(R.drawable.shape_10dp_kd_3a2);
		} else {
			nametxt.setTextColor(Color.parseColor("#000000"));
			inflinear.setBackgroundResource(R.drawable.shape_10dp_kd_gray);
		}
		holder.getView(R.id.cargoinfo_lin).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Toggles the entry for the data position captured at bind time before the
				// callback sees the map.
				if (!Maps.get(position)) {
					Maps.put(position, true);
				} else {
					Maps.put(position, false);
				}
				callback.select(Maps);
				notifyDataSetChanged();
			}
		});
	}

	public interface FoodActionCallback {
		void select(HashMap<Integer, Boolean> Maps);
	}
}

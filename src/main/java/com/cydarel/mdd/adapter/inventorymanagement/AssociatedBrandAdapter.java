/*
 * Shows brand names as a checklist whose selection is kept in a position-to-Boolean map that the
 * caller passes in, so caller and adapter share it. Each change is reported back through
 * FoodActionCallback.select. Row binding fills missing map entries with false and writes every
 * checkbox or row tap into the map. All, neverall and MultiSelection change the map and then ask
 * the RecyclerView to rebind, so the checkboxes follow the map. Entries exist only for positions
 * that have been bound or that the caller added.
 */
package com.cydarel.mdd.adapter.inventorymanagement;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.BrandListModel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AssociatedBrandAdapter extends BaseRecyclerViewAdapter<BrandListModel> {
    public RecyclerViewOnItemClickListener onItemClickListener;
    private OnDeleteClickLister mDeleteClickListener;
    private final int type_zero;
    private final int type_one;
    private List<BrandListModel> data;
    private FoodActionCallback callback;
    private Context mContext;
    private Typeface tf;
    private AssetManager mgr;
    private HashMap<Integer,Boolean> Maps;
    public AssociatedBrandAdapter(Context context, List<BrandListModel> data, FoodActionCallback callback, HashMap<Integer, Boolean> maps) {
        super(context, data, R.layout.item_snlist_choice);
        type_zero =0;
        type_one =1;
        this.data=data;
        this.callback=callback;
        mContext=context;
        Maps=maps;
    }
    //全选功能
    public void All() {
        // checkAll becomes true as soon as any entry is false, so the call toggles:
        // {0:true,1:false} turns every entry true, while {0:true,1:true} turns every entry false.
        // An empty map stays empty.
        boolean checkAll = false;
        Set<Map.Entry<Integer, Boolean>> set = Maps.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> entryIterator = set.iterator();
        if(entryIterator!=null){
            while(entryIterator.hasNext()){
                Map.Entry<Integer, Boolean> next = entryIterator.next();
                if(next.getValue()==false){
                    checkAll=true;
                    break;
                }
            }
        }

        Iterator<Map.Entry<Integer, Boolean>> iterator = set.iterator();
        if(iterator!=null){
            while(iterator.hasNext()){
                Map.Entry<Integer, Boolean> next = iterator.next();
                next.setValue(checkAll);
            }
        }
        notifyDataSetChanged();
    }
    //反选功能
    public void neverall() {
        Set<Map.Entry<Integer, Boolean>> set = Maps.entrySet();
        Iterator<Map.Entry<Integer, Boolean>> iterator = set.iterator();
        if(iterator!=null){
            while(iterator.hasNext()){
                Map.Entry<Integer, Boolean> next = iterator.next();
                next.setValue(!next.getValue());
            }
        }
        notifyDataSetChanged();
    }
    //多选
    public void MultiSelection(int Position){

        // Unboxing throws a NullPointerException when Position has no entry yet, so the row must
        // have been bound, or the caller must have filled the map, before this is called.
        if(Maps.get(Position)){
            Maps.put(Position,false);
        }else{
            Maps.put(Position,true);
        }
        notifyItemChanged(Position);
    }
    //得到选中的Map
    public Map<Integer,Boolean> getMap(){
        return Maps;
    }
    @Override
    protected void onBindData(RecyclerViewHolder holder, final BrandListModel item, final int position) {
        // Rows are never recycled, so each holder keeps the listeners and the position captured in
        // this bind.
        holder.setIsRecyclable(false);
        TextView tv_name=holder.getView(R.id.tv_sncode);
        tv_name.setText(item.getBrandName());
        final CheckBox checkBox=holder.getView(R.id.cbox);
        holder.getView(R.id.inventroy_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("aaa-------","aaaaa222");
                // The map and callback get the new state first. setChecked then fires the checkbox
                // listener below, which stores the same value and calls select a second time.
                Maps.put(position,!checkBox.isChecked());
                callback.select(Maps);
                checkBox.setChecked(!checkBox.isChecked());
            }
        });
        // Installed before the setChecked at the end, so the initial state also passes through
        // this listener; it stores the value and notifies the callback whenever the box actually
        // changes state.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                Log.i("aaa-------","aaaaa11111");
                Maps.put(position, b);
                callback.select(Maps);
            }
        });
        // Positions seen for the first time default to unchecked; without this, setChecked would
        // unbox null and throw.
        if(Maps.get(position)==null){
            Maps.put(position,false);
        }
        checkBox.setChecked(Maps.get(position));
    }



    //设置删除事件的监听
    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    //删除按钮的监听事件
    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int pos);
    }


    public interface FoodActionCallback {
        public void addAction(View target, int index);

        public void reduceGood(int index);

        public void editor(int index);

        public void select(HashMap<Integer,Boolean>Map);

    }

    public void setItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface RecyclerViewOnItemClickListener {
        void onItemClickListener(View view, int position);
    }
}

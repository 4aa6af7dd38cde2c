/*
 * Feeds a list of CheckbBean groups, each holding product items, to an expandable list. Group rows
 * show the brand name and a total quantity whose label and color depend on the mode passed at
 * construction. Child rows show the product image, spec values, stock, counted amount and, in
 * modes 3 and 4, a remark and the difference, parsing JSON spec and sales-unit strings with Gson
 * on every bind. A tap on a child row reports its group position, child position and skuId to the
 * listener given to setCheckBoxListener. reFreshData swaps the list and redraws every row.
 */
package com.cydarel.mdd.act.inventory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.CheckbBean;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;

import java.util.Arrays;
import java.util.List;

public class StudentDetailsAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CheckbBean> dataEntity;
    // 0 = counted, 3 = surplus, 4 = shortage
    private int postion;
    /**
     * Scratch value written while binding a child row; it holds the sales-unit count most recently
     * placed in a stock line and has no meaning between binds.
     */
    private int numbers;
    /**
     * Unit name taken from the last entry of the current item's salesUnitMessage, used in the
     * conversion line; it is reset to empty for each multi-unit item before parsing.
     */
    private String salesUnit;
    /**
     * Receives child-row taps; it must be set before any row is tapped, because the click handler
     * calls it without a null check.
     */
    private CheckBoxListener checkBoxListener;
    /**
     * Keeps the given list by reference, so later changes to that list show up only after
     * notifyDataSetChanged or reFreshData.
     */
    public StudentDetailsAdapter(Context context, List<CheckbBean> dataEntity,int postion) {
        this.context = context;
        this.dataEntity=dataEntity;
        this.postion=postion;
    }


    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so nothing is drawn.
        return dataEntity == null ? 0 : dataEntity.size();
    }
    public interface CheckBoxListener {
        void checkStateListener(int postion, int childPosition,String skuId);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty list yields zero children; otherwise the group's item list must be non-null.
        if (dataEntity.size()>0){
            return dataEntity.get(groupPosition).getItemList().size();
        }else{
            return 0;
        }

    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the brand name string, not the CheckbBean itself.
        return dataEntity.get(groupPosition).getBrandName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataEntity.get(groupPosition).getItemList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so child ids repeat across groups.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        ParentHolder groupHolder;
        if (convertView == null) {
            // Inflating with a null parent means the root layout parameters of parent_item are not
            // applied from a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.parent_item, null);
            groupHolder = new ParentHolder();
            groupHolder.tvParent = convertView.findViewById(R.id.tv_parent);
            groupHolder.tvquantity = convertView.findViewById(R.id.quantity_tv);
            groupHolder.img_right = convertView.findViewById(R.id.img_right);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ParentHolder) convertView.getTag();
        }
        // For example, number 2 and salesUnitNumber 5 in mode 0 give "已盘：2盒5颗" in gray. Modes 3
        // and 4 use their own labels in red, and any other mode leaves tvquantity untouched.
        if( postion==0){
            groupHolder.tvquantity.setTextColor(Color.parseColor("#999999"));
            groupHolder.tvquantity.setText("已盘："+dataEntity.get(groupPosition).getNumber()+"盒"+dataEntity.get(groupPosition).getSalesUnitNumber()+"颗");
        }else if (postion ==3){
            groupHolder.tvquantity.setTextColor(Color.parseColor("#FF4E4F"));
            groupHolder.tvquantity.setText("盘盈："+dataEntity.get(groupPosition).getNumber()+"盒"+dataEntity.get(groupPosition).getSalesUnitNumber()+"颗");
        }else if (postion ==4){
            groupHolder.tvquantity.setTextColor(Color.parseColor("#FF4E4F"));
            groupHolder.tvquantity.setText("盘亏："+dataEntity.get(groupPosition).getNumber()+"盒"+dataEntity.get(groupPosition).getSalesUnitNumber()+"颗");
        }
        groupHolder.tvParent.setText(dataEntity.get(groupPosition).getBrandName());
        // The arrow turns 90 degrees when the group is open and returns to 0 when it is closed, so
        // a reused view always matches its state.
        if (isExpanded) {
            groupHolder.img_right.setRotation(90);
        }
        else

        {
            groupHolder.img_right.setRotation(0);

        }
        return convertView;
    }
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildrenHolder childHolder ;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.childrens_item, null);
            childHolder = new ChildrenHolder();
            childHolder.item_rel=convertView.findViewById(R.id.item_rel);
            childHolder.goodsName = convertView.findViewById(R.id.goods_name);
            childHolder.tv_leixing=convertView.findViewById(R.id.tv_leixing);
            childHolder.num_txt=convertView.findViewById(R.id.num_txt);
            childHolder.kucunnum_txt=convertView.findViewById(R.id.kucunnum_txt);
            childHolder.kcnum_txt=convertView.findViewById(R.id.kcnum_txt);
            childHolder.goodsImg=convertView.findViewById(R.id.goods_img);
            childHolder.tv_guige=convertView.findViewById(R.id.tv_guige);
            childHolder.physi_txt=convertView.findViewById(R.id.physicalinventory_txt);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildrenHolder) convertView.getTag();
        }
        childHolder.goodsName.setText(dataEntity.get(groupPosition).getItemList().get(childPosition).getProductName());
        // Images are center-cropped with rounded corners of radius 20; the same drawable is shown
        // when loading fails or when the picture is null.
        RequestOptions options = new RequestOptions().transforms( new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
        Glide.with(context).load(dataEntity.get(groupPosition).getItemList().get(childPosition).getPicture()).apply(options).into(childHolder.goodsImg);
        String  specData=dataEntity.get(groupPosition).getItemList().get(childPosition).getSpecData();
        Gson gson = new Gson();
        // specData is a JSON array; at most the first two values are shown, joined by "|". For
        // example, values A and B give "A|B". Null or empty input leaves tv_leixing empty.
        childHolder.tv_leixing.setText("");
        CurrentInventoryColor[]persons=gson.fromJson(specData,CurrentInventoryColor[].class);
        if(persons!=null && persons.length>0){
            List<CurrentInventoryColor>list= Arrays.asList(persons);
            if (list!=null && list.size()>0){
                String value=list.get(0).getValue();
                if (list.size()==1){
                    childHolder.tv_leixing.setText(value);
                }else{
                    String value1=list.get(1).getValue();
                    childHolder.tv_leixing.setText(value+"|"+value1);

                }
            }

        }
        // setFlags replaces every paint flag with strike-through only, so anti-aliasing has to be
        // turned back on in the next line.
        childHolder.kcnum_txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        childHolder.kcnum_txt.getPaint().setAntiAlias(true);
        // The stock line is first set to boxes only, then rewritten once per sales-unit entry, so
        // only the last entry remains. For example, number 2 with entries (3, X) and (4, Y) gives
        // "库存数：2盒4Y". If salesUnitMessage parses to null or an empty array, the text stays at
        // boxes only.
        if (dataEntity.get(groupPosition).getItemList().get(childPosition).getIsMultipleUnit()!=null){
            if (dataEntity.get(groupPosition).getItemList().get(childPosition).getIsMultipleUnit()!=0){
                String salesUnitMessage=dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitMessage();
                Gson gson1 = new Gson();
                salesUnitNumberModel[]persons1=gson1.fromJson(salesUnitMessage,salesUnitNumberModel[].class);
                childHolder.kucunnum_txt.setText("库存数："+dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber()+"盒");
                if(persons1!=null && persons1.length > 0){
                    List<salesUnitNumberModel> salesUnitNumberModelList= Arrays.asList(persons1);
                    if(salesUnitNumberModelList!=null && salesUnitNumberModelList.size() > 0){
                        for (int i=0;i<salesUnitNumberModelList.size();i++){
                            numbers=salesUnitNumberModelList.get(i).getNumber();
                            childHolder.kucunnum_txt.setText("库存数："+dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber()+"盒"+numbers+salesUnitNumberModelList.get(i).getSalesUnit());
                        }

                    }
                }

            }else{
                childHolder.kucunnum_txt.setText("库存数："+dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber()+"盒");
            }
        }else{
            childHolder.kucunnum_txt.setText("库存数："+dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber()+"盒");
        }

        // A new listener is attached on every bind, so a recycled row reports the positions and
        // skuId of the item it currently shows.
        childHolder.item_rel.setOnClickListener(view -> {
            checkBoxListener.checkStateListener(groupPosition,childPosition,dataEntity.get(groupPosition).getItemList().get(childPosition).getSkuId());
        });
        // The same JSON is parsed again here only to find the last entry's unit, which the
        // conversion line uses. An empty array leaves salesUnit empty.
        if (dataEntity.get(groupPosition).getItemList().get(childPosition).getIsMultipleUnit()!=null) {
            if (dataEntity.get(groupPosition).getItemList().get(childPosition).getIsMultipleUnit() != 0) {
                salesUnit = "";
                String salesUnitMessage = dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitMessage();
                Gson gson2 = new Gson();
                salesUnitNumberModel[] persons2 = gson2.fromJson(salesUnitMessage, salesUnitNumberModel[].class);
                if (persons2 != null && persons2.length > 0) {
                    List<salesUnitNumberModel> salesUnitNumberModelList = Arrays.asList(persons2);
                    if (salesUnitNumberModelList != null && salesUnitNumberModelList.size() > 0) {
                        for (int i = 0; i < salesUnitNumberModelList.size(); i++) {
                            salesUnit = salesUnitNumberModelList.get(i).getSalesUnit();
                        }
                    }
                }
            }

        }
        // Mode 0 hides the struck-through line. In modes 3 and 4, kucunnum_txt is overwritten with
        // the remark, and the stock figure moves to kcnum_txt. In other modes kcnum_txt visibility
        // is not changed.
        if (postion==0){

            childHolder.kcnum_txt.setVisibility(View.GONE);
        }else  if (postion == 3 || postion ==4){
            childHolder.kcnum_txt.setVisibility(View.VISIBLE);
            if (dataEntity.get(groupPosition).getItemList().get(childPosition).getRemark()!=null){
                childHolder.kucunnum_txt.setText("备注："+dataEntity.get(groupPosition).getItemList().get(childPosition).getRemark());
            }else{
                // A null remark shows the label with nothing after it rather than the text "null".
                childHolder.kucunnum_txt.setText("备注："+"");
            }
            if (dataEntity.get(groupPosition).getItemList().get(childPosition).getIsMultipleUnit()!=null
                    && dataEntity.get(groupPosition).getItemList().get(childPosition).getIsMultipleUnit()!=0){
                String salesUnitMessage=dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitMessage();
                Gson gson1 = new Gson();
                salesUnitNumberModel[]persons1=gson1.fromJson(salesUnitMessage,salesUnitNumberModel[].class);
                if(persons1!=null && persons1.length > 0){
                    List<salesUnitNumberModel> salesUnitNumberModelList= Arrays.asList(persons1);
                    if(salesUnitNumberModelList!=null && salesUnitNumberModelList.size() > 0){
                        // The count comes from the item's salesUnitNumber, not from the entry, and
                        // each pass overwrites the text, so only the last entry's unit is shown.
                        // For example, number 2, salesUnitNumber 5 and a last unit X give
                        // "库存：2盒5X".
                        for (int i=0;i<salesUnitNumberModelList.size();i++){
                            numbers=dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitNumber();
                            childHolder.kcnum_txt.setText("库存："+dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber()+"盒"+numbers+salesUnitNumberModelList.get(i).getSalesUnit());
                        }

                    }
                }

            }else{
                childHolder.kcnum_txt.setText("库存："+dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber()+"盒");
            }

        }
        // With a null isMultipleUnit, tv_guige, num_txt and physi_txt are shown as for a
        // plain-box item.
        // Only the value 1 shows the conversion line. Other nonzero values take the plain-box
        // branch, though earlier blocks treat any nonzero as multi-unit. For example,
        // getConvertRules() 10 with unit X shows "1盒=10X".
        if (dataEntity.get(groupPosition).getItemList().get(childPosition).getIsMultipleUnit()!=null
                && dataEntity.get(groupPosition).getItemList().get(childPosition).getIsMultipleUnit()==1){
            childHolder.tv_guige.setVisibility(View.VISIBLE);
            childHolder.tv_guige.setText("1盒="+dataEntity.get(groupPosition).getItemList().get(childPosition).getConvertRules()+salesUnit);
            // For example, actualNumber 3 and actualSalesUnitNumber 7 give "已盘 3盒7颗".
            childHolder.num_txt.setText("已盘 "+dataEntity.get(groupPosition).getItemList().get(childPosition).getActualNumber()+"盒"+dataEntity.get(groupPosition).getItemList().get(childPosition).getActualSalesUnitNumber()+"颗");

            // physi_txt is made visible only in modes 3 and 4 and holds the difference in boxes
            // and pieces. In other modes its visibility and text are not touched here.
            if (postion==4){
                childHolder.physi_txt.setVisibility(View.VISIBLE);
                childHolder.physi_txt.setText( "盘亏数量:"+dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffNum()+"盒"+
                        dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffUnitNum()+"颗");

            }else if (postion==3){
                childHolder.physi_txt.setVisibility(View.VISIBLE);
                childHolder.physi_txt.setText("盘盈数量:"+dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffNum()+"盒"+ dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffUnitNum()+"颗");

            }
        }else{
            childHolder.tv_guige.setVisibility(View.GONE);
            // Plain-box items show only the box count. For example, actualNumber 3 gives "已盘 3盒".
            childHolder.num_txt.setText("已盘 "+dataEntity.get(groupPosition).getItemList().get(childPosition).getActualNumber()+"盒");

            if (postion==4){
                childHolder.physi_txt.setVisibility(View.VISIBLE);
                childHolder.physi_txt.setText("盘亏数量:"+dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffNum()+"盒");
            }else  if (postion==3){
                childHolder.physi_txt.setVisibility(View.VISIBLE);
                childHolder.physi_txt.setText("盘盈数量:"+dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffNum()+"盒");

            }

        }


        return convertView;

    }
    /**
     * Replaces any earlier listener. Rows already bound call whichever listener is stored at the
     * time of the tap.
     */
    public void setCheckBoxListener(CheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row reports as selectable; the tap itself is handled by the listener on
        // item_rel.
        return true;
    }
    /**
     * A null list is allowed here and yields zero groups. notifyDataSetChanged makes the list
     * rebind every visible group and child row.
     */
    public void reFreshData(List<CheckbBean> dataEntity) {
        this.dataEntity = dataEntity;
        notifyDataSetChanged();
    }

    /**
     * Holds a child row's views, stored as the row's tag, so a recycled row skips the findViewById
     * lookups.
     */
    class ChildrenHolder {
        RelativeLayout item_rel;
        TextView goodsName;
        TextView num_txt;
        TextView tv_leixing;
        TextView kucunnum_txt;//库存数量

        /**
         * Struck-through stock line, shown only in modes 3 and 4 and hidden in mode 0.
         */
        TextView kcnum_txt;
        ImageView goodsImg;//商品图片
        TextView tv_guige;
        /**
         * Difference line, filled in modes 3 and 4 with the diff counts.
         */
        TextView physi_txt;

    }

    /**
     * 分类
     */
    class ParentHolder {
        /**
         * tvquantity is gray in mode 0 and red in modes 3 and 4.
         */
        TextView tvParent, tvquantity;
        ImageView img_right;
    }


}

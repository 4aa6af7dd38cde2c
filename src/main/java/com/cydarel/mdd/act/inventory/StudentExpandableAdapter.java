/*
 * Feeds an ExpandableListView from a list of CheckbBean groups: each group row shows a brand name,
 * and each child row shows one product from that group's item list. The mode value given to the
 * constructor decides how rows are labelled and colored. Modes 0 to 2 show counts as boxes plus
 * units, and mode 3 shows a fixed status. getGroupView and getChildView reuse recycled rows
 * through holder objects kept in each view's tag, and getChildView parses JSON spec and sales-unit
 * strings with Gson on every bind. Taps on child rows go to the CheckBoxListener, which must be
 * set before a child row is clicked, and reFreshData swaps the list and redraws.
 */
package com.cydarel.mdd.act.inventory;

import android.annotation.SuppressLint;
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

public class StudentExpandableAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Outer list of groups; each CheckbBean supplies a brand name, box and unit totals, and the
     * item list used for its children. reFreshData replaces it as a whole.
     */
    private List<CheckbBean> dataEntity;
    private CheckBoxListener checkBoxListener;
    /**
     * Display mode fixed at construction; both view methods branch on 0, 1, 2 or 3.
     */
    private int postion;
    /**
     * Scratch value written while binding a child row; it only holds the last sales-unit count
     * used and means nothing between calls.
     */
    private int numbers;

    public StudentExpandableAdapter(Context context, List<CheckbBean> dataEntity, int postion) {
        super();
        this.context = context;
        this.dataEntity = dataEntity;
        this.postion = postion;
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so the view draws nothing.
        return dataEntity == null ? 0 : dataEntity.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (dataEntity.size() > 0) {
            return dataEntity.get(groupPosition).getItemList().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The group object is just the brand name string, not the CheckbBean itself.
        return dataEntity.get(groupPosition).getBrandName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataEntity.get(groupPosition).getItemList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its own group.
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
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }

    /**
     * Cached views of a group row, stored as that row's tag.
     */
    class ParentHolder {
        TextView tvParent;
        TextView tvquantity;
        ImageView img_right;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder;
        // Inflate and look up views only for a fresh row; a recycled row brings its holder back
        // from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.parent_item, null);
            holder = new ParentHolder();
            holder.tvParent = convertView.findViewById(R.id.tv_parent);
            holder.tvquantity = convertView.findViewById(R.id.quantity_tv);
            holder.img_right = convertView.findViewById(R.id.img_right);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }
        // Modes 0 to 2 print the group's box count and then its unit count after the matching
        // prefix; for example, getNumber 3 and getSalesUnitNumber 5 give the prefix followed by
        // 3盒5颗.
        if (postion == 0) {
            //已盘

            holder.tvquantity.setTextColor(Color.parseColor("#999999"));
            holder.tvquantity.setText("已盘：" + dataEntity.get(groupPosition).getNumber() + "盒" + dataEntity.get(groupPosition).getSalesUnitNumber() + "颗");

        } else if (postion == 1) {
            //盘盈
            holder.tvquantity.setTextColor(Color.parseColor("#FF4E4F"));
            holder.tvquantity.setText("盘盈：" + dataEntity.get(groupPosition).getNumber() + "盒" + dataEntity.get(groupPosition).getSalesUnitNumber() + "颗");
        } else if (postion == 2) {
            //盘亏
            holder.tvquantity.setTextColor(Color.parseColor("#FF4E4F"));
            holder.tvquantity.setText("盘亏：" + dataEntity.get(groupPosition).getNumber() + "盒" + dataEntity.get(groupPosition).getSalesUnitNumber() + "颗");
        } else if (postion == 3) {
            //未盘
            holder.tvquantity.setTextColor(Color.parseColor("#FF8728"));
            holder.tvquantity.setText("未盘");
        }

        holder.tvParent.setText(dataEntity.get(groupPosition).getBrandName());
        ImageView imagView = holder.img_right;
        // Rotates the arrow 90 degrees while the group is expanded and back to 0 when it is
        // collapsed. It is set on every bind because recycled views keep their old rotation.
        if (isExpanded) {
            imagView.setRotation(90);
        } else {
            imagView.setRotation(0);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.childrens_item, null);
            holder = new ChildrenHolder();
            holder.item_rel = convertView.findViewById(R.id.item_rel);
            holder.goodsName = convertView.findViewById(R.id.goods_name);
            holder.tv_leixing = convertView.findViewById(R.id.tv_leixing);
            holder.num_txt = convertView.findViewById(R.id.num_txt);
            holder.kucunnum_txt = convertView.findViewById(R.id.kucunnum_txt);
            holder.kcnum_txt = convertView.findViewById(R.id.kcnum_txt);
            holder.goodsImg = convertView.findViewById(R.id.goods_img);
            holder.physi_txt = convertView.findViewById(R.id.physicalinventory_txt);
            convertView.setTag(holder);
        } else {
            holder = (ChildrenHolder) convertView.getTag();
        }
        holder.goodsName.setText(dataEntity.get(groupPosition).getItemList().get(childPosition).getProductName());

        // The image is center-cropped with 20-pixel rounded corners, and the same drawable is
        // shown on a load error and on a null model.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
        Glide.with(context).load(dataEntity.get(groupPosition).getItemList().get(childPosition).getPicture()).apply(options).into(holder.goodsImg);
        String specData1 = dataEntity.get(groupPosition).getItemList().get(childPosition).getSpecData();
        // Cleared first so a recycled row does not keep the previous product's spec text when
        // parsing yields nothing.
        holder.tv_leixing.setText("");
        // specData is a JSON array of CurrentInventoryColor. Only the first two values are shown,
        // joined by a bar, so values A and B give A|B; a single entry is shown alone.
        CurrentInventoryColor[] currentInventoryColors = new Gson().fromJson(specData1, CurrentInventoryColor[].class);
        if (currentInventoryColors != null) {
            if (currentInventoryColors.length > 0) {
                List<CurrentInventoryColor> animalList = Arrays.asList(currentInventoryColors);
                if (animalList != null) {
                    if (animalList.size() > 0) {
                        String specValue1 = animalList.get(0).getValue();
                        if (animalList.size() == 1) {
                            holder.tv_leixing.setText(specValue1);
                        } else {
                            String specValue2 = animalList.get(1).getValue();
                            holder.tv_leixing.setText(specValue1 + "|" + specValue2);
                        }

                    }
                }
            }
        }

        // setFlags replaces every paint flag with the strikethrough flag alone, so the next line
        // turns anti-aliasing back on.
        holder.kcnum_txt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.kcnum_txt.getPaint().setAntiAlias(true); //抗锯齿
        // With a nonzero unit count, the stock line is built from the salesUnitMessage JSON array.
        // Each pass of the loop overwrites the text, so only the last entry's number and unit name
        // follow the box count. For example, 4 boxes and a last entry of 6 give 库存数：4盒6 followed
        // by that entry's unit.
        if (dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitNumber() != 0) {
            String salesUnitMessage = dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitMessage();
            salesUnitNumberModel[] salesUnitNumberModels = new Gson().fromJson(salesUnitMessage, salesUnitNumberModel[].class);
            if (salesUnitNumberModels != null) {
                if (salesUnitNumberModels.length > 0) {
                    List<salesUnitNumberModel> salesUnitNumberModels1 = Arrays.asList(salesUnitNumberModels);
                    if (salesUnitNumberModels1 != null) {
                        if (salesUnitNumberModels1.size() > 0) {
                            for (int i = 0; i < salesUnitNumberModels1.size(); i++) {
                                numbers = salesUnitNumberModels1.get(i).getNumber();
                                holder.kucunnum_txt.setText("库存数：" + dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber() + "盒" + numbers+salesUnitNumberModels1.get(i).getSalesUnit());
                            }
                        }
                    }
                }
            }
        } else {
            // A zero unit count shows boxes only.
            holder.kucunnum_txt.setText("库存数：" + dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber() + "盒");

        }

        holder.num_txt.setText("已盘 " + dataEntity.get(groupPosition).getItemList().get(childPosition).getActualNumber() + "盒" + dataEntity.get(groupPosition).getItemList().get(childPosition).getActualSalesUnitNumber() + "颗");


        // The listener is reattached on every bind so a recycled row reports its current
        // positions. The SKU id is read from the list at tap time.
        holder.item_rel.setOnClickListener(v -> checkBoxListener.checkStateListener(groupPosition, childPosition, dataEntity.get(groupPosition).getItemList().get(childPosition).getSkuId()));

        // Mode 0 hides the struck-through stock label.
        if (postion == 0) {
            //已盘
            holder.kcnum_txt.setVisibility(View.GONE);

        } else if (postion == 1 || postion == 2) {
            //盘盈、盘亏
            holder.kcnum_txt.setVisibility(View.VISIBLE);
            // In modes 1 and 2 the first stock line becomes the remark, and the stock figure moves
            // to the struck-through label.
            holder.kucunnum_txt.setText("备注：" + dataEntity.get(groupPosition).getItemList().get(childPosition).getRemark());

            if (dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitNumber() != 0) {
                String salesUnitMessage = dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitMessage();
                salesUnitNumberModel[] salesUnitNumberModels = new Gson().fromJson(salesUnitMessage, salesUnitNumberModel[].class);
                if (salesUnitNumberModels != null) {
                    if (salesUnitNumberModels.length > 0) {
                        List<salesUnitNumberModel> salesUnitNumberModels1 = Arrays.asList(salesUnitNumberModels);
                        if (salesUnitNumberModels1 != null) {
                            if (salesUnitNumberModels1.size() > 0) {
                                for (int i = 0; i < salesUnitNumberModels1.size(); i++) {
                                    // Here the count comes from the item's own getSalesUnitNumber
                                    // rather than from the JSON entry; only the unit name is taken
                                    // from the array, and the last entry's name wins.
                                    numbers = dataEntity.get(groupPosition).getItemList().get(childPosition).getSalesUnitNumber();
                                    holder.kcnum_txt.setText("库存：" + dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber() + "盒" + numbers+salesUnitNumberModels1.get(i).getSalesUnit());
                                }
                            }
                        }
                    }
                }
            } else {
                holder.kcnum_txt.setText("库存：" + dataEntity.get(groupPosition).getItemList().get(childPosition).getNumber() + "盒");
            }

            // Both modes show the difference label with the diff boxes and units in the same
            // color; only the prefix differs.
            if (postion == 2) {
                //盘亏
                holder.num_txt.setTextColor(Color.parseColor("#FF4E4F"));
                holder.physi_txt.setVisibility(View.VISIBLE);
                holder.physi_txt.setText("盘亏数量:" + dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffNum() + "盒" + dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffUnitNum() + "颗");
            } else if (postion == 1) {
                //盘盈
                holder.num_txt.setTextColor(Color.parseColor("#FF4E4F"));
                holder.physi_txt.setVisibility(View.VISIBLE);
                holder.physi_txt.setText("盘盈数量:" + dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffNum() + "盒" + dataEntity.get(groupPosition).getItemList().get(childPosition).getDiffUnitNum() + "颗");
            }
        } else if (postion == 3) {
            //未盘
            holder.kcnum_txt.setVisibility(View.GONE);
            // Mode 3 replaces the counted line with a fixed status text in its own color.
            holder.num_txt.setText("未盘");
            holder.num_txt.setTextColor(Color.parseColor("#FF8728"));
        }

        return convertView;
    }

    /**
     * Cached views of a child row; kcnum_txt is the struck-through stock label and physi_txt is
     * the difference label.
     */
    class ChildrenHolder {
        TextView num_txt, goodsName, kucunnum_txt, kcnum_txt, physi_txt, tv_leixing;
        ImageView goodsImg;
        RelativeLayout item_rel;

    }

    public interface CheckBoxListener {
        /**
         * Receives the group and child positions plus the SKU id of the tapped row.
         */
        void checkStateListener(int groupPosition, int childPosition, String skuid);

    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setCheckBoxListener(CheckBoxListener checkBoxListener) {
        this.checkBoxListener = checkBoxListener;
    }

    /**
     * Stores the given list reference, not a copy, and asks the list view to rebind every visible
     * row.
     */
    public void reFreshData(List<CheckbBean> dataEntity) {
        this.dataEntity = dataEntity;
        notifyDataSetChanged();
    }
}

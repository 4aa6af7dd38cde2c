/*
 * Renders product cards for membership and add-on packages. Each card turns the model's strings
 * into display text: an expiry line, a member price or "免费", a struck-through original price shown
 * only when it differs, an action button chosen by buttonType, and a badge chosen from type and
 * subType. Items titled "-1" are kept as invisible placeholders.
 */
package com.cydarel.mdd.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.SysProDuctModel;

import java.util.List;

public class MainAdapter extends BaseQuickAdapter<SysProDuctModel, BaseViewHolder>{

    private Context context;
    private List<SysProDuctModel> picLis;
    public MainAdapter(Context ctx, List<SysProDuctModel> list) {
        super(R.layout.item_sysproduct_layout, list);
        this.context = ctx;
        this.picLis = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, SysProDuctModel item) {
        LinearLayout linearLayout = helper.getView(R.id.item_lin);
        RelativeLayout relativeLayout = helper.getView(R.id.item_rel);
        // A title of "-1" hides the card's content; INVISIBLE, unlike GONE, keeps the slot's size.
        if (item.getTitle().equals("-1")){
            linearLayout.setVisibility(View.INVISIBLE);
        }else {
            linearLayout.setVisibility(View.VISIBLE);
            // Real cards are excluded from recycling, so each one keeps its own holder.
            helper.setIsRecyclable(false);
            helper.getLayoutPosition();
            //商品到期时间
            String expiryTimeDescStr = item.getExpiryTimeDesc();
            String descStr = "";
            // "未开通" yields an empty line; any other text becomes "到期时间：" followed by that text.
            if (expiryTimeDescStr.equals("未开通")){
                descStr = "";
            }else {
                descStr = "到期时间：" + expiryTimeDescStr;
            }
            helper.setText(R.id.expiryTimeDesc_tv, descStr);

            TextView textView2 = helper.getView(R.id.originalPriceYuan_tv);
            // setFlags replaces all of the paint's flags, so anti-aliasing is switched back on on
            // the next line.
            textView2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
            textView2.getPaint().setAntiAlias(true);
            helper.setText(R.id.name_tv, item.getTitle());
            helper.setText(R.id.describe, item.getProductDesc());

            String memberPrice = item.getRetailPriceYuan();
            // Exact string match: "0.00" shows "免费", while "99.00" shows "¥99.00".
            if (memberPrice.equals("0.00")){
                 memberPrice = "免费";
            }else {
                 memberPrice = "¥" + item.getRetailPriceYuan();
            }
            helper.setText(R.id.retailPriceYuan_tv, memberPrice);//会员价

            String formatCount = item.getOriginalPriceYuan();
            // The original price appears only when its text differs from the retail price; retail
            // "99.00" with original "199.00" gives "原价 ¥199.00", and equal strings leave it blank.
            if (!(item.getRetailPriceYuan().equals(formatCount))){
                formatCount = "原价 ¥" + item.getOriginalPriceYuan();
            }else {
                formatCount = "";
            }
            helper.setText(R.id.originalPriceYuan_tv, formatCount);

            TextView bt = helper.getView(R.id.buttonType_tv);
            //立即开通按钮类型 0-不显示 1-立即开通 2-已开通 3-需先开通VIP
            switch (item.getButtonType()){
                case 0:
                    bt.setVisibility(View.GONE);
                    break;
                case 1:
                    bt.setVisibility(View.VISIBLE);
                    bt.setText("立即开通");
                    bt.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                    break;
                case 2:
                    bt.setVisibility(View.VISIBLE);
                    bt.setText("已开通");
                    bt.setBackgroundResource(R.drawable.yk_next_novip);
                    break;
                case 3:
                    bt.setVisibility(View.VISIBLE);
                    bt.setText("需先开通VIP");
                    bt.setBackgroundResource(R.drawable.yk_next_novip);

                    break;
            }

            //商品大类型
            //1.会员类（年费、特惠） 2.增值类，（服务包、特惠包）
            ImageView iv = helper.getView(R.id.subType_tv);
            // The badge image comes from the pair: type 1 uses the 年费 or 特惠 art and type 2 uses
            // the 服务包 or 特惠包 art, for subType 1 or 2; a null subType hides the badge.
            if (item.getType() == 1){
                if (item.getSubType() == null){
                    iv.setVisibility(View.GONE);
                }else {
                    //商品子类型 会员类型商品：1-年费；2-特惠 Integer类型
                    if (item.getSubType() == 1) {
                        iv.setBackgroundResource(R.mipmap.nianfei);
                    } else if (item.getSubType() == 2) {
                        iv.setBackgroundResource(R.mipmap.tehui);
                    }
                }
            }else if (item.getType() == 2){
                if (item.getSubType() == null){
                    iv.setVisibility(View.GONE);
                }else {
                    //增值类型商品：1-服务包；2-特惠包
                    if (item.getSubType() == 1) {
                        iv.setBackgroundResource(R.mipmap.fwb);
                    } else if (item.getSubType() == 2) {
                        iv.setBackgroundResource(R.mipmap.tehuibao);
                    }
                }
            }

        }
    }
}

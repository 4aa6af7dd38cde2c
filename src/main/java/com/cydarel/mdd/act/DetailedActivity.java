/*
 * Shows a list of product items that arrives as a JSON string in the launching intent, under a
 * title that also comes from the intent. init sets up the status bar, attaches a presenter, reads
 * the "name" and "listStr" extras, and then calls initAdapter. initAdapter parses the JSON with
 * Gson into ItemsBean objects and hands them to the inner BaseQuickAdapter, which renders one row
 * per item. The title text also decides which pair of amounts each row shows. Each row loads the
 * product picture with Glide and can copy the item's SKU code to the clipboard.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.mymodel.ProfitsalesBean;

import java.util.ArrayList;
import java.util.List;

public class DetailedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.detailed_recy)
    RecyclerView detailed_recy;
    private BaseAllPresenterImpl mBaseAllPresenter;
    private String listStr;
    private ListAdapter listAdapter;
    private String titleName;
    /**
     * initAdapter replaces this list with the one Gson returns, so the initial empty list is never
     * the one the adapter shows.
     */
    private List<ProfitsalesBean.ListBean.ItemsBean> itemsBeanList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        //绑定
        mBaseAllPresenter.attachView(this);

        // The title must be present, because convert calls equals on it for every row to choose
        // which amounts to show.
        titleName= getIntent().getStringExtra("name");
        listStr = getIntent().getStringExtra("listStr");

        tvTitle.setText(titleName);
        initAdapter();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onAllClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initAdapter() {
        listAdapter = new ListAdapter(R.layout.item_deta_layout, DetailedActivity.this);
        // The empty view is attached in the RecyclerView's parent, so it is what the screen shows
        // when the parsed list has no items.
        listAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) detailed_recy.getParent());
        detailed_recy.setLayoutManager(new LinearLayoutManager(DetailedActivity.this, LinearLayoutManager.VERTICAL, false));
        detailed_recy.setAdapter(listAdapter);

        itemsBeanList.clear();
        Gson gson = new Gson();
        // Gson takes the generic type from this anonymous TypeToken subclass, so each JSON element
        // becomes an ItemsBean. Gson returns null when listStr is null.
        itemsBeanList = gson.fromJson(listStr, new TypeToken<List<ProfitsalesBean.ListBean.ItemsBean>>() {
        }.getType());
        listAdapter.setNewData(itemsBeanList);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_detailed;
    }


    /**
     * Inner, non-static adapter, so convert can read the activity's titleName when it binds each
     * row.
     */
    class ListAdapter extends BaseQuickAdapter<ProfitsalesBean.ListBean.ItemsBean, BaseViewHolder> {
        private Context mContext;

        public ListAdapter(int layoutResId,Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }


        @Override
        protected void convert(final BaseViewHolder helper, ProfitsalesBean.ListBean.ItemsBean items) {
            // The SKU line is always shown, and the string concatenation prints "null" when there
            // is no code.
            helper.setText(R.id.skuCode_tv, "SKU编码："+items.getSkuCode());
            helper.setText(R.id.productName_tv,items.getProductName());
            helper.setText(R.id.productSpecName_tv,items.getProductSpecName());
            // For the exact title "销售明细", rows show actual amount and profit. For any other title,
            // they show paid and payable amounts. A null amount is shown as "--" after its label.
            if (titleName.equals("销售明细")){
                helper.setText(R.id.paidAmount_tv,items.getActualAmount()!=null?"实收："+items.getActualAmount():"实收：--");
                helper.setText(R.id.payableAmount_tv, items.getProfitAmount()!=null?"利润："+items.getProfitAmount():"利润：--");
            }else{
                helper.setText(R.id.paidAmount_tv,items.getPaidAmount()!=null?"实付："+items.getPaidAmount():"实付：--");
                helper.setText(R.id.payableAmount_tv, items.getPayableAmount()!=null?"应付："+items.getPayableAmount():"应付：--");
            }
            helper.setText(R.id.productNum_tv, items.getProductNum());

            // The image is center-cropped first and then given 20-pixel rounded corners. The error
            // drawable covers a failed load, and the fallback drawable covers a null picture URL.
            ImageView iv_goods_img = helper.getView(R.id.icon_goods_img);
            //圆角
            RequestOptions options = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(items.getPicture()).apply(options).into(iv_goods_img);

            View view = helper.getView(R.id.copy2_txt);
            // The click listener is set again each time a row is bound, so a recycled row copies
            // the SKU of the item it currently shows rather than an earlier one.
            view.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) mContext
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Appending "" turns the SKU into a String, so a null code is copied as the text
                // "null".
                clipboard.setText(items.getSkuCode()+"");
                showtoas("复制成功");
            });
        }

    }
}

/*
 * Shows the line items of one loss report. init reads the report id and total price from the
 * launching Intent, shows the total, and prepares a vertical list, which immediately requests the
 * items through the presenter using that id and the stored token. A successful reply is a JSON
 * array; it is parsed into LossDetailsModel objects that replace the adapter's data. The adapter
 * then draws each item's picture, name, code, first spec value, reason and unit prices. Tapping
 * back closes the screen.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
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
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.LossDetailsModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LossDetailsActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    /**
     * Attached to this activity in init before any request is made through it.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Report id from the Intent extra "id", sent as the "id" request parameter.
     */
    private String id;
    @BindView(R.id.lossdetails_recy)
    RecyclerView rlvLevel;
    /**
     * mgr and tf are reassigned by the adapter each time a row is bound.
     */
    private AssetManager mgr;
    private Typeface tf;
    private DetailsListAdapter adapter;
    @BindView(R.id.price_tv)
    TextView price_tv;
    private String price;
    /**
     * Kept across responses and cleared at the start of each Success, so a later reply replaces
     * the rows rather than appending to them.
     */
    private List<LossDetailsModel> modelList=new ArrayList<>();
    /**
     * Order matters: the presenter is attached and id is read before initAdapter, because
     * initAdapter sends the request with that id.
     */
    @Override
    public void init(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("报损详情");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        id=getIntent().getStringExtra("id");
        price=getIntent().getStringExtra("price");
        // The total comes straight from the "price" extra as text and is not recomputed from the
        // items.
        price_tv.setText("报损零售价共计："+price+"元");
        initAdapter();
    }

    @Override
    @OnClick({R.id.iv_back})
    public void onAllClick(View v) {
        // The base class handles the click first; back then finishes the activity.
        super.onAllClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void initAdapter() {
        adapter = new DetailsListAdapter(R.layout.item_lossdetails_layout, this);
        // The empty layout is placed in the RecyclerView's parent and is shown whenever the
        // adapter has no data, including while the request is still pending.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvLevel.setLayoutManager(layoutManager);
        rlvLevel.setAdapter(adapter);
        getIdLossDertails(id);
    }

    private void getIdLossDertails(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        // The token is read from stored preferences under "tokenId" and sent in the same map as
        // the id.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getIdLossDertails(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The reply's data object is turned back into text so fastjson can parse it as an
                // array.
                String jsonString =data.toString();
                modelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(jsonString);
                // With zero elements the list stays empty, yet setNewData still runs, so the empty
                // layout appears.
                if (jsonArray.size() > 0) {
                    for (int j=0;j<jsonArray.size();j++){
                        JSONObject jsonObject=(JSONObject) jsonArray.get(j);
                        // Each element is written back to JSON text and read as a
                        // LossDetailsModel; for example, a three-element array yields three rows
                        // in order.
                        LossDetailsModel orderRtrunDetailsModel = JSON.parseObject(jsonObject.toJSONString(), LossDetailsModel.class);
                        modelList.add(orderRtrunDetailsModel);
                    }

                }
                adapter.setNewData(modelList);

            }

        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_loss_details;
    }

    /**
     * Inner class, so it can write the activity's mgr and tf fields.
     */
    class DetailsListAdapter extends BaseQuickAdapter<LossDetailsModel, BaseViewHolder> {
        private Context mContext;

        public DetailsListAdapter(int layoutId, Context context) {
            super(layoutId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, LossDetailsModel item) {
            ImageView picImageView = helper.getView(R.id.icon_goods_img);
            // The picture is center-cropped and then given rounded corners of radius 20; the same
            // drawable is shown both when loading fails and when the picture URL is null.
            RequestOptions requestOptions2 = new RequestOptions()
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext)
                    .load(item.getProductPicture())
                    .apply(requestOptions2)
                    .into(picImageView);
            helper.setText(R.id.goods_name, item.getProductName());
            helper.setText(R.id.productCode,"商品编码："+ item.getProductCode());
            String specData=item.getSpecData();
            // Gson returns null for a null specData string, which the null check below covers; of
            // the parsed array only the first entry's value is shown.
            CurrentInventoryColor[] currentInventoryColors = new Gson().fromJson(specData, CurrentInventoryColor[].class);
            // Cleared first because rows are reused, so an item without specs would otherwise keep
            // an earlier row's text.
            helper.setText(R.id.guige, "");
            if (currentInventoryColors != null && currentInventoryColors.length > 0) {
                List<CurrentInventoryColor> currentInventoryColorList = Arrays.asList(currentInventoryColors);
                if (currentInventoryColorList != null && currentInventoryColorList.size() > 0) {
                    CurrentInventoryColor inventoryColor = currentInventoryColorList.get(0);
                    helper.setText(R.id.guige, inventoryColor.getValue());
                }
            }
            TextView price_tv=helper.getView(R.id.price);
            TextView reason_tv=helper.getView(R.id.reason_tv);
            // A null reason is shown as "none"; an empty string is shown as an empty reason.
            if(item.getReason()==null){
                reason_tv.setText("报损原因：无");
            }else {
                reason_tv.setText("报损原因：" +item.getReason());
            }
            mgr = mContext.getAssets();
            // The typeface is loaded from assets each time a row is bound and applied only to the
            // price text.
            tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");
            price_tv.setTypeface(tf);
            // Example: primary price 12 per box and sub price 1.5 per piece give "¥12/box
            // ¥1.5/piece"; when StringUtils.isEmpty reports the sub price empty, only "¥12/box" is
            // shown.
            if (!StringUtils.isEmpty(item.getSubUnitPrice())) {
                helper.setText(R.id.price,
                        new StringBuilder().append("¥").append(item.getPrimaryUnitPrice()).
                                append("/").append(item.getPrimaryUnit()).append("      ¥").
                                append(item.getSubUnitPrice()).append("/").
                                append(item.getSubUnit()).toString());

            } else {

                helper.setText(R.id.price,
                        new StringBuilder().append("¥").append(item.getPrimaryUnitPrice()).
                                append("/").append(item.getPrimaryUnit()).toString());
            }
        }
    }
}

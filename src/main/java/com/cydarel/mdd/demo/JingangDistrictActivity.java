/*
 * Fetches the store's shortcut entries from the server, splits them into pages of eight, and shows
 * each page as a four-column grid inside a horizontally paging list. init attaches the presenter
 * and then starts vajraArea. Its success callback fills partsModels and only then calls
 * initAdapter, so the outer adapter is built after the data exists. Each page holds its entries as
 * a JSON string, which the outer adapter's convert turns back into a list and hands to
 * initListAdapter for that page's inner RecyclerView. Entries whose jump target is "Openstore" get
 * their label from a second request, collectionCode, which also records isOpen.
 */
package com.cydarel.mdd.demo;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.PartsModel;
import com.cydarel.mdd.mymodel.VajraAreaModel;
import com.cydarel.mdd.ykutils.DataUtils;
import com.cydarel.mdd.ykutils.DisPlayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JingangDistrictActivity extends BaseActivity {

    @BindView(R.id.one_recy)
    RecyclerView mOneRecy;

    /**
     * Outer horizontal adapter with one item per page of up to eight entries; it is created only
     * in initAdapter.
     */
    private Adapter adapter;
    /**
     * Replaced on every page bind, so it refers to the inner grid adapter of the page bound last.
     */
    private ListAdapter listAdapter;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Last isOpen value read in collectionCode's callback; 1 selects the store payment-code label.
     */
    private int isOpen;
    /**
     * Overwritten by each outer convert with the entries of the page being bound.
     */
    private List<VajraAreaModel> list = new ArrayList<>();
    /**
     * Pages built in vajraArea's callback, appended to there and passed as the outer adapter's
     * data.
     */
    private List<PartsModel> partsModels = new ArrayList<>();
    /**
     * Full entry list from the server, in the order it was returned.
     */
    private List<VajraAreaModel> vajraAreaModelList;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_jingang_district;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).
                statusBarDarkFont(true). //状态栏字体是深色，不写默认为亮色
                init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(JingangDistrictActivity.this);
        vajraArea("STORE_ANDROID");
    }

    private void initAdapter(){
        adapter = new Adapter(R.layout.item_jgq_layout, this);
        // An empty page list shows the no-data layout inside the RecyclerView's parent.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mOneRecy.getParent());
        mOneRecy.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL, false));
        mOneRecy.setAdapter(adapter);
        // Snaps scrolling so that one page settles fully in view at a time.
        new PagerSnapHelper().attachToRecyclerView(mOneRecy);
        adapter.setNewData(partsModels);
    }

    private void initListAdapter(RecyclerView recy, List<VajraAreaModel> vajraAreaModelList) {
        listAdapter = new ListAdapter(R.layout.item_shouye_fenlei, this);
        listAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recy.getParent());
        // Four columns, so a full page of eight entries fills two rows.
        recy.setLayoutManager(new GridLayoutManager(this, 4));
        recy.setAdapter(listAdapter);
        listAdapter.setNewData(vajraAreaModelList);
    }

    private void vajraArea(String clientType) {
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("clientType", clientType);
        // The token saved under tokenId is sent as the Authorization parameter.
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.vajraArea(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                // The payload must be a JSON array; toString on data gives the text that Gson
                // parses.
                VajraAreaModel[] array = gson.fromJson(data.toString(), VajraAreaModel[].class);
                // Arrays.asList gives a fixed-size list backed by the parsed array.
                vajraAreaModelList = Arrays.asList(array);
                // Consecutive chunks of eight with a shorter last chunk: 19 entries give pages of
                // 8, 8 and 3, and no entries give no pages, so the empty view shows.
                List<List<VajraAreaModel>> partition = Lists.partition(vajraAreaModelList, 8);
                for (int i = 0; i < partition.size(); i++) {
                    // Each chunk is stored as JSON text and rebuilt into entries in
                    // Adapter.convert.
                    partsModels.add(new PartsModel(gson.toJson(partition.get(i))));
                }
                Log.d("parts",gson.toJson(partsModels));
                // Built here, after partsModels is filled, rather than in init.
                initAdapter();
            }
        });
    }

    class Adapter extends BaseQuickAdapter<PartsModel, BaseViewHolder> {

        private Context mContext;

        public Adapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, PartsModel data) {
            int layoutPosition = helper.getLayoutPosition();
            Gson gson = new Gson();
            // Turns the page's JSON back into the list of entries shown on this page.
            list = gson.fromJson(data.getList(), new TypeToken<List<VajraAreaModel>>(){}.getType());
            RecyclerView recycle_list = helper.getView(R.id.recy_list);
            // Each page's inner RecyclerView gets its own new grid adapter on every bind.
            initListAdapter(recycle_list, list);
        }
    }

    class ListAdapter extends BaseQuickAdapter<VajraAreaModel, BaseViewHolder> {

        private Context mContext;

        public ListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, VajraAreaModel data) {
            TextView tvName = helper.getView(R.id.tvName);
            ImageView ivPic = helper.getView(R.id.ivPic);
            // Quarter of the screen width after removing the dp2px result for 30, with integer
            // division: with 1080 px and 90 px, (1080 - 90) / 4 = 247 px.
            tvName.setWidth((DisPlayUtils.getWidthPx() - DataUtils.dp2px(mContext,30.0F)) / 4);
            // The Openstore entry's text is set later by collectionCode's callback instead of from
            // its title.
            if (data.getJumpUrl().equals("Openstore")){
                collectionCode(tvName);
            }else {
                tvName.setText(data.getTitle());
            }
            GlideUtil.GlideUtils(mContext, data.getPicture(), ivPic);
        }
    }

    /**
     * 开通收款码状态
     */
    private void collectionCode(TextView tv_title) {
        // Asks the server for the store's payment-code state and writes the matching label into
        // the given TextView when the reply arrives.
        Map<String, Object> mParams = new HashMap<>();
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.collectionCode(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                JSONObject json = JSONObject.parseObject(data.toString());
                // fastjson's getIntValue yields 0 when isOpen is absent, and 0 selects the
                // activate label.
                isOpen = json.getIntValue("isOpen");
                if (isOpen == 1) {
                    tv_title.setText("门店收款码");
                } else {
                    tv_title.setText("开通收款码");
                }
            }
        });
    }
}

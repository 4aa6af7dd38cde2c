/*
 * Lists the stores the signed-in account can switch between and logs into the one the user taps.
 * init attaches a presenter and builds the adapter, which triggers storeSwitchList to load the
 * list using the stored tokenId. A row tap calls storeswitch. On code 200 it overwrites the saved
 * session values with the new store's login data, then calls getInfo. getInfo saves VIP
 * availability and opens MainAct. The calls must run in this order, because getInfo's request
 * reads the tokenId that storeswitch has just stored.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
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
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.LoginModelLog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreListActivity extends BaseActivity {
    private StoreAdapter adapter;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.store_list_recy)
    RecyclerView store_list_recy;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;

    /**
     * One list instance is reused: each successful fetch clears and refills it, then hands the
     * same object to the adapter.
     */
    private List<StoreListModel> storeListModelList = new ArrayList<>();
    private BaseAllPresenterImpl mBaseAllPresenter;
    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches status-bar icons to dark for a
        // light title background.
        ImmersionBar.with( this ).titleBarMarginTop(rly_title).statusBarDarkFont( true ).init();
        tvTitle.setText("门店列表");
        // The "create" action is hidden. Its text and its click case stay in place, so making it
        // visible is enough to enable it.
        tv_rt_title.setVisibility(View.GONE);
        tv_rt_title.setText("创建");
        // The presenter must be attached before initAdapter, because initAdapter immediately
        // issues the first network request through it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView( this );
        initAdapter();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_rt_title})
    public void onAllClick(View v) {
        // Back closes any one-key login page and clears its listeners before finishing, so no
        // login callback outlives this screen.
        super.onAllClick( v );
        switch (v.getId()) {
            case R.id.iv_back:
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                finish();
                break;
            case R.id.tv_rt_title:
                startActivity( new Intent( this, CompleteInfoActivity.class ) );
                break;
        }
    }

    private void initAdapter() {
        adapter = new StoreAdapter( R.layout.item_newstore_layout , this );
        // The empty view is inflated into the RecyclerView's parent and shows whenever the adapter
        // holds no items, including after an empty response.
        adapter.setEmptyView( R.layout.public_list_no_data, (ViewGroup) store_list_recy.getParent() );
        store_list_recy.setLayoutManager( new LinearLayoutManager( this) );
        store_list_recy.setAdapter( adapter );
        storeSwitchList();
    }

    private void storeSwitchList() {
        Map<String , Object> map = new HashMap <>(  );
        // Every request sends the saved token under "Authorization"; whatever the shared
        // preferences hold at call time is used.
        map.put( "Authorization",MainApplication.mSpUtils.getString( "tokenId" ) );
        mBaseAllPresenter.storeSwitchList( map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                JSONArray jsonArray;
                JSONObject jsonObject;
                Object data = result.getData();
                Gson gson = new Gson ();
                // The data object's string form is parsed as a JSON array, and each element is
                // re-serialized and parsed into a StoreListModel.
                String gsonstr = data.toString ();

                storeListModelList.clear ();
                jsonArray = JSONArray.parseArray ( gsonstr );
                // With an empty array nothing is added. The cleared list then goes to the adapter
                // and the empty view appears. For example, two array elements produce two rows.
                if (jsonArray.size () > 0){
                    for (int j = 0; j < jsonArray.size (); j++) {
                        jsonObject = (JSONObject) jsonArray.get ( j );
                        StoreListModel storeListModel = JSON.parseObject ( jsonObject.toJSONString () , StoreListModel.class );
                        storeListModelList.add ( storeListModel );
                    }
                }
                adapter.setNewData( storeListModelList);
            }
            @Override
            public void error(String errorMessage) {
                // On failure the previous list is left unchanged and only a toast is shown.
                showtoas ( errorMessage );
            }
        } );
    }

    private void storeswitch(String storeId) {
        Map<String , Object> map = new HashMap <>(  );
        map.put( "storeId",storeId );
        map.put( "Authorization",MainApplication.mSpUtils.getString( "tokenId" ) );
        mBaseAllPresenter.storeswitch( map , new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                // Any code other than 200 shows the server message, and no stored value is
                // touched.
                if (result.getCode ()==200){
                    // Event 1006 is posted before the new session values are written below.
                    EventBusUtils.post(new EventMessage<>(1006, "loginSuccess"));
                    Object data = result.getData ();
                    Gson gson = new Gson ();
                    LoginModelLog loginModelLog = gson.fromJson ( data.toString (), LoginModelLog.class );
                    // The returned token replaces the stored one, so the getInfo call below and
                    // later requests run as the selected store.
                    MainApplication.mSpUtils.putString("tokenId",loginModelLog.getToken ()); //登陆token
                    MainApplication.mSpUtils.putString("id",loginModelLog.getStaff ().getId ()); //用户id
                    MainApplication.mSpUtils.putString("staffName",loginModelLog.getStaff ().getStaffName ()); //用户名字
                    MainApplication.mSpUtils.putString("storeName",loginModelLog.getStore ().getStoreName ()); //门店名字
                    MainApplication.mSpUtils.putString("storeId",loginModelLog.getStore ().getId ()); //门店ID
                    MainApplication.mSpUtils.putString("avatar",loginModelLog.getStaff ().getAvatar ()); //用户头像
                    MainApplication.mSpUtils.putString("isMain",loginModelLog.getStaff ().getIsMain ()); //是否是主账号
                    MainApplication.mSpUtils.putString("storeCode",loginModelLog.getStore ().getStoreCode ()); //门店编号
                    MainApplication.mSpUtils.putString("tenantId",loginModelLog.getTenantId ()); //租户Id
                    // getInfo runs only after all session values are written, so its Authorization
                    // header carries the new token.
                    getInfo();
                }else {
                    showtoas (result.getMessage ());
                }
            }
            @Override
            public void error(String errorMessage) {
                showtoas ( errorMessage );
            }
        } );
    }

    private void getInfo() {
        Map<String , Object> map = new HashMap <>(  );
        map.put( "Authorization",MainApplication.mSpUtils.getString( "tokenId" ) );
        mBaseAllPresenter.getInfo( map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData ();
                Gson gson = new Gson ();
                // vipAvailableInfo is read as a string from the parsed data and parsed again into
                // an object. The fastjson getIntValue calls below store 0 for any absent numeric
                // field.
                JSONObject vipAvailableInfo = JSONObject.parseObject ( JSONObject.parseObject ( data.toString () ).getString ( "vipAvailableInfo" ) );
                //获取可使用VIP信息
                MainApplication.mSpUtils.putString("vipAvailableStartTime", vipAvailableInfo.getString ( "vipAvailableStartTime" )); //VIP可使用开始时间
                MainApplication.mSpUtils.putString("vipAvailableEndTime", vipAvailableInfo.getString ( "vipAvailableEndTime" )); //VIP可使用结束时间
                MainApplication.mSpUtils.putInt("availableType", vipAvailableInfo.getIntValue ( "availableType" )); //可使用的VIP类型
                MainApplication.mSpUtils.putInt("disableType",vipAvailableInfo.getIntValue ( "disableType" ));   //不可使用VIP类型
                MainApplication.mSpUtils.putInt("isProbation", vipAvailableInfo.getIntValue ( "isProbation" ));  //是否是试用体验
                MainApplication.mSpUtils.putString( "probationEndTime", vipAvailableInfo.getString ( "probationEndTime" ));   //试用结束时间
                MainApplication.mSpUtils.putInt( "remainAvailableDay", vipAvailableInfo.getIntValue ( "remainAvailableDay" ));  //剩余可以使用天数
                MainApplication.mSpUtils.putString( "remainAvailableTime", vipAvailableInfo.getString ( "remainAvailableTime" ));  //剩余可使用时间
                OneKeyLoginManager.getInstance().finishAuthActivity();
                OneKeyLoginManager.getInstance().removeAllListener();
                Intent intent = new Intent();
                intent.setClass(StoreListActivity.this, MainAct.class);
                // CLEAR_TOP removes activities stacked above an existing MainAct instead of adding
                // another one. finish then removes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }

            @Override
            public void error(String errorMessage) {
                showtoas ( errorMessage );
            }
        } );
    }

    /**
     * Binds each store's name and address into a row and turns a row tap into a store switch.
     */
    class StoreAdapter extends BaseQuickAdapter<StoreListModel, BaseViewHolder> {

        private Context mContext;

        public StoreAdapter(int layoutResId, Context mContext) {
            super( layoutResId );
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, final StoreListModel item) {
            int layoutPosition = holder.getLayoutPosition();
            holder.setText( R.id.store_name,item.getStoreName() );
            holder.setText( R.id.tv_address,item.getAddress() );
            // A fresh listener is set on every bind because holders are recycled. Each tap then
            // switches to the store currently shown in that row, not the one first bound.
            holder.getView(R.id.item_rel).setOnClickListener( v -> {
                storeswitch(item.getStoreId ());
            } );
        }
    }

    @Override
    public int getContentViewResId() {
        // The layout must contain every id bound in StoreListActivity_ViewBinding, or binding
        // throws.
        return R.layout.activity_store_list;
    }
}

/*
 * Shows the details of one sold order: a header block with order number, time, status and buyer,
 * above a list of goods rows. init reads the order id and display mode from the intent, then
 * builds the list adapter with that header. GetData asks the presenter for the order, parses the
 * reply into OmsOrderModel and fills the header views. The rows come from the order's snCode, a
 * JSON array text decoded into SnModel items. A tap on a row's ll_ck button calls ck, which posts
 * a stock sign-out and reloads the order on success.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.GoodOrderDetailModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.OmsOrderModel;
import cn.cyvoto.networkrequest.model.SeriModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.SnModel;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OmsOrderDetailsAct extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.rlv_level)
    RecyclerView rlv_level;
    private PinpaiListAdapter pinpaiListAdapter;

    /**
     * Display mode from the intent; its two known values pick the row layout the list uses.
     */
    private String detail;
    private String payBalance;
    private String payCash;
    private String payModel;
    private String isImplementInfo;
    private BaseAllPresenterImpl baseAllPresenter;
    private TextView mTv_name_phone;
    private TextView mTv_bianhao;
    private TextView mTv_time;
    private TextView mTv_order_status;
    private TextView mTv_copy;
    private LinearLayout address_lin;
    private String userOrderId;
    private TextView mTv_address;
    private String selecyPayType;
    private TextView username_txt;
    private TextView usermobile_txt;
    private String goodsStat;
    @BindView(R.id.vi_title)
    View viTitle;
    private List<GoodOrderDetailModel.ItemParamListBean> mItemParamList;
    private String remainTime;
    private String orderStat="";
    private String orderId;
    private String KD_URL = "http://m.kuaidi100.com/result.jsp?nu=";
    private List<String> payTypeList = new ArrayList<>();
    private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
    /**
     * Order id from the intent, sent on the first load and on every reload after ck.
     */
    private String id;
    private TextView mTv_address_detail;
    private LinearLayout goumaren;

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        detail = getIntent().getStringExtra("detail");
        id = getIntent().getStringExtra("id");
        tvRtTitle.setVisibility(View.GONE);
        // The presenter is attached to this activity before any request, since both ck and GetData
        // call through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        userOrderId = getIntent().getStringExtra("userOrderId");
        rlv_level.setLayoutManager(new LinearLayoutManager(this));
        // Both known modes set the same title and differ only in the row layout passed to the
        // adapter.
        if (detail != null) {
            if (detail.equals("提交记录")) {
                tvTitle.setText("详情");
                pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_mine_level);
            } else if (detail.equals("订货单详情")) {
                tvTitle.setText("详情");
                pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_dhd_detail_level);
            }
        }
        pinpaiListAdapter.openLoadAnimation(2);
        // Rows animate in only the first time they appear, not each time they scroll back into
        // view.
        pinpaiListAdapter.isFirstOnly(true);
        // The header is built here because getFooterView assigns the text fields that GetData's
        // callback writes to, so it must run before the first load; despite its name, its view
        // sits above the rows as a header.
        pinpaiListAdapter.addHeaderView(getFooterView());
        rlv_level.setAdapter(pinpaiListAdapter);
        // Taps on a row's ll_ck child arrive here once convert has registered that child; taps on
        // any other child are ignored.
        pinpaiListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.ll_ck){
                    String id = mItemParamList.get(position).getId();
                    ck(id);
                }
            }
        });
        isImplementInfo = getIntent().getStringExtra("isImplementInfo");

        // Starts the first load; the list stays empty until the reply arrives.
        GetData(id);

    }

    /**
     * Sends a sign-out for one bill item by its id, with a fresh SeriModel and the stored token.
     * On success the whole order is fetched again so the screen reflects the change; on error the
     * message is shown as a toast.
     */
    private void ck(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("pasBillItemId", id);
        map.put("serialNumberOperateParam", new SeriModel("","","","",null));
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.stockbillsingout(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                 Object data = model.getData();
                String s = data.toString();
                // The qualified this.id is needed because the parameter id here is the item id and
                // shadows the order id field.
                GetData(OmsOrderDetailsAct.this.id);
                Log.i("fsdfasdf", "ck: "+s);
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });

    }

    /**
     * Only the back icon is handled: finish runs first, then the transition call, so the exit uses
     * the back animations.
     */
    @Override
    @OnClick({ R.id.iv_back,  })
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_pre_enter, R.anim.tran_pre_exit);
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_order_details;
    }

    /**
     * Loads one order by id with the stored token as Authorization. The reply's data is turned to
     * text and parsed as JSON into OmsOrderModel, then the header and list are filled. An error
     * shows as a toast and leaves the screen as it was.
     */
    private void GetData(String id) {
        Map<String, Object> map = new HashMap<>();
        map.put( "id ", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.omsOrder(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
              Object data = model.getData();
                Gson gson = new Gson();
                String s = data.toString();
                Log.i("omsordermodelssss", "omsordermodelssss======="+s);
                OmsOrderModel omsordermodel = gson.fromJson(s, OmsOrderModel.class);
              String orderId = omsordermodel.getOrderId();
                String createTime = omsordermodel.getCreateTime();
                String ordStat = omsordermodel.getOrdStat();
                // A missing order id shows as an empty number rather than the text null.
                mTv_bianhao.setText(orderId==null?"":orderId);
                String time = DataUtils.getActivityStartTime(createTime);
                // Only the final formatting is guarded: if it throws, the trace is printed and the
                // time view keeps its earlier text.
                try {
                    String yyyyMMdd = DataUtils.formatTimeEight(time);
                    mTv_time.setText(yyyyMMdd);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // The listener is replaced on each successful load and copies whatever the number
                // view shows at tap time, which after a load is the order id.
                mTv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(mTv_bianhao.getText().toString());
                        showtoas("复制成功");

                    }
                });
                // The status is always set to the fixed sold label here, whatever the order's own
                // state.
                mTv_order_status.setText("已售");
                username_txt.setText(omsordermodel.getUserName());
                usermobile_txt.setText(omsordermodel.getUserMobile());
                String snCode = omsordermodel.getSnCode();

                // Gson returns null for a null snCode, which becomes an empty list, so an order
                // with no codes clears any rows from an earlier load; a text holding two objects
                // gives two rows.
                SnModel[] sns = gson.fromJson(snCode, SnModel[].class);
                List<SnModel> snModels = sns == null ? new ArrayList<SnModel>() : Arrays.asList(sns);
                pinpaiListAdapter.setNewData(snModels);

            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    /**
     * Inflates the header with the list's parent for layout parameters but without attaching it,
     * and stores its text views in fields for GetData to fill. The address block is hidden and the
     * buyer block shown, so this screen names who bought the order rather than where it ships.
     */
    public View getFooterView() {
        View notData = getLayoutInflater().inflate(R.layout.level_footer, (ViewGroup) rlv_level.getParent(), false);
         mTv_address = notData.findViewById(R.id.tv_address);
         mTv_address_detail = notData.findViewById(R.id.tv_address_detail);
        mTv_name_phone  = notData.findViewById(R.id.tv_name_phone);
        mTv_bianhao  = notData.findViewById(R.id.tv_bianhao);
        mTv_time  = notData.findViewById(R.id.tv_time);
        mTv_order_status  = notData.findViewById(R.id.tv_order_status);
        mTv_copy  = notData.findViewById(R.id.tv_copy);
         address_lin = notData.findViewById(R.id.address_lin);
         address_lin.setVisibility(View.GONE);
        goumaren = notData.findViewById(R.id.goumaren);
        goumaren.setVisibility(View.VISIBLE);
         username_txt = notData.findViewById(R.id.username_txt);
         usermobile_txt = notData.findViewById(R.id.usermobile_txt);
        return notData;
    }

    /**
     * Binds one SnModel to one row, using the layout chosen in init.
     */
    class PinpaiListAdapter extends BaseQuickAdapter<SnModel, BaseViewHolder> {
        private int mposinon;
        public PinpaiListAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder helper, SnModel item) {
            // Memory and disk caching are both off, so each bind loads the picture afresh; the
            // placeholder shows until it arrives.
            RequestOptions userOptions = new RequestOptions();
            userOptions.skipMemoryCache(true);
            userOptions.placeholder(R.mipmap.goods_orders_placeholder);
            userOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
            GlideUtil.GlideUtils(mContext,item.getPicture(),(ImageView)helper.getView(R.id.iv_image),userOptions);
            helper.setText(R.id.tv_name, item.getName()!=null?item.getName():"");
            // A count of 3 shows as x3, while a count of 0 shows as plain 0 with no x.
            helper.setText(R.id.tv_shuliang,item.getCount()!=0?"x"+item.getCount():"0");
            // A non-null amount gets the same x prefix; a null one shows as empty text.
            helper.setText(R.id.tv_price,item.getAmt()!=null?"x"+item.getAmt():"");
            helper.setVisible(R.id.tv_color,false);
            // A sold line is no purchase-bill item, so there is nothing for its 出库 to sign out
            // (the reply carries no item list for mItemParamList): the button stays hidden.
            helper.setVisible(R.id.ll_ck,false);
            // Registering the child is what lets the activity's item child listener receive ll_ck
            // taps.
            helper.addOnClickListener(R.id.ll_ck);
        }
    }


}

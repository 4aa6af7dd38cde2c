/*
 * Shows one order bill and lets the user stock out its line items. init reads the "detail" and
 * "id" extras, picks the item layout, adds a header view whose text views are cached in fields,
 * then GetData loads the bill through the presenter, parses the payload with Gson, fills the
 * header and hands the item list to the adapter. Tapping an item's ll_ck either posts a stock-out
 * at once (isSn "0") or opens a bottom dialog (isSn "1") where serial numbers are chosen
 * automatically, by range or one by one, with scanner results written back by onActivityResult.
 * Each successful stock-out posts EventBus message 1006 and reloads the bill.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.BrandsDefaultModel;
import cn.cyvoto.networkrequest.model.CkModel;
import cn.cyvoto.networkrequest.model.GoodOrderDetailModel;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SeriModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.view.CountDownView;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements View.OnTouchListener so the one-by-one serial field inside the stock-out dialog can
 * scroll its own text instead of the dialog container taking the drag.
 */
public class GoodsOrderDetailsAct extends BaseActivity implements View.OnTouchListener {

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
   @BindView(R.id.vi_title)
   View viTitle;
   @BindView(R.id.cdv_count_down_time)
   CountDownView cdv_count_down_time;
   @BindView(R.id.rl_count_down_time)
   RelativeLayout rl_count_down_time;
   @BindView(R.id.tv_place_order_time)
   TextView tv_place_order_time;
   @BindView(R.id.tv_send_time)
   TextView tv_send_time;
   @BindView(R.id.tv_payment_time)
   TextView tv_payment_time;
   @BindView(R.id.tv_order_completed)
   TextView tv_order_completed;
   @BindView(R.id.tv_order_num)
   TextView tv_order_num;
   /**
    * These dialog views are reassigned every time showdialog builds a dialog, so they always point
    * at the most recently built one; onActivityResult writes scan results into them.
    */
   private TextView mTv_rectname;
   private EditText mEt_phone;
   private EditText et_begin;
   private EditText et_end;
   private EditText mEt_zhuge;
   @BindView(R.id.tv_order_balance)
   TextView tv_order_balance;
   @BindView(R.id.rl_is_show_pay_amt)
   RelativeLayout rl_is_show_pay_amt;
   @BindView(R.id.tv_order_actual_pay_amt)
   TextView tv_order_actual_pay_amt;
   @BindView(R.id.tv_total_machine_amt)
   TextView tv_total_machine_amt;
   @BindView(R.id.tv_total_machine_num)
   TextView tv_total_machine_num;
   @BindView(R.id.iv_logistics_pots)
   ImageView iv_logistics_pots;
   @BindView(R.id.iv_detail_order_machine)
   ImageView iv_detail_order_machine;
   @BindView(R.id.tv_order_machine_name)
   TextView tv_order_machine_name;
   @BindView(R.id.tv_order_machine_type)
   TextView tv_order_machine_type;
   @BindView(R.id.tv_order_unit_price)
   TextView tv_order_unit_price;
   @BindView(R.id.tv_order_count_and_all)
   TextView tv_order_count_and_all;
   @BindView(R.id.tv_details_address)
   TextView tv_details_address;
   @BindView(R.id.tv_express_company)
   TextView tv_express_company;
   @BindView(R.id.tv_tracking_num)
   TextView tv_tracking_num;
   @BindView(R.id.ll_copy_tracking_num)
   LinearLayout ll_copy_tracking_num;
   @BindView(R.id.ll_copy_order_num)
   LinearLayout ll_copy_order_num;
   @BindView(R.id.tv_detail_agent_tel)
   TextView tv_detail_agent_tel;
   @BindView(R.id.tv_order_status)
   TextView tv_order_status;
   private List<BrandsDefaultModel.DataBean> brandLists = new ArrayList<>();
   /**
    * Serial selection mode sent in CkModel: "1" is automatic, "0" is manual. It is only changed by
    * the dialog's choice handlers and never reset when a dialog opens, so a new dialog starts with
    * the previous choice.
    */
   private String isSnAutoSelect = "1";
   /**
    * Manual entry style: "1" for a range, "2" for one-by-one; stays "" until one is tapped and is
    * sent as is.
    */
   private String fillType = "";
   /**
    * Both lists are cleared at the start of every commit, so they only hold the current
    * submission.
    */
   private ArrayList<CkModel> mCkModels = new ArrayList<>();
   private ArrayList<String> snList = new ArrayList<>();

   /**
    * Range start and end, copied from et_begin and et_end on commit.
    */
   private String begin;
   private String end;

   private BaseAllPresenterImpl baseAllPresenter;
   private PinpaiListAdapter pinpaiListAdapter;

   /**
    * The request code tells onActivityResult which dialog field receives the scanned code.
    */
   private final int REQUEST_START_SCAN = 101;
   private final int REQUEST_END_SCAN = 102;
   private final int REQUEST_OBO_SCAN = 103;
   /**
    * Header text views cached by getFooterView; they must be assigned before GetData's success
    * callback runs, which init guarantees by adding the header before the first load.
    */
   private TextView mTv_address;
   private TextView mTv_address_detail;
   private TextView mTv_name_phone;
   /**
    * Item list from the latest load; the same list is given to the adapter and indexed by the item
    * click handler.
    */
   private List<GoodOrderDetailModel.ItemParamListBean> mItemParamList;
   /**
    * Screen mode from the intent; it picks the title and item layout here and, in convert, whether
    * rows show a stock-out state.
    */
   private String detail;
   private TextView tv_num;
   private TextView mTv_time;
   private TextView mTv_bianhao;
   private TextView mTv_order_status;
   private TextView mTv_copy;
   /**
    * Bill id from the intent, reused for every reload after a stock-out.
    */
   private String id;

   @Override
   public int getContentViewResId() {
      return R.layout.yk_activity_order_details;
   }
   @Override
   protected boolean isRegisteredEventBus() {
      return true;
   }
   @Override
   public void init(Bundle savedInstanceState) {
      StautsBar(viTitle);
      detail = getIntent().getStringExtra("detail");
      id = getIntent().getStringExtra("id");


      tvRtTitle.setVisibility(View.GONE);
      baseAllPresenter = new BaseAllPresenterImpl();
      baseAllPresenter.attachView(this);

      rlv_level.setLayoutManager(new LinearLayoutManager(this));
      // An adapter is created only for the two known mode strings; everything after this uses
      // pinpaiListAdapter.
      if (detail != null) {
         if (detail.equals("提交记录")) {
            tvTitle.setText("详情");
            pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_mine_level, this);

         } else if (detail.equals("订货单详情")) {
            tvTitle.setText("订货单详情");
            pinpaiListAdapter = new PinpaiListAdapter(R.layout.item_dhd_detail_level, this);

         }
      }
      // SCALEIN animation, with isFirstOnly(true) so each row animates only the first time it
      // appears.
      pinpaiListAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
      pinpaiListAdapter.isFirstOnly(true);
      // The header is created here, before GetData, so the cached header text views exist when
      // data arrives.
      pinpaiListAdapter.addHeaderView(getFooterView());
      rlv_level.setAdapter(pinpaiListAdapter);

      pinpaiListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

         @Override
         public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
               case R.id.ll_ck:
                  // The tapped item is looked up in mItemParamList. isSn "1" opens the serial
                  // dialog, "0" stocks out with no serial data, and any other value does nothing.
                  String gongid = mItemParamList.get(position).getId();
                  String isSn = mItemParamList.get(position).getIsSn();
                  if (isSn.equals("1")) {
                     showdialog(gongid, "1");//为1的时候让显示出库方式，弹出框出库方式有效
                  } else if (isSn.equals("0")) { //对应下面的接口
                     stockOutWithoutSn(gongid);
                  }
                  break;
            }
         }
      });
      tv_order_machine_name.getPaint().setFakeBoldText(true);
      // First load of the bill; it is repeated after every successful stock-out.
      GetData(id);
   }

   /**
    * Stock-out for items without serial numbers: the SeriModel carries only empty strings and a
    * null list. On success it posts EventMessage(1006, "re") for other EventBus subscribers, then
    * reloads the bill so item statuses and buttons update; failures are shown as a toast.
    */
   private void stockOutWithoutSn(String gongId) {
      Map<String, Object> map = new HashMap<>();
      map.put("pasBillItemId", gongId);
      map.put("serialNumberOperateParam", new SeriModel("", "", "", "", null));
      map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
      baseAllPresenter.stockbillsingout(map, new BaseViewCallback<LoginModel>() {

         @Override
         public void Success(LoginModel model) {
            Object data = model.getData();
            String dataString = data.toString();
            EventBusUtils.post(new EventMessage(1006, "re"));
            GetData(id);
            Log.i("fsdfasdf", "ck: " + dataString);
         }

         @Override
         public void error(String error) {
            showtoas(error);
         }
      });
   }

   /**
    * Stock-out with the serial choices from the dialog, on the same presenter call as
    * stockOutWithoutSn. On success it notifies subscribers, reloads the bill and dismisses the
    * passed dialog; errors only toast.
    */
   private void singleOut(String gongid, String isSn, CkModel ckModel
           , IDialog iDialog) {
      Map<String, Object> map = new HashMap<>();
      map.put("pasBillItemId", gongid);
      map.put("serialNumberOperateParam", ckModel);
      map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
      baseAllPresenter.stockbillsingout(map, new BaseViewCallback<LoginModel>() {

         @Override
         public void Success(LoginModel model) {
            Object data = model.getData();
            String dataString = data.toString();
            EventBusUtils.post(new EventMessage(1006, "re"));
            GetData(id);
            iDialog.dismiss();
            Log.i("fsdfasdf", "ck: " + dataString);
         }

         @Override
         public void error(String error) {
            showtoas(error);
         }
      });

   }

   /**
    * Back closes the screen; overridePendingTransition is called right after finish so the exit
    * uses these animations.
    */
   @Override
   @OnClick({R.id.iv_back})
   public void onAllClick(View v) {
      switch (v.getId()) {
         case R.id.iv_back:
            finish();
            overridePendingTransition(com.cydarel.mdd.R.anim.tran_pre_enter, com.cydarel.mdd.R.anim.tran_pre_exit);
            break;
      }
   }

   /**
    * Loads the bill detail with the token stored under "tokenId" and refreshes the header and item
    * list on success; errors only toast.
    */
   private void GetData(String id) {

      Map<String, Object> map = new HashMap<>();
      map.put("id ", id);
      map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
      baseAllPresenter.passBillDetail(map, new BaseViewCallback<LoginModel>() {

         @Override
         public void Success(LoginModel model) {
            Object data = model.getData();
            Gson gson = new Gson();
            // The payload's string form is parsed into GoodOrderDetailModel with a fresh Gson
            // instance.
            GoodOrderDetailModel orderDetailModel = gson.fromJson(data.toString(), GoodOrderDetailModel.class);
            String billCode = orderDetailModel.getBillCode(); //订货单号
            String createTime = orderDetailModel.getCreateTime();//下单时间
            String status = orderDetailModel.getStatus();//订单状态

            String billCode1 = billCode == null ? "" : billCode;
            mTv_bianhao.setText(billCode1);

            // createTime is reformatted in two DataUtils steps; if formatting throws, the stack
            // trace is printed and the time text keeps its previous value.
            String activityStartTime = DataUtils.getActivityStartTime(createTime);
            String s = null;
            try {
               s = DataUtils.formatTimeEight(activityStartTime);
               mTv_time.setText(s);
            } catch (Exception e) {
               e.printStackTrace();
            }
            // The copy listener is set again on each load and reads the bill code text at click
            // time, so it always copies what is shown.
            mTv_copy.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                  cm.setText(mTv_bianhao.getText().toString());
                  showtoas("复制成功");
               }
            });

            // Status mapping: "0", "1", "5" and "6" show 待出库, "3" shows 已拒绝, "10" and "11" show
            // 已完成. A null or other value leaves the previous text unchanged.
            if (status != null) {
               if (status.equals("0") || status.equals("1") || status.equals("5") || status.equals("6")) { //待出库
                  mTv_order_status.setText("待出库");
               } else if (status.equals("3")) { //驳回
                  mTv_order_status.setText("已拒绝");
               } else if (status.equals("10") || status.equals("11")) {
                  mTv_order_status.setText("已完成");
               }
            }
            GoodOrderDetailModel.ReceiveAddressVOBean receiveAddressVO = orderDetailModel.getReceiveAddressVO();
            // Null region or address shows as an empty string.
            mTv_address.setText(receiveAddressVO.getRegion() == null ? "" : receiveAddressVO.getRegion() + "");
            mTv_address_detail.setText(receiveAddressVO.getAddress() == null ? "" : receiveAddressVO.getAddress() + "");
            // Name and phone are joined with a space, e.g. a name and a phone give "name phone";
            // with no phone only the name is shown, and with no name the text is left unchanged.
            if (receiveAddressVO.getReceiverName() != null) {
               if (receiveAddressVO.getReceiverPhone() != null) {
                  mTv_name_phone.setText(receiveAddressVO.getReceiverName() + " " + receiveAddressVO.getReceiverPhone());
               } else {
                  mTv_name_phone.setText(receiveAddressVO.getReceiverName() + "");
               }
            }

            mItemParamList = orderDetailModel.getItemParamList();
            // Counts list entries, not quantities: three items give "共计3件商品".
            tv_num.setText("共计" + (mItemParamList.size()) + "件商品");


            // Replaces the adapter data with the same list the click handler indexes, so both stay
            // in step.
            pinpaiListAdapter.setNewData(mItemParamList);
         }

         @Override
         public void error(String error) {
            showtoas(error);
         }
      });
   }

   /**
    * Inflates level_footer with the list's parent only for layout params (not attached) and caches
    * its text views in fields; the view is added as a list header.
    */
   public View getFooterView() {
      View footerview = getLayoutInflater().inflate(R.layout.level_footer, (ViewGroup) rlv_level.getParent(), false);
      mTv_address = footerview.findViewById(R.id.tv_address);
      mTv_address_detail = footerview.findViewById(R.id.tv_address_detail);
      mTv_name_phone = footerview.findViewById(R.id.tv_name_phone);
      mTv_bianhao = footerview.findViewById(R.id.tv_bianhao);
      tv_num = footerview.findViewById(R.id.tv_num);
      mTv_time = footerview.findViewById(R.id.tv_time);
      mTv_order_status = footerview.findViewById(R.id.tv_order_status);
      mTv_copy = footerview.findViewById(R.id.tv_copy);

      return footerview;
   }
   /**
    * Binds one bill item per row; as an inner class it reads the activity's detail field to decide
    * whether stock-out controls apply.
    */
   class PinpaiListAdapter extends BaseQuickAdapter<GoodOrderDetailModel.ItemParamListBean, BaseViewHolder> {
      private int mposinon;
      private Context mContext;

      public PinpaiListAdapter(int layoutResId, Context context) {
         super(layoutResId);
         this.mContext = context;
      }

      @Override
      protected void convert(BaseViewHolder helper, GoodOrderDetailModel.ItemParamListBean item) {
         // Thumbnail options: 5px rounded corners, 100x100 size, memory and disk caching both
         // skipped, and a placeholder while loading.
         RequestOptions optionsr = RequestOptions
                 .bitmapTransform(new RoundedCorners(5))
                 .override(100, 100);
         optionsr.skipMemoryCache(true);
         optionsr.placeholder(R.mipmap.goods_orders_placeholder);
         optionsr.diskCacheStrategy(DiskCacheStrategy.NONE);//NONE 消除磁盘缓存

         GlideUtil.GlideUtils(mContext, item.getProductPicture(), (ImageView) helper.getView(R.id.iv_image), optionsr);

         String productName = item.getProductName();
         helper.setText(R.id.tv_name, productName == null ? "" : item.getProductName());
         String specData = item.getSpecData();
         // specData is parsed as a JSON array of key/value pairs. tv_color is set on every pass,
         // so only the last value stays: for values "red" then "L" the row shows "L". A null value
         // shows as "", and a null or empty array shows "无".
         CurrentInventoryColor[] admins = new Gson().fromJson(specData, CurrentInventoryColor[].class);
         if (admins != null && admins.length > 0) {
            List<CurrentInventoryColor> inventoryList = Arrays.asList(admins);
            if (inventoryList != null && inventoryList.size() > 0) {
               for (int i = 0; i < inventoryList.size(); i++) {
                  String key = inventoryList.get(i).getKey();
                  String value = inventoryList.get(i).getValue();
                  value = value == null ? "" : value + "";
                  helper.setText(R.id.tv_color, value);
               }
            }
         } else {
            helper.setText(R.id.tv_color, "无");
         }
         // A quantity of 0 shows "0", otherwise it is prefixed with "x", e.g. 5 gives "x5"; a null
         // unit price shows "", else "￥" plus the price.
         String stockNum = item.getApplyNum() == 0 ? "0" : "x" + item.getApplyNum();
         helper.setText(R.id.tv_shuliang, stockNum);
         String stockUnitPrice = item.getUnitPrice() == null ? "" : "￥" + item.getUnitPrice();
         helper.setText(R.id.tv_price, stockUnitPrice);
         // Only in 订货单详情 mode: item status "0" or "2" enables ll_ck with the label 出库 and the
         // arrow shown; "1", "3", "4" or "5" disables it as 已出库. Any other status leaves these
         // views as they were bound before.
         if (detail.equals("订货单详情")) {
            if (item.getStatus().equals("0") || item.getStatus().equals("2")) {
               helper.setText(R.id.tv_ck_status, "出库");
               helper.getView(R.id.ll_ck).setEnabled(true);
               helper.setVisible(R.id.iv_ck, true);
            } else if (item.getStatus().equals("1") || item.getStatus().equals("3") || item.getStatus().equals("4") || item.getStatus().equals("5")) {
               helper.setText(R.id.tv_ck_status, "已出库");
               helper.setVisible(R.id.iv_ck, false);
               helper.getView(R.id.ll_ck).setEnabled(false);
            }
         }
         // Routes ll_ck taps to the child click listener set in init; rows disabled above do not
         // receive them.
         helper.addOnClickListener(R.id.ll_ck);

      }

      /**
       * Stores the position and rebinds every row.
       */
      public void getchange(int position) {
         this.mposinon = position;
         notifyDataSetChanged();
      }
   }

   /**
    * Builds a full-width bottom dialog for stock-out with serial numbers. Every build looks up
    * fresh views and reassigns the activity's dialog fields, wires the mode choices, the commit
    * and the scan buttons, and submits through singleOut.
    */
   private void showdialog(String gongid, String isSn) {

      new ZZDialog.Builder(GoodsOrderDetailsAct.this)
              .setDialogView(R.layout.yk_distributed_order_retrieval)
              .setCancelableOutSide(true)
              .setWindowBackgroundP(0.5f)
              .setAnimStyle(R.style.AnimUp)
              .setBuildChildListener((dialog, contentView, baseAdapterPoi) -> {
                 ImageView tv_cancel = contentView.findViewById(R.id.tv_cancel);
                 ImageView iv_select = contentView.findViewById(R.id.iv_select);
                 ImageView iv_zidong = contentView.findViewById(R.id.iv_zidong);
                 ImageView iv_shoudong = contentView.findViewById(R.id.iv_shoudong);
                 ImageView iv_qujian = contentView.findViewById(R.id.iv_qujian);
                 ImageView iv_zhuge = contentView.findViewById(R.id.iv_zhuge);
                 TextView tv_commit = contentView.findViewById(R.id.tv_commit);
                 TextView tv_takephoto = contentView.findViewById(R.id.tv_takephoto);
                 tv_takephoto.setText("出库");

                 TextView tv_methond = contentView.findViewById(R.id.tv_methond);

                 mTv_rectname = contentView.findViewById(R.id.tv_rectname);
                 LinearLayout lin_startscancode = contentView.findViewById(R.id.lin_startscancode);
                 LinearLayout lin_endscancode = contentView.findViewById(R.id.lin_endscancode);
                 LinearLayout onebyone_lin = contentView.findViewById(R.id.onebyone_lin);
                 mEt_phone = contentView.findViewById(R.id.et_phone);
                 et_begin = contentView.findViewById(R.id.et_begin);
                 et_end = contentView.findViewById(R.id.et_end);
                 EditText et_zidong = contentView.findViewById(R.id.et_zidong);
                 mEt_zhuge = contentView.findViewById(R.id.et_zhuge);
                 LinearLayout ll_zidong = contentView.findViewById(R.id.ll_zidong);
                 LinearLayout ll_shoudong = contentView.findViewById(R.id.ll_shoudong);
                 LinearLayout ll_qujian = contentView.findViewById(R.id.ll_qujian);
                 LinearLayout ll_zhuge = contentView.findViewById(R.id.ll_zhuge);
                 LinearLayout ll_fangshi = contentView.findViewById(R.id.ll_fangshi);
                 LinearLayout ll_zhugeshuru = contentView.findViewById(R.id.ll_zhugeshuru);

                 RelativeLayout rl_select = contentView.findViewById(R.id.rl_select);
                 LinearLayout ll_bianhaotianxie = contentView.findViewById(R.id.ll_bianhaotianxie);
                 LinearLayout ll_bianhao = contentView.findViewById(R.id.ll_bianhao);
                 LinearLayout ll_shoudongxuanze = contentView.findViewById(R.id.ll_shoudongxuanze);
                 LinearLayout ll_zidongxuanze = contentView.findViewById(R.id.ll_zidongxuanze);
                 // Lets the one-by-one field scroll its own text; see onTouch.
                 mEt_zhuge.setOnTouchListener(GoodsOrderDetailsAct.this);

                 // The only caller passes "1", so the numbering-method section is shown; "0" would
                 // turn it into a quantity row.
                 if (isSn.equals("0")) {
                    tv_methond.setText("出库数量");
                    ll_fangshi.setVisibility(View.GONE);
                 } else {
                    tv_methond.setText("编号选择方式");
                    ll_fangshi.setVisibility(View.VISIBLE);
                 }
                 // Only warns when the phone field is empty; it takes no other action.
                 rl_select.setOnClickListener(v -> {
                    if (TextUtils.isEmpty(mEt_phone.getText().toString())) {
                       showtoas("请输入手机号");
                    }
                 });


                 // Automatic choice: setAutoSelectState sets isSnAutoSelect to "1" and hides every
                 // manual entry section.
                 ll_zidong.setOnClickListener(v -> {
                    setAutoSelectState(iv_zidong, iv_shoudong, ll_bianhaotianxie, ll_bianhao, ll_shoudongxuanze, ll_zidongxuanze, ll_zhugeshuru, v);
                 });
                 // Manual choice: sets "0" and shows the number entry sections with the range
                 // inputs, hiding the automatic section.
                 ll_shoudong.setOnClickListener(v -> {
                    isSnAutoSelect = "0";
                    iv_zidong.setImageResource(R.mipmap.unchoose);
                    iv_shoudong.setImageResource(R.mipmap.choose);
                    ll_bianhaotianxie.setVisibility(View.VISIBLE);
                    ll_bianhao.setVisibility(View.VISIBLE);
                    ll_shoudongxuanze.setVisibility(View.VISIBLE);
                    ll_zidongxuanze.setVisibility(View.GONE);
                 });
                 // Range entry shows begin/end inputs and hides the one-by-one field; one-by-one
                 // does the reverse.
                 ll_qujian.setOnClickListener(v -> {
                    fillType = "1"; //标识为区间
                    ll_zhugeshuru.setVisibility(View.GONE);
                    ll_shoudongxuanze.setVisibility(View.VISIBLE);
                    iv_qujian.setImageResource(R.mipmap.choose);
                    iv_zhuge.setImageResource(R.mipmap.unchoose);
                 });
                 ll_zhuge.setOnClickListener(v -> {
                    fillType = "2"; //逐个
                    iv_qujian.setImageResource(R.mipmap.unchoose);
                    iv_zhuge.setImageResource(R.mipmap.choose);
                    ll_shoudongxuanze.setVisibility(View.GONE);
                    ll_zhugeshuru.setVisibility(View.VISIBLE);

                 });
                 // On commit the one-by-one text is split on commas: "A1,A2" gives ["A1", "A2"],
                 // spaces are kept (" A2"), and empty text adds nothing. In automatic mode the
                 // list is emptied so no serials are sent. The CkModel is then sent through
                 // singleOut, and the dialog closes at once without waiting for the response.
                 tv_commit.setOnClickListener(v -> {
                    mCkModels.clear();
                    snList.clear();

                    begin = et_begin.getText().toString();
                    end = et_end.getText().toString();
                    String snLists = mEt_zhuge.getText().toString();
                    if (!TextUtils.isEmpty(snLists)) {
                       String[] split = snLists.split(",");
                       List<String> strings = Arrays.asList(split);
                       snList.addAll(strings);
                    }

                    if (isSnAutoSelect.equals("1")) {
                       snList.clear();

                    }

                    // Arguments follow CkModel's constructor order: end, fillType, isSnAutoSelect,
                    // begin, then the serial list.
                    CkModel ckModel = new CkModel(end
                            , fillType, isSnAutoSelect, begin, snList);
                    mCkModels.add(ckModel);
                    singleOut(gongid, et_zidong.getText().toString(), ckModel, dialog);
                    dialog.dismiss();

                 });
                 tv_cancel.setOnClickListener(v -> dialog.dismiss());

                 // Range scans pass intervalorobyo 1 and one-by-one passes 2; each uses its own
                 // request code so the result lands in the matching field.
                 lin_startscancode.setOnClickListener(v -> {
                    Intent intent = new Intent(GoodsOrderDetailsAct.this, CustomScanActivity.class);
                    intent.putExtra("intervalorobyo", 1);
                    startActivityForResult(intent, REQUEST_START_SCAN);
                 });
                 lin_endscancode.setOnClickListener(v -> {
                    Intent intent = new Intent(GoodsOrderDetailsAct.this, CustomScanActivity.class);
                    intent.putExtra("intervalorobyo", 1);
                    startActivityForResult(intent, REQUEST_END_SCAN);
                 });
                 onebyone_lin.setOnClickListener(v -> {
                    Intent intent = new Intent(GoodsOrderDetailsAct.this, CustomScanActivity.class);
                    intent.putExtra("intervalorobyo", 2);
                    startActivityForResult(intent, REQUEST_OBO_SCAN);
                 });

              })
              .setCancelableOutSide(true)
              .setCancelable(true)
              .setScreenWidthP(1.0f)
              .setGravity(Gravity.BOTTOM)
              .show();


   }

   /**
    * Switches the dialog to automatic selection: marks the choice icons and hides every manual
    * entry section, the one-by-one field included.
    */
   public void setAutoSelectState(ImageView iv_zidong, ImageView iv_shoudong, LinearLayout ll_bianhaotianxie, LinearLayout ll_bianhao, LinearLayout ll_shoudongxuanze, LinearLayout ll_zidongxuanze, LinearLayout ll_zhugeshuru, View v) {
      isSnAutoSelect = "1";
      iv_zidong.setImageResource(R.mipmap.choose);
      iv_shoudong.setImageResource(R.mipmap.unchoose);
      ll_bianhaotianxie.setVisibility(View.GONE);
      ll_bianhao.setVisibility(View.GONE);
      ll_shoudongxuanze.setVisibility(View.GONE);
      ll_zidongxuanze.setVisibility(View.GONE);
      ll_zhugeshuru.setVisibility(View.GONE);
   }

   /**
    * While et_zhuge can scroll, the parent is told not to intercept touches so a drag scrolls the
    * text; on ACTION_UP interception is allowed again. Returning false lets the EditText handle
    * the event as usual.
    */
   @Override
   public boolean onTouch(View v, MotionEvent event) {

      switch (v.getId()) {
         case R.id.et_zhuge:
            if (canVerticalScroll(mEt_zhuge)) {
               v.getParent().requestDisallowInterceptTouchEvent(true);
               if (event.getAction() == MotionEvent.ACTION_UP) {
                  v.getParent().requestDisallowInterceptTouchEvent(false);
               }
            }
            break;
      }

      return false;
   }

   /**
    * Compares text height with the visible height. Example: layout height 300, view height 220,
    * paddings 10 and 10 give extent 200 and difference 100, so scrollY 0 returns true (0 < 99). If
    * the text fits, the difference is 0 or negative, and at scrollY 0 both checks fail and it
    * returns false.
    */
   private boolean canVerticalScroll(EditText editText) {
      //滚动的距离
      int scrollY = editText.getScrollY();
      //控件内容的总高度
      int scrollRange = editText.getLayout().getHeight();
      //控件实际显示的高度
      int scrollExtent = (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
      //控件内容总高度与实际显示高度的差值
      int scrollDiffer = scrollRange - scrollExtent;

      if (scrollDiffer == 0) {
         return false;
      }

      return scrollY > 0 || scrollY < scrollDiffer - 1;
   }

   /**
    * Only RESULT_OK with non-null data is used: the "codedContent" extra replaces the text of the
    * matching field in the latest dialog. A one-by-one scan overwrites the whole field rather than
    * appending.
    */
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (resultCode == RESULT_OK) {
         switch (requestCode) {
            case REQUEST_START_SCAN://区间开始
               if (data != null) {
                  String codedContent = data.getStringExtra("codedContent");
                  et_begin.setText(codedContent);
               }
               break;
            case REQUEST_END_SCAN://区间结束
               if (data != null) {
                  String codedContent = data.getStringExtra("codedContent");
                  et_end.setText(codedContent);
               }
               break;
            case REQUEST_OBO_SCAN://逐个
               if (data != null) {
                  String codedContent = data.getStringExtra("codedContent");
                  mEt_zhuge.setText(codedContent);
               }
               break;
         }
      }
   }

}

/*
 * Shows one point-exchange product and lets the user order it for points. init reads the product
 * id and brand id from the intent and loads the delivery addresses. onResume reloads the product
 * details and the brand's point balance, and the addresses too once the address dialog has built
 * its adapter. The plus and minus buttons keep the chosen quantity in num_txt, kept between zero
 * and the stock. The exchange row opens a confirmation dialog priced at consumePointNum times that
 * quantity; confirming sends the order and then shows a success dialog that closes the page.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.newEexpress.NewCreateAddressActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AddressModel;
import com.cydarel.mdd.mymodel.BannerData;
import com.cydarel.mdd.view.FigureIndicatorView;
import com.cydarel.mdd.ykutils.NetViewHolder;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.bannerview.indicator.IIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品兑换详情详情页面
 */

public class TaskGoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    //标题部分
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner_view)
    BannerViewPager<BannerData, NetViewHolder> mBannerViewPager;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.exchange_lin)
    LinearLayout exchange_lin;
    @BindView(R.id.name_tv)
    TextView name_tv;
    @BindView(R.id.exchangedNum_tv)
    TextView exchangedNum_tv;
    @BindView(R.id.surplus_tv)
    TextView surplus_tv;
    @BindView(R.id.description_tv)
    TextView description_tv;
    @BindView(R.id.consumePointNum_tv)
    TextView consumePointNum_tv;
    @BindView(R.id.points_balance_tv)
    TextView points_balance_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.top_rel)
    RelativeLayout top_rel;
    @BindView(R.id.num_txt)
    TextView num_txt;
    @BindView(R.id.keadd_img)
    ImageView keadd_img;
    @BindView(R.id.kejian_img)
    ImageView kejian_img;
    /**
     * Refilled with a single picture on every detail response and handed to the banner when it is
     * rebuilt.
     */
    private List<BannerData> bannerDataList = new ArrayList<>();
    /**
     * Stays null until the address dialog is first opened; deliveryaddress and onResume test it to
     * decide whether there is a list to refresh.
     */
    private AvailableAdapter adapter;
    /**
     * Address list shared with the adapter; deliveryaddress clears and refills this same instance
     * rather than replacing it.
     */
    private List<AddressModel> mList = new ArrayList<>();
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Set when the address dialog builds so that tapping an address row can close it.
     */
    private IDialog iDialog;
    private int id = 0;
    private int brandSideId = 0;
    /**
     * Stock from the detail response; the plus button never lets num_txt go above it.
     */
    private int goodsNum = 0;
    /**
     * Reread from num_txt before each use, so the text on screen is the quantity that is priced
     * and ordered.
     */
    private int choiceNum = 0;
    private int consumePointNum = 0;
    private int productId = 0;
    /**
     * Null means no address is selected. It is sent with the order only when isDelivery is 1.
     */
    private Integer deliveryAddressId = null;
    /**
     * Defaults to 1, so the confirm check passes until a detail response sets it; a value of 0
     * blocks the order.
     */
    private int status = 1;
    /**
     * 0 hides the address row and leaves the address out of the order. Any other value shows the
     * row.
     */
    private int isDelivery = 0;
    private String tipStr;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_task_goods_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pads the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("商品详情");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // A missing extra gives 0; for brandSideId, 0 makes btStorePoint leave the brand filter
        // out.
        id = getIntent().getIntExtra("id", 0);
        brandSideId = getIntent().getIntExtra("brandSideId", 0);
        // Only the addresses are loaded here; product details and the point balance are requested
        // from onResume.
        deliveryaddress();

    }

    @Override
    @OnClick({R.id.iv_back, R.id.exchange_lin, R.id.top_rel, R.id.keadd_img, R.id.kejian_img})
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.exchange_lin:
                // Type 2 keeps both dialog buttons, and setType 0 colours the confirm text blue.
                settip(2, "取消", "确认", 0);
                break;

            case R.id.top_rel:
                selectStoreAddress();
                break;
            case R.id.keadd_img:
                // num_txt holds the quantity, so parseInt throws NumberFormatException if the text
                // is not an integer. Example with goodsNum 3 and "3" shown: 3 + 1 = 4 > 3, so a
                // toast appears and the text stays "3".
                choiceNum = Integer.parseInt(num_txt.getText().toString().trim());
                ++choiceNum;
                if (choiceNum > goodsNum) {
                    showtoas("剩余商品数量为" + goodsNum);
                    num_txt.setText(goodsNum + "");
                } else {
                    num_txt.setText(choiceNum + "");
                }
                break;

            case R.id.kejian_img:
                choiceNum = Integer.parseInt(num_txt.getText().toString().trim());
                --choiceNum;
                // Example: from "0", minus gives -1, which shows a toast and resets the text to
                // "0".
                if (choiceNum < 0) {
                    showtoas("选择商品数量不能小于0");
                    num_txt.setText("0");
                } else {
                    num_txt.setText(choiceNum + "");
                }
                break;


        }
    }

    private void initViewPager() {
        // Called again on each detail response with the refilled list. The banner auto-plays and
        // loops every 3000 ms with a 1000 ms slide, and uses the figure indicator below.
        mBannerViewPager
                .showIndicator(true)
                .setInterval(3000)
                .setAutoPlay(true)
                .setCanLoop(true)
                .setIndicatorColor(Color.parseColor("#935656"), Color.parseColor("#FF4C39"))
                .setScrollDuration(1000)
                .setHolderCreator(NetViewHolder::new)
                .setIndicatorSlideMode(0)
                .setIndicatorVisibility(View.VISIBLE)
                .setIndicatorGravity(2)
                .setIndicatorView(setupIndicatorView())
                .setOnPageClickListener(position -> {
                    BannerData data = mBannerViewPager.getList().get(position);
                })
                .create(bannerDataList);
    }

    private IIndicator setupIndicatorView() {
        // Indicator text is sized from the sp_13 dimension in pixels and drawn on a
        // semi-transparent black background.
        FigureIndicatorView figureIndicatorView = new FigureIndicatorView(this);
        figureIndicatorView.setTextSize(getResources().getDimensionPixelSize(R.dimen.sp_13));
        figureIndicatorView.setBackgroundColor(Color.parseColor("#99000000"));
        return figureIndicatorView;
    }

    private void settip(int type, String cancelName, String okName, int setType) {//设置弹窗
        // type 2 shows both buttons, and any other value hides the cancel button and its divider.
        // setType 0 makes the confirm text blue, 1 makes it red, and any other value leaves the
        // layout colour.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    // Reads the quantity when the dialog builds so that the price shown and the
                    // quantity ordered are the same.
                    choiceNum = Integer.parseInt(num_txt.getText().toString().trim());
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    switch (setType) {
                        case 0:
                            ok_tv.setTextColor(Color.parseColor("#3A64DD"));
                            break;
                        case 1:
                            ok_tv.setTextColor(Color.parseColor("#FA1424"));
                            break;
                        default:
                            break;
                    }
                    // Example: consumePointNum 50 and choiceNum 3 give "150积分", which is put into
                    // R.string.settip and rendered as HTML.
                    tips_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.settip), (consumePointNum * choiceNum) + "积分")));
                    cancelname_tv.setText(cancelName);
                    ok_tv.setText(okName);
                    switch (type) {
                        case 2:
                            break;
                        default:
                            no_lin.setVisibility(View.GONE);
                            xian_view.setVisibility(View.GONE);
                            break;
                    }
                    no_lin.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(v -> {
                        // A zero quantity or a status of 0 keeps the dialog open with a toast.
                        // Otherwise the dialog closes and the order is sent with the current
                        // selection.
                        if (choiceNum == 0) {
                            showtoas("请选择商品数量");
                            return;
                        }
                        if (status==0){
                            showtoas("该商品不可兑换");
                            return;
                        }
                        dialog.dismiss();
                        btPointOrder(deliveryAddressId, productId, choiceNum);
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    private void selectStoreAddress() {
        // Builds a bottom dialog with a new adapter each time it opens. After the add-address
        // screen returns, onResume sees the adapter and reloads the list.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_store_address)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog1, view, layoutRes) -> {
                    RecyclerView store_address_recy = view.findViewById(R.id.store_address_recy);
                    initAdapter(store_address_recy);
                    // Kept so that tapping an address row in the adapter can dismiss this dialog.
                    iDialog = iDialog1;
                    TextView guanbi_img = view.findViewById(R.id.guanbi_img);
                    guanbi_img.setText("新增地址");
                    view.findViewById(R.id.guanbi_img).setOnClickListener(v -> {
                        Intent intent = new Intent(this, NewCreateAddressActivity.class);
                        // Opens the address form with type2 3; the list picks up the new address
                        // through onResume.
                        intent.putExtra("type2", 3);
                        startActivity(intent);
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    private void initAdapter(RecyclerView favorites) {
        adapter = new AvailableAdapter(R.layout.item_availablelist_layout, this);
        // The empty view is attached to the RecyclerView's parent, so it is shown when mList has
        // no entries.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) favorites.getParent());
        favorites.setLayoutManager(new LinearLayoutManager(this));
        favorites.setAdapter(adapter);
        adapter.setNewData(mList);
    }

    class AvailableAdapter extends BaseQuickAdapter<AddressModel, BaseViewHolder> {
        private Context mContext;

        public AvailableAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressModel item) {
            int position = helper.getLayoutPosition();
            // The full address is the shop address followed by its detail, joined with no
            // separator; the same join fills address_tv.
            helper.setText(R.id.address, item.getShopAddress() + item.getShopAddressDetail());
            helper.setText(R.id.people_name, item.getContactName());
            helper.setText(R.id.people_phone, item.getContactPhone());
            helper.setText(R.id.successNum, "已支持" + item.getSuccessNum() + "家,共" + item.getAllNum() + "家送货平台");
            helper.getView(R.id.imgbg).setBackgroundResource(R.mipmap.bianji);

            // Tapping the row body makes this address the one used by the order and closes the
            // dialog.
            helper.getView(R.id.neirong_lin).setOnClickListener(v -> {
                deliveryAddressId = item.getId();
                address_tv.setText(item.getShopAddress() + item.getShopAddressDetail());
                iDialog.dismiss();
            });
            helper.getView(R.id.edit_addresslin).setOnClickListener(v -> {
                // Opens the address form for editing, identified by shopId and type 1.
                Intent intent = new Intent(TaskGoodsDetailsActivity.this, NewCreateAddressActivity.class);
                intent.putExtra("shopId", item.getShopId());
                intent.putExtra("type", 1);
                startActivity(intent);
            });
        }
    }


    //获取地址列表

    private void deliveryaddress() {
        // Requests addresses with checkStatus 2 and the stored token. The data's string form is
        // parsed as a JSON array, and each element becomes an AddressModel. Example of the
        // selection below: with ids [5, 8], a current selection of 8 stays 8, and a current
        // selection of 3 becomes 5.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("checkStatus", 2);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.deliveryaddress(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseEntity) {
                Object response = baseEntity.getData();
                String jsonStr = response.toString();
                // The list is cleared before parsing. A response with no entries clears the
                // selection and the address label.
                mList.clear();
                JSONArray jsonarray = JSONArray.parseArray(jsonStr);
                if (jsonarray.size() > 0) {
                    for (int i = 0; i < jsonarray.size(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonarray.get(i);
                        String json = jsonObject.toJSONString();
                        AddressModel bean = JSON.parseObject(json, AddressModel.class);
                        mList.add(bean);
                    }
                    // Each non-empty load keeps the chosen address while it is still listed and
                    // otherwise selects the first one. address_tv shows the selected address.
                    AddressModel selected = mList.get(0);
                    for (AddressModel model : mList) {
                        if (deliveryAddressId != null && deliveryAddressId.equals(model.getId())) {
                            selected = model;
                            break;
                        }
                    }
                    deliveryAddressId = selected.getId();
                    address_tv.setText(selected.getShopAddress() + selected.getShopAddressDetail());
                } else {
                    deliveryAddressId = null;
                    address_tv.setText("");
                }
                // The list is refreshed only if the address dialog has already created the
                // adapter.
                if (adapter != null) {
                    adapter.setNewData(mList);
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });
    }

    private void getConfirmJump() {//设置弹窗
        // Cannot be closed by touching outside it. It shows the deducted points as consumePointNum
        // × choiceNum, e.g. "-150积分", and its button closes the whole page.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_jump_layout)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    TextView title_name_tv = view.findViewById(R.id.title_name_tv);
                    title_name_tv.setText("兑换成功");
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    tips_tv.setText("恭喜您，兑换成功！");
                    TextView integral_tv = view.findViewById(R.id.integral_tv);
                    integral_tv.setText("-" + (consumePointNum * choiceNum) + "积分");
                    view.findViewById(R.id.iknow_tv).setOnClickListener(v -> {
                        finish();
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The loop is stopped both here and in onStop; onResume starts it again.
        if (mBannerViewPager != null) {
            mBannerViewPager.stopLoop();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBannerViewPager != null) {
            mBannerViewPager.stopLoop();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Addresses are reloaded only after the dialog has existed, so returning from the add or
        // edit form shows the changes. setNewData here passes the current list, and the callback
        // refreshes it again when the response arrives.
        if (adapter != null) {
            deliveryaddress();
            adapter.setNewData(mList);
        }
        if (mBannerViewPager != null) {
            mBannerViewPager.startLoop();
        }
        //兑换商品详情
        btPointProductLsitID(id);
        btStorePoint(brandSideId);
    }

    //兑换商品详情
    private void btPointProductLsitID(int id) {
        // Fills the product views and the state that the click handlers read. exchangeableNum sets
        // the stock limit, consumePointNum the unit price and status the order guard.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("id", id);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btPointProductLsitID(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseEntity) {
                Object response = baseEntity.getData();
                JSONObject object = JSONObject.parseObject(response.toString());
                bannerDataList.clear();
                bannerDataList.add(new BannerData(object.getString("picture")));
                initViewPager();
                name_tv.setText(object.getString("name"));
                exchangedNum_tv.setText("已有" + object.getString("exchangedNum") + "人兑换");
                surplus_tv.setText("剩余数量：" + object.getIntValue("exchangeableNum"));
                goodsNum = object.getIntValue("exchangeableNum");
                description_tv.setText(object.getString("description"));
                consumePointNum_tv.setText(object.getString("consumePointNum"));
                consumePointNum = object.getIntValue("consumePointNum");
                status = object.getIntValue("status");
                productId = object.getIntValue("id");
                isDelivery = object.getIntValue("isDelivery");
                // Only 0 hides the address row; every other value shows it.
                if (isDelivery == 0) {
                    top_rel.setVisibility(View.GONE);
                } else {
                    top_rel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //品牌可用积分
    private void btStorePoint(int brandSideId0) {
        Map<String, Object> params = new HashMap<String, Object>();
        // A brand id of 0 means the intent did not supply one, so the filter is left out. The
        // displayed balance is currentPoint from the response.
        if (brandSideId0 != 0) {
            params.put("brandSideId", brandSideId0);
        }
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btStorePoint(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseEntity) {
                Object response = baseEntity.getData();
                JSONObject object = JSONObject.parseObject(response.toString());

                points_balance_tv.setText("品牌可用积分" + object.getString("currentPoint"));
            }
        });
    }

    //兑换商品下单接口
    private void btPointOrder(Integer deliveryAddressId, int productId, int productNum) {
        // Example with isDelivery 0: only productId, productNum and Authorization are sent. With
        // isDelivery 1, deliveryAddressId is added even when it is null.
        Map<String, Object> params = new HashMap<String, Object>();
        if (isDelivery == 1) {
            params.put("deliveryAddressId", deliveryAddressId);
        }
        params.put("productId", productId);
        params.put("productNum", productNum);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.btPointOrder(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel baseEntity) {

                Object response = baseEntity.getData();
                response.toString();
                // Any successful response opens the success dialog; the response body is not
                // checked.
                getConfirmJump();
            }

            @Override
            public void error(String error) {
                super.error(error);
                // The server's error text is shown as a toast, and the dialog has already closed.
                showtoas(error);
            }
        });
    }

}

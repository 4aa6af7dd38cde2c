/*
 * Lists the store's shipping addresses for one of three delivery channels picked from a tab bar. A
 * channel is held twice: as the tab index string in channel ("0" to "2", or "" when none was
 * given) and as deliveyChannel, which is always index + 2 (2 to 4) and is sent with each list
 * request. init maps the optional "channel" extra, builds the adapter, which also loads the list,
 * builds the tabs and fetches the shop's audit status. onResume reloads the list, and a tab click
 * updates both channel values and reloads. Each row shows controls by review status and opens a
 * dialog that starts the modify screen; the add button starts the add screen with auditStatus and
 * deliveyChannel.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AvailableBean;
import com.cydarel.mdd.mymodel.ShopAddressModel;
import com.cydarel.mdd.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的发货地址
 */
public class MyAddressActivity extends BaseActivity {
    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.address_add)
    LinearLayout address_add;
    @BindView(R.id.recy)
    RecyclerView rlvLevel;
    /**
     * The same list instance is cleared and refilled on every response, then handed to the
     * adapter.
     */
    private List<AvailableBean> availableBeanList = new ArrayList<>();
    /**
     * Stays 0 until the shop status response arrives; the add button passes whatever value is
     * current at click time.
     */
    private int auditStatus = 0;
    private String id;
    private int mDataListIndex = 0;
    /**
     * Starts at 2, the value for tab index 0, so with no channel extra the first tab's addresses
     * load.
     */
    private int deliveyChannel = 2;
    private AvailableAdapter adapter;
    /**
     * CHANNELS is static and initialised before any instance field, so it is already set here even
     * though it is declared below.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * "" means no tab was chosen by the caller; after any tab click it holds that tab's index as a
     * string.
     */
    private String channel = "";
    private static final String[] CHANNELS = new String[]{"美团", "达达", "蜂鸟"};
    private List<ShopAddressModel.ListBean> shopAddressModelList;
    private String refuse;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_address;

    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("我的发货地址");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        channel = getIntent().getStringExtra("channel");
        if (channel == null) {
            channel = "";   // MineLatestFragment opens this screen with no "channel" extra; "" keeps the equals calls below off null
        }
        // Maps the tab index to the request code, e.g. "1" gives 3; any other value keeps the
        // default 2.
        if (!channel.equals("")) {
            if (channel.equals("0")) {
                deliveyChannel = 2;
            } else if (channel.equals("1")) {
                deliveyChannel = 3;
            } else if (channel.equals("2")) {
                deliveyChannel = 4;
            }
        }
        initAdapter();
        initMagicIndicator();//头部标题
        // Runs after the list request has been started, so the two responses can arrive in either
        // order.
        shopStatus();
    }

    @OnClick({R.id.iv_back, R.id.address_add})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.address_add:
                Intent intent = new Intent(MyAddressActivity.this, AddAddressActivity.class);
                intent.putExtra("auditStatus", auditStatus);
                intent.putExtra("deliveyChannel", deliveyChannel);
                startActivity(intent);

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 获取门店信息和审核状态接口
     */
    private void shopStatus() {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.shopStatus(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel dataBeans) {
                Object data = dataBeans.getData();
                // The response data is re-read as a JSON object; "status" must be numeric text,
                // because parseInt throws otherwise.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                auditStatus = Integer.parseInt(jsonObject.getString("status"));
                id = jsonObject.getString("id");
                // refuse is only overwritten when the response has one, so an earlier value
                // survives a later response without it.
                if (jsonObject.getString("refuse") != null) {
                    refuse = jsonObject.getString("refuse");
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new MyAddressActivity.AvailableAdapter(R.layout.item_available_layout, this);
        // The empty view is placed in the RecyclerView's parent and shows while the adapter has no
        // rows.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        // Same index-to-code mapping as in init, so the first load matches the selected tab; with
        // "" the current deliveyChannel is used.
        if (!channel.equals("")) {
            if (channel.equals("0")) {
                meituanshopAddress(2);
            } else if (channel.equals("1")) {
                meituanshopAddress(3);
            } else if (channel.equals("2")) {
                meituanshopAddress(4);
            }
        } else {
            meituanshopAddress(deliveyChannel);
        }

    }

    private void setModifyAddressDialog(AvailableBean bean) {
        new ZZDialog
                .Builder(this)
                .setDialogView(R.layout.dialog_modify_layout)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, itemView, position) -> {
                    View guanbi_img = itemView.findViewById(R.id.guanbi_img);
                    guanbi_img.setOnClickListener(v -> iDialog.dismiss());
                    View moyif_address = itemView.findViewById(R.id.moyif_address);
                    moyif_address.setOnClickListener(v -> {
                        // Eleven bean values are joined with commas in a fixed order and are not
                        // escaped, so a comma inside any value, such as the address detail, adds
                        // an extra separator.
                        String adressdate = bean.getShopName() + "," + bean.getContactName() + ","
                                + bean.getContactPhone() + "," + bean.getShopAddress() + "," + bean.getShopAddressDetail() + ","
                                + bean.getBusinessBeginTime() + "," + bean.getBusinessEndTime() + "," + bean.getShopLat() + ","
                                + bean.getShopLng() + "," + bean.getTitle() + "," + bean.getCitycode();
                        Intent intent = new Intent(this, ModifyAddressActivity.class);
                        intent.putExtra("adressdate", adressdate);
                        intent.putExtra("deliveyChannel", deliveyChannel);
                        // The id travels as a string, converted here.
                        intent.putExtra("id", String.valueOf(bean.getId()));
                        startActivity(intent);
                        // The dialog closes once the modify screen has been started; onResume
                        // reloads the list when this screen returns.
                        iDialog.dismiss();
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Binds one address row: address lines, contact and phone, a channel icon and controls chosen
     * by review status.
     */
    class AvailableAdapter extends BaseQuickAdapter<AvailableBean, BaseViewHolder> {
        private Context mContext;

        public AvailableAdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;

        }

        @Override
        protected void convert(BaseViewHolder viewHolder, final AvailableBean bean) {
            viewHolder.setText(R.id.shopAddress, bean.getShopAddress());
            viewHolder.setText(R.id.shopAddressDetail, bean.getShopAddressDetail());
            viewHolder.setText(R.id.people_name, bean.getContactName() + " " + bean.getContactPhone());
            // The icon follows the current channel; with "" it uses the same icon as tab 0.
            if (!channel.equals("")) {
                if (channel.equals("0")) {
                    viewHolder.getView(R.id.paotui_img).setBackgroundResource(R.mipmap.paotui);
                } else if (channel.equals("1")) {
                    viewHolder.getView(R.id.paotui_img).setBackgroundResource(R.mipmap.dada);
                } else if (channel.equals("2")) {
                    viewHolder.getView(R.id.paotui_img).setBackgroundResource(R.mipmap.fengniao);
                }
            } else {
                viewHolder.getView(R.id.paotui_img).setBackgroundResource(R.mipmap.paotui);
            }
            int status = bean.getStatus();
            // Status 1 shows the "审核中" line, 2 shows the modify button and 3 shows the status row;
            // a value outside 1 to 3 changes no visibility, so the row keeps what its recycled
            // holder last showed.
            switch (status) {
                case 1:
                    viewHolder.getView(R.id.modifyaddress_lin).setVisibility(View.GONE);
                    viewHolder.getView(R.id.lin_stutas).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.zhuangtai_lin).setVisibility(View.GONE);
                    viewHolder.setText(R.id.zhuangtai_txt, "变更状态：审核中");
                    break;
                case 2:
                    viewHolder.getView(R.id.modifyaddress_lin).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.lin_stutas).setVisibility(View.GONE);
                    viewHolder.getView(R.id.zhuangtai_lin).setVisibility(View.GONE);
                    break;
                case 3:
                    viewHolder.getView(R.id.zhuangtai_lin).setVisibility(View.VISIBLE);
                    viewHolder.getView(R.id.modifyaddress_lin).setVisibility(View.GONE);
                    viewHolder.getView(R.id.lin_stutas).setVisibility(View.GONE);
                    break;
            }
            // Listeners are set on every bind, so a recycled row always opens the dialog for the
            // bean it now shows; the modify button and the status row open the same dialog.
            viewHolder.getView(R.id.modifyaddress_lin).setOnClickListener(v -> setModifyAddressDialog(bean));
            viewHolder.getView(R.id.zhuangtai_lin).setOnClickListener(v -> setModifyAddressDialog(bean));


        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs right after init on first show, and again whenever the screen returns, e.g.
        // after adding or modifying an address.
        if (!channel.equals("")) {
            if (channel.equals("0")) {
                meituanshopAddress(2);
            } else if (channel.equals("1")) {
                meituanshopAddress(3);
            } else if (channel.equals("2")) {
                meituanshopAddress(4);
            }
        } else {
            meituanshopAddress(deliveyChannel);
        }

    }

    /**
     * 获取所选配送渠道的发货地址列表接口
     */
    private void meituanshopAddress(int deliveyChannel) {
        Map<String, Object> map = new HashMap<>();
        map.put("deliveyChannel", deliveyChannel);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        //调用
        baseAllPresenter.getAvailableList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel dataBeans) {
                Object data = dataBeans.getData();
                String dataStr = data.toString();
                // Clearing first makes each response replace the rows instead of appending to
                // them.
                availableBeanList.clear();
                JSONArray jsonArray = JSONArray.parseArray(dataStr);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each element is re-serialised and parsed into an AvailableBean, so the
                        // bean's field names must match the response keys.
                        JSONObject object = (JSONObject) jsonArray.get(i);
                        AvailableBean bean = JSON.parseObject(object.toJSONString(), AvailableBean.class);
                        availableBeanList.add(bean);
                    }
                    adapter.setNewData(availableBeanList);
                } else {
                    // Handing over the empty list clears stale rows from the previous channel and
                    // lets the empty view show.
                    adapter.setNewData(availableBeanList);
                }
            }

            @Override
            public void error(String errorMsg) {
                showtoas(errorMsg);
            }
        });
    }

    /**
     * Builds the three-title tab bar that stands in for a pager: taps update the channel state
     * directly, with no ViewPager behind it.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_storeaddresslist);
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Always 3, the size of CHANNELS.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // When a channel was given, that tab is marked selected; this runs as each title
                // is created, so the selection holds once the bar is built.
                if (!channel.equals("")) {
                    magicIndicator.onPageSelected(Integer.parseInt(channel));
                    magicIndicator.onPageScrolled(Integer.parseInt(channel), 0, 0);

                }
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));//设置各个滑动标题
                simplePagerTitleView.setTextSize(18);//设置文本大小
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_999999));//普通情况下标字的颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.blue3a));//滑动到该标字时的颜色
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {//选中后显示当前位置的UI内容
                    @Override
                    public void onClick(View v) {
                        // The indicator is moved by hand because no pager drives it.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // Index to code, e.g. the third title (index 2) gives deliveyChannel 4 and
                        // channel "2", the same pair init derives from "2"; the reload then
                        // redraws the rows with that channel's icon.
                        deliveyChannel = index + 2;
                        channel = String.valueOf(index);
                        meituanshopAddress(deliveyChannel);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineWidth(120);
                indicator.setLineHeight(10);
                indicator.setColors(ContextCompat.getColor(context, R.color.blue3a));
                indicator.setRoundRadius(20);
                // MODE_EXACTLY draws the line at the fixed width set above instead of matching the
                // title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }
}

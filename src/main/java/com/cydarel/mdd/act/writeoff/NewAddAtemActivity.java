/*
 * Lets the user build a write-off selection of stocked products, kept in yiXuanList as box and
 * piece counts per product. Brands, categories and a paged stock list come from the presenter, and
 * refresh() reloads page 1 of the stock list together with the stock totals whenever a filter
 * changes. Counts are changed from the stock rows' plus and minus buttons, the add-product dialog,
 * the selected-details dialog, or scan results that arrive as JSON lists of ListBean from the
 * launching intent or from the scanner; each path updates yiXuanList and then calls setSeeZJ to
 * redraw the total. Confirming writes yiXuanList as JSON under the "Mingxi" preference key, which
 * init clears, and opens AddWriteOffActivity with the amount, phone, payment id and VIP-scan
 * extras passed through.
 */
package com.cydarel.mdd.act.writeoff;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.SnModel;

import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.listener.OnPageChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.HxScanActivity;
import com.cydarel.mdd.adapter.ChoiceSnAdapter;
import com.cydarel.mdd.adapter.HxBrandListAdapter;
import com.cydarel.mdd.adapter.HxTypeListAdapter;
import com.cydarel.mdd.adapter.seeSnAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.mymodel.HxStockListModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;
import com.cydarel.mdd.ykutils.AlertDialogUtils;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.cydarel.mdd.ykutils.DensityUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class NewAddAtemActivity extends BaseActivity {

    @BindView(R.id.title_rel)
    RelativeLayout title_rel;
    @BindView(R.id.search_edit)
    EditText search_edit;
    /**
     * Bound to worecord_recy; it shows the paged stock rows through woRecordAdapter.
     */
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.brandlist_recy)
    RecyclerView brandlistRecy;
    /**
     * Horizontal category strip, laid out by centerLayoutManager.
     */
    @BindView(R.id.recyclerView_recy)
    RecyclerView recyclerView_recy;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shows the stock totals that channelProductCount returns.
     */
    @BindView(R.id.kuCunnum_txt)
    TextView kuCunnum_txt;
    @BindView(R.id.rl_botton)
    RelativeLayout rl_botton;
    @BindView(R.id.search_lin)
    LinearLayout search_lin;
    @BindView(R.id.ok_lin)
    LinearLayout ok_lin;
    /**
     * Bottom-bar count of selected boxes plus pieces, written by setSeeZJ.
     */
    @BindView(R.id.yixuanNumtxt)
    TextView yixuanNumtxt;
    @BindView(R.id.finsh_lin)
    LinearLayout finsh_lin;
    /**
     * Tapping it opens the selected-details dialog.
     */
    @BindView(R.id.mingxi_lin)
    RelativeLayout mingxi_lin;
    /**
     * Tapping it starts the scanner for a result.
     */
    @BindView(R.id.saoysao_lin)
    LinearLayout saoysao_lin;
    private WoRecordAdapter woRecordAdapter; //核销记录适配器
    private HxBrandListAdapter brandAdapter; //品牌适配器
    private HxTypeListAdapter mTextAdapter;   //类型适配器
    /**
     * Sends every network request on this screen; init attaches it before the first request is
     * made.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    private Typeface tf; //数字字体样式
    private AssetManager mgr;
    /**
     * Brand array parsed from the latest brandList response; brandListModleList holds the same
     * entries behind an added leading "全部" item.
     */
    private BrandListModle[] mBrandListModles;
    /**
     * Backs the brand adapter; after a successful brandList call index 0 is the added "全部" entry,
     * so brandposition 0 selects it.
     */
    private List<BrandListModle> brandListModleList = new ArrayList<>();
    /**
     * Highlighted brand index, kept across the brand reloads that onResume triggers.
     */
    private int brandposition = 0;
    /**
     * Brand filter sent with the stock and total requests; a brand click sets it from the tapped
     * entry's id.
     */
    private String brandId = "";
    /**
     * Category filter; a brand click clears it to "" before the category list is fetched again.
     */
    private String categoryId = "";
    private SpleixingModel[] mSpleixingModel;
    /**
     * Search text, updated on every edit and sent as keyword with the stock and total requests.
     */
    private String keyword = "";
    /**
     * Backs the category strip; index 0 is the added "全部" entry once initRe1 succeeds.
     */
    private List<SpleixingModel> spleixingModels1 = new ArrayList<>();
    /**
     * Highlighted category index, reset to 0 when a brand is picked.
     */
    private int typeposition = 0;
    private List<WorecordMopdel> worecordMopdelList = new ArrayList<>();
    private String phone;
    /**
     * Last page of stock rows received; setData decides whether it replaces or extends the adapter
     * data.
     */
    private List<HxStockListModel.ListBean> mList;
    /**
     * Next stock page to request. refresh() and the search watcher reset it to 1, and setData adds
     * 1 after each response, so once the first page has arrived it reads 2.
     */
    private int mNextRequestPage = 1;
    /**
     * Sent as pageNum by getSnList.
     */
    int mNextRequestPage1 = 1;
    /**
     * Page size for the stock, total and SN requests; a stock page with fewer rows than this ends
     * load-more.
     */
    private static final int PAGE_SIZE = 50;
    private String sortRule = "";
    private CenterLayoutManager centerLayoutManager;
    /**
     * Taken from the intent and passed on unchanged to AddWriteOffActivity.
     */
    private String amountNum;
    private MingxiAdapter mingxiAdapter;
    private ChoiceSnAdapter choiceSnAdapter;
    /**
     * Joins serial numbers into the snStr values that showSNlistdialog and getCodeScanningWriteOff
     * split on ",".
     */
    private char separator = ',';
    /**
     * The current selection: one ListBean per chosen product with its box and piece counts as
     * strings. Entries are matched by skuId, or by id in MingxiAdapter, and the whole list is
     * written as JSON under "Mingxi" on confirm.
     */
    private List<HxStockListModel.ListBean> yiXuanList = new ArrayList<>();
    /**
     * Scratch box count for MingxiAdapter's buttons, read back from the row text on each click.
     */
    private int heNum;
    private int keNum;
    /**
     * Box count view of the add dialog that addCommodity built most recently; editorHeDialog,
     * editorkeDialog and choiceSndialog write into it.
     */
    private TextView henum_txt;
    /**
     * Piece count view of the same add dialog.
     */
    private TextView keNum_txt;
    /**
     * Shared scratch box count: the row buttons set it before setSelectData reads it, the add
     * dialog's buttons update it, and setSelectData and the dialog's confirm reset it to 0.
     */
    private int heNumStr = 0;
    /**
     * Shared scratch piece count, reset to 0 together with heNumStr.
     */
    private int keNumStr = 0;
    /**
     * Total from setSeeZJ: boxes plus pieces summed over yiXuanList, without turning pieces into
     * boxes.
     */
    private int zongshu = 0;
    private int numberNum = 0;
    /**
     * Page of serial numbers from getSnList. choiceSnAdapter's boolean list uses the same indexes,
     * so choiceSndialog maps ticked positions back to serial numbers here.
     */
    private List<SnModel.ListBean> sNList = new ArrayList<>();
    private List<Boolean> booleans = new ArrayList<>();
    /**
     * Serial numbers ticked at the last confirm of the choice dialog, rebuilt from empty on each
     * confirm.
     */
    private List<String> selectedSnList = new ArrayList<>();
    private List<String> seeSnlist = new ArrayList<>();
    private seeSnAdapter seeSnAdapter; //查看SN列表适配器
    /**
     * VIP-scan flag from the intent. When it is null, init removes the stored vip_* values; the
     * flag is passed on to AddWriteOffActivity.
     */
    private String isvipscan;
    /**
     * Items parsed from the latest scan JSON; setScanCode edits its first entry in place before
     * the merge.
     */
    private List<HxStockListModel.ListBean> ScanList = new ArrayList<>();
    /**
     * Request code that links HxScanActivity results to onActivityResult.
     */
    private final int REQUEST_OBO_SCAN = 0x67;
    /**
     * Selected-details dialog, kept so the delete button can close it once the selection is empty.
     */
    private IDialog idialog;
    /**
     * Piece-unit label for MingxiAdapter rows. It starts as "颗" and then holds the sales unit of
     * the last row bound with unit data.
     */
    private String keUnit = "颗";
    /**
     * Overwritten with each stock row's sales unit while the rows are bound.
     */
    private String salesUnit;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_new_add_atem;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Bottom-in transition on entry; finish() plays the matching bottom-out one.
        overridePendingTransition(R.anim.bottom_in,R.anim.bottom_silent);

        // Pushes the title bar below the status bar and tints the status bar.
        ImmersionBar.with(this).titleBarMarginTop(title_rel).statusBarColor(R.color.blue3a)
                .init();

        // The presenter has to be attached before initBrandAdapter, which ends with refresh() and
        // so sends requests through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        getNewbieGuide();
        getPermissionTool_Phone();
        // Clears selection JSON left under "Mingxi" by an earlier session; the confirm buttons
        // write it again.
        MainApplication.mSpUtils.remove("Mingxi");

        //vip扫码标识
        isvipscan = getIntent().getStringExtra("isvipscan");
        // Without the VIP flag, the four stored vip_* entries are removed.
        if (isvipscan == null) {
            MainApplication.mSpUtils.remove("vip_avatar");
            MainApplication.mSpUtils.remove("vip_userName");
            MainApplication.mSpUtils.remove("vip_loginPhone");
            MainApplication.mSpUtils.remove("vip_points");
        }
        // These three extras are passed on to AddWriteOffActivity when the user confirms.
        amountNum = getIntent().getStringExtra("amountNum");
        phone = getIntent().getStringExtra("phone");
        paymentId = getIntent().getStringExtra("paymentId");
        // Creates the brand, category and stock adapters and starts the first stock and total
        // requests.
        initBrandAdapter();

        // 扫码结果需在列表适配器创建后处理
        String codedContent = getIntent().getStringExtra("codedContent");
        if (codedContent != null && !codedContent.isEmpty()) {
            getCodeScanningWriteOff(codedContent);
        }

        // The DIN font loaded here is applied to price and count text in both adapters and in the
        // add dialog.
        mgr = getAssets();
        tf = Typeface.createFromAsset(mgr, "font/DINCond-Bold.otf");

        // Each text change reloads the first stock page with the new keyword.
        search_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Unlike refresh(), this path does not turn off load-more or request the totals,
                // so the totals line keeps the figures from the last refresh.
                keyword = s.toString();
                mNextRequestPage = 1;
                channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
            }
        });
    }

    @Override
    public void finish() {
        // Plays the bottom-out animation as the screen closes.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent,R.anim.bottom_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on each return from another screen, such as AddWriteOffActivity
        // or the scanner. Brands are fetched again with the saved brandposition, and categories
        // are fetched with an empty brand id.
        brandList();
        initRe1("");
    }

    @OnClick({R.id.finsh_lin, R.id.ok_lin, R.id.mingxi_lin, R.id.saoysao_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.finsh_lin: //返回
                // Posts event code 1006 with the "loginSuccess" payload before closing.
                EventBusUtils.post(new EventMessage<>(1006, "loginSuccess"));
                finish();
                break;
            case R.id.ok_lin:  //确认
                // With something selected, stores the selection JSON under "Mingxi" and opens
                // AddWriteOffActivity with the forwarded extras; with an empty selection a toast
                // asks for a product. The details dialog's confirm button does the same.
                if (yiXuanList.size() > 0) {
                    Gson json = new Gson();
                    String orderJson = json.toJson(yiXuanList);
                    MainApplication.mSpUtils.putString("Mingxi", orderJson);
                    Log.e("Mingxi", orderJson);
                    Intent intent = new Intent(NewAddAtemActivity.this, AddWriteOffActivity.class);
                    intent.putExtra("amountNum", amountNum);
                    intent.putExtra("phone", phone);
                    intent.putExtra("paymentId", paymentId);
                    intent.putExtra("isvipscan", isvipscan);
                    startActivity(intent);
                } else {
                    showtoas("请选择商品");
                }
                break;
            case R.id.saoysao_lin:
                // Opens the scanner with jumpPage 1; its result comes back in onActivityResult
                // under REQUEST_OBO_SCAN.
                Intent intent = new Intent(NewAddAtemActivity.this, HxScanActivity.class);
                intent.putExtra("jumpPage", 1);
                startActivityForResult(intent, REQUEST_OBO_SCAN);
                break;
            case R.id.mingxi_lin: //底部商品信息
                // Opens the bottom dialog that lists the selection.
                SelectedDetails();
                break;
        }
    }

    /**
     * Count label inside the selected-details dialog. It is null until that dialog is first built,
     * and from then on setSeeZJ updates it too.
     */
    private TextView yixuanNumtxtDia;

    /**
     * 商品信息
     */
    private void SelectedDetails() {
        // Builds a bottom sheet over yiXuanList. Its confirm button behaves like ok_lin and then
        // dismisses. Its own mingxi_lin reloads the stock list so the rows pick up counts edited
        // in the dialog, then closes the sheet.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_selected_details)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, Height) -> {
                    // Looked up before setSeeZJ runs, so the dialog shows the same count as the
                    // bottom bar as soon as it opens.
                    yixuanNumtxtDia = dialogView.findViewById(R.id.yixuanNumtxt);
                    setSeeZJ();
                    dialogView.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
                        if (yiXuanList.size() > 0) {
                            Gson json = new Gson();
                            String orderJson = json.toJson(yiXuanList);
                            MainApplication.mSpUtils.putString("Mingxi", orderJson);
                            Intent intent = new Intent(NewAddAtemActivity.this, AddWriteOffActivity.class);
                            intent.putExtra("amountNum", amountNum);
                            intent.putExtra("phone", phone);
                            intent.putExtra("paymentId", paymentId);
                            intent.putExtra("isvipscan", isvipscan);
                            startActivity(intent);
                        } else {
                            showtoas("请选择商品");
                        }
                        dialog.dismiss();
                    });

                    dialogView.findViewById(R.id.mingxi_lin).setOnClickListener(v -> {
                        // refresh() brings rows back from the server without counts, and
                        // WoRecordAdapter.convert then copies the counts from yiXuanList by skuId,
                        // so edits made in the dialog appear in the list.
                        refresh();
                        setSeeZJ();
                        dialog.dismiss();
                    });
                    // Kept for MingxiAdapter's delete button, which dismisses the dialog when the
                    // last item is removed.
                    this.idialog = dialog;
                    initMingXiAdapter(dialogView.findViewById(R.id.mingxi_recy));
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * Shows yiXuanList in the dialog. The row buttons change its entries and then call
     * notifyDataSetChanged on this adapter and on the stock adapter.
     */
    private void initMingXiAdapter(RecyclerView mingxi_recy) {
        mingxiAdapter = new MingxiAdapter(R.layout.item_mingxi_layout, this);
        mingxiAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mingxi_recy.getParent());
        mingxi_recy.setLayoutManager(new LinearLayoutManager(this));
        mingxi_recy.setAdapter(mingxiAdapter);
        mingxiAdapter.setNewData(yiXuanList);
    }

    /**
     * Sets up the vertical brand list, the horizontal category strip with a centring layout
     * manager, and the paged stock list with its empty view and load-more hook, then calls
     * refresh().
     */
    private void initBrandAdapter() {
        brandlistRecy.setLayoutManager(new LinearLayoutManager(this));
        brandAdapter = new HxBrandListAdapter(this, brandListModleList);
        brandAdapter.setOnItemClickListener(brandClick);
        // Restores the highlighted brand; brandposition starts at 0, which is the "全部" slot once
        // brands have loaded.
        brandAdapter.setpositon(brandposition);
        brandlistRecy.setAdapter(brandAdapter);

        centerLayoutManager = new CenterLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView_recy.setLayoutManager(centerLayoutManager);

        mTextAdapter = new HxTypeListAdapter(this, spleixingModels1);
        mTextAdapter.setOnItemClickListener(typeClick);
        mTextAdapter.setpositon(typeposition);
        recyclerView_recy.setAdapter(mTextAdapter);

        woRecordAdapter = new WoRecordAdapter(R.layout.layout_vcount_item, this);
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        // Load-more asks for mNextRequestPage with the current filters.
        woRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);

        // The swipe listener is set before the first refresh, so pull-to-refresh goes through the
        // same refresh() path.
        initRefreshLayout();
        refresh();
    }

    private void getNewbieGuide() {
        // Shows a two-page guide under the label "addatempage": the first page highlights the
        // search bar and the second the bottom bar. Its callbacks are empty.
        NewbieGuide.with(this)
                .setLabel("addatempage")
                .setOnGuideChangedListener(new OnGuideChangedListener() {
                    @Override
                    public void onShowed(Controller controller) {

                    }

                    @Override
                    public void onRemoved(Controller controller) {
                    }
                })
                .setOnPageChangedListener(new OnPageChangedListener() {
                    @Override
                    public void onPageChanged(int page) {

                    }
                })
                .alwaysShow(false)//总是显示，调试时可以打开
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(search_lin)
                        .setLayoutRes(R.layout.view_guide_rv5)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {

                            }
                        })
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rl_botton)
                        .setLayoutRes(R.layout.view_guide_rv6)
                        .setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
                            @Override
                            public void onLayoutInflated(View view, Controller controller) {

                            }
                        })
                )
                .show();//显示引导层
    }

    private void getPermissionTool_Phone() {
        // Asks for storage and camera permissions. The callbacks are empty, so the screen carries
        // on whether or not the permissions are granted.
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public String onAlwaysDeniedData() {
                return null;
            }

            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(List<String> deniedPermissionList) {


            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    //品牌listClick
    private HxBrandListAdapter.OnItemClickListener brandClick = new HxBrandListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxBrandListAdapter.ViewName viewName, int position) {
            // Reacts only to taps on the brand image. It highlights the brand, sets brandId,
            // resets the category to index 0, fetches the categories for that brand and reloads
            // the stock list and totals.
            if (view.getId() == R.id.bg_brand_img) {
                brandposition = position;
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();
                brandId = brandListModleList.get(position).getId();
                // The category strip is about to be reloaded for the new brand, so the previous
                // category filter is cleared.
                categoryId = "";
                typeposition = 0;
                mTextAdapter.setpositon(typeposition);
                initRe1(brandId);
                refresh();
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    //类型listClick
    private HxTypeListAdapter.OnItemClickListener typeClick = new HxTypeListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, HxTypeListAdapter.ViewName viewName, int position) {
            // Reacts only to taps on the category text: it highlights the category, sets
            // categoryId from the tapped entry and calls refresh().
            if (view.getId() == R.id.textView) {
                typeposition = position;
                mTextAdapter.setpositon(typeposition);
                mTextAdapter.notifyDataSetChanged();
                categoryId = spleixingModels1.get(position).getId();
                refresh();
            }
        }

        @Override
        public void onItemLongClick(View view) {
        }
    };

    //查品牌接口
    private void brandList() {
        // Fetches brands, parses the response data as a BrandListModle array and rebuilds
        // brandListModleList with the "全部" entry ahead of the server's brands.
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.brandList(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                Gson gson = new Gson();
                mBrandListModles = gson.fromJson(data.toString(), BrandListModle[].class);
                brandListModleList.clear();
                brandListModleList.add(new BrandListModle("", "全部"));
                brandListModleList.addAll(Arrays.asList(mBrandListModles));
                brandAdapter.setData(brandListModleList);
                // brandposition is applied again so the highlight survives the reload that
                // onResume triggers.
                brandAdapter.setpositon(brandposition);
                brandAdapter.notifyDataSetChanged();
            }
        });
    }

    //查类型接口
    private void initRe1(String branId) {
        // Fetches the categories for branId (empty when no brand is chosen) and rebuilds the strip
        // with "全部" at index 0.
        Map<String, Object> params = new HashMap<>();
        params.put("branId", branId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getListOfCate(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                Gson gson = new Gson();
                String s = data.toString();
                spleixingModels1.clear();
                mSpleixingModel = gson.fromJson(s, SpleixingModel[].class);
                List<SpleixingModel> spleixingModels = Arrays.asList(mSpleixingModel);
                spleixingModels1.add(0, new SpleixingModel("", "全部"));
                spleixingModels1.addAll(spleixingModels);
                mTextAdapter.setData(spleixingModels1);
                mTextAdapter.notifyDataSetChanged();
            }
        });
    }

    //支付方式id
    private String paymentId;

    //获取当前列表
    private void channelProductStock(boolean isRefresh, String branId, String categoryId, int page, int limit, String keyword) {
        // Requests one page of stock rows with the given filters. On a refresh the page replaces
        // the adapter data, load-more is turned back on after refresh() turned it off, and the
        // swipe spinner stops; otherwise the page is appended.
        Map<String, Object> params = new HashMap<>();
        params.put("brandId", branId);
        params.put("categoryId", categoryId);
        params.put("pageNum", page);
        params.put("pageSize", limit);
        params.put("keyword", keyword);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProductStock(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                Gson gson = new Gson();
                // The response data is turned back into JSON text with toString() and then parsed
                // into HxStockListModel.
                HxStockListModel mHxStockListModel = gson.fromJson(data.toString(), HxStockListModel.class);
                mList = mHxStockListModel.getList();
                if (isRefresh) {
                    setData(isRefresh, mList);
                    woRecordAdapter.setEnableLoadMore(true);
                    if (mSwipeRefreshLayout != null) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    setData(isRefresh, mList);
                }

            }
        });

    }

    /**
     * Pull-to-refresh runs the same refresh() as a filter change.
     */
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * mNextRequestPage starts at 1 and only setData raises it, so isRefresh is false here and the
     * next page is appended. After a first page of 50 rows it is 2, so load-more asks for page 2.
     */
    private void loadMore() {
        boolean isRefresh = mNextRequestPage == 0;
        channelProductStock(isRefresh, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
    }

    /**
     * Reloads page 1 of the stock list and the totals with the current filters. Load-more stays
     * off until the first page arrives, so scrolling cannot request page 2 while page 1 is still
     * loading.
     */
    private void refresh() {
        mNextRequestPage = 1;
        woRecordAdapter.setEnableLoadMore(false);
        channelProductStock(true, brandId, categoryId, mNextRequestPage, PAGE_SIZE, keyword);
        // skuCode, status, channelId and productCode go out empty, and sortRule is never assigned
        // after its "" initialiser.
        channelProductCount(true, keyword, brandId, "", "", "", "", categoryId, sortRule);
    }

    /**
     * Moves the page counter on, then replaces or appends rows. A page shorter than PAGE_SIZE ends
     * load-more: 30 rows on page 1 call loadMoreEnd(true), while 50 rows call loadMoreComplete and
     * the next load asks for page 2. Null data counts as size 0.
     */
    private void setData(boolean isRefresh, List<HxStockListModel.ListBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            woRecordAdapter.setNewData(data);
        } else {
            if (size > 0) {
                woRecordAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            woRecordAdapter.loadMoreEnd(isRefresh);
        } else {
            woRecordAdapter.loadMoreComplete();
        }
    }

    //库存合计接口
    private void channelProductCount(boolean isRefresh, String keyword, String branId, String skuCode,
                                     String statsu, String channelId, String productCode,
                                     String categoryId, String sortRule) {
        // Fetches stock totals for the same filters and writes "当前总库存量" followed by totalNumber
        // with 盒 and totalSalesNumber with 颗 into kuCunnum_txt. A parse failure is printed and
        // leaves the label as it was; a request error shows a toast.
        Map<String, Object> params = new HashMap<>();
        // pageNum is read from the field, which refresh() has just reset to 1.
        params.put("pageNum", mNextRequestPage);
        params.put("pageSize", PAGE_SIZE);
        params.put("keyword", keyword);
        params.put("brandId", branId);
        params.put("categoryId", categoryId);
        params.put("skuCode", skuCode);
        params.put("status", statsu);
        params.put("channelId", channelId);
        params.put("productCode", productCode);
        params.put("sortRule", sortRule);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProductcount(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel bean) {
                Object data = bean.getData();
                String s = data.toString();
                try {
                    JSONObject json = JSONObject.parseObject(s);
                    String totalBoxes = json.getString("totalNumber") + "盒";
                    String totalPieces = json.getString("totalSalesNumber") + "颗";
                    kuCunnum_txt.setText("当前总库存量 " + totalBoxes + totalPieces);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });

    }

    /**
     * Scratch box count read by the stock row's plus and minus buttons.
     */
    private int number;

    //累加库存适配
    class WoRecordAdapter extends BaseQuickAdapter<HxStockListModel.ListBean, BaseViewHolder> {
        /**
         * Box-plus-pieces value shown in number_tv. It is shared by all rows and recomputed on
         * each bind or click.
         */
        private double iten_zong;
        private Context mContext;

        public WoRecordAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        /**
         * Binds a stock row with its picture, name, price, last spec value, stock text and
         * currently selected count. It also wires the row's box plus and minus buttons and the row
         * tap that opens addCommodity.
         */
        @Override
        protected void convert(BaseViewHolder helper, HxStockListModel.ListBean bean) {
            // Rows are not recycled, so each holder keeps the listeners and the number_tv
            // reference captured for its own bean.
            helper.setIsRecyclable(false);
            // Price is hidden when tenantId equals "OP27" and shown for any other value; when
            // tenantId is null the visibility is left unchanged.
            if (MainApplication.mSpUtils.getString("tenantId") != null) {
                if (MainApplication.mSpUtils.getString("tenantId").equals("OP27")) {
                    helper.setVisible(R.id.price_tv, false);
                } else {
                    helper.setVisible(R.id.price_tv, true);
                }
            }
            ((TextView) helper.getView(R.id.price_tv)).setTypeface(tf);
            //价格
            helper.setText(R.id.price_tv, bean.getPrice() != null ? "¥" + bean.getPrice() : "");
            ImageView order_img = helper.getView(R.id.order_img);
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(bean.getProductPicture()).apply(options).into(order_img);
            ((TextView) helper.getView(R.id.tv_color)).setTypeface(tf);
            helper.setText(R.id.tv_order_machine_name, bean.getProductName());
            // specData is a JSON array of key/value pairs. Each value is written to tv_leixing in
            // turn, so the last one stays, with null shown as "".
            String specData = bean.getSpecData();
            Gson gson = new Gson();
            CurrentInventoryColor[] CurrentInventoryColor = gson.fromJson(specData, com.cydarel.mdd.mymodel.CurrentInventoryColor[].class);
            if (CurrentInventoryColor != null && CurrentInventoryColor.length > 0) {
                List<CurrentInventoryColor> currentInventoryColorList = Arrays.asList(CurrentInventoryColor);
                if (currentInventoryColorList != null && currentInventoryColorList.size() > 0) {
                    for (int i = 0; i < currentInventoryColorList.size(); i++) {
                        String key = currentInventoryColorList.get(i).getKey();
                        String value = currentInventoryColorList.get(i).getValue();
                        if (value == null) {
                            value = "";
                        }
                        helper.setText(R.id.tv_leixing, value);
                    }
                }
            }

            // salesUnitNumber is a JSON array, and the stock text ends with the number and sales
            // unit of its last entry: with unit 盒, stock 12 and an entry of 3 颗 the text is "库存
            // 12盒3颗". Without entries only the box stock is shown.
            String salesUnitNumber1 = bean.getSalesUnitNumber();
            if (salesUnitNumber1 != null && !salesUnitNumber1.equals("")) {
                Gson gson1 = new Gson();
                salesUnitNumberModel[] salesUnitNumberModels = gson1.fromJson(salesUnitNumber1, salesUnitNumberModel[].class);
                if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                    List<salesUnitNumberModel> salesUnitNumberModelList = Arrays.asList(salesUnitNumberModels);
                    if (salesUnitNumberModelList != null && salesUnitNumberModelList.size() > 0) {
                        for (int i = 0; i < salesUnitNumberModelList.size(); i++) {
                            int number = salesUnitNumberModelList.get(i).getNumber();
                            salesUnit = salesUnitNumberModelList.get(i).getSalesUnit();
                            helper.setText(R.id.tv_color, "库存 " + bean.getCurrentNumber() + bean.getUnit() + number + salesUnitNumberModelList.get(i).getSalesUnit());
                        }
                    }
                } else {
                    helper.setText(R.id.tv_color, "库存 " + bean.getCurrentNumber() + bean.getUnit());
                }
            } else {
                helper.setText(R.id.tv_color, "库存 " + bean.getCurrentNumber() + bean.getUnit());
            }

            // Server rows come without selected counts, so they are copied from the yiXuanList
            // entry with the same skuId; this lets the list show the selection again after a
            // reload.
            if (bean.getSelectedKeNum() == null || bean.getSelectedHeNum() == null) {

                for (int i = 0; i < yiXuanList.size(); i++) {
                    if (bean.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                        bean.setSelectedHeNum(yiXuanList.get(i).getSelectedHeNum());
                        if (yiXuanList.get(i).getSelectedKeNum() != null) {
                            bean.setSelectedKeNum(yiXuanList.get(i).getSelectedKeNum());
                        }
                    }
                }
            }

            TextView number_tv = helper.getView(R.id.number_tv);
            // Pieces are shown as tenths after the box count, with the decimal point drawn as "/".
            // For example, 3 boxes and 4 pieces give 3.4, shown as "3/4"; 3 boxes and 0 pieces
            // give 3.0, which becomes "3/0" and then "3"; 7 pieces on their own give "0/7".
            if (bean.getSelectedHeNum() != null && bean.getSelectedKeNum() != null) {
                iten_zong = Integer.parseInt(bean.getSelectedHeNum()) + (Double.valueOf(bean.getSelectedKeNum()) / 10);
                number_tv.setText(String.valueOf(iten_zong).replace(".", "/").replace("/0", ""));

            } else if (bean.getSelectedHeNum() != null) {
                // With boxes only, 5 becomes 5.0 and removing ".0" shows "5".
                iten_zong = Integer.parseInt(bean.getSelectedHeNum());
                number_tv.setText(String.valueOf(iten_zong).replace("/0", "").replace(".0", ""));

            } else if (bean.getSelectedKeNum() != null) {
                iten_zong = Double.valueOf(bean.getSelectedKeNum()) / 10;
                number_tv.setText(String.valueOf(iten_zong).replace(".", "/").replace("/0", ""));

            }

            // Adds one box. It takes the row's selected boxes (0 when unset), stores the new count
            // on the bean and in heNumStr, redraws number_tv and merges the row into yiXuanList
            // through setSelectData.
            helper.getView(R.id.ll_buhuo).setOnClickListener(v -> {
                if (bean.getSelectedHeNum() == null) {
                    number = 0;
                } else {
                    number = Integer.parseInt(bean.getSelectedHeNum());
                }
                heNumStr = number + 1;
                bean.setSelectedHeNum(String.valueOf(heNumStr));
                if (bean.getSelectedKeNum() != null) {
                    iten_zong = Integer.parseInt(bean.getSelectedHeNum()) + (Double.valueOf(bean.getSelectedKeNum()) / 10);
                } else {
                    iten_zong = Integer.parseInt(bean.getSelectedHeNum());
                }
                number_tv.setText(String.valueOf(iten_zong).replace(".", "/").replace("/0", ""));
                setSelectData(bean);
            });

            // Removes one box when the row has at least one; at 0 the click does nothing.
            // setSelectData drops the selection entry once both counts reach 0.
            helper.getView(R.id.reducemine_lin).setOnClickListener(v -> {
                if (bean.getSelectedHeNum() == null) {
                    number = 0;
                } else {
                    number = Integer.parseInt(bean.getSelectedHeNum());
                }
                if (number > 0) {
                    heNumStr = number - 1;
                    bean.setSelectedHeNum(String.valueOf(heNumStr));
                    if (bean.getSelectedKeNum() != null) {
                        iten_zong = Integer.parseInt(bean.getSelectedHeNum()) + (Double.valueOf(bean.getSelectedKeNum()) / 10);
                    } else {
                        iten_zong = Integer.parseInt(bean.getSelectedHeNum());
                    }

                    number_tv.setText(String.valueOf(iten_zong).replace(".", "/").replace("/0", ""));
                    setSelectData(bean);
                }
            });
            LinearLayout selector_lin = helper.getView(R.id.selector_lin);
            // Tapping the row opens the add dialog for this bean.
            helper.getView(R.id.rl_orders_item).setOnClickListener(v -> {
                addCommodity(bean, selector_lin);
            });
        }
    }

    /**
     * Bottom dialog for setting one product's box and piece counts and its serial numbers. Its
     * buttons change henum_txt and keNum_txt, and only the confirm button writes the counts into
     * the bean and yiXuanList.
     */
    private void addCommodity(HxStockListModel.ListBean bean, LinearLayout selector_lin) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_addcommdity)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, Height) -> {
                    TextView keshuname_txt = dialogView.findViewById(R.id.keshuname_txt);
                    //盒名
                    TextView main_tv = dialogView.findViewById(R.id.main_tv);
                    // The view-SN button is visible only when the bean already has an snStr.
                    if (bean.getSnStr() == null) {
                        dialogView.findViewById(R.id.snlist).setVisibility(View.GONE);
                    } else {
                        dialogView.findViewById(R.id.snlist).setVisibility(View.VISIBLE);
                    }

                    LinearLayout keshu_lin = dialogView.findViewById(R.id.keshu_lin);
                    // When isMultipleUnit is "0", the piece controls and their label are hidden.
                    if (bean.getIsMultipleUnit().equals("0")) {
                        keshu_lin.setVisibility(View.GONE);
                        keshuname_txt.setVisibility(View.GONE);
                    }

                    RelativeLayout sn_rel = dialogView.findViewById(R.id.sn_rel);
                    // The choose-SN row appears unless isEnableSn is "0".
                    if (bean.getIsEnableSn().equals("0")) {
                        sn_rel.setVisibility(View.GONE);
                    } else {
                        sn_rel.setVisibility(View.VISIBLE);
                    }

                    //图片
                    ImageView commodity_img = dialogView.findViewById(R.id.commodity_img);
                    RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                            .error(R.drawable.meiyoula)
                            .fallback(R.drawable.meiyoula);
                    Glide.with(this).load(bean.getProductPicture()).apply(options).into(commodity_img);
                    //商品名称
                    ((TextView) dialogView.findViewById(R.id.productName)).setText(bean.getProductName());
                    //库存
                    //价格

                    TextView kucunnum_txt = dialogView.findViewById(R.id.kucunnum_txt);
                    TextView salesUnitPrice = dialogView.findViewById(R.id.salesUnitPrice);
                    salesUnitPrice.setTypeface(tf);

                    //颗数
                    String salesUnitNumber = bean.getSalesUnitNumber();
                    // Stock text, piece price, box label and piece label come from the last
                    // salesUnitNumber entry. When salesUnitNumber is null, only the box stock and
                    // box label are set.
                    if (bean.getSalesUnitNumber() != null) {
                        Gson gson = new Gson();
                        salesUnitNumberModel[] salesUnitNumberModels = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                        if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                            List<salesUnitNumberModel> salesUnitNumberModelList = Arrays.asList(salesUnitNumberModels);
                            if (salesUnitNumberModelList != null && salesUnitNumberModelList.size() > 0) {
                                for (int i = 0; i < salesUnitNumberModelList.size(); i++) {
                                    int number = salesUnitNumberModelList.get(i).getNumber();
                                    kucunnum_txt.setText("库存数：" + bean.getCurrentNumber() + bean.getUnit() + number + salesUnitNumberModelList.get(i).getSalesUnit());
                                    salesUnitPrice.setText("¥" + salesUnitNumberModelList.get(i).getSalesUnitPrice() + salesUnitNumberModelList.get(i).getSalesUnit());
                                    main_tv.setText(bean.getUnit());
                                    keshuname_txt.setText(salesUnitNumberModelList.get(i).getSalesUnit());
                                }
                            }
                        }
                    } else {
                        main_tv.setText(bean.getUnit());
                        kucunnum_txt.setText("库存数：" + bean.getCurrentNumber() + bean.getUnit());
                    }

                    TextView price = dialogView.findViewById(R.id.price);
                    price.setTypeface(tf);
                    // Box price followed by the box unit.
                    price.setText("¥" + bean.getPrice() + bean.getUnit());
                    //分类
                    ((TextView) dialogView.findViewById(R.id.leixing_txt)).setText(bean.getCategoryName());
                    //规格
                    TextView tv_color = dialogView.findViewById(R.id.tv_color);
                    // As in the list row, the last spec value is shown, with null shown as "".
                    String specData = bean.getSpecData();
                    Gson gson1 = new Gson();
                    if (specData != null && !specData.isEmpty()) {
                        CurrentInventoryColor[] CurrentInventoryColor = gson1.fromJson(specData, CurrentInventoryColor[].class);
                        List<CurrentInventoryColor> currentInventoryColorList = Arrays.asList(CurrentInventoryColor);
                        if (currentInventoryColorList != null && currentInventoryColorList.size() > 0) {
                            for (int i = 0; i < currentInventoryColorList.size(); i++) {
                                String value = currentInventoryColorList.get(i).getValue();
                                if (value != null) {
                                    value = "" + value;
                                } else {
                                    value = "";
                                }
                                tv_color.setText(value);
                            }
                        }
                    }
                    //盒数量
                    henum_txt = dialogView.findViewById(R.id.henum_txt);
                    // The loop leaves the text set for the last yiXuanList entry it checks. A
                    // matching skuId shows that entry's boxes (0 when unset); any other entry
                    // shows the bean's boxes or heNumStr. With an empty yiXuanList the text is not
                    // touched.
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (bean.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                            if (yiXuanList.get(i).getSelectedHeNum() != null) {
                                henum_txt.setText(yiXuanList.get(i).getSelectedHeNum());
                            } else {
                                henum_txt.setText("0");
                            }
                        } else {
                            if (bean.getSelectedHeNum() != null) {
                                henum_txt.setText(bean.getSelectedHeNum());
                            } else {
                                henum_txt.setText(heNumStr + "");
                            }
                        }
                    }
                    //颗数量
                    keNum_txt = dialogView.findViewById(R.id.keNum_txt);
                    // The piece count is filled in the same way from the piece fields and
                    // keNumStr.
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (bean.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                            if (yiXuanList.get(i).getSelectedKeNum() != null) {
                                keNum_txt.setText(yiXuanList.get(i).getSelectedKeNum());
                            } else {
                                keNum_txt.setText("0");
                            }
                        } else {
                            if (bean.getSelectedKeNum() != null) {
                                keNum_txt.setText(bean.getSelectedKeNum());
                            } else {
                                keNum_txt.setText(keNumStr + "");
                            }
                        }
                    }
                    // Tapping the box count opens a number dialog whose result goes back into
                    // henum_txt.
                    henum_txt.setOnClickListener(v -> {
                        editorHeDialog(henum_txt.getText().toString(), bean);
                    });
                    // Box plus and minus work on the displayed text, and minus stops at 0.
                    dialogView.findViewById(R.id.headdnum_img).setOnClickListener(v -> {
                        heNumStr = Integer.valueOf(henum_txt.getText().toString().trim());
                        if (heNumStr >= 0) {
                            heNumStr++;
                            henum_txt.setText(String.valueOf(heNumStr));
                        }
                    });

                    dialogView.findViewById(R.id.reduce_img).setOnClickListener(v -> {
                        heNumStr = Integer.valueOf(henum_txt.getText().toString().trim());
                        if (heNumStr > 0) {
                            heNumStr--;
                            henum_txt.setText(String.valueOf(heNumStr));
                        }
                    });

                    // Tapping the piece count opens a number dialog that can carry pieces into
                    // boxes.
                    keNum_txt.setOnClickListener(v -> {
                        editorkeDialog(keNum_txt.getText().toString(), bean, heNumStr);

                    });
                    // Adds one piece. For a multi-unit product whose box count equals the current
                    // stock, the piece count just grows. Otherwise, reaching convertRules turns
                    // the pieces into one more box: with convertRules 10, 9 pieces plus one show
                    // one more box and 0 pieces. Going past convertRules shows a toast and resets
                    // pieces to 0. Single-unit products simply count up.
                    dialogView.findViewById(R.id.keadd_img).setOnClickListener(v -> {
                        heNumStr = Integer.valueOf(henum_txt.getText().toString().trim());
                        keNumStr = Integer.valueOf(keNum_txt.getText().toString());
                        //判断是否启用多单位
                        if (bean.getIsMultipleUnit().equals("1")) {
                            if (keNumStr >= 0) {
                                keNumStr++;
                                String salesUnitNumber1 = bean.getSalesUnitNumber();
                                if (bean.getSalesUnitNumber() != null && !bean.getSalesUnitNumber().equals("")) {
                                    Gson gson = new Gson();
                                    salesUnitNumberModel[] salesUnitNumberModels = gson.fromJson(salesUnitNumber1, salesUnitNumberModel[].class);
                                    if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                                        List<salesUnitNumberModel> salesUnitNumberModelList = Arrays.asList(salesUnitNumberModels);
                                        if (salesUnitNumberModelList != null && salesUnitNumberModelList.size() > 0) {
                                            for (int i = 0; i < salesUnitNumberModelList.size(); i++) {
                                                numberNum = salesUnitNumberModelList.get(i).getNumber();
                                            }
                                        }
                                    }
                                }
                                if (heNumStr == bean.getCurrentNumber()) {
                                    keNum_txt.setText(String.valueOf(keNumStr));
                                } else {
                                    if (keNumStr == bean.getConvertRules()) {
                                        heNumStr++;
                                        henum_txt.setText(String.valueOf(heNumStr));
                                        keNumStr = 0;
                                        keNum_txt.setText("0");
                                    } else if (keNumStr > bean.getConvertRules()) {
                                        showtoas("盒数超出库存数量，转换失败，请重试！");
                                        keNumStr = 0;
                                        keNum_txt.setText("0");
                                    } else {
                                        keNum_txt.setText(String.valueOf(keNumStr));
                                    }

                                }
                            }
                        } else {
                            if (keNumStr >= 0) {
                                keNumStr++;
                                keNum_txt.setText(String.valueOf(keNumStr));
                            }
                        }

                    });

                    // Removes one piece, stopping at 0.
                    dialogView.findViewById(R.id.kejian_img).setOnClickListener(v -> {
                        keNumStr = Integer.valueOf(keNum_txt.getText().toString());
                        if (keNumStr > 0) {
                            keNumStr--;
                            keNum_txt.setText(String.valueOf(keNumStr));
                        }
                    });

                    // Confirms the counts. When both are zero or less, the matching entry is
                    // removed (both "0") or has its zero field set. Otherwise the bean takes the
                    // counts, and the matching yiXuanList entry is updated or a new ListBean built
                    // from the bean is added.
                    dialogView.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
                        String henum_txtStr = henum_txt.getText().toString();
                        String keNum_txtStr = keNum_txt.getText().toString();
                        if (Integer.valueOf(henum_txtStr) <= 0 && Integer.valueOf(keNum_txtStr) <= 0) {
                            for (int i = 0; i < yiXuanList.size(); i++) {
                                if (bean.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                                    if (henum_txtStr.equals("0") && keNum_txtStr.equals("0")) {
                                        bean.setSelectedHeNum("0");
                                        bean.setSelectedKeNum("0");
                                        yiXuanList.remove(i);

                                    } else if (henum_txtStr.equals("0")) {
                                        bean.setSelectedHeNum("0");
                                        yiXuanList.get(i).setSelectedHeNum(String.valueOf(henum_txtStr));

                                    } else if (keNum_txtStr.equals("0")) {
                                        bean.setSelectedKeNum("0");
                                        yiXuanList.get(i).setSelectedKeNum(String.valueOf(keNum_txtStr));
                                    }
                                }
                            }
                        } else {
                            bean.setSelectedHeNum(henum_txtStr);
                            if (!keNum_txtStr.equals("0")) {
                                bean.setSelectedKeNum(keNum_txtStr);
                            } else {
                                // A zero piece count is stored as null, so the stock row shows
                                // boxes without a piece part.
                                bean.setSelectedKeNum(null);
                            }
                            boolean alreadySelected = false;
                            for (int i = 0; i < yiXuanList.size(); i++) {
                                if (bean.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                                    yiXuanList.get(i).setSelectedHeNum(String.valueOf(henum_txtStr));
                                    yiXuanList.get(i).setSelectedKeNum(String.valueOf(keNum_txtStr));
                                    // The entry's serial numbers are copied back onto the bean so
                                    // the SN check below sees serial numbers chosen earlier.
                                    bean.setSnStr(yiXuanList.get(i).getSnStr());
                                    alreadySelected = true;
                                }
                            }
                            if (!alreadySelected) {
                                yiXuanList.add(new HxStockListModel.ListBean(bean.getProductPicture(), bean.getId(), bean.getProductName(),
                                        bean.getSpecData(), bean.getCategoryName(), bean.getSelectedHeNum(), bean.getSelectedKeNum(), bean.getSkuId(), bean.getPrice(), bean.getSalesUnitNumber(), bean.getSnStr(), bean.getIsMultipleUnit(), bean.getCurrentNumber(), bean.getConvertRules(), bean.getUnit()));
                            }
                        }
                        // An SN-enabled product with boxes but no serial numbers keeps the dialog
                        // open and shows a toast. The selection changes above have already been
                        // applied by then, but the scratch counts are not reset and the list is
                        // not redrawn.
                        if (!bean.getIsEnableSn().equals("0") && Integer.parseInt(henum_txtStr) > 0 && (bean.getSnStr() == null || bean.getSnStr().equals(""))) {
                            showtoas("请选择sn");
                            return;
                        } else {
                            setSeeZJ();
                        }
                        // Scratch counts go back to 0, so the next dialog or row click starts from
                        // 0.
                        heNumStr = 0;
                        keNumStr = 0;
                        woRecordAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    });

                    // Shows the chosen serial numbers, or a toast when there are none.
                    dialogView.findViewById(R.id.snlist).setOnClickListener(v -> {
                        if (bean.getSnStr() == null) {
                            showtoas("暂无SN");
                        } else {
                            showSNlistdialog(bean);
                        }
                    });

                    //选择SN
                    dialogView.findViewById(R.id.choiceSn_lin).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Loads the product's serial numbers; the choice dialog opens once
                            // they arrive.
                            getSnList(true, bean.getSkuId(), bean);
                        }
                    });

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    //总数量
    private void setSeeZJ() {
        // Adds the boxes and pieces of every entry as plain integers and shows the sum on the
        // bottom bar and, once it exists, in the details dialog. For example, entries of 2 boxes
        // with 3 pieces and 1 box with no pieces give 6.
        zongshu = 0;
        for (int i = 0; i < yiXuanList.size(); i++) {
            zongshu = (yiXuanList.get(i).getSelectedHeNum() != null ? Integer.valueOf(yiXuanList.get(i).getSelectedHeNum()) : 0) +
                    (yiXuanList.get(i).getSelectedKeNum() != null ? Integer.valueOf(yiXuanList.get(i).getSelectedKeNum()) : 0) + zongshu;
        }
        yixuanNumtxt.setText(zongshu + "");
        if (yixuanNumtxtDia != null) {
            yixuanNumtxtDia.setText(zongshu + "");
        }
    }

    /**
     * Merges a row's box change into yiXuanList, taking heNumStr as the new box count. A matching
     * entry gets heNumStr and the larger of keNumStr and the row's selected pieces; with no match,
     * a new ListBean is built from the bean. An entry with both counts at 0 is then removed.
     */
    private void setSelectData(HxStockListModel.ListBean bean) {
        boolean alreadySelected = false;
        for (int i = 0; i < yiXuanList.size(); i++) {
            if (bean.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                yiXuanList.get(i).setSelectedHeNum(String.valueOf(heNumStr));
                if (bean.getSelectedKeNum() != null) {
                    // For example, keNumStr 0 with row pieces "4" stores "4".
                    if (keNumStr > Integer.parseInt(bean.getSelectedKeNum())) {
                        keNumStr = keNumStr;
                    } else {
                        keNumStr = Integer.parseInt(bean.getSelectedKeNum());
                    }

                }
                yiXuanList.get(i).setSelectedKeNum(String.valueOf(keNumStr));
                // Copies the entry's serial numbers onto the row bean.
                bean.setSnStr(yiXuanList.get(i).getSnStr());
                alreadySelected = true;
            }
        }
        if (!alreadySelected) {
            yiXuanList.add(new HxStockListModel.ListBean(bean.getProductPicture(), bean.getId(), bean.getProductName(),
                    bean.getSpecData(), bean.getCategoryName(), bean.getSelectedHeNum(), bean.getSelectedKeNum(), bean.getSkuId(), bean.getPrice(), bean.getSalesUnitNumber(), bean.getSnStr(), bean.getIsMultipleUnit(), bean.getCurrentNumber(), bean.getConvertRules(), bean.getUnit()));

        }

        //全部删除时对应的数据一并删除
        if (heNumStr == 0 && keNumStr == 0) {
            for (int i = 0; i < yiXuanList.size(); i++) {
                if (bean.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                    yiXuanList.remove(i);
                }
            }
        }

        // Resets the scratch counts and updates the total.
        heNumStr = 0;
        keNumStr = 0;
        setSeeZJ();
    }

    /**
     * Read-only bottom dialog that lists the bean's comma-separated snStr; its only caller opens
     * it when snStr is set.
     */
    private void showSNlistdialog(HxStockListModel.ListBean bean) {
        final Dialog bottomDialog = new Dialog(this, R.style.BottomDialogs);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_snlist, null);
        TextView dialog_name_txt = contentView.findViewById(R.id.dialog_name_txt);
        dialog_name_txt.setText("查看SN码");
        RecyclerView snlist_recy = contentView.findViewById(R.id.snlist_recy);
        snlist_recy.setLayoutManager(new LinearLayoutManager(this));
        String[] snArray = bean.getSnStr().split(",");
        seeSnlist.clear();
        for (int i = 0; i < snArray.length; i++) {
            seeSnlist.add(snArray[i]);
        }
        seeSnAdapter = new seeSnAdapter(this, seeSnlist);
        snlist_recy.setAdapter(seeSnAdapter);

        //返回
        LinearLayout okbtn_lin = contentView.findViewById(R.id.okbtn_lin);
        okbtn_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });
        bottomDialog.setContentView(contentView);
        // The content view is stretched to the screen width and placed at the bottom.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 0.0f);
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogs_Animation);
        bottomDialog.show();
    }

    /**
     * Bottom dialog for ticking serial numbers from sNList. Its header shows the current box text.
     * Confirming stores the ticked serial numbers as a joined snStr and sets the box count to how
     * many were ticked.
     */
    private void choiceSndialog(HxStockListModel.ListBean bean) {
        final Dialog cSnDialog = new Dialog(this, R.style.BottomDialogs);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_snlist, null);
        LinearLayout okbtn_lin = contentView.findViewById(R.id.okbtn_lin);
        TextView iv_close_txt = contentView.findViewById(R.id.iv_close_txt);

        iv_close_txt.setText("可选 " + henum_txt.getText().toString());
        RecyclerView snlist_recy = contentView.findViewById(R.id.snlist_recy);
        initchoiceSnAdapter(snlist_recy);

        okbtn_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions in the boolean list match sNList, so each ticked index maps to a
                // serial number.
                booleans = choiceSnAdapter.getBooleanlist();
                selectedSnList.clear();
                for (int i = 0; i < booleans.size(); i++) {
                    if (booleans.get(i)) {
                        selectedSnList.add(sNList.get(i).getSerialNumber());
                    }
                }
                // With nothing ticked, the dialog just closes.
                if (selectedSnList.size() > 0) {
                    // A yiXuanList entry with the bean's skuId gets the joined string as its
                    // snStr. For entries that don't match, and when the list is empty, the string
                    // is put on the bean instead.
                    if (yiXuanList.size() > 0) {
                        for (int i = 0; i < yiXuanList.size(); i++) {
                            if (bean.getSkuId().equals(yiXuanList.get(i).getSkuId())) {
                                List<String> oldSn = new ArrayList<>();
                                for (int j = 0; j < selectedSnList.size(); j++) {
                                    oldSn.add(selectedSnList.get(j));
                                }
                                yiXuanList.get(i).setSnStr("");
                                yiXuanList.get(i).setSnStr(listToString(oldSn, separator).toString());
                            } else {
                                bean.setSnStr(listToString(selectedSnList, separator).toString());
                            }
                        }
                    } else {
                        bean.setSnStr(listToString(selectedSnList, separator).toString());
                    }

                    // Both branches set the box text to the number of ticked serial numbers, so
                    // ticking 3 shows 3 boxes whatever the box text held before.
                    int henum = Integer.valueOf(henum_txt.getText().toString());
                    if (selectedSnList.size() > (henum)) {
                        henum_txt.setText(selectedSnList.size() + "");
                    } else {
                        henum_txt.setText(selectedSnList.size() + "");
                    }
                }
                cSnDialog.dismiss();
            }
        });
        cSnDialog.setContentView(contentView);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.bottomMargin = DensityUtil.dp2px(this, 0.0f);
        contentView.setLayoutParams(layoutParams);
        cSnDialog.setCanceledOnTouchOutside(true);
        cSnDialog.getWindow().setGravity(Gravity.BOTTOM);
        cSnDialog.getWindow().setWindowAnimations(R.style.BottomDialogs_Animation);
        cSnDialog.show();

    }

    private void initchoiceSnAdapter(RecyclerView snlist_recy) {
        snlist_recy.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives sNList and yiXuanList; choiceSndialog later reads its boolean list
        // by sNList index.
        choiceSnAdapter = new ChoiceSnAdapter(this, sNList, yiXuanList);
        snlist_recy.setAdapter(choiceSnAdapter);
    }

    /**
     * Binds selection rows in the details dialog. Its buttons change the item in yiXuanList
     * directly, then redraw this list and the stock list and recompute the total.
     */
    class MingxiAdapter extends BaseQuickAdapter<HxStockListModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public MingxiAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, HxStockListModel.ListBean item) {
            ImageView commodity_img = helper.getView(R.id.commodity_img);
            TextView item_ke_num = helper.getView(R.id.item_ke_num);
            //盒名称
            TextView main_tv = helper.getView(R.id.main_tv);
            //颗名称
            TextView son_tv = helper.getView(R.id.son_tv);
            RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(16))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getProductPicture()).apply(options).into(commodity_img);
            helper.setText(R.id.productName, item.getProductName());
            //分类
            helper.setText(R.id.tv_leixing, item.getCategoryName() != null ? item.getCategoryName() : "");
            // When salesUnitNumber is present, the price line adds the piece price from its last
            // entry, keUnit and the labels take that entry's unit, and the piece controls are
            // shown.
            String salesUnitNumber = item.getSalesUnitNumber();
            if (item.getSalesUnitNumber() != null) {
                Gson gson = new Gson();
                salesUnitNumberModel[] salesUnitNumberModels1 = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                if (salesUnitNumberModels1 != null && salesUnitNumberModels1.length > 0) {
                    List<salesUnitNumberModel> salesUnitNumberModelList1 = Arrays.asList(salesUnitNumberModels1);
                    if (salesUnitNumberModelList1 != null && salesUnitNumberModelList1.size() > 0) {
                        for (int i = 0; i < salesUnitNumberModelList1.size(); i++) {

                            helper.setText(R.id.tv_color, "¥" + item.getPrice() + item.getUnit() + "    ¥" + salesUnitNumberModelList1.get(i).getSalesUnitPrice() + salesUnitNumberModelList1.get(i).getSalesUnit());
                            keUnit = salesUnitNumberModelList1.get(i).getSalesUnit();
                            main_tv.setText(item.getUnit());
                            son_tv.setText(keUnit);
                        }
                    }
                }
                helper.getView(R.id.keshu_lin).setVisibility(View.VISIBLE);
            } else {
                helper.setText(R.id.tv_color, "¥" + item.getPrice() + item.getUnit());
                main_tv.setText(item.getUnit());
            }
            // The "已选" text uses keUnit, which holds the unit set by the most recently bound row
            // that had sales units.
            if (item.getSelectedKeNum() != null) {
                helper.setText(R.id.number_tv, "已选 " + item.getSelectedHeNum() + item.getUnit() + item.getSelectedKeNum() + keUnit);
                helper.setText(R.id.item_good_num, item.getSelectedHeNum());
                helper.setText(R.id.item_ke_num, item.getSelectedKeNum());
            } else {
                helper.setText(R.id.number_tv, "已选 " + item.getSelectedHeNum() + item.getUnit());
                helper.setText(R.id.item_good_num, item.getSelectedHeNum());
            }
            TextView item_good_num = helper.getView(R.id.item_good_num);
            // Box minus reads both counts from the row texts and lowers boxes without going below
            // 0. When both are 0, it removes the entry with the same id and reloads the stock
            // list.
            helper.getView(R.id.item_good_reduce).setOnClickListener(v -> {
                keNum = Integer.valueOf(item_ke_num.getText().toString());
                heNum = Integer.parseInt(item_good_num.getText().toString());
                if (heNum > 0) {
                    heNum = heNum - 1;
                    item_good_num.setText(String.valueOf(heNum));
                    item.setSelectedHeNum(String.valueOf(heNum));
                } else {
                    item_good_num.setText("0");
                    item.setSelectedHeNum("0");
                }
                if (heNum == 0 && keNum == 0) {
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (item.getId() == yiXuanList.get(i).getId()) {
                            yiXuanList.remove(i);
                        }
                    }
                    refresh();
                }
                mingxiAdapter.notifyDataSetChanged();
                woRecordAdapter.notifyDataSetChanged();
                setSeeZJ();
            });

            // Box plus has no upper limit here.
            helper.getView(R.id.item_good_add).setOnClickListener(v -> {
                keNum = Integer.valueOf(item_ke_num.getText().toString());
                heNum = Integer.parseInt(item_good_num.getText().toString());
                heNum = heNum + 1;
                item.setSelectedHeNum(String.valueOf(heNum));
                item_good_num.setText(String.valueOf(heNum));
                mingxiAdapter.notifyDataSetChanged();
                woRecordAdapter.notifyDataSetChanged();
                setSeeZJ();
            });

            // Piece minus mirrors box minus, with the same removal when both counts reach 0.
            helper.getView(R.id.item_ke_reduce).setOnClickListener(v -> {
                heNum = Integer.parseInt(item_good_num.getText().toString());
                keNum = Integer.valueOf(item_ke_num.getText().toString());
                if (keNum > 0) {
                    keNum = keNum - 1;
                    item_ke_num.setText(String.valueOf(keNum));
                    item.setSelectedKeNum(String.valueOf(keNum));
                } else {
                    item_ke_num.setText("0");
                    item.setSelectedKeNum("0");
                }
                if (heNum == 0 && keNum == 0) {
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (item.getId() == yiXuanList.get(i).getId()) {
                            yiXuanList.remove(i);
                        }
                    }
                    refresh();
                }
                mingxiAdapter.notifyDataSetChanged();
                woRecordAdapter.notifyDataSetChanged();
                setSeeZJ();
            });
            // Piece plus carries into a box on reaching convertRules: with convertRules 6, 5
            // pieces plus one give one more box and 0 pieces.
            helper.getView(R.id.item_ke_add).setOnClickListener(v -> {
                heNum = Integer.parseInt(item_good_num.getText().toString());
                keNum = Integer.parseInt(item_ke_num.getText().toString());
                keNum = keNum + 1;
                if (keNum == item.getConvertRules()) {
                    heNum = heNum + 1;
                    item_good_num.setText(String.valueOf(heNum));
                    item.setSelectedHeNum(String.valueOf(heNum));
                    keNum = 0;
                    item_ke_num.setText("0");
                    item.setSelectedKeNum(String.valueOf(keNum));
                } else {
                    item_ke_num.setText(String.valueOf(keNum));
                    item.setSelectedKeNum(String.valueOf(keNum));
                }
                mingxiAdapter.notifyDataSetChanged();
                woRecordAdapter.notifyDataSetChanged();
                setSeeZJ();
            });

            // Removes the item with the same id. When the selection becomes empty, the stock list
            // reloads and the dialog closes through idialog.
            helper.getView(R.id.delect_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < yiXuanList.size(); i++) {
                        if (item.getId() == yiXuanList.get(i).getId()) {
                            yiXuanList.remove(i);
                        }
                    }
                    mingxiAdapter.notifyDataSetChanged();
                    woRecordAdapter.notifyDataSetChanged();
                    setSeeZJ();
                    if (yiXuanList.size() == 0) {
                        refresh();
                        setSeeZJ();
                        idialog.dismiss();
                    }
                }
            });
            // These open number dialogs for entering exact box and piece counts.
            helper.getView(R.id.item_good_count).setOnClickListener(v -> {
                detailedHeDialog(item_good_num.getText().toString(), item);
            });

            helper.getView(R.id.item_ke_count).setOnClickListener(v -> {
                detailedKeDialog(item_ke_num.getText().toString(), item, Integer.parseInt(item_good_num.getText().toString()), item_good_num);
            });
        }
    }

    /**
     * Fetches a page of serial numbers for the SKU in the current store, with channelId taken from
     * storeId. On success it replaces sNList and opens choiceSndialog for the bean; on error it
     * shows a toast.
     */
    final void getSnList(boolean isReFresh, String skuId, HxStockListModel.ListBean bean) {
        Map<String, Object> map = new TreeMap<>();
        map.put("skuId", skuId);
        map.put("channelId", MainApplication.mSpUtils.getString("storeId"));
        map.put("pageNum", mNextRequestPage1);
        map.put("pageSize", PAGE_SIZE);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getSn(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                SnModel mSnModel = gson.fromJson(data.toString(), SnModel.class);
                sNList = mSnModel.getList();
                choiceSndialog(bean);
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });
    }

    /**
     * Joins the items with separator and cuts the trailing one: ["A","B"] gives "A,B," and then
     * "A,B". Every caller here passes a list holding at least one item.
     */
    public String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful scan with this request code and non-null data. Its
        // codedContent JSON goes to the confirmation dialog rather than straight into the
        // selection.
        if (resultCode == RESULT_OK && requestCode == REQUEST_OBO_SCAN && data != null) {
            String jsonString = data.getStringExtra("codedContent");
            Log.i("sacnlistStr-------", jsonString);
            setScanCode(jsonString);
        }
    }

    /**
     * Merges a JSON list of scanned ListBean items into yiXuanList by skuId, adding boxes,
     * carrying pieces and appending serial numbers. It runs for the intent's codedContent at
     * startup and after the scan dialog.
     */
    private void getCodeScanningWriteOff(String jsonString) {
        Gson gson = new Gson();
        ScanList = gson.fromJson(jsonString, new TypeToken<List<HxStockListModel.ListBean>>() {
        }.getType());
        for (int i = 0; i < ScanList.size(); i++) {
            //是否有相同商品
            boolean isHasGoods = false;
            if (yiXuanList.size() > 0) {
                for (int j = 0; j < yiXuanList.size(); j++) {
                    if (yiXuanList.get(j).getSkuId().equals(ScanList.get(i).getSkuId())) {

                        // Box counts are added together, which needs numeric selectedHeNum strings
                        // on both the entry and the scanned item.
                        yiXuanList.get(j).setSelectedHeNum(String.valueOf(Integer.valueOf(yiXuanList.get(j).getSelectedHeNum()) + Integer.valueOf(ScanList.get(i).getSelectedHeNum())));
                        // An empty piece count on the entry is treated as "0" before the scanned
                        // pieces are added.
                        if (StringUtils.isEmpty(yiXuanList.get(j).getSelectedKeNum())) {
                            yiXuanList.get(j).setSelectedKeNum("0");
                        }
                        int addKeNum = Integer.valueOf(yiXuanList.get(j).getSelectedKeNum()) + Integer.valueOf(ScanList.get(i).getSelectedKeNum());
                        // Pieces carry into boxes once the sum reaches convertRules. With
                        // convertRules 10, 7 pieces already held plus 5 scanned is 12, so one box
                        // is added and 2 pieces remain. A convertRules of 0 skips the carry.
                        if (yiXuanList.get(j).getConvertRules() > 0 && addKeNum >= yiXuanList.get(j).getConvertRules()) {
                            int he = addKeNum / yiXuanList.get(j).getConvertRules();
                            int ke = addKeNum % yiXuanList.get(j).getConvertRules();
                            yiXuanList.get(j).setSelectedHeNum(String.valueOf(Integer.parseInt(yiXuanList.get(j).getSelectedHeNum()) + he));
                            yiXuanList.get(j).setSelectedKeNum(String.valueOf(ke));
                        } else {
                            yiXuanList.get(j).setSelectedKeNum(String.valueOf(Integer.valueOf(yiXuanList.get(j).getSelectedKeNum()) + Integer.valueOf(ScanList.get(i).getSelectedKeNum())));
                        }
                        // Scanned SNs are appended to the entry's comma-joined list. The existing
                        // snStr is split here when present.
                        if (ScanList.get(i).getSnStr() != null) {
                            List<String> snStrs = new ArrayList<>();
                            if (yiXuanList.get(j).getSnStr() != null) {
                                List<String> rowSnList = Arrays.asList(yiXuanList.get(j).getSnStr().split(","));
                                snStrs.addAll(rowSnList);
                            }
                            snStrs.add(ScanList.get(i).getSnStr());
                            yiXuanList.get(j).setSnStr(listToString(snStrs, separator));
                        }
                        isHasGoods = true;
                        break;
                    }
                    // Reached only for entries that did not match, because a match breaks out of
                    // the loop, so the flag stays false when nothing matches.
                    isHasGoods = false;
                }

                // A scanned item with a new skuId is added as it is, with its own counts and
                // serial numbers.
                if (!isHasGoods) {
                    yiXuanList.add(ScanList.get(i));
                }
            } else {
                yiXuanList.add(ScanList.get(i));
            }

        }
        // The stock list reloads so its rows pick up the merged counts, and the total is
        // recomputed.
        refresh();
        woRecordAdapter.notifyDataSetChanged();
        setSeeZJ();
    }


    private void setScanCode(String jsonString) {
        // Confirmation dialog for a scan. It shows the first scanned item and lets the user adjust
        // its counts before the merge; tapping outside does not close it.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_scancode)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(false)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, Height) -> {
                    // The scan JSON is parsed again into ScanList, and the buttons below change
                    // ScanList.get(0) in place.
                    Gson gson = new Gson();
                    ScanList = gson.fromJson(jsonString, new TypeToken<List<HxStockListModel.ListBean>>() {
                    }.getType());
                    TextView productName_tv = dialogView.findViewById(R.id.productName_tv);
                    TextView type_tv = dialogView.findViewById(R.id.type_tv);
                    TextView productCode_tv = dialogView.findViewById(R.id.productCode_tv);
                    EditText henum_txt = dialogView.findViewById(R.id.henum_txt);
                    EditText keNum_txt = dialogView.findViewById(R.id.keNum_txt);
                    TextView unit_tv = dialogView.findViewById(R.id.unit_tv);
                    TextView salesUnit_tv = dialogView.findViewById(R.id.salesUnit_tv);
                    LinearLayout no_lin = dialogView.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = dialogView.findViewById(R.id.yes_lin);
                    LinearLayout keshu_lin = dialogView.findViewById(R.id.keshu_lin);
                    ImageView icon_goods_img = dialogView.findViewById(R.id.icon_goods_img);
                    henum_txt.setText(ScanList.get(0).getSelectedHeNum());
                    keNum_txt.setText(ScanList.get(0).getSelectedKeNum());
                    RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                            .error(R.drawable.meiyoula)
                            .fallback(R.drawable.meiyoula);
                    Glide.with(this).load(ScanList.get(0).getPicture()).apply(options).into(icon_goods_img);

                    //商品名称
                    productName_tv.setText(ScanList.get(0).getProductName());
                    //条码
                    productCode_tv.setText("SKU编码：" + ScanList.get(0).getSkuCode());
                    //规格
                    type_tv.setText(ScanList.get(0).getProductName() + "｜" + ScanList.get(0).getCategoryName());
                    // Multi-unit items show the piece controls, labelled with the unit of the last
                    // salesUnitNumber entry.
                    if (ScanList.get(0).getIsMultipleUnit().equals("1")) {
                        keshu_lin.setVisibility(View.VISIBLE);
                        unit_tv.setText(ScanList.get(0).getUnit());
                        String salesUnitNumber = ScanList.get(0).getSalesUnitNumber();
                        Gson gson1 = new Gson();
                        salesUnitNumberModel[] salesUnitNumberModels1 = gson1.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                        if (salesUnitNumberModels1 != null && salesUnitNumberModels1.length > 0) {
                            List<salesUnitNumberModel> salesUnitNumberModelList1 = Arrays.asList(salesUnitNumberModels1);
                            if (salesUnitNumberModelList1 != null && salesUnitNumberModelList1.size() > 0) {
                                for (int i = 0; i < salesUnitNumberModelList1.size(); i++) {
                                    salesUnit_tv.setText(salesUnitNumberModelList1.get(i).getSalesUnit());

                                }
                            }
                        }
                    } else {
                        keshu_lin.setVisibility(View.GONE);
                    }

                    // Box plus updates both the item and the text; box minus stops at 0.
                    dialogView.findViewById(R.id.headdnum_img).setOnClickListener(v -> {
                        ScanList.get(0).setSelectedHeNum(String.valueOf(Integer.parseInt(henum_txt.getText().toString()) + 1));
                        henum_txt.setText(ScanList.get(0).getSelectedHeNum());
                    });

                    dialogView.findViewById(R.id.reduce_img).setOnClickListener(v -> {
                        int reduce_img = Integer.parseInt(henum_txt.getText().toString());
                        if (reduce_img > 0) {
                            reduce_img = reduce_img - 1;
                            ScanList.get(0).setSelectedHeNum(String.valueOf(reduce_img));

                            henum_txt.setText(String.valueOf(reduce_img));
                        } else {
                            ScanList.get(0).setSelectedHeNum("0");
                            henum_txt.setText("0");
                        }
                    });

                    // Piece plus carries into one box when it reaches convertRules: with
                    // convertRules 10, 9 pieces plus one give one more box and 0 pieces.
                    dialogView.findViewById(R.id.keadd_img).setOnClickListener(v -> {
                        int number = Integer.parseInt(henum_txt.getText().toString());
                        int keNumNum = Integer.parseInt(keNum_txt.getText().toString()) + 1;
                        if (keNumNum == ScanList.get(0).getConvertRules()) {
                            number = number + 1;
                            henum_txt.setText(String.valueOf(number));
                            ScanList.get(0).setSelectedHeNum(String.valueOf(number));

                            keNum_txt.setText("0");
                            ScanList.get(0).setSelectedKeNum(String.valueOf(0));
                        } else {
                            keNum_txt.setText(String.valueOf(keNumNum));
                            ScanList.get(0).setSelectedKeNum(String.valueOf(keNumNum));
                        }
                    });

                    dialogView.findViewById(R.id.kejian_img).setOnClickListener(v -> {
                        int kejian_img = Integer.valueOf(keNum_txt.getText().toString());
                        if (kejian_img > 0) {
                            kejian_img = kejian_img - 1;

                            keNum_txt.setText(String.valueOf(kejian_img));
                            ScanList.get(0).setSelectedKeNum(String.valueOf(kejian_img));
                        } else {
                            keNum_txt.setText("0");
                            ScanList.get(0).setSelectedKeNum("0");
                        }

                    });

                    // Turns pieces above convertRules into boxes: with convertRules 10, 2 boxes
                    // and 23 pieces become 4 boxes and 3 pieces, while exactly convertRules pieces
                    // stay as they are. The edited list is written back to JSON and merged, then
                    // the dialog closes.
                    no_lin.setOnClickListener(v -> {
                        int heNum_Num = Integer.parseInt(henum_txt.getText().toString());
                        int keNum_Num = Integer.parseInt(keNum_txt.getText().toString());
                        if (keNum_Num > ScanList.get(0).getConvertRules()) {
                            int quotient = keNum_Num / ScanList.get(0).getConvertRules();
                            int remainder = keNum_Num % ScanList.get(0).getConvertRules();
                            heNum_Num = heNum_Num + quotient;
                            keNum_Num = remainder;
                        }
                        ScanList.get(0).setSelectedHeNum(String.valueOf(heNum_Num));
                        ScanList.get(0).setSelectedKeNum(String.valueOf(keNum_Num));
                        getCodeScanningWriteOff(gson.toJson(ScanList));
                        dialog.dismiss();

                    });

                    // Does the same conversion and merge, then opens the scanner again for the
                    // next code.
                    yes_lin.setOnClickListener(v -> {
                        int heNum_Num = Integer.parseInt(henum_txt.getText().toString());
                        int keNum_Num = Integer.parseInt(keNum_txt.getText().toString());
                        if (keNum_Num > ScanList.get(0).getConvertRules()) {
                            int quotient = keNum_Num / ScanList.get(0).getConvertRules();
                            int remainder = keNum_Num % ScanList.get(0).getConvertRules();
                            heNum_Num = heNum_Num + quotient;
                            keNum_Num = remainder;
                        }
                        ScanList.get(0).setSelectedHeNum(String.valueOf(heNum_Num));
                        ScanList.get(0).setSelectedKeNum(String.valueOf(keNum_Num));
                        getCodeScanningWriteOff(gson.toJson(ScanList));
                        Intent intent = new Intent(NewAddAtemActivity.this, HxScanActivity.class);
                        intent.putExtra("jumpPage", 1);
                        startActivityForResult(intent, REQUEST_OBO_SCAN);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * Number dialog for the add dialog's box count. The confirmed value goes into henum_txt and is
     * saved only when the add dialog itself is confirmed.
     */
    private void editorHeDialog(String eNumberStr, HxStockListModel.ListBean bean) {
        AlertDialogUtils AD = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this, eNumberStr);
        AD.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, int number) {
                henum_txt.setText(String.valueOf(number));
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPlusButtonClick(String number, EditText eNumber) {
                int num = Integer.parseInt(eNumber.getText().toString());
                num++;
                eNumber.setText(String.valueOf(num));
            }

            @Override
            public void onReduceButtonClick(String number, EditText eNumber) {
                int num = Integer.parseInt(eNumber.getText().toString());
                // The stepper does not go below 1; at 1 it shows a toast and keeps the value.
                if (num > 1) {
                    num--;
                } else {
                    showtoas("不可少于等于0");
                }
                eNumber.setText(String.valueOf(num));
            }
        });
    }

    /**
     * Number dialog for the add dialog's piece count. Values below convertRules go to keNum_txt;
     * larger ones add whole boxes to henum_txt and keep the remainder, so convertRules 10 with 25
     * pieces adds 2 boxes and leaves 5.
     */
    private void editorkeDialog(String eNumberStr, HxStockListModel.ListBean bean, int heNumber) {
        AlertDialogUtils AD = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this, eNumberStr);
        AD.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, int number) {
                if (number < bean.getConvertRules()) {
                    keNum_txt.setText(String.valueOf(number));
                } else if (number >= bean.getConvertRules()) {
                    int he = number / bean.getConvertRules();
                    int ke = number % bean.getConvertRules();
                    henum_txt.setText(String.valueOf((Integer.parseInt(henum_txt.getText().toString())) + he));
                    keNum_txt.setText(String.valueOf(ke));
                }
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPlusButtonClick(String number, EditText eNumber) {
                int enUm = Integer.parseInt(number);
                // The plus button steps the value only for multi-unit items; for single-unit items
                // it leaves the value unchanged.
                if (bean.getIsMultipleUnit().equals("1")) {
                    if (enUm >= 0) {
                        enUm++;
                        String salesUnitNumber = bean.getSalesUnitNumber();
                        if (bean.getSalesUnitNumber() != null && !bean.getSalesUnitNumber().equals("")) {
                            Gson gson = new Gson();
                            salesUnitNumberModel[] salesUnitNumberModels = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                            if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                                List<salesUnitNumberModel> salesUnitNumberModelList = Arrays.asList(salesUnitNumberModels);
                                if (salesUnitNumberModelList != null && salesUnitNumberModelList.size() > 0) {
                                    for (int i = 0; i < salesUnitNumberModelList.size(); i++) {
                                        numberNum = salesUnitNumberModelList.get(i).getNumber();
                                    }
                                }
                            }
                        }
                        if (heNumber == bean.getCurrentNumber()) {
                            eNumber.setText(String.valueOf(enUm));
                        } else {
                            eNumber.setText(String.valueOf(enUm));
                        }
                    }
                }
            }

            @Override
            public void onReduceButtonClick(String number, EditText eNumber) {
                // Minus stops at 0.
                int num = Integer.parseInt(number);
                if (num > 0) {
                    num--;
                    eNumber.setText(String.valueOf(num));
                }
            }

        });
    }

    /**
     * Number dialog for a selection row's boxes. Confirming stores the value on the item and
     * redraws both lists and the total; the stepper stops at 1 and shows a toast instead of going
     * lower.
     */
    private void detailedHeDialog(String eNumberStr, HxStockListModel.ListBean bean) {
        AlertDialogUtils AD = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this, eNumberStr);
        AD.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, int number) {
                bean.setSelectedHeNum(String.valueOf(number));
                mingxiAdapter.notifyDataSetChanged();
                woRecordAdapter.notifyDataSetChanged();
                setSeeZJ();
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPlusButtonClick(String number, EditText eNumber) {
                int num = Integer.parseInt(eNumber.getText().toString());
                num++;
                eNumber.setText(String.valueOf(num));
            }

            @Override
            public void onReduceButtonClick(String number, EditText eNumber) {
                int num = Integer.parseInt(eNumber.getText().toString());
                if (num > 1) {
                    num--;
                } else {
                    showtoas("不可少于等于0");
                }
                eNumber.setText(String.valueOf(num));
            }
        });
    }

    /**
     * Number dialog for a selection row's pieces. Whole multiples of convertRules are carried into
     * boxes on top of the row's box text, so with convertRules 10, 2 boxes and 25 entered pieces
     * become 4 boxes and 5 pieces.
     */
    private void detailedKeDialog(String eNumberStr, HxStockListModel.ListBean bean, int heNumber, TextView item_good_num) {
        AlertDialogUtils AD = AlertDialogUtils.getInstance();
        AlertDialogUtils.showConfirmDialog(this, eNumberStr);
        AD.setMonDialogButtonClickListener(new AlertDialogUtils.OnDialogButtonClickListener() {
            @Override
            public void onPositiveButtonClick(AlertDialog dialog, int number) {
                if (number < bean.getConvertRules()) {
                    bean.setSelectedKeNum(String.valueOf(number));
                } else if (number >= bean.getConvertRules()) {
                    int he = number / bean.getConvertRules();
                    int ke = number % bean.getConvertRules();
                    bean.setSelectedHeNum(String.valueOf((Integer.parseInt(item_good_num.getText().toString())) + he));
                    bean.setSelectedKeNum(String.valueOf(ke));
                }
                setSeeZJ();
                mingxiAdapter.notifyDataSetChanged();
                woRecordAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onPlusButtonClick(String number, EditText eNumber) {
                // The plus button steps the value only for multi-unit items.
                int enUm = Integer.parseInt(number);
                if (bean.getIsMultipleUnit().equals("1")) {
                    if (enUm >= 0) {
                        enUm++;
                        String salesUnitNumber = bean.getSalesUnitNumber();
                        if (bean.getSalesUnitNumber() != null && !bean.getSalesUnitNumber().equals("")) {
                            Gson gson = new Gson();
                            salesUnitNumberModel[] salesUnitNumberModels = gson.fromJson(salesUnitNumber, salesUnitNumberModel[].class);
                            if (salesUnitNumberModels != null && salesUnitNumberModels.length > 0) {
                                List<salesUnitNumberModel> salesUnitNumberModelList = Arrays.asList(salesUnitNumberModels);
                                if (salesUnitNumberModelList != null && salesUnitNumberModelList.size() > 0) {
                                    for (int i = 0; i < salesUnitNumberModelList.size(); i++) {
                                        numberNum = salesUnitNumberModelList.get(i).getNumber();
                                    }
                                }
                            }
                        }
                        if (heNumber == bean.getCurrentNumber()) {
                            eNumber.setText(String.valueOf(enUm));
                        } else {
                            eNumber.setText(String.valueOf(enUm));
                        }
                    }
                }
            }

            @Override
            public void onReduceButtonClick(String number, EditText eNumber) {
                // Minus stops at 0.
                int num = Integer.parseInt(number);
                if (num > 0) {
                    num--;
                    eNumber.setText(String.valueOf(num));
                }
            }

        });
    }
}

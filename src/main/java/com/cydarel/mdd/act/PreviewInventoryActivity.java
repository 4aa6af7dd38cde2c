/*
 * Shows a paged, searchable list of one store's stock for a single record id, and offers a
 * copyable export address for that record. init attaches the presenter, reads the id extra and
 * builds the adapter, and that setup triggers the first refresh. Typing in the search box,
 * pull-to-refresh and scrolling to the end all call getPreviewStockList, which takes the store id
 * and token from shared preferences. Each reply is parsed from JSON and passed to setData, which
 * owns the page counter mNextRequestPage and tells the adapter whether more pages exist. Each
 * row's spec and sales-unit fields are JSON arrays of their own, parsed while the row is bound.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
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
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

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
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.salesUnitNumberModel;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreviewInventoryActivity extends BaseActivity {

    //标题栏
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    //刷新控件
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    //列表
    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.hexiaoedit)
    EditText hexiaoedit;
    @BindView(R.id.undate_lin)
    LinearLayout undate_lin;
    /**
     * Page size sent with every request; a reply with fewer rows than this is taken as the last
     * page.
     */
    private static final int PAGE_SIZE = 20;//每页显示的项目个数
    /**
     * Next page number to request. refresh() resets it to 1, and setData sets it to 2 after a
     * refresh or adds 1 after a load-more, so loading pages 1 and 2 leaves it at 3.
     */
    private int mNextRequestPage =1;
    private WoRecordAdapter woRecordAdapter;
    private BaseAllPresenterImpl mBaseAllPresenter;
    private List<CurrentInventoryModel.ListBean> mList;
    /**
     * Current search text, empty until the user types; it is sent as the keyword on refreshes and
     * load-mores alike.
     */
    private String keyword="";
    private Typeface tf;
    private AssetManager mgr;
    private String salesUnit;
    private String dateDay;
    /**
     * Record id from the launch intent; it is sent with every list request and written into the
     * export address.
     */
    private String id;

    @Override
    public void init(Bundle bundle) {
        tvTitle.setText("预览商品库存");
        //设置沉浸
        ImmersionBar.with(this).
                titleBarMarginTop(rly_title).
                statusBarDarkFont(true)
                .init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // Read before initAdapter, because the refresh that initAdapter starts already sends this
        // id.
        id = getIntent().getStringExtra("id");
        initAdapter();

        hexiaoedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change restarts at page 1 with the new text, so one request goes out
                // per edit and its rows replace the list, because isRefresh is true.
                keyword = s.toString();
                mNextRequestPage = 1;
                getPreviewStockList(true, mNextRequestPage, PAGE_SIZE,
                        MainApplication.mSpUtils.getString("storeId"),keyword,id);
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_preview_inventory;
    }

    @OnClick(value = { R.id.iv_back,R.id.undate_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.undate_lin:
                downloadFile();
                break;
        }
    }
    private void initAdapter() {
        woRecordAdapter = new WoRecordAdapter(R.layout.layout_vcount_item, this);
        // The empty view is attached to the RecyclerView's parent and shows while the adapter
        // holds no rows.
        woRecordAdapter.setEmptyView(R.layout.public_list_no_data,(ViewGroup) rlvLevel.getParent());
        woRecordAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        });
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(woRecordAdapter);
        initRefreshLayout();
        // Loads page 1 as soon as the list is wired up.
        refresh();
    }
    private void initRefreshLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
    private void loadMore(){
        // mNextRequestPage is only ever set to 1, 2, a value plus 1, or a row count / PAGE_SIZE +
        // 1 here, so it is never 0 and this passes false, which makes the reply append.
        getPreviewStockList((mNextRequestPage==0),mNextRequestPage, PAGE_SIZE,
                MainApplication.mSpUtils.getString("storeId"),keyword,id);
    }
    private void refresh(){
        mNextRequestPage = 1;
        // Load-more stays off until the refresh request succeeds or fails; both callback branches
        // switch it back on.
        woRecordAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getPreviewStockList(true,mNextRequestPage, PAGE_SIZE,
                MainApplication.mSpUtils.getString("storeId"),keyword,id);
    }

    private void setData(boolean isRefresh,List<CurrentInventoryModel.ListBean> data) {
        // Moves past the page just received: a refresh always brought page 1, so the next page is
        // 2.
        mNextRequestPage = isRefresh ? 2 : mNextRequestPage + 1;
        // A null list counts as zero rows, so it is treated as the last page.
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            woRecordAdapter.setNewData(data);
        } else {
            if (size > 0) {
                woRecordAdapter.addData(data);
            }
        }
        // A short page ends paging. For example, 20 rows keeps load-more available, while 7 rows
        // ends it. After a refresh, loadMoreEnd(true) also hides the end footer.
        if (size < PAGE_SIZE) {
            woRecordAdapter.loadMoreEnd(isRefresh);
        } else {
            woRecordAdapter.loadMoreComplete();
        }
    }
    /**
     * Builds the request map, including the auth token from shared preferences, and sends it
     * through the presenter. The callback then uses the captured isRefresh to choose between
     * replacing and appending rows.
     */
    private void getPreviewStockList(boolean isRefresh,int pageNum, final int pageSize, String storeId, String keyword, String id) {
        Map<String,Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);//每页多少条
        map.put("storeId",storeId);//门店
        map.put("keyword",keyword);
        map.put("id",id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getPreviewStockList(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                // The payload comes back as a plain Object, and its string form is parsed with
                // Gson into CurrentInventoryModel.
                Object da = data.getData();
                Gson gson = new Gson();
                CurrentInventoryModel currentInventoryModel = gson.fromJson(da.toString(), CurrentInventoryModel.class);
                mList = currentInventoryModel.getList();
                // Only a refresh re-enables load-more and stops the spinner, undoing what
                // refresh() switched off.
                if (isRefresh) {
                    setData(isRefresh,mList);
                    woRecordAdapter.setEnableLoadMore(true);//恢复上拉加载功能
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    setData(isRefresh,mList);
                }
            }
            @Override
            public void error(String message) {
                // A failed load-more keeps the page counter, so the next request asks for the same
                // page.
                showtoas(message);
                mSwipeRefreshLayout.setRefreshing(false);
                if (isRefresh) {
                    // The refresh reset the page; the rows shown still need the page after them.
                    mNextRequestPage = woRecordAdapter.getData().size() / PAGE_SIZE + 1;
                    woRecordAdapter.setEnableLoadMore(true);
                } else {
                    // Puts the adapter's load-more footer into its failed state instead of ending
                    // paging.
                    woRecordAdapter.loadMoreFail();
                }
            }
        });
    }
    /**
     * Binds one stock row. It hides the selector, shows the cost price unless the tenant matches
     * one code, and loads the picture. It then builds the spec and stock texts from the item's
     * JSON string fields.
     */
    class WoRecordAdapter extends BaseQuickAdapter<CurrentInventoryModel.ListBean, BaseViewHolder> {
        private Context mContext;
        public WoRecordAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CurrentInventoryModel.ListBean item) {
            // Price visibility is set only when tenantId is stored; when it is null, the view
            // keeps whatever visibility it already had.
            if(MainApplication.mSpUtils.getString("tenantId")!=null){
                if(MainApplication.mSpUtils.getString("tenantId").equals("OP27")){
                    helper.setVisible(R.id.price_tv,false);
                }else{
                    helper.setVisible(R.id.price_tv,true);
                }
            }
            helper.setVisible(R.id.selector_lin,false);
            TextView priceTv = helper.getView(R.id.price_tv);
            priceTv.setTypeface(tf);
            // A null cost price gives empty text; otherwise the price is prefixed with the yen
            // sign U+00A5.
            helper.setText(R.id.price_tv,item.getCostPrice()!=null?"\u00A5"+item.getCostPrice():"");
            ImageView orderImage  = helper.getView(R.id.order_img);
            // Created on each bind: the image is center-cropped with 20-pixel rounded corners, and
            // the same drawable is used for a failed load and for a null picture address.
            RequestOptions options = new RequestOptions()
                    //设置图片圆角角度
                    .transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getProductPicture()).apply(options).into(orderImage);
            TextView colorTv = helper.getView(R.id.tv_color);
            colorTv.setTypeface(tf);
            helper.setText(R.id.tv_order_machine_name,item.getProductName());
            String specDataJson = item.getSpecData();
            Gson gson = new Gson();
            // specData is a JSON array of key/value objects. Gson returns null for null or empty
            // input, and that case sets no text. Two entries become "k1： v1  k2： v2", joined by
            // two spaces.
            CurrentInventoryColor[] myObject = gson.fromJson(specDataJson, CurrentInventoryColor[].class);
            if(myObject!=null&&myObject.length>0){
                List<CurrentInventoryColor> arr = Arrays.asList(myObject);
                if(arr!=null&&arr.size()>0){
                    StringBuilder spec = new StringBuilder();
                    for(int i=0;i<arr.size();i++){
                        if(i>0){
                            spec.append("  ");
                        }
                        spec.append(arr.get(i).getKey()+"： "+arr.get(i).getValue());
                    }
                    helper.setText(R.id.tv_leixing,spec.toString());
                }
            }
            // The sales-unit branch runs only for a non-null, non-empty salesUnitNumber string;
            // otherwise the plain stock text is used.
            if(item.getSalesUnitNumber()!=null&&!item.getSalesUnitNumber().equals("")){
                String unit = item.getSalesUnitNumber();
                Gson gsons = new Gson();
                salesUnitNumberModel[] res = gsons.fromJson(unit, salesUnitNumberModel[].class);
                if(res!=null&&res.length>0){
                    List<salesUnitNumberModel> datas = Arrays.asList(res);
                    if(datas!=null&&datas.size()>0){
                        for(int i=0;i<datas.size();i++){
                            int numbers = datas.get(i).getNumber();
                            salesUnit = datas.get(i).getSalesUnit();
                            // Each pass overwrites tv_color, so the text reflects the last array
                            // entry. For example, current number 5, unit A, number 12 and sales
                            // unit B give "库存 5A12B".
                            helper.setText(R.id.tv_color,"库存 "+item.getCurrentNumber()+item.getUnit()+numbers+datas.get(i).getSalesUnit());
                        }
                    }
                }else{
                    // A salesUnitNumber that parses to null or an empty array falls back to the
                    // plain stock text.
                    helper.setText(R.id.tv_color,"库存 "+item.getCurrentNumber()+item.getUnit());
                }
            }else{
                helper.setText(R.id.tv_color,"库存 "+item.getCurrentNumber()+item.getUnit());
            }
        }
    }
    /**
     * Opens a dialog showing the export address and copies it on confirm. A new dialog is built on
     * each click, so the date is always today's.
     */
    private void downloadFile() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_downloadfile)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener(new IDialog.BuildChildListener() {
                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        dateDay = format.format(new Date());
                        // The store id is Base64-encoded without line breaks and then URI-encoded,
                        // because Base64 output can contain '+', '/' and '='.
                        String base64 = Uri.encode(Base64.encodeToString(MainApplication.mSpUtils.getString("storeId").getBytes(), Base64.NO_WRAP));
                        TextView urlText = view.findViewById(R.id.url_txt);
                        // fileName is the date formatted above followed by a fixed title, so the
                        // address changes from day to day.
                        String urlTxt = "https://files.example/door/DownloadFileXls?id="+id+"&storeId="+base64+"&fileName="+dateDay+"离店库存数据表";
                        urlText.setText(urlTxt);
                        View cancel = view.findViewById(R.id.no_lin);
                        cancel.setOnClickListener(v -> dialog.dismiss());
                        View cop = view.findViewById(R.id.yes_lin);
                        // Copy puts the full address text on the clipboard, confirms with a toast
                        // and closes the dialog.
                        cop.setOnClickListener(v -> {
                            // 获取系统剪贴板
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                            clipboard.setText( urlTxt);
                            showtoas("复制成功");
                            dialog.dismiss();
                        });
                    }
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }
}

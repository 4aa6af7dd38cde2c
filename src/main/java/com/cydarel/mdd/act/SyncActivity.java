/*
 * Shows a list of products that can be synced, lets the user filter it by brand, category and
 * search text, tick rows, and send the ticked product ids in one batch request. Every filter
 * change goes through refresh(), which asks the presenter for page 1 with the current brandId,
 * categoryId and keyword. The reply replaces mList, and the adapter is handed that same list.
 * Ticks are stored on each item through setSw/isSw in mList, and every change re-runs setIsSeAll()
 * to sync the select-all icon, its label and the selectAll flag. brandList() and synccategory()
 * fill the two dropdown lists in the background after the menus are built.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.norbevex.dropdownmenu.DropdownMenu;
import com.norbevex.dropdownmenu.listener.OnChooseListener;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.custom.AnimatedHeader;
import com.cydarel.mdd.custom.SyncBrandListContent;
import com.cydarel.mdd.mymodel.SyncBrandModel;
import com.cydarel.mdd.mymodel.SyncModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SyncActivity extends BaseActivity {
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
    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.tv_select_all)
    TextView tv_select_all;
    @BindView(R.id.iv_select_cancle)
    ImageView iv_select_cancle;
    @BindView(R.id.sync_recy)
    RecyclerView syncRecy;
    @BindView(R.id.batch_lin)
    LinearLayout batch_lin;
    @BindView(R.id.delete_tv)
    TextView delete_tv;
    @BindView(R.id.brand_tv)
    TextView brand_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.search_edit)
    EditText search_edit;
    /**
     * Binds mList rows and writes checkbox changes back into mList by adapter position.
     */
    private GoodsListdapter adapter;
    /**
     * Current page of products; reassigned on every successful fetch and passed to the adapter, so
     * tick state lives on these items.
     */
    private List<SyncModel.ListBean> mList=new ArrayList<SyncModel.ListBean>();
    /**
     * Mirrors what setIsSeAll() last showed; onAllClick reads it to decide whether the next click
     * ticks or clears every row.
     */
    private boolean selectAll=false;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Ids of ticked rows, rebuilt from scratch on each delete_tv click before being sent.
     */
    private List<String> idList=new ArrayList<>();
    /**
     * Brand options; index 0 is an "all" entry with an empty id, and the list is filled in place
     * so the dropdown content keeps the same object.
     */
    private ArrayList<SyncBrandModel> mbrandList=new ArrayList<SyncBrandModel>();
    private ArrayList<SyncBrandModel> productCategorylist=new ArrayList<SyncBrandModel>();
    private SyncBrandModel[] mBrandListModles;
    private SyncBrandModel[] mCategorylist;
    /**
     * Empty string is the starting filter and matches the id of the "all" entry at index 0 of each
     * option list.
     */
    private String brandId="";
    private String categoryId="";
    private String keyword="";
    /**
     * One request asks for up to 200 rows and only page 1 is requested by refresh().
     */
    private static final int PAGE_SIZE = 200;
    private int mNextRequestPage = 1;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_sync_list2;
    }
    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches the status bar to dark icons.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("同步商品");
        mBaseAllPresenter=new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        initAdapter();
        brandList();
        synccategory();
        DropdownMenuList();
        search_edit.addTextChangedListener(textWatcher);
    }

    @OnClick({R.id.iv_back,R.id.iv_select_cancle,R.id.batch_lin,R.id.delete_tv})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
             case R.id.iv_select_cancle:
             case R.id.batch_lin:
                 // Selection toggles as a whole: if every row was ticked, all are cleared,
                 // otherwise all are ticked. For example, 3 of 5 ticked becomes 5 of 5. The loop
                 // bound comes from the adapter's data, which is the list last passed from mList.
                 if(mList.size()>0) {
                     if (selectAll) {
                         for(int i=0;i<adapter.getData().size();i++){
                             mList.get(i).setSw(false);
                         }
                     } else {
                         for(int i=0;i<adapter.getData().size();i++){
                             mList.get(i).setSw(true);
                         }
                     }
                 }
                 // Runs even when the list is empty, so the label falls back to the "select all"
                 // text.
                 setIsSeAll();
                 adapter.notifyDataSetChanged();
                break;
            case R.id.delete_tv:
                // Collects the ids of ticked rows in list order. With nothing ticked it shows a
                // toast and sends no request.
                idList.clear();
                for(int i=0;i<mList.size();i++){
                    if(mList.get(i).isSw()){
                        idList.add(mList.get(i).getId());
                    }
                }
                Log.i("gson",new Gson().toJson(idList));
                if(idList.size()==0){
                    showtoas("请选择同步商品");
                    return;
                }
                syncbatch(idList);
                break;
        }
    }

    private void initAdapter() {
        adapter = new GoodsListdapter(R.layout.item_syncgood_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) syncRecy.getParent());
        syncRecy.setLayoutManager(new LinearLayoutManager(this));
        syncRecy.setAdapter(adapter);
        //同步商品列表
        refresh();
    }
    /**
     * Restarts from page 1 with the current filters; every filter change and every keystroke in
     * the search box comes through here.
     */
    private void refresh() {
        mNextRequestPage = 1;
        adapter.setEnableLoadMore(false);
        getproductsync(true,brandId,categoryId,keyword,mNextRequestPage,PAGE_SIZE);
    }
    private void loadMore() {
        getproductsync(mNextRequestPage == 0, brandId,categoryId,keyword,mNextRequestPage,PAGE_SIZE);
    }
    /**
     * Sends one product query built from the arguments. On success it replaces the whole list
     * rather than appending to it, and every row starts unticked.
     */
    private void getproductsync(boolean isRefresh,String brandId,String productCategoryId,String key,int mNextRequestPage,int size){
        Map<String,Object> map=new HashMap<>();
        map.put("brandId",brandId);
        map.put("categoryId",productCategoryId);
        map.put("productName",key);
        map.put("pageNum",mNextRequestPage);
        map.put("pageSize",size);
        // The auth token travels in the same map as the query fields and is read from shared
        // preferences on each call.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.productsync2(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                // Drops replies for outdated search text. If the user types "ab" and then "abc",
                // the reply for "ab" arrives with key "ab" while keyword is "abc", so it is
                // ignored and cannot overwrite the newer result.
                if(!key.equals(keyword)){
                    return;
                }
                Object data = result.getData();
                Gson gson = new Gson();
                // The payload's string form is parsed as SyncModel JSON, so it must serialize to
                // that shape.
                String mdata = data.toString();
                mList.clear();
                SyncModel datamodel = gson.fromJson(mdata, SyncModel.class);
                mList=datamodel.getList();
                // Clears ticks from the fresh data so no row starts out selected.
                for(int i=0;i<mList.size();i++){
                    mList.get(i).setSw(false);
                }
                // Fills the count into the syncgoodsNum resource through String.format and renders
                // it as HTML; 12 rows gives that text with "12" in place.
                tips_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.syncgoodsNum),String.valueOf(mList.size()))));
                adapter.setNewData(mList);
                // Re-evaluates select-all after the new list is shown, so a full selection from
                // the previous list is no longer displayed.
                setIsSeAll();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
            }
        });
    }

    private void setData(boolean isRefresh, List<SyncModel.ListBean> data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            if (size > 0) {
                adapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
    class GoodsListdapter extends BaseQuickAdapter<SyncModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public GoodsListdapter(int layoutResId, Context context) {
            super(layoutResId);
            this.mContext = context;
        }

        @Override
        public List<SyncModel.ListBean> getData() {
            return super.getData();
        }

        @Override
        protected void convert(BaseViewHolder helper, SyncModel.ListBean data) {
            // Stops this holder from being recycled, which keeps the position captured on the next
            // line tied to the row it was bound for.
            helper.setIsRecyclable(false);
            int position = helper.getAdapterPosition();
            ImageView icon_goods_img = helper.getView(R.id.icon_goods_img);
            // Center-crops the picture and rounds its corners with a 20 px radius. The same
            // placeholder drawable appears when loading fails or when the picture URL is null.
            RequestOptions mOptions = new RequestOptions().transforms(
                    new CenterCrop(),
                    new RoundedCorners(20))
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(data.getPicture()).apply(mOptions).into(icon_goods_img);
            helper.setText(R.id.productName_tv, data.getProductName());
            helper.setText(R.id.name_tv, data.getProductName() + " | " + data.getCategoryName());
            helper.setText(R.id.productCode_tv, "商品编码：" + data.getProductCode());
            RelativeLayout goodspm_rel = helper.getView(R.id.goodspm_rel);
            CheckBox cbox = helper.getView(R.id.cbox);
            // The checked state is restored before this bind's listener is attached, so restoring
            // it does not go through that listener.
            cbox.setChecked(data.isSw());
            // A tap on the row flips the checkbox. setChecked then also fires the change listener
            // below, so mList and the select-all state are updated on both paths.
            goodspm_rel.setOnClickListener(v -> {
                if(data.isSw()){
                    cbox.setChecked(false);
                    mList.get(position).setSw(false);
                }else{
                    cbox.setChecked(true);
                    mList.get(position).setSw(true);
                }
                setIsSeAll();
            });
            cbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Writes the new state into the mList item at the captured position, then
                    // rechecks whether every row is now ticked.
                    mList.get(position).setSw(b);
                    setIsSeAll();
                }
            });
        }

    }
    /**
     * Sends the chosen product ids in one request. On success it shows the server's message and
     * closes the screen, and on error it only shows a toast.
     */
    private void syncbatch(List<String> idlist) {
        Map<String,Object> map=new HashMap<>();
        map.put("productIds",idlist);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.productsyncbatch(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                String mdata = data.toString();
                showtoas(result.getMessage());
                finish();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
            }
        });
    }
    private void setIsSeAll() {
        // True when the list has rows and none is unchecked; an empty list is not all selected.
        boolean isSelectAll = !mList.isEmpty() && !mList.stream().filter(user -> !user.isSw()).findAny().isPresent();
        // When every row is ticked, the label offers "全不选" and selectAll becomes true, so the next
        // batch click clears all rows.
        if (isSelectAll) {
            //全选
            iv_select_cancle.setBackgroundResource(R.mipmap.xuanz);
            tv_select_all.setText("全不选");
            selectAll = true;
        } else {
            iv_select_cancle.setBackgroundResource(R.drawable.wdaaaa);
            tv_select_all.setText("全选");
            selectAll = false;
        }
    }
    private void settip(String msg,int type,String cancelmsg,String okmsg) {
        new ZZDialog.Builder(SyncActivity.this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin=view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);
                    tips_tv.setText(msg);
                    cancelname_tv.setText(cancelmsg);
                    ok_tv.setText(okmsg);
                    if(type!=2){
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    no_lin.setOnClickListener(v ->{
                        dialog.dismiss();
                    });
                    yes_lin.setOnClickListener(v ->{
                        syncbatch(idList);
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();
    }
    /**
     * Builds the brand and category dropdowns over the shared option lists. Each choice arrives as
     * an index string that is parsed and used to pick the entry's id as the new filter, followed
     * by a refresh.
     */
    private void DropdownMenuList() {

        DropdownMenu brandlistmenu = new DropdownMenu
                .Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_brand_header)))
                .content(new SyncBrandListContent(this, mbrandList))
                .build();
        brandlistmenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String value) {
                brand_tv.setTextColor(getResources().getColor(R.color.black));
                // The chosen value is parsed as an int index into mbrandList, so "0" selects the
                // "all" entry and sets brandId to empty.
                brand_tv.setText(mbrandList.get(Integer.parseInt(value)).getName());
                brandId=mbrandList.get(Integer.parseInt(value)).getId();
                refresh();
            }
        });
        DropdownMenu typemenu = new DropdownMenu
                .Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_type_header)))
                .content(new SyncBrandListContent(this, productCategorylist))
                .build();
        typemenu.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String value) {
                type_tv.setTextColor(getResources().getColor(R.color.black));
                type_tv.setText(productCategorylist.get(Integer.parseInt(value)).getName());
                categoryId=productCategorylist.get(Integer.parseInt(value)).getId();
                refresh();
            }
        });
    }
    /**
     * Loads brand options from the server and rebuilds mbrandList in place with the "all" entry
     * first. Only success is handled here.
     */
    private void brandList() {
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.syncbrand(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                String mData = data.toString();
                mBrandListModles = gson.fromJson(mData, SyncBrandModel[].class);
                mbrandList.clear();
                // Placeholder at index 0 keeps the dropdown indexes offset by one from the server
                // array.
                mbrandList.add(new SyncBrandModel("","全部"));
                mbrandList.addAll(Arrays.asList(mBrandListModles));
            }
        });
    }
    /**
     * Same flow as brandList(), filling productCategorylist for the category dropdown.
     */
    private void synccategory() {
        Map<String,Object> map=new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.synccategory(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object data = result.getData();
                Gson gson = new Gson();
                String mData = data.toString();
                mCategorylist = gson.fromJson(mData, SyncBrandModel[].class);
                productCategorylist.clear();
                productCategorylist.add(new SyncBrandModel("","全部"));
                productCategorylist.addAll(Arrays.asList(mCategorylist));
            }
        });
    }
    /**
     * Assigned when the activity is constructed, so it already exists when init() registers it on
     * the search box.
     */
    private TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit stores the full text as the keyword and starts a new page-1 query. Stale
            // replies are filtered out in getproductsync's success check.
            keyword=s.toString();
            refresh();
        }
    };
}

/*
 * Shows a filterable list of products to be synced, lets the user tick some or all of them, and
 * submits the ticked ids in one batch. init() attaches the presenter, sets up the adapter,
 * requests the list, the brands and the categories, builds the two dropdown filters and starts
 * watching the search box. Every filter change (brand, category or keyword) re-requests the list
 * with the current brandId, categoryId and keyword. mList holds the shared selection state: rows,
 * the select-all toggle and the submit step all read and write it through each item's sw flag.
 * Submitting goes through a confirm dialog, and only its confirm button calls syncbatch().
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
import java.util.Objects;

/**
 * 同步商品数据
 */
public class SyncListActivity extends BaseActivity {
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
     * Presenter that issues all four network requests; it must be attached in init() before any of
     * them runs.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Rows currently shown. Each successful list response replaces it wholesale, and each item's
     * sw flag is its tick state.
     */
    private List<SyncModel.ListBean> mList = new ArrayList<>();
    private GoodsListdapter adapter;
    /**
     * True only while mList is non-empty and every item is ticked. setIsSeAll() keeps it in step,
     * and the toggle uses it to choose between ticking all and clearing all.
     */
    private boolean selectAll = false;
    /**
     * Ids collected on submit. The confirm dialog passes this same list to syncbatch(), so it must
     * be filled before the dialog is shown.
     */
    private List<String> idList = new ArrayList<>();
    private SyncBrandModel[] mBrandListModles,mCategorylist;
    /**
     * brandList() fills this, starting with a leading 全部 entry, and the brand dropdown indexes
     * into it by position.
     */
    private ArrayList<SyncBrandModel> mbrandList = new ArrayList<>(); //品牌
    private ArrayList<SyncBrandModel> productCategorylist = new ArrayList<>(); //适用类型
    /**
     * Current filters. They are sent with every list request and compared against each response to
     * drop stale ones.
     */
    private String  brandId = "";
    private String  categoryId = "";
    private String  keyword = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_sync_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("同步列表");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        initAdapter();
        getproductsync(brandId,categoryId,keyword);
        brandList();
        synccategory();
        DropdownMenuList();
        search_edit.addTextChangedListener(textWatcher);
    }
    /**
     * Re-requests the list after every edit, using the whole current text as keyword, so typing
     * abc issues three requests. The stale check in getproductsync() keeps only the response for
     * abc.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            keyword = editable.toString();
            getproductsync(brandId,categoryId,keyword);
        }
    };
    private void initAdapter() {
        adapter = new GoodsListdapter(R.layout.item_syncgood_layout, this);
        // The empty view is inflated into the RecyclerView's parent and shown while the adapter
        // has no rows.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) syncRecy.getParent());
        syncRecy.setLayoutManager(new LinearLayoutManager(this));
        syncRecy.setAdapter(adapter);
    }
    class GoodsListdapter extends BaseQuickAdapter<SyncModel.ListBean, BaseViewHolder> {
        private Context mContext;

        public GoodsListdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }
        @Override
        protected void convert(BaseViewHolder helper, SyncModel.ListBean item) {
            // Keeps holders out of the recycle pool so the position and listeners captured below
            // stay tied to this row.
            helper.setIsRecyclable(false);
            // Position captured at bind time. Both listeners use it to index mList rather than
            // using the item reference.
            int adapterPosition = helper.getAdapterPosition();
            ImageView icon_img = helper.getView(R.id.icon_goods_img);
            // Images are center-cropped with rounded corners; a failed load or a null URL shows
            // the placeholder drawable.
            RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(20))
                    .error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
            Glide.with(mContext).load(item.getPicture()).apply(requestOptions).into(icon_img);
            helper.setText(R.id.productName_tv, item.getProductName());
            helper.setText(R.id.name_tv, item.getProductName()+" | "+item.getCategoryName());
            helper.setText(R.id.productCode_tv, "商品编码："+item.getProductCode());
            RelativeLayout goodspm_rel = helper.getView(R.id.goodspm_rel);
            CheckBox cBox = helper.getView(R.id.cbox);
            // Checked state is taken from the model before this bind's listener is attached.
            cBox.setChecked(item.isSw());
            // Tapping anywhere on the row flips the tick. setChecked() also fires the checkbox
            // listener, which writes the same value, and setIsSeAll() then refreshes the
            // select-all label.
            goodspm_rel.setOnClickListener(view -> {
                if (item.isSw()){
                    cBox.setChecked(false);
                    mList.get(adapterPosition).setSw(false);
                }else {
                    cBox.setChecked(true);
                    mList.get(adapterPosition).setSw(true);
                }
                setIsSeAll();
            });
            cBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Keeps the model in step with direct taps on the checkbox, so later rebinds
                    // and the submit step see the same state.
                    mList.get(adapterPosition).setSw(isChecked);
                    setIsSeAll();
                }
            });
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_select_cancle, R.id.batch_lin, R.id.delete_tv})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both toggle controls flip every row: if all rows are ticked they are all cleared,
            // otherwise all are ticked, e.g. 2 of 5 ticked becomes 5 of 5.
            case R.id.batch_lin:
            case R.id.iv_select_cancle:
                if (mList.size()>0){
                    if (selectAll){
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSw(false);
                        }
                    }else {
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setSw(true);
                        }
                    }
                }
                // Runs even on an empty list so the label resets. notifyDataSetChanged() then
                // rebinds the rows to show the new ticks.
                setIsSeAll();
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete_tv:
                //同步
                idList.clear();
                // Collects the ids of ticked rows in list order. idList was cleared just above, so
                // an earlier submit leaves nothing behind.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isSw()){
                        idList.add(mList.get(i).getId());
                    }
                }
                Gson gson = new Gson();
                Log.i("gson", gson.toJson(idList));
                // With nothing ticked, a toast is shown and no dialog opens.
                if (idList.size()==0){
                    showtoas("请选择同步商品");
                    return;
                }
                // The confirm text reports the total and ticked counts, e.g. 5 and 2. Type 2 keeps
                // both dialog buttons.
                settip("本次同步共"+mList.size()+"个商品，已选择"+idList.size()+"个\n其他未选择的同步商品将不再同步！", 2, "取消", "确认");
                break;
        }
    }
    /**
     * 同步商品
     */
    private void getproductsync(String brandId,String categoryId,String productName) {
        // Builds the request from the given filters plus the stored token under Authorization.
        Map<String, Object> maps = new HashMap();
        maps.put("brandId", brandId);
        maps.put("categoryId", categoryId);
        maps.put("productName", productName);
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getproductsync(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mFansHomeModel) {
                // Drops a response whose filters no longer match the current ones, so a slow reply
                // to an older search can't overwrite a newer one. For example, a reply for keyword
                // ab that arrives after the box reads abc is ignored.
                if (!Objects.equals(brandId, SyncListActivity.this.brandId) || !Objects.equals(categoryId, SyncListActivity.this.categoryId) || !Objects.equals(productName, keyword)) {
                    return;
                }
                Object data = mFansHomeModel.getData();
                Gson gson = new Gson();
                // The data object is turned back into a string and parsed as SyncModel with Gson.
                String jsonStr = data.toString();
                mList.clear();
                SyncModel mSyncModel = gson.fromJson(jsonStr, SyncModel.class);
                // mList now points at the freshly parsed list, and every row starts unticked
                // regardless of what the server sent.
                mList = mSyncModel.getList();
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setSw(false);
                }
                // The header count is formatted into an HTML resource string and rendered with
                // Html.fromHtml.
                tips_tv.setText(Html.fromHtml(String.format(getResources().getString(R.string.syncgoodsNum), String.valueOf(mList.size()))));
                // Hands the same list instance to the adapter, so row listeners and the adapter
                // share it. setIsSeAll() then resets the select-all state for the new rows.
                adapter.setNewData(mList);
                setIsSeAll();
            }
            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
            }
        });
    }
    /**
     * 同步商品
     */
    private void syncbatch(List<String> productIds) {
        // productIds is put into the map as the list itself, not as a joined string.
        Map<String, Object> maps = new HashMap();
        maps.put("productIds", productIds);
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.syncbatch(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mFansHomeModel) {
                Object data = mFansHomeModel.getData();
                String jsonStr = data.toString();
                // On success the server's message is shown and the screen closes.
                showtoas(mFansHomeModel.getMessage());
                finish();
            }
            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
            }
        });
    }
    /**
     * Recomputes selectAll and the toggle's icon and label from mList. For example, 3 rows with
     * one unticked give false, and so does an empty list.
     */
    private void setIsSeAll() {
        // 判断如果数组中的某一或以上的checkBox未选中，则将CheckBoxAll置零（及未选中）
        // An empty list (a search with no results) is not all selected either.
        if (mList.isEmpty() || mList.stream().filter(bean -> !bean.isSw()).findAny().isPresent()) {
            iv_select_cancle.setBackgroundResource(R.drawable.wdaaaa);
            tv_select_all.setText("全选");
            selectAll = false;
        } else {
            iv_select_cancle.setBackgroundResource(R.mipmap.xuanz);
            tv_select_all.setText("全不选");
            selectAll = true;
        }
    }
    /**
     * Shows a centered, full-width confirm dialog; any ty other than 2 hides the cancel button and
     * its divider. Confirm submits idList as it stands when the button is tapped.
     */
    private void settip(String message, int ty, String cancle, String name) {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, position) -> {
                    //绑定控件
                    TextView tips_tv = view.findViewById(R.id.tips_tv);
                    TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
                    TextView ok_tv = view.findViewById(R.id.ok_tv);
                    LinearLayout no_lin = view.findViewById(R.id.no_lin);
                    LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
                    View xian_view = view.findViewById(R.id.xian_view);

                    tips_tv.setText(message);
                    cancelname_tv.setText(cancle);
                    ok_tv.setText(name);
                    if (ty != 2) {
                        no_lin.setVisibility(View.GONE);
                        xian_view.setVisibility(View.GONE);
                    }
                    //点击事件
                    no_lin.setOnClickListener(v -> {
                        //取消
                        dialog.dismiss();
                    });
                    //确认点击事件
                    yes_lin.setOnClickListener(v -> {
                        // Submits before dismissing, so the dialog closes whatever the request's
                        // outcome.
                        syncbatch(idList);
                        //提交
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();

    }
    /**
     * 选择筛选
     */
    private void DropdownMenuList() {
        // Each dropdown is built over the live brand or category list, which may still be empty at
        // this point because those requests finish later.
        DropdownMenu<String> brand_drop = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_brand_header)))
                .content(new SyncBrandListContent( this,  mbrandList))
                .build();
        brand_drop.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String value) {
                brand_tv.setTextColor(getResources().getColor(R.color.black));
                // The chosen value is a position string, parsed back into an index into
                // mbrandList; index 0 is the 全部 entry added in brandList(). The chosen name and id
                // become the new brand filter, and the list is re-requested.
                brand_tv.setText(mbrandList.get(Integer.parseInt(value)).getName());
                brandId = mbrandList.get(Integer.parseInt(value)).getId();

                getproductsync(brandId,categoryId,keyword);

            }
        });
        DropdownMenu<String> type_drop = new DropdownMenu.Builder<String>()
                .header(new AnimatedHeader((ViewGroup) findViewById(R.id.layout_type_header)))
                .content(new SyncBrandListContent(this, productCategorylist))
                .build();
        type_drop.setOnChooseListener(new OnChooseListener<String>() {
            @Override
            public void onChoose(String value) {
                type_tv.setTextColor(getResources().getColor(R.color.black));
                // Same index-based lookup, against productCategorylist, updating categoryId
                // instead.
                type_tv.setText(productCategorylist.get(Integer.parseInt(value)).getName());
                categoryId = productCategorylist.get(Integer.parseInt(value)).getId();

                getproductsync(brandId,categoryId,keyword);

            }
        });
    }
    /**
     * 品牌列表
     */
    private void brandList() {
        Map<String, Object> maps = new HashMap();
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Only success is handled. On success the list is rebuilt in place (cleared, then the 全部
        // entry, then the server's brands), so the dropdown holding the same reference sees the
        // new entries.
        mBaseAllPresenter.syncbrand(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mFansHomeModel) {
                Object data = mFansHomeModel.getData();
                Gson gson = new Gson();
                String jsonStr = data.toString();
                mBrandListModles = gson.fromJson(jsonStr, SyncBrandModel[].class);
                mbrandList.clear();
                mbrandList.add(new SyncBrandModel("","全部"));
                mbrandList.addAll(Arrays.asList(mBrandListModles));
            }
        });
    }
    /**
     * 适用类型列表
     */
    private void synccategory() {
        Map<String, Object> maps = new HashMap();
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Same in-place rebuild as brandList(), for the category dropdown.
        mBaseAllPresenter.synccategory(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel mFansHomeModel) {
                Object data = mFansHomeModel.getData();
                Gson gson = new Gson();
                String jsonStr = data.toString();
                mCategorylist = gson.fromJson(jsonStr, SyncBrandModel[].class);
                productCategorylist.clear();
                productCategorylist.add(new SyncBrandModel("","全部"));
                productCategorylist.addAll(Arrays.asList(mCategorylist));
            }
        });
    }
}

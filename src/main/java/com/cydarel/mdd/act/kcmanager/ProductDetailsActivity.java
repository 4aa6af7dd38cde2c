/*
 * Shows one product's details and adds a chosen SKU to the cart. On start it attaches the
 * presenter and requests the product (by the "productId" extra) and the cart count, both with the
 * stored "tokenId". The detail response fills the image, price, name and description, and each
 * SKU's specData JSON is turned into colour and flavour tags. Tag clicks record the chosen values
 * and pickSku/skuMatches turn them into skuId, which pmsCart posts with the counter's quantity. A
 * horizontal list of twenty numbered rows marks and centres the tapped row through GoodsAdapter's
 * callback.
 */
package com.cydarel.mdd.act.kcmanager;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.ProductDetailModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.act.IntentionSheetActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CurrentInventoryColor;
import com.cydarel.mdd.ykutils.CenterLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 商品详情
 */
public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_yuan)
    TextView tvYuan;
    @BindView(R.id.tv_jieshi)
    TextView tvJieshi;
    @BindView(R.id.tv_xilie)
    TextView tvXilie;
    @BindView(R.id.label_recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.id_flowcolor)
    TagFlowLayout idFlowlayout;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout id_flowlayout;
    @BindView(R.id.iv_produtima)
    ImageView iv_produtima;
    @BindView(R.id.good_numtv)
    TextView good_numtv;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.ll_dingdan)
    RelativeLayout ll_dingdan;
    @BindView(R.id.item_good_num)
    TextView item_good_num;
    @BindView(R.id.item_good_reduce)
    ImageView item_good_reduce;
    @BindView(R.id.item_good_add)
    ImageView item_good_add;
    @BindView(R.id.ll_kefu)
    LinearLayout ll_kefu;



    /**
     * Attached to this activity in init before any request; the product, cart-count and
     * add-to-cart calls all go through it.
     */
    private BaseAllPresenterImpl allPresenter;
    private Gson mGson;
    /**
     * SKUs from the detail response; colorSku and kouweiSku hold indexes into this list, and
     * pickSku returns ids from it.
     */
    private List<ProductDetailModel.SkuListBean> mSkuList;
    /**
     * Holds only the specData entries of the last SKU parsed, since it is reassigned for each SKU.
     */
    private List<CurrentInventoryColor> mCurrentInventoryColors1;
    private LayoutInflater mMInflater;
    private String[] mVals = new String[]
            {"Hello", "Android", "Weclome Hi ", "Button", "TextView", "Hello", "Android"};
    /**
     * Filled with 0 to 19 by getData and used as the horizontal list's data.
     */
    private List<Integer> list = new ArrayList<>();
    private GoodsAdapter adapter;
    /**
     * Adapter position of the marked row; it starts at 0, so the first row is marked before any
     * tap.
     */
    private int currentPosition;
    private CenterLayoutManager centerLayoutManager;
    private String mProductId;
    private String skuid;
    /**
     * Colour values in the order met across all SKUs, duplicates kept, so two red SKUs give two
     * "red" tags; colorSku at the same index holds that value's mSkuList index.
     */
    private ArrayList<String> color = new ArrayList<>();
    /**
     * Flavour values, built the same way and kept parallel to kouweiSku.
     */
    private ArrayList<String> kouwei = new ArrayList<>();
    private String[] mStrings;
    private String[] mStrings1;
    private ArrayList<Integer> colorSku = new ArrayList<>();
    private ArrayList<Integer> kouweiSku = new ArrayList<>();
    /**
     * selColor and selKouwei stay null until a tag of that kind is clicked, and skuMatches treats
     * null as no constraint.
     */
    private String selColor;
    private String selKouwei;
    /**
     * Starts as the "skuId" extra and is replaced on each colour or flavour tag click by the SKU
     * matching the chosen colour and flavour. pmsCart sends it as productSkuId.
     */
    private String skuId;
    /**
     * Quantity shown in item_good_num; the reduce button keeps it at 0 or more, and add has no
     * upper bound.
     */
    private int num = 0;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_product_details;
    }

    @Override
    public void init(Bundle bundle) {
        // The presenter must be attached before GetData and getPmsCartCount below, because both
        // send their requests through it.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);

        tvRtTitle.setVisibility(View.GONE);
        tvTitle.setVisibility(View.GONE);
        StautsBar(viTitle);

        Intent intent = getIntent();
        mGson = new Gson();
        mProductId = intent.getStringExtra("productId");
        skuId = intent.getStringExtra("skuId");
        GetData();
        getPmsCartCount();
        mMInflater = LayoutInflater.from(this);
        adapter = new GoodsAdapter();
        // 横向列表
        centerLayoutManager = new CenterLayoutManager(this, 0, false);
        recyclerView.setLayoutManager(centerLayoutManager);
        getData();
        initEvent();

    }

    /**
     * One handler for all six clickable views; the binding class forwards each of their clicks
     * here.
     */
    @OnClick({R.id.iv_back, R.id.tv_commit, R.id.ll_dingdan,R.id.ll_kefu,R.id.item_good_reduce, R.id.item_good_add})
    @Override
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_commit:
                // The quantity is the counter's text, so with no taps it sends "0"; the SKU sent
                // is the skuId field.
                pmsCart(false,mProductId,null,item_good_num.getText().toString());
                break;

            case R.id.ll_dingdan:
                Intent intent1 = new Intent(ProductDetailsActivity.this, IntentionSheetActivity.class);
                startActivity(intent1);
                break;

            case R.id.item_good_reduce:

                // At 0 the count is not lowered, a toast is shown, and the text is rewritten with
                // the unchanged 0.
                if(num>0){
                    num--;
                }else {
                    showtoas("最小为0");
                }
                item_good_num.setText(num+"");
                break;

            case R.id.item_good_add:

                num++;
                item_good_num.setText(num+"");
                break;

            case R.id.ll_kefu:

                Intent intent2 = new Intent(ProductDetailsActivity.this, ExclusiveKefuAct.class);
                startActivity(intent2);

                break;
        }
    }

    //加入购物车
    private void pmsCart(boolean isPays,String mProductId,String addsId,String Num){

        // skuId is the field, so the quantity applies to the SKU picked by the tags, or to the
        // intent's SKU if no tag was clicked. The token from preference key "tokenId" is sent as
        // the Authorization parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("productSkuId", skuId);
        params.put("num", Num);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.pmsCartPost(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginRseponse) {
                Object data = loginRseponse.getData();
                Log.i("fsdfasdf", "pmsCart11111: " + data.toString());

                //获取购物车的数量
                getPmsCartCount();
                // Broadcasts event 1006 with "delete" after a successful add, once the badge
                // refresh has been requested.
                EventBusUtils.post(new EventMessage<String>(1006, "delete"));
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }

    // 购物车数量
    private void getPmsCartCount() {
        Map<String, Object> params = new HashMap<>();
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.getPmsCartCount(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginRseponse) {
                Object data = loginRseponse.getData();
                String num = data.toString();
                // The count text must be a plain integer or parseInt throws; for example "150"
                // shows "99+" and "7" shows "7".
                if (Integer.parseInt(num) > 99) {
                    good_numtv.setText("99+");
                } else {
                    good_numtv.setText(num);
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    //列表点击事件
    private void initEvent() {
        // Storing the position and redrawing every row makes each row re-run convert, so the old
        // mark is cleared and the new one drawn.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                currentPosition = position;
                adapter.notifyDataSetChanged();
            }
        });

        adapter.setItemSelectedCallBack(new GoodsAdapter.ItemSelectedCallBack() {
            @Override
            public void convert(BaseViewHolder holeder, int position) {

                ImageView mLinearLayout = holeder.getView(R.id.zhongjie);
                // The selected row gets the check image and is smooth-scrolled to the middle;
                // every other row has its image cleared with resource 0.
                if (position == currentPosition) {
                    mLinearLayout.setImageResource(R.mipmap.dui);

                    //居中
                    centerLayoutManager.smoothScrollToPosition(
                            recyclerView,
                            new RecyclerView.State(),
                            position);

                } else {
                    mLinearLayout.setImageResource(0);
                }


            }
        });

    }

    //获得商品详情
    private void GetData() {
        Map<String, Object> params = new HashMap<>();
        params.put("productId", mProductId);
        Log.i("fsadfasd", "GetData: " + mProductId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.productId(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginRseponse) {
                Object data = loginRseponse.getData();
                Gson gson = new Gson();
                String s = data.toString();
                // The payload is turned back into text and parsed again as ProductDetailModel.
                ProductDetailModel productDetailModel = gson.fromJson(s, ProductDetailModel.class);
                String AlbumPictures = productDetailModel.getAlbumPictures();
                //图片
                if (!TextUtils.isEmpty(AlbumPictures)) {
                    // AlbumPictures is a comma-separated list and only the first entry is shown,
                    // e.g. "a.jpg,b.jpg" loads a.jpg.
                    String[] split = AlbumPictures.split(",");
                    List<String> strings1 = Arrays.asList(split);
                    GlideUtil.GlideUtils(ProductDetailsActivity.this, strings1.get(0), iv_produtima);
                } else {
                    // Without album pictures it falls back to the single picture, or to an empty
                    // string when that is null.
                    String picture = productDetailModel.getPicture() != null ? productDetailModel.getPicture() : "";
                    GlideUtil.GlideUtils(ProductDetailsActivity.this, picture, iv_produtima);
                }

                Log.i("fsafsd", "productId: " + s);
                tvYuan.setText(productDetailModel.getCostPrice() != null ? productDetailModel.getCostPrice() : "");
                tvXilie.setText(productDetailModel.getProductName() != null ? ("" + productDetailModel.getProductName()) : "");
                tvJieshi.setText(productDetailModel.getProduct_desc() != null ? ("" + productDetailModel.getProduct_desc()) : "");

                mSkuList = productDetailModel.getSkuList();
                // For example SKU 0 with [颜色:红, 口味:甜] and SKU 1 with [颜色:蓝, 口味:甜] give
                // color=[红,蓝], colorSku=[0,1], kouwei=[甜,甜], kouweiSku=[0,1]. Keys are trimmed
                // before comparing but values are not, other keys are ignored, and SKUs with empty
                // specData add nothing.
                if (mSkuList != null && mSkuList.size() > 0) {
                    for (int i = 0; i < mSkuList.size(); i++) {
                        String specData = mSkuList.get(i).getSpecData();
                        if (!TextUtils.isEmpty(specData)) {
                            CurrentInventoryColor[] currentInventoryColors = mGson.fromJson(specData, CurrentInventoryColor[].class);

                            mCurrentInventoryColors1 = Arrays.asList(currentInventoryColors);
                            for (int j = 0; j < mCurrentInventoryColors1.size(); j++) {
                                if (mCurrentInventoryColors1.get(j).getKey().trim().equals("颜色")) {
                                    color.add(mCurrentInventoryColors1.get(j).getValue());
                                    colorSku.add(i);
                                } else if (mCurrentInventoryColors1.get(j).getKey().trim().equals("口味")) {
                                    kouwei.add(mCurrentInventoryColors1.get(j).getValue());
                                    kouweiSku.add(i);
                                }
                            }
                        }
                    }
                    //口味
                    if (kouwei != null && kouwei.size() > 0) {
                        // The tags mirror kouwei, and kouweiSku holds the mSkuList index behind
                        // each tag position.
                        mStrings1 = kouwei.toArray(new String[]{});
                        // Each tag is a TextView inflated from R.layout.tv showing one flavour.
                        id_flowlayout.setAdapter(new TagAdapter<String>(mStrings1) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mMInflater.inflate(R.layout.tv,
                                        id_flowlayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });

                        id_flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // The SKU must match the chosen flavour and any chosen colour.
                                selKouwei = mStrings1[position];
                                String id = pickSku(kouweiSku.get(position));
                                skuId = id;
                                Log.i("fsdfasdf", "onTagClick: " + id);
                                return true;
                            }
                        });

                        id_flowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                // Sets the activity title to the selected tag positions, e.g.
                                // "choose:[1]".
                                setTitle("choose:" + selectPosSet.toString());
                            }
                        });
                    }

                    //颜色
                    if (color != null && color.size() > 0) {
                        // The same position-to-SKU rule applies to colours through colorSku.
                        mStrings = color.toArray(new String[]{});
                        // Colour tags are built exactly like the flavour tags, one TextView per
                        // colour value.
                        idFlowlayout.setAdapter(new TagAdapter<String>(mStrings) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mMInflater.inflate(R.layout.tv,
                                        idFlowlayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });

                        idFlowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // The SKU must match the chosen colour and any chosen flavour.
                                selColor = mStrings[position];
                                String id = pickSku(colorSku.get(position));
                                skuId = id;
                                Log.i("fsdfasdf", "onTagClick: " + id);
                                return true;
                            }
                        });

                        idFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                            @Override
                            public void onSelected(Set<Integer> selectPosSet) {
                                setTitle("choose:" + selectPosSet.toString());
                            }
                        });
                    }

                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Returns the tapped SKU if it fits both selections, else the first SKU that does, else the
     * tapped one anyway. For example with selColor=蓝 and selKouwei=甜 in the sample above, tapping
     * 甜 at position 0 tries SKU 0 (red, fails), then scans and returns SKU 1's id.
     */
    private String pickSku(int tapped) {
        if (skuMatches(tapped)) {
            return mSkuList.get(tapped).getId();
        }
        for (int i = 0; i < mSkuList.size(); i++) {
            if (skuMatches(i)) {
                return mSkuList.get(i).getId();
            }
        }
        return mSkuList.get(tapped).getId();
    }

    /**
     * indexOf finds only the first entry for SKU i, so a SKU with two colour entries is compared
     * on its first one. A SKU with no entry of a kind fails once a value of that kind is selected,
     * and a null selection matches any SKU.
     */
    private boolean skuMatches(int i) {
        int c = colorSku.indexOf(i);
        int k = kouweiSku.indexOf(i);
        return (selColor == null || (c >= 0 && selColor.equals(color.get(c))))
                && (selKouwei == null || (k >= 0 && selKouwei.equals(kouwei.get(k))));
    }

    private void getData() {
        // Appends twenty entries each time it is called, since list is never cleared.
        for (int i = 0; i < 20; i++)
            list.add(i);
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
    }

    /**
     * Rows use item_pos_type, and the label is the item followed by "123", e.g. item 5 shows
     * "5123".
     */
    static class GoodsAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
        private List<Boolean> isClicks;

        public GoodsAdapter() {
            super(R.layout.item_pos_type);
        }

        @Override
        protected void convert(BaseViewHolder helper, Integer item) {
            helper.setText(R.id.tv_type, item + "123");
            ImageView mLinearLayout = helper.getView(R.id.zhongjie);
            // The zhongjie view's background must be a GradientDrawable or this cast throws; its
            // fill is set to the opaque ARGB colour below on every bind.
            GradientDrawable myGrad = (GradientDrawable) mLinearLayout.getBackground();
            int color = Color.parseColor("#FFFF8A00");
            myGrad.setColor(color);
            if (mCallBack != null) {
                // The activity's callback gets the row's layout position, which it compares with
                // currentPosition to choose the mark.
                mCallBack.convert(helper, helper.getLayoutPosition());
            }
        }

        /**
         * Stays null until setItemSelectedCallBack is called, and convert skips the callback while
         * it is null.
         */
        public ItemSelectedCallBack mCallBack;

        public void setItemSelectedCallBack(ItemSelectedCallBack mCallBack) {
            this.mCallBack = mCallBack;
        }

        public interface ItemSelectedCallBack {
            void convert(BaseViewHolder helper, int Position);
        }
    }
}

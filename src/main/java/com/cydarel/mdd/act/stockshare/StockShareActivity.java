/*
 * Lets the user choose a brand, a category, a pair of background images and a set of in-stock
 * items, then passes those choices to StockShareTwoActivity. On start it attaches the presenter
 * and loads the brand list. The brand callback requests that brand's categories, and the category
 * callback runs the inventory request. Separately it loads the upper and lower background image
 * sets. The inventory lives in mList, and mListNew holds the rows the user ticked; the select-all
 * checkbox and row clicks keep the two lists in step. The dialogs only write ids, positions and
 * image URLs into fields, and the next-step button reads those fields when it builds the intent.
 */
package com.cydarel.mdd.act.stockshare;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.LogUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.stockshare.adapter.SetDataViewAdapter;
import com.cydarel.mdd.adapter.BrandListAdapter;
import com.cydarel.mdd.adapter.CateListAdapter;
import com.cydarel.mdd.adapter.ChangeBgAdapter;
import com.cydarel.mdd.adapter.ShareKucunListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.HomeIconModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.bgModel;
import com.cydarel.mdd.view.CycleWheelView;
import com.cydarel.mdd.view.CycleWheelViewLx;
import com.cydarel.mdd.view.WaveSideBarView;
import com.cydarel.mdd.wave.LetterComparator;
import com.cydarel.mdd.wave.PinnedHeaderDecoration;
import com.cydarel.mdd.ykutils.DensityUtil;
import com.cydarel.mdd.ykutils.ScreenShoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StockShareActivity extends BaseActivity {
    /**
     * Attached to this activity in init before any request is sent; every load in this class goes
     * through it and returns in its callbacks.
     */
    private BaseAllPresenterImpl allPresenter;
    /**
     * Rebuilt by each brand or category request, so it only ever holds the parameters of the
     * latest call.
     */
    private Map<String, Object> mParams;
    @BindView(R.id.cate_name)
    TextView cate_name;
    @BindView(R.id.phone_txt)
    TextView phone_txt;
    @BindView(R.id.changebg_txt)
    TextView changebg_txt;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.headrel)
    RelativeLayout headrel;
    @BindView(R.id.bg_img)
    ImageView bg_img;
    @BindView(R.id.rbutton)
    CheckBox rbutton;
    @BindView(R.id.changebrand_txt)
    TextView changebrand_txt;
    @BindView(R.id.share_lin)
    LinearLayout share_lin;
    @BindView(R.id.texthb)
    TextView texthb;
    @BindView(R.id.radio_yes)
    RadioButton radioYes;
    @BindView(R.id.radio_no)
    RadioButton radioNo;
    @BindView(R.id.share_recy)
    RecyclerView recycler_share;
    private Dialog brandDialog;
    private CycleWheelViewLx cycleWheelView1;
    private BrandListAdapter brandListAdapter;
    private CateListAdapter cateListAdapter;
    private ChangeBgAdapter changeBgAdapter;

    @BindView(R.id.down_img)
    ImageView down_img;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;

    private List<bgModel> bgModelList = new ArrayList<>();
    /**
     * Brand entries for the brand dialog, with a synthetic "全部" entry (empty id) always first,
     * followed by the server's brands.
     */
    private List<BrandListModle> datas = new ArrayList<>();
    /**
     * Category entries for the current brand, with "全部" first; the wheel variant of the loader may
     * pad it with blank entries.
     */
    private List<SpleixingModel> Spleixingdatas = new ArrayList<>();
    /**
     * URL of the chosen upper background; sent to the next screen as "img". imgDown is the
     * matching lower image, sent as "imgdown".
     */
    String img;
    String imgDown;
    /**
     * 1 shows the phone number on the poster and 0 hides it; set by the radio group and forwarded
     * to the next screen.
     */
    private int isdisplay = 1;
    /**
     * Upper background images, sorted with LetterComparator when they load; null until getImg's
     * callback runs.
     */
    private List<HomeIconModel> mHomeIconModels1;
    /**
     * Lower background images in server order; matched to an upper image by equal picture title.
     */
    private List<HomeIconModel> mHomeIconModelsdown;
    private BrandListModle[] mBrandListModles;
    /**
     * Only appended to, never cleared, so calling initData a second time would add the brands
     * again.
     */
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private int mposition = 0;    //背景适配点击位置
    private int brandposition = 0;    //品牌适配点击位置
    private int cateposition = 0;    //分类适配点击位置

    /**
     * Raw categories from the last category response; cleared on every response, even an empty
     * one.
     */
    private ArrayList<SpleixingModel> spleixingModels = new ArrayList<>();
    private SpleixingModel[] mSpleixingModel;
    private SetDataViewAdapter mSetDataViewAdapter;


    /**
     * Nothing in this class changes it, so every inventory request asks for page 1. With PAGE_SIZE
     * 5000 that page holds the whole list.
     */
    private int mNextRequestPage = 1;  //默认请求第一页
    private static final int PAGE_SIZE = 5000;  //默认每页请求多少条数据
    /**
     * Stock rows shown in the list. GetData replaces this reference with the server's list, so the
     * adapter must be handed the new list each time.
     */
    private List<CurrentInventoryModel.ListBean> mList = new ArrayList<>();
    private ShareKucunListAdapter shareKucunListAdapter;
    private String sortRule = "0";
    /**
     * Background search results. When it is non-empty, the grid shows this list instead of
     * mHomeIconModels1, and positions refer to it.
     */
    private List<HomeIconModel> shapeImgList = new ArrayList<>();
    private int shareimgposition = 0;    //搜索结果点击位置
    /**
     * Upper and lower URLs recorded when a background is clicked without a search; applied only
     * when the OK button is pressed with mposition other than 0.
     */
    String imgs;
    String imgDowns;
    /**
     * Ids sent with the inventory request. Both start as the empty id of the "全部" entries until
     * the user picks something.
     */
    private String brandId;
    private String categoryId;
    @BindView(R.id.layout_poster)
    LinearLayout layout_poster;
    /**
     * Rows the user has ticked, kept in step with each row's isxuan flag; compared by size with
     * mList to decide the select-all checkbox state.
     */
    private List<CurrentInventoryModel.ListBean> mListNew = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stock_share;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The presenter must be attached before initData and the image loads below use it.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        mListNew.clear();
        // Order matters: the views and listeners are set up first, then the requests start.
        // initAdapter runs before any inventory response can arrive, because GetData's callback
        // uses shareKucunListAdapter.
        findByid();
        initData();
        initAdapter();
        // The upper and lower background sets are loaded separately; each callback sets its
        // default URL and shows the first image.
        getImg("13");
        getImgDown("14");
    }

    private void findByid() {



            tvTitle.setText("编辑海报");
            tvTitle.setTextColor(getResources().getColor(R.color.white));
            viTitle.setBackgroundColor(getResources().getColor(R.color.black));
            StautsBar(viTitle);
            rly_title.setBackgroundColor(getResources().getColor(R.color.black));


        // Loads the bold condensed font from assets for the phone number, which is read from the
        // login phone stored in shared preferences.
        Typeface typeFaceBd =Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");
        phone_txt.setTypeface(typeFaceBd);
        phone_txt.setText(MainApplication.mSpUtils.getString("loginPhone"));
        // The radio choice updates isdisplay and also shows or hides the phone number in the
        // preview right away.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_yes://显示
                        isdisplay = 1;
                        phone_txt.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio_no://不显示
                        isdisplay = 0;
                        phone_txt.setVisibility(View.GONE);
                        break;
                }
            }
        });


        rbutton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean selectAll) {
                rbutton.setChecked(selectAll);
                // isCheckBox calls setChecked from code to keep the box in step. Such calls also
                // reach this listener, and the isPressed check stops them from re-selecting or
                // clearing every row; only a real tap gets past it.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (selectAll) {
                    // mListNew is cleared before all rows are added, so ticking select-all a
                    // second time does not duplicate entries.
                    mListNew.clear();
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setIsxuan(true);
                        mListNew.add(mList.get(i));
                    }
                } else {
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setIsxuan(false);
                    }

                    // Unchecking clears the selection only when every row had been selected;
                    // otherwise mListNew is left as it was.
                    if (mListNew.size() == mList.size()) {
                        mListNew.clear();
                    }
                }

                // The adapter is given the list again and redrawn so that each row's check mark
                // matches its new isxuan flag.
                shareKucunListAdapter.setData(mList, 1);
                shareKucunListAdapter.notifyDataSetChanged();
                shareKucunListAdapter.setOnItemClickListener(myClick);
            }
        });


        // mHomeIconModels1 is still null here, because getImg is only called later in init;
        // showBgDialog passes the loaded list to the adapter before the grid is shown.
        changeBgAdapter = new ChangeBgAdapter(this, mHomeIconModels1);


    }


    @Override
    @OnClick({R.id.iv_back, R.id.changebg_txt, R.id.changebrand_txt, R.id.share_lin})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // Clears the selection before the activity closes, then plays the custom back
                // transition.
                mListNew.clear();
                finish();
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.changebrand_txt:       //选择品牌
                showBrandDialog();
                break;
            case R.id.changebg_txt:         //选择背景图
                showBgDialog();
                break;
            case R.id.share_lin:            //下一步
                LogUtils.LogE("ccc=====2" +mList);
                LogUtils.LogE("ccc=====3" +mListNew);
                // Which rows are shared: with select-all checked, the whole mList. Otherwise the
                // ticked rows in mListNew if there are any. If nothing is ticked, the whole mList
                // again. With 10 rows and 3 ticked, only those 3 are sent; with none ticked, all
                // 10 are sent; with an empty list, only the toast appears.
                if(rbutton.isChecked()){
                    Jumpvalue(mList);
                }else{
                    if (mListNew.size() > 0) {
                        Jumpvalue(mListNew);
                    }else{
                        if (mList.size() > 0) {
                            Jumpvalue(mList);
                        }else{
                            Toast.makeText(StockShareActivity.this, "暂无数据，不可分享", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;

        }

    }

    /**
     * Draws the whole stock list into one bitmap with ScreenShoot and saves it.
     */
    public void recycleviewOnClick() {
        Bitmap bitmap = ScreenShoot.shotRecyclerView(recycler_share, this);
        ScreenShoot.saveBitmap(bitmap);
    }
    // 第二页
    private void Jumpvalue(List<CurrentInventoryModel.ListBean> mList) {
        // The rows are passed to the next screen as one Gson JSON string under "jsonStr", along
        // with both background URLs, the shown category name and the phone-visibility flag.
        Gson gson = new Gson();
        String json = gson.toJson(mList);
        Intent intent = new Intent(StockShareActivity.this, StockShareTwoActivity.class);
        intent.putExtra("img", img);
        intent.putExtra("imgdown", imgDown);
        intent.putExtra("categoryName", cate_name.getText().toString().trim());
        intent.putExtra("isdisplay", isdisplay);
        intent.putExtra("jsonStr", json);
        startActivity(intent);
    }

    private void initData() {

        mParams = new HashMap<>();
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.brandList(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                // The payload is turned back into text with toString and then parsed with Gson as
                // a brand array.
                String json = data.toString();
                mBrandListModles = gson.fromJson(json, BrandListModle[].class);

                if (mBrandListModles != null && mBrandListModles.length > 0) {
                    mbrandList.addAll(Arrays.asList(mBrandListModles));
                    if (datas.size() > 0) {
                        datas.clear();
                    }
                    // The "全部" entry goes first with an empty id, so index 0 always means all
                    // brands.
                    datas.add(new BrandListModle("", "全部"));

                    for (int i = 0; i < mbrandList.size(); i++) {
                        BrandListModle brandListModle = mbrandList.get(i);
                        datas.add(brandListModle);
                    }
                    // The default brand is that first entry. Its categories are then loaded, and
                    // that callback runs the first inventory refresh.
                    brandId=datas.get(0).getId();

                    getlistOfCate(datas.get(0).getId());
                }
            }

        });
    }


    private void showBrandDialog() {
        // Stored in a field so that the OK button in showTypeDialog can dismiss this dialog as
        // well.
        brandDialog = new Dialog(this, R.style.BottomDialogs);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_pinpai, null);
        TextView dialog_name_txt = inflate.findViewById(R.id.dialog_name_txt);
        dialog_name_txt.setText("选择品牌");
        TextPaint tp = dialog_name_txt.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);//设置填充样式
        tp.setStrokeWidth(1);//设置画笔宽度
        RecyclerView paystatus_recy = inflate.findViewById(R.id.paystatus_recy);
        cycleWheelView1 = inflate.findViewById(R.id.cycleWheelView1);
        CycleWheelView cycleWheelView = inflate.findViewById(R.id.cycleWheelView);

        // The top wheel lists the brands. The wheel's onItemSelected stores the label it reports
        // as brandId and reloads the lower category wheel for it.
        cycleWheelView.setLabels(datas);
        cycleWheelView.setDivider(Color.parseColor("#F4E4A0"), 1);//显示隔行线
        cycleWheelView.setAlphaGradual(0.5f);//渐变效果
        cycleWheelView.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                Log.d("test========0", label);
                brandposition=position;
                brandId=label;
                getlistOfCate(brandId, cycleWheelView1);
            }

        });

        paystatus_recy.setLayoutManager(new LinearLayoutManager(this));
        brandListAdapter = new BrandListAdapter(this, datas);
        brandListAdapter.setOnItemClickListener(brandclisck);    //设置监听
        // Reopening the dialog highlights the last brand picked in the list.
        brandListAdapter.setpositon(brandposition);
        paystatus_recy.setAdapter(brandListAdapter);
        inflate.findViewById(R.id.fanhui_img).setVisibility(View.GONE);
        inflate.findViewById(R.id.iv_close_txt).setOnClickListener(view -> {
            brandDialog.dismiss();
        });

        inflate.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
            // Applies the choice: it shows the name at cateposition in the category list and
            // reloads the inventory with the current brandId and categoryId.
            cate_name.setText(Spleixingdatas.get(cateposition).getCategoryName());
            refresh();
            brandDialog.dismiss();

        });

        brandDialog.setContentView(inflate);
        // Makes the sheet span the full screen width with no bottom margin, anchored to the bottom
        // of the window with the bottom-dialog animation. The same block appears in the other
        // dialogs.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.bottomMargin = DensityUtil.dp2px(this, 0f);
        inflate.setLayoutParams(params);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.getWindow().setGravity(Gravity.BOTTOM);
        brandDialog.getWindow().setWindowAnimations(R.style.BottomDialogs_Animation);
        brandDialog.show();
    }

    // 获取列表类型
    private void getlistOfCate(String branId, CycleWheelViewLx cycleWheelView1) {
        // Wheel variant of the category loader, used from the brand dialog. It fills the given
        // wheel but does not refresh the inventory.
        mParams = new HashMap<>();
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mParams.put("branId", branId);
        allPresenter.getListOfCate(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                Log.i("getListOfCate", json);
                mSpleixingModel = gson.fromJson(json, SpleixingModel[].class);

                // Cleared first, so a brand with no categories leaves spleixingModels empty. In
                // that case Spleixingdatas and the wheel keep the previous brand's entries.
                if (spleixingModels.size() > 0) {
                    spleixingModels.clear();
                }

                if (mSpleixingModel != null && mSpleixingModel.length > 0) {
                    spleixingModels.addAll(Arrays.asList(mSpleixingModel));

                    if (Spleixingdatas.size() > 0) {
                        Spleixingdatas.clear();
                    }

                    Spleixingdatas.add(new SpleixingModel("", "全部"));
                    for (int i = 0; i < spleixingModels.size(); i++) {
                        SpleixingModel spleixingModel = spleixingModels.get(i);
                        Spleixingdatas.add(spleixingModel);
                    }

                    // Resets to the "全部" entry's id, so a new brand starts with all categories
                    // until a category is picked.
                    categoryId=Spleixingdatas.get(0).getId();
                    // 条目过少时补空白项，便于滚轮显示
                    int size = Spleixingdatas.size();
                    // Short lists are padded by adding as many blank entries as the list already
                    // holds. For example, "全部" plus two categories (size 3) becomes 6 entries,
                    // while a list of 5 or more is left as is.
                    if (Spleixingdatas.size() < 5) {
                        for (int i = 0; i < size; i++) {
                            Spleixingdatas.add(new SpleixingModel("", ""));
                        }
                    }


                    // The selection is reset to 0 because the old position may not exist in the
                    // new list.
                    cateposition=0;
                    cycleWheelView1.setLabels(Spleixingdatas);
                    cycleWheelView1.setDivider(Color.parseColor("#F4E4A0"), 1);//显示隔行线
                    cycleWheelView1.setAlphaGradual(0.5f);//渐变效果
                    cycleWheelView1.setOnWheelItemSelectedListener(new CycleWheelViewLx.WheelItemSelectedListener() {
                        @Override
                        public void onItemSelected(int position, String label) {
                            Log.d("test========1", label);
                            // Picking one of the padding entries (empty label) falls back to the
                            // first entry and position 0. Any other label is stored as categoryId
                            // together with its position.
                            if (TextUtils.isEmpty(label)) {
                                categoryId=Spleixingdatas.get(0).getId();
                                cateposition=0;
                            }else{
                                categoryId=label;
                                cateposition=position;
                            }
                        }

                    });

                }


            }

        });
    }

    // 获取列表类型
    private void getlistOfCate(String branId) {
        // Startup variant: rebuilds the same list without padding, then shows the selected name
        // and refreshes the inventory at once.
        mParams = new HashMap<>();
        mParams.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mParams.put("branId", branId);
        allPresenter.getListOfCate(mParams, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                Log.i("getListOfCate", json);
                mSpleixingModel = gson.fromJson(json, SpleixingModel[].class);

                if (spleixingModels.size() > 0) {
                    spleixingModels.clear();
                }

                if (mSpleixingModel != null && mSpleixingModel.length > 0) {
                    spleixingModels.addAll(Arrays.asList(mSpleixingModel));

                    if (Spleixingdatas.size() > 0) {
                        Spleixingdatas.clear();
                    }

                    Spleixingdatas.add(new SpleixingModel("", "全部"));
                    for (int i = 0; i < spleixingModels.size(); i++) {
                        SpleixingModel spleixingModel = spleixingModels.get(i);
                        Spleixingdatas.add(spleixingModel);
                    }
                    categoryId=Spleixingdatas.get(0).getId();
                    // cateposition is 0 at startup, so this shows the "全部" name.
                    cate_name.setText(Spleixingdatas.get(cateposition).getCategoryName());
                    refresh();
                }


            }

        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Every other filter is sent as an empty string, so only the brand, category and sort rule
        // narrow the result.
        GetData(true, "", brandId, "", "", "", "", categoryId, sortRule);

    }

    /**
     * 选择类型
     */
    private void showTypeDialog() {
        // This local dialog hides the brandDialog field inside this method; only the OK button
        // reaches the field, through this.brandDialog.
        Dialog brandDialog = new Dialog(this, R.style.BottomDialogs);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_paystatus, null);
        TextView dialog_name_txt = inflate.findViewById(R.id.dialog_name_txt);
        dialog_name_txt.setText("选择类型");
        TextPaint tp = dialog_name_txt.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);//设置填充样式
        tp.setStrokeWidth(1);//设置画笔宽度
        RecyclerView paystatus_recy = inflate.findViewById(R.id.paystatus_recy);
        paystatus_recy.setLayoutManager(new LinearLayoutManager(this));
        cateListAdapter = new CateListAdapter(this, Spleixingdatas);
        cateListAdapter.setOnItemClickListener(cateclisck);    //设置监听

        cateListAdapter.setpositon(cateposition);
        paystatus_recy.setAdapter(cateListAdapter);
        inflate.findViewById(R.id.fanhui_img).setOnClickListener(view -> {
            brandDialog.dismiss();
        });
        inflate.findViewById(R.id.iv_close_txt).setOnClickListener(view -> {
            brandDialog.dismiss();
        });
        // An empty categoryId is replaced with the first entry's id before the refresh.
        inflate.findViewById(R.id.okbtn_lin).setOnClickListener(v -> {
            if (TextUtils.isEmpty(categoryId)) {
                categoryId=Spleixingdatas.get(0).getId();
            }


            cate_name.setText(Spleixingdatas.get(cateposition).getCategoryName());
            refresh();
            brandDialog.dismiss();
            // Closes the brand dialog behind this one as well, so both sheets go away together.
            this.brandDialog.dismiss();

        });


        brandDialog.setContentView(inflate);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.bottomMargin = DensityUtil.dp2px(this, 0f);
        inflate.setLayoutParams(params);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.getWindow().setGravity(Gravity.BOTTOM);
        brandDialog.getWindow().setWindowAnimations(R.style.BottomDialogs_Animation);
        brandDialog.show();
    }


    /**
     * 选择背景
     */
    private void showBgDialog() {
        // Opens the background picker: a two-column grid of upper images with a name search and a
        // letter side bar that jumps through the sorted list.
        Dialog brandDialog = new Dialog(this, R.style.BottomDialogs);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_paystatus, null);
        RecyclerView paystatus_recy = inflate.findViewById(R.id.paystatus_recy);
        WaveSideBarView side_view = inflate.findViewById(R.id.side_view);
        TextView dialog_name_txt = inflate.findViewById(R.id.dialog_name_txt);
        EditText imgname_edit = inflate.findViewById(R.id.imgname_edit);
        ImageView search_img = inflate.findViewById(R.id.search_img);
        //添加pinned的分割线
        PinnedHeaderDecoration decoration = new PinnedHeaderDecoration();
        // Pinned headers are enabled for adapter view type 1, and the creator returns true for
        // every such item.
        decoration.registerTypePinnedHeader(1, new PinnedHeaderDecoration.PinnedHeaderCreator() {
            @Override
            public boolean create(RecyclerView parent, int adapterPosition) {
                return true;
            }
        });
        paystatus_recy.addItemDecoration(decoration);

        dialog_name_txt.setText("选择背景");
        TextPaint tp = dialog_name_txt.getPaint();
        tp.setStyle(Paint.Style.FILL_AND_STROKE);//设置填充样式
        tp.setStrokeWidth(1);//设置画笔宽度
        paystatus_recy.setLayoutManager(new GridLayoutManager(this, 2));
        // Each opening shows the full image set again, discards any earlier search results and
        // resets both click positions to 0.
        changeBgAdapter.setData(mHomeIconModels1);
        changeBgAdapter.notifyDataSetChanged();
        shapeImgList.clear();
        shareimgposition = 0;
        changeBgAdapter.setOnItemClickListener(bgclick);


        mposition = 0;
        changeBgAdapter.setpositon(mposition);
        paystatus_recy.setAdapter(changeBgAdapter);

        // The keyboard's search action and the search icon both call hintKbTwo, which hides the
        // keyboard and filters the grid.
        imgname_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘,并进行搜索
                    hintKbTwo(imgname_edit, inflate);
                    return true;
                }
                return false;
            }
        });

        search_img.setOnClickListener(view -> {
            hintKbTwo(imgname_edit, inflate);
        });


        //设置右侧触摸监听
        side_view.setOnTouchLetterChangeListener(new WaveSideBarView.OnTouchLetterChangeListener() {
            @Override
            public void onLetterChange(String letter) {
                // The adapter returns -1 when no item starts with the touched letter, and then the
                // grid does not move.
                int pos = changeBgAdapter.getLetterPosition(letter);
                Log.i("pos======", pos + "-------" + letter);
                if (pos != -1) {
                    paystatus_recy.scrollToPosition(pos);
                    GridLayoutManager mLayoutManager = (GridLayoutManager) paystatus_recy.getLayoutManager();
                    // scrollToPositionWithOffset with offset 0 puts the matching item at the top
                    // of the grid, not just somewhere on screen.
                    mLayoutManager.scrollToPositionWithOffset(pos, 0);
                }
            }
        });


        inflate.findViewById(R.id.fanhui_img).setVisibility(View.GONE);
        inflate.findViewById(R.id.iv_close_txt).setOnClickListener(view -> {
            brandDialog.dismiss();
        });

        inflate.findViewById(R.id.okbtn_lin).setOnClickListener(view -> {
            // After a search, the picked item is taken from shapeImgList at shareimgposition.
            // Every lower image with the same title is applied in turn, so the last match is the
            // one that stays.
            if (shapeImgList.size() > 0) {
                img = shapeImgList.get(shareimgposition).getPictureImg();
                setBgImg(img);
                for (int i = 0; i < mHomeIconModelsdown.size(); i++) {
                    if (shapeImgList.get(shareimgposition).getPictureTittle().equals(mHomeIconModelsdown.get(i).getPictureTittle())) {
                        imgDown = mHomeIconModelsdown.get(i).getPictureImg();
                        setBgImgDown(imgDown);
                    }
                }
                // Search state is cleared once applied, so the next OK without a search uses
                // mposition.
                shareimgposition = 0;
                shapeImgList.clear();
            } else {
                // Without a search, position 0 takes the first upper image and the lower image
                // with the same title; any other position uses the URLs stored when the item was
                // clicked.
                if (mposition == 0) {
                    // Position 0 is read straight from the sorted list. This also covers pressing
                    // OK without clicking anything, since mposition was reset to 0.
                    setBgImg(mHomeIconModels1.get(0).pictureImg);
                    img = mHomeIconModels1.get(0).pictureImg;
                    imgDown = downImgByTitle(mHomeIconModels1.get(0).getPictureTittle(), imgDown);
                    setBgImgDown(imgDown);
                } else {
                    img = imgs;
                    imgDown = imgDowns;
                    setBgImg(img);
                    setBgImgDown(imgDown);
                }

            }

            brandDialog.dismiss();
        });

        brandDialog.setContentView(inflate);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) inflate.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        params.bottomMargin = DensityUtil.dp2px(this, 0f);
        inflate.setLayoutParams(params);
        brandDialog.setCanceledOnTouchOutside(true);
        brandDialog.getWindow().setGravity(Gravity.BOTTOM);
        brandDialog.getWindow().setWindowAnimations(R.style.BottomDialogs_Animation);
        brandDialog.show();
    }


    /**
     * 隐藏键盘，并按名称筛选背景
     */
    private void hintKbTwo(EditText edit, View view) {
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS. The token check skips hiding when the view
        // is not attached to a window.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        }
        // Filters by substring on the picture title. An empty query copies every image, and a
        // query "ab" keeps a title "xaby".
        String trim = edit.getText().toString().trim();
        shapeImgList.clear();
        for (int i = 0; i < mHomeIconModels1.size(); i++) {
            String pictureTittle = mHomeIconModels1.get(i).getPictureTittle();
            if (trim.isEmpty()) {
                shapeImgList.add(mHomeIconModels1.get(i));
            } else {
                if (pictureTittle.indexOf(trim) != -1) {
                    shapeImgList.add(mHomeIconModels1.get(i));
                }
            }
        }
        // The grid now shows the filtered list. From here on, the click positions in bgclick refer
        // to shapeImgList.
        changeBgAdapter.setData(shapeImgList);
        changeBgAdapter.notifyDataSetChanged();
        changeBgAdapter.setOnItemClickListener(bgclick);

    }


    /**
     * 设置背景
     */
    private void setBgImg(String pictureImg) {
        // Glide loads into a target rather than a view, because the image becomes the header
        // layout's background instead of filling an ImageView.
        SimpleTarget simpleTarget = new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                headrel.setBackground(resource);

            }
        };
        Glide.with(this).load(pictureImg).into(simpleTarget);
    }


    private void setBgImgDown(String pictureImgdown) {
        // The lower image goes straight into down_img through GlideUtil.
        GlideUtil.GlideUtils(this, pictureImgdown, down_img);
    }

    /**
     * 品牌列表点击监听
     */
    private BrandListAdapter.OnItemClickListener brandclisck = new BrandListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, BrandListAdapter.ViewName name, int postion) {

            // Only clicks on the row container count. They move the highlight and set brandId, but
            // the inventory only reloads when the dialog's OK is pressed.
            if (view.getId() == R.id.rel_status) {         //点击
                brandposition = postion;
                brandListAdapter.setpositon(brandposition);
                brandListAdapter.notifyDataSetChanged();
                brandId=datas.get(postion).getId();

            }
        }


        @Override
        public void onItemLongClick(View view) {

        }
    };


    /**
     * 品牌分类列表点击监听
     */
    private CateListAdapter.OnItemClickListener cateclisck = new CateListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, CateListAdapter.ViewName name, int postion) {

            if (view.getId() == R.id.rel_status) {         //点击
                cateposition = postion;
                cateListAdapter.setpositon(cateposition);
                cateListAdapter.notifyDataSetChanged();
                // Records the choice only. The name and the inventory update when the type
                // dialog's OK is pressed.
                categoryId=Spleixingdatas.get(postion).getId();
            }
        }


        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * The URL of the lower image titled title; if several match, the last one wins, and with no
     * match fallback is returned.
     */
    private String downImgByTitle(String title, String fallback) {
        // Starting from fallback means a title with no lower match keeps the previously chosen
        // lower URL.
        String found = fallback;
        for (int i = 0; i < mHomeIconModelsdown.size(); i++) {
            if (mHomeIconModelsdown.get(i).getPictureTittle().equals(title)) {
                found = mHomeIconModelsdown.get(i).getPictureImg();
            }
        }
        return found;
    }

    //背景列表点击监听
    private ChangeBgAdapter.OnItemClickListener bgclick = new ChangeBgAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ChangeBgAdapter.ViewName name, int postion) {

            if (view.getId() == R.id.rel_status) {         //点击
                mposition = postion;
                changeBgAdapter.setpositon(mposition);
                changeBgAdapter.notifyDataSetChanged();
                // With search results showing, only the index into shapeImgList is kept and the
                // URLs are read on OK. Otherwise both URLs are worked out now and stored in imgs
                // and imgDowns.
                if (shapeImgList.size() > 0) {
                    shareimgposition = postion;
                } else {
                    imgs = mHomeIconModels1.get(postion).getPictureImg();
                    String pictureTittle = mHomeIconModels1.get(postion).getPictureTittle();
                    // The lower image is matched by the title of the clicked upper image; if
                    // nothing matches, the last imgDowns stays.
                    imgDowns = downImgByTitle(pictureTittle, imgDowns);
                }


            }
        }


        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * 获取数据
     */
    private void GetData(boolean isRefresh, String keyword, String brandId, String skuCode, String status, String channelId, String productCode, String categoryId, String sortRule) {
        Map<String, Object> vendorListRequest = new HashMap<>();
        // Sent with every request: the page number (always 1 here), the page size, the filters and
        // the stored auth token.
        vendorListRequest.put("pageNum", mNextRequestPage);
        vendorListRequest.put("pageSize", PAGE_SIZE);
        vendorListRequest.put("keyword", keyword);
        vendorListRequest.put("brandId", brandId);
        vendorListRequest.put("categoryId", categoryId);
        vendorListRequest.put("skuCode", skuCode);
        vendorListRequest.put("status", status);
        vendorListRequest.put("channelId", channelId);
        vendorListRequest.put("productCode", productCode);
        vendorListRequest.put("sortRule", sortRule);
        vendorListRequest.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.channelProduct(vendorListRequest, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel response) {

                Object data = response.getData();

                Gson gson = new Gson();
                String json = data.toString();
                // The old rows and the selection are dropped before the new list replaces mList,
                // so stale rows cannot stay ticked.
                mList.clear();
                mListNew.clear();
                CurrentInventoryModel currentInventoryModel = gson.fromJson(json, CurrentInventoryModel.class);
                mList = currentInventoryModel.getList();
                // Rows with zero current stock are removed walking backwards so that removals do
                // not shift rows not yet checked. For example, stock [5, 0, 2] becomes [5, 2].
                for (int i = mList.size() - 1; i >= 0; i--) {
                    if (mList.get(i).getCurrentNumber() == 0) {
                        mList.remove(i);
                    }
                }

                // Every remaining row starts unticked, matching the empty mListNew.
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setIsxuan(false);
                }
                LogUtils.LogE("ccc=====1" +mList.toString());

                // The adapter must be handed the new list, because mList now refers to a different
                // object than the one it was built with.
                shareKucunListAdapter.setData(mList, 1);
                shareKucunListAdapter.notifyDataSetChanged();
                shareKucunListAdapter.setOnItemClickListener(myClick);
                try {
                    // An empty result gives the next-step button its inactive background and grey
                    // text; any rows give the active style with white text.
                    if (mList.size() == 0) {
                        share_lin.setBackgroundResource(R.drawable.shape_replenishment_bg_no);
                        texthb.setTextColor(Color.parseColor("#404040"));

                    } else {
                        share_lin.setBackgroundResource(R.drawable.yk_nextstepbtn_ok);
                        texthb.setTextColor(Color.parseColor("#FFFFFF"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void error(String msg) {
                // A failed request only shows the message; mList and the selection stay as they
                // were.
                showtoas(msg);

            }
        });
    }

    /**
     * 初始化list 适配器
     */
    private void initAdapter() {
        recycler_share.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built with the empty starting list. GetData gives it the real rows later
        // through setData.
        shareKucunListAdapter = new ShareKucunListAdapter(this, mList);
        recycler_share.setAdapter(shareKucunListAdapter);
    }


    /**
     * 每一项 点击事件
     */
    private ShareKucunListAdapter.OnItemClickListener myClick = new ShareKucunListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, ShareKucunListAdapter.ViewName name, int postion) {
            if (view.getId() == R.id.data_lin) {
                // Tapping a row flips its tick. isCheckBox then updates mListNew and the
                // select-all box.
                if (mList.get(postion).getIsxuan()) {
                    mList.get(postion).setIsxuan(false);
                } else {
                    mList.get(postion).setIsxuan(true);
                }
                isCheckBox(postion);//判断单个是否被选择

            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * 判断单个是否被选择
     */
    private void isCheckBox(int pos) {
        // Ticking appends the row. Unticking removes every entry with the same skuId, walking
        // backwards so that duplicates are all removed.
        if (mList.get(pos).getIsxuan()) {
            mListNew.add(mList.get(pos));
        } else {
            if (!mList.get(pos).getIsxuan()) {
                for (int j = mListNew.size() - 1; j >= 0; j--) {
                    if (mListNew.get(j).getSkuId().equals(mList.get(pos).getSkuId())) {
                        mListNew.remove(j);
                    }
                }
            }
        }

        // Select-all is checked only when every row is ticked. With 3 rows, 3 ticked checks it,
        // and 2 or 0 ticked clears it. These setChecked calls reach rbutton's listener, which
        // returns at once because the box was not pressed.
        if (mListNew.size() == mList.size()) {
            rbutton.setChecked(true);
        } else if (mListNew.size() == 0) {
            rbutton.setChecked(false);
        } else if (mListNew.size() < mList.size()) {
            rbutton.setChecked(false);
        }
        shareKucunListAdapter.setData(mList, 1);
        shareKucunListAdapter.notifyDataSetChanged();
    }

    /**
     * 获取图片
     */
    private void getImg(String pictureType) {
        Map<String, Object> vendorListRequest = new HashMap<>();
        vendorListRequest.put("pictureType", pictureType);
        // Fixed request values sent with both image queries; only pictureType differs between the
        // upper and the lower set.
        vendorListRequest.put("softwareType", "2");
        vendorListRequest.put("tenantId", "OP03");
        vendorListRequest.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.picture(vendorListRequest, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                //请求成功
                HomeIconModel[] homeIconModels = gson.fromJson(json, HomeIconModel[].class);
                // Arrays.asList gives a fixed-size list backed by the array; sorting it in place
                // is allowed.
                mHomeIconModels1 = Arrays.asList(homeIconModels);
                // Sorting by LetterComparator sets the order the side bar's letter lookup uses and
                // decides which image is first.
                Collections.sort(mHomeIconModels1, new LetterComparator());
                // The first sorted image becomes the default upper background; an empty response
                // leaves img and the header unchanged.
                if (mHomeIconModels1.size() > 0) {
                    img = mHomeIconModels1.get(0).getPictureImg();
                    setBgImg(img);
                }
            }
        });

    }

    /**
     * 获取图片
     */
    private void getImgDown(String pictureType) {
        Map<String, Object> vendorListRequest = new HashMap<>();
        vendorListRequest.put("pictureType", pictureType);
        vendorListRequest.put("softwareType", "2");
        vendorListRequest.put("tenantId", "OP03");
        vendorListRequest.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.picture(vendorListRequest, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                String json = data.toString();
                //请求成功
                HomeIconModel[] homeIconModels = gson.fromJson(json, HomeIconModel[].class);
                // Kept in server order; it is only searched by title, so its order only decides
                // which match wins when titles repeat.
                mHomeIconModelsdown = Arrays.asList(homeIconModels);
                if (mHomeIconModelsdown.size() > 0) {
                    imgDown = mHomeIconModelsdown.get(0).getPictureImg();
                    setBgImgDown(imgDown);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        // Nothing is reloaded on resume, so the list and the chosen backgrounds stay as they were
        // when the user returns.
        super.onResume();

    }
}

/*
 * Builds a shareable inventory poster from what the launching Intent supplies: two image URLs for
 * the header background and the bottom image, a category name, a flag that shows or hides the
 * logged-in phone number, and a JSON list of inventory rows that Gson decodes into a RecyclerView.
 * Setup runs init, then findByid, which fills the header through setBgImg and then the list
 * through initAdapter. Tapping save first captures and stores the list through ScreenShoot, then
 * swaps the list for iv_show loaded from a fixed DCIM file. After that, loding waits and has
 * savePoster draw layout_poster into a bitmap that PlatformUtil stores.
 */
package com.cydarel.mdd.act.stockshare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.stockshare.adapter.SetDataViewAdapter;
import com.cydarel.mdd.act.stockshare.adapter.SharekuCunAdapter;
import com.cydarel.mdd.adapter.BrandListAdapter;
import com.cydarel.mdd.adapter.CateListAdapter;
import com.cydarel.mdd.adapter.ChangeBgAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.BrandListModle;
import com.cydarel.mdd.mymodel.CurrentInventoryModel;
import com.cydarel.mdd.mymodel.HomeIconModel;
import com.cydarel.mdd.mymodel.SpleixingModel;
import com.cydarel.mdd.mymodel.bgModel;
import com.cydarel.mdd.view.CycleWheelViewLx;
import com.cydarel.mdd.view.Loading_view;
import com.cydarel.mdd.ykutils.PlatformUtil;
import com.cydarel.mdd.ykutils.ScreenShoot;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//编辑海报
public class StockShareTwoActivity extends BaseActivity {

    /**
     * The binder class assigns these fields directly from the same package, so they must stay
     * non-private and are only valid between binding and unbind.
     */
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.share_recy)
    RecyclerView recycler_share;
    @BindView(R.id.cate_name)
    TextView cate_name;
    @BindView(R.id.layout_poster)
    LinearLayout layout_poster;
    @BindView(R.id.savealbum_lin)
    LinearLayout savealbum_lin;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.phone_txt)
    TextView phone_txt;
    @BindView(R.id.nodata_lin)
    LinearLayout nodata_lin;
    @BindView(R.id.headrel)
    RelativeLayout headrel;
    @BindView(R.id.down_img)
    ImageView down_img;

    private Dialog brandDialog;
    private CycleWheelViewLx cycleWheelView1;

    private SetDataViewAdapter mSetDataViewAdapter;
    private List<HomeIconModel> mHomeIconModels1;
    private ChangeBgAdapter changeBgAdapter;
    private List<bgModel> bgModelList = new ArrayList<>();
    private int mposition = 0;
    private BrandListAdapter brandListAdapter;
    private CateListAdapter cateListAdapter;
    private int brandposition = 0, cateposition = 0;
    private BaseAllPresenterImpl allPresenter;
    private Map<String, Object> mParams;
    private BrandListModle[] mBrandListModles;
    private ArrayList<BrandListModle> mbrandList = new ArrayList<>();
    private List<BrandListModle> datas = new ArrayList<>();

    private ArrayList<SpleixingModel> spleixingModels = new ArrayList<>();
    private SpleixingModel[] mSpleixingModel;
    private List<SpleixingModel> Spleixingdatas = new ArrayList<>();
    private int mNextRequestPage = 1;

    private static final int PAGE_SIZE = 100;

    private String imgBg, imgDown;
    private int isdisplay;
    private List<CurrentInventoryModel.ListBean> mListNew = new ArrayList<>();
    String img;
    private String jsonStr;
    private String sortRule = "0";
    private Loading_view loading;
    /**
     * Holds the last bitmap drawn from layout_poster by savePoster.
     */
    private Bitmap mBitmap;
    private SharekuCunAdapter sharekuCunAdapter;
    private String categoryId, brandName, brandId, categoryName;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_stock_share_ng;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // ImmersionBar pushes rly_title down by the status bar height and switches the status bar
        // icons to dark.
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        // The presenter is attached with this activity as its view before any other setup runs.
        allPresenter = new BaseAllPresenterImpl();
        allPresenter.attachView(this);
        findByid();
    }

    private void findByid() {
        tvTitle.setText("编辑海报");
        tvTitle.setTextColor(getResources().getColor(R.color.white));
        viTitle.setBackgroundColor(getResources().getColor(R.color.black));
        rly_title.setBackgroundColor(getResources().getColor(R.color.black));
        // createFromAsset throws if the font file is absent from assets, so the asset path must
        // match the packaged file.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "font/DINCond-Bold.otf");//DINCond-Bold.otf  字重
        phone_txt.setTypeface(typeFace);
        // getStringExtra returns null when the launcher omitted the key, and that null is passed
        // on to Glide.
        imgBg = getIntent().getStringExtra("img");
        imgDown = getIntent().getStringExtra("imgdown");
        setBgImg(imgBg, imgDown);
        categoryName = getIntent().getStringExtra("categoryName");
        cate_name.setText(categoryName);
        // Missing extra defaults to 1, so the phone number shows unless the caller passes another
        // value; for example, 0 hides it with GONE, which also frees its layout space.
        isdisplay = getIntent().getIntExtra("isdisplay", 1);
        phone_txt.setText(MainApplication.mSpUtils.getString("loginPhone"));
        if (isdisplay == 1) {
            phone_txt.setVisibility(View.VISIBLE);
        } else {
            phone_txt.setVisibility(View.GONE);
        }
        // jsonStr keeps the raw extra, while stringExtra is the copy that is decoded below.
        jsonStr = getIntent().getStringExtra("jsonStr");
        String stringExtra = getIntent().getStringExtra("jsonStr");
        mListNew.clear();
        if (stringExtra != "") {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // ListBean objects instead of maps; the result replaces mListNew rather than filling
            // the cleared list.
            Type listType = new TypeToken<List<CurrentInventoryModel.ListBean>>() {
            }.getType();
            Gson gson = new Gson();
            mListNew = gson.fromJson(stringExtra, listType);
        }
        // Must run after decoding, because the adapter receives whatever list mListNew holds at
        // this moment.
        initAdapter();
    }

    @OnClick({R.id.iv_back, R.id.savealbum_lin})
    @Override
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                // The transition override is applied right after finish so the exit uses the app's
                // animation pair.
                finish();
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            case R.id.savealbum_lin:
                // The list is captured while still visible; only afterwards is it hidden and
                // replaced by iv_show.
                recycleviewOnClick();
                recycler_share.setVisibility(View.GONE);
                iv_show.setVisibility(View.VISIBLE);
                // The path is built from the external storage root plus DCIM/occlusionCap.jpg, and
                // setImageURI reads that file immediately.
                String filePath = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + "occlusionCap.jpg";
                iv_show.setImageURI(Uri.fromFile(new File(filePath)));
                // Starts the delayed poster save; the timing is described on loding.
                loding();
                break;
        }
    }

    /**
     * ScreenShoot renders the whole RecyclerView to one bitmap and then writes it out.
     */
    public void recycleviewOnClick() {
        Bitmap bitmap = ScreenShoot.shotRecyclerView(recycler_share, StockShareTwoActivity.this);
        ScreenShoot.saveBitmap(bitmap);
    }

    private void setBgImg(String s, String imgDown) {
        // The background arrives as a Drawable through a SimpleTarget so it can be set as
        // headrel's background, which a plain ImageView load could not do.
        SimpleTarget target = new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                headrel.setBackground(resource);
            }
        };
        Glide.with(this)
                .load(s)
                .into(target);
        GlideUtil.GlideUtils(this, imgDown, down_img);
    }

    private void initAdapter() {
        // Rows stack vertically, one per inventory entry.
        recycler_share.setLayoutManager(new LinearLayoutManager(this));
        mSetDataViewAdapter = new SetDataViewAdapter(this, R.layout.item_sharevcounts_layout, 1);
        // The empty view is attached to the RecyclerView's parent and shows when the list has no
        // rows.
        mSetDataViewAdapter.setEmptyView(R.layout.public_list_no_data_share, (ViewGroup) recycler_share.getParent());
        recycler_share.setAdapter(mSetDataViewAdapter);
        mSetDataViewAdapter.setNewData(mListNew);
    }

    /**
     * Stitches every adapter row into one tall bitmap by reusing a single view-type-0 holder. Only
     * the first row is measured, at the RecyclerView's width with unbounded height, so every row
     * is drawn at that size. Example: 5 rows, first one 200 px tall, width 1080 gives a 1080×1000
     * bitmap with rows at y = 0, 200, 400, 600 and 800. createBitmap rejects a zero height, so the
     * adapter needs at least one row.
     */
    public static Bitmap getRecyclerViewScreenshot(RecyclerView view) {

        int itemCount = view.getAdapter().getItemCount();

        RecyclerView.ViewHolder holder = view.getAdapter().createViewHolder(view, 0);
        view.getAdapter().onBindViewHolder(holder, 0);

        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(view.getWidth(),
                View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        holder.itemView.measure(widthMeasureSpec, heightMeasureSpec);
        holder.itemView.layout(0, 0, holder.itemView.getMeasuredWidth(), holder
                .itemView.getMeasuredHeight());

        Bitmap bigBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                holder.itemView.getMeasuredHeight() * itemCount, Bitmap.Config
                        .ARGB_8888);
        Canvas bigCanvas = new Canvas(bigBitmap);
        // Black fill is what remains visible wherever a row was not drawn.
        bigCanvas.drawColor(Color.BLACK);
        Paint paint = new Paint();
        int iHeight = 0;
        // The cache is enabled, built, drawn and destroyed for each row so every draw uses a fresh
        // snapshot of the rebound view.
        holder.itemView.setDrawingCacheEnabled(true);
        holder.itemView.buildDrawingCache();
        bigCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0f, iHeight,
                paint);
        holder.itemView.setDrawingCacheEnabled(false);
        holder.itemView.destroyDrawingCache();
        iHeight += holder.itemView.getMeasuredHeight();

        // A bind or draw exception stops stitching, leaving the remaining rows black.
        for (int i = 1; i < itemCount; i++) {
            try {
                view.getAdapter().onBindViewHolder(holder, i);
                holder.itemView.setDrawingCacheEnabled(true);
                holder.itemView.buildDrawingCache();
                bigCanvas.drawBitmap(holder.itemView.getDrawingCache(), 0f,
                        iHeight, paint);
                iHeight += holder.itemView.getMeasuredHeight();
                holder.itemView.setDrawingCacheEnabled(false);
                holder.itemView.destroyDrawingCache();
            } catch (Exception e) {
                break;
            }
        }
        return bigBitmap;
    }

    /**
     * Waits 3000 ms on the main thread, then a worker sleeps 600 ms more and hands the save back
     * to the main thread, which draws the views. The poster is saved about 3.6 s after the tap.
     * The loading dialog closes once the worker starts, before the save is done.
     */
    public void loding() {
        loading = new Loading_view(this, R.style.CustomDialog);
        loading.show();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(600);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        runOnUiThread(() -> savePoster(false));
                    }
                }).start();
                loading.dismiss();
            }
        }, 3000);
    }

    /**
     * The only shown caller passes false, so the bitmap goes to PlatformUtil.saveBitmap rather
     * than to the WeChat share.
     */
    private void savePoster(boolean isWxShare) {
        layout_poster.setDrawingCacheEnabled(true);
        // measure does not re-layout the view, so getViewBitmap still uses the width and height
        // from the last layout pass.
        layout_poster.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        mBitmap = getViewBitmap(layout_poster);
        // getViewBitmap never returns null, so this check always passes.
        if (mBitmap != null) {

            if (isWxShare) {
                PlatformUtil.shareWechatFriend(StockShareTwoActivity.this, mBitmap);
            } else {
                PlatformUtil.saveBitmap(StockShareTwoActivity.this, mBitmap);
            }
        }
        layout_poster.setDrawingCacheEnabled(false);
    }

    /**
     * Draws the view at its current laid-out size onto a new ARGB_8888 canvas; a width or height
     * of 0 makes createBitmap throw.
     */
    public static Bitmap getViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}

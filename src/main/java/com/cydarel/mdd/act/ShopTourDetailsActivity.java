/*
 * Shows one store tour record, selected by the "storeTourId" intent extra. The record loads only
 * after the first Tencent location callback. That callback stops location updates and calls
 * getData with the coordinates, and getData's success handler fills the rating, description,
 * replenishStatus views, photos, distance, tags and inspector lines. Tapping buhuo_lin sends
 * PutStoreTourId, and a reply of "1" switches the status views to the restocked state. App bar
 * scrolling toggles the status bar font, toolbar bar and scrim, and banner autoplay follows
 * onPause and onResume.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.gyf.barlibrary.ImmersionBar;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.CustomCoordinatorLayout;
import com.cydarel.mdd.view.PhotoShowDialog;
import com.cydarel.mdd.ykutils.DataUtils;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopTourDetailsActivity extends AppCompatActivity implements View.OnClickListener, TencentLocationListener {

    /**
     * In onCreate this layout is given the toolbar and neirong_lin through setmMoveView and the
     * parallax image through setmZoomView.
     */
    @BindView(R.id.cl_layout)
    CustomCoordinatorLayout cl_layout;
    @BindView(R.id.firstdisplaypicture)
    ImageView firstdisplaypicture;
    @BindView(R.id.storeheadpicture)
    ImageView storeheadpicture;
    @BindView(R.id.twoimg_lin)
    LinearLayout twoimg_lin;
    @BindView(R.id.labels)
    LabelsView labelsView;

    @BindView(R.id.buttonBarLayout)
    LinearLayout buttonBarLayout;
    @BindView(R.id.xundianxinxi)
    LinearLayout xundianxinxi;
    @BindView(R.id.neirong_lin)
    LinearLayout neirong_lin;
    @BindView(R.id.buhuo_lin)
    LinearLayout buhuo_lin;
    @BindView(R.id.xundianren)
    TextView xundianren;
    @BindView(R.id.xundiantime)
    TextView xundiantime;
    @BindView(R.id.star_num_txt)
    TextView star_num_txt;
    @BindView(R.id.tv_juli)
    TextView tv_juli;
    @BindView(R.id.replenish_txt)
    TextView replenish_txt;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.beijing_lin)
    LinearLayout beijing_lin;
    @BindView(R.id.ratingbar)
    SimpleRatingBar ratingBar;
    @BindView(R.id.replenish_img)
    ImageView replenish_img;
    @BindView(R.id.banner)
    MZBannerView xbanner;
    @BindView(R.id.toolbar)
    Toolbar toolbar;//标题栏
    @BindView(R.id.toolbar_avatar)
    TextView toolbar_avatar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.iv_parallax)
    ImageView iv_parallax;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    protected ImmersionBar mImmersionBar;

    private String storeTourId;

    private String storeHeadPicture, firstDisplayPicture, secondDisplayPicture, thirdDisplayPicture;

    private BaseAllPresenterImpl mBaseAllPresenter;

    /**
     * Read from the "isbuhuobtn" extra, defaulting to 0. Only the value 1 keeps xundianxinxi
     * visible and lets buhuo_lin appear when replenishStatus is 0.
     */
    private int isBuhuoBtn; //是否显示补货按钮
    /**
     * isblack and iswhite flip together in the offset listener. This way ImmersionBar is
     * re-initialised only when the font colour actually changes, not on every scroll step.
     */
    boolean isblack = false;
    boolean iswhite = true;
    /**
     * Order matters: index 0 is storeHeadPicture, 1 is firstDisplayPicture, then the optional
     * second and third pictures. The click handlers and banner positions index into this list.
     */
    public List<String> urlList = new ArrayList<>();
    /**
     * Held as strings because getData puts them straight into the request map. Both are set to
     * empty when no usable fix was received.
     */
    private String latitude, longitude;
    ArrayList<String> label = new ArrayList<>();

    private PhotoShowDialog photoShowDialog2;
    private PhotoShowDialog photoShowDialog;
    private TencentLocationManager mLocationManager;
    private TencentLocationRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These start empty and are only replaced in onLocationChanged, the sole caller of
        // getData.
        latitude = "";
        longitude = "";
        setContentView(R.layout.activity_shop_tour_details);
        ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBar(toolbar).init();
        mBaseAllPresenter = new BaseAllPresenterImpl();
        // The same id is used for the details fetch and for the restock request.
        storeTourId = getIntent().getStringExtra("storeTourId");
        isBuhuoBtn = getIntent().getIntExtra("isbuhuobtn", 0);
        mLocationManager = TencentLocationManager.getInstance(this);
        request = TencentLocationRequest.create();
        // Interval of 10 000 ms. The first callback removes the updates, so in practice only one
        // fix is used.
        request.setInterval(10 * 1000);
        // Nothing loads until this listener fires, because getData is called only from
        // onLocationChanged.
        mLocationManager.requestLocationUpdates(request, this);

        initListener();

        // Banner positions match urlList indexes because setBanner is given urlList itself, so the
        // dialog opens on the tapped picture.
        xbanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                photoShowDialog2 = new PhotoShowDialog(ShopTourDetailsActivity.this, urlList, position);
                photoShowDialog2.show();
            }
        });
        cl_layout.setmMoveView(toolbar, neirong_lin);
        cl_layout.setmZoomView(iv_parallax);

    }

    /**
     * Bound by ButterKnife for the four view ids listed here.
     */
    @OnClick({R.id.firstdisplaypicture, R.id.storeheadpicture, R.id.iv_back, R.id.buhuo_lin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buhuo_lin:
                buhuo(storeTourId);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.storeheadpicture:
                // Index 0 is the head picture, matching urlList order built in getData.
                photoShowDialog = new PhotoShowDialog(this, urlList, 0);
                photoShowDialog.show();
                break;
            case R.id.firstdisplaypicture:
                // Index 1 is the first display picture in urlList.
                photoShowDialog = new PhotoShowDialog(this, urlList, 1);
                photoShowDialog.show();
                break;
        }
    }

    private int mOffset = 0;

    private void initListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and grows more negative as the bar
                // collapses, so the image moves up with the scroll.
                iv_parallax.setTranslationY(verticalOffset);
                // Counts as collapsed only when the offset exactly equals the 240dp value minus
                // the toolbar height. For example, if dp2px returns 720 and the toolbar is 168 px
                // tall, only an offset of -552 matches, and every other offset takes the expanded
                // branch.
                if (Math.abs(verticalOffset) == DataUtils.dp2px(ShopTourDetailsActivity.this, 240) - toolbar.getHeight()) {
                    // 折叠后的状态
                    if (iswhite) {
                        //需要支持黑色字体的手机
                        if (ImmersionBar.isSupportStatusBarDarkFont()) {
                            mImmersionBar.statusBarDarkFont(true).init();
                            isblack = true;
                            iswhite = false;
                        }
                    }

                    // When collapsed, the bar row is shown over a black scrim.
                    buttonBarLayout.setVisibility(View.VISIBLE);
                    collapsing_toolbar.setContentScrimResource(R.color.black);
                    iv_back.setBackgroundResource(R.drawable.ic_fanhui);

                } else {
                    // Reverts to light status bar text only if dark font was applied earlier.
                    if (isblack) {
                        mImmersionBar.statusBarDarkFont(false).init();
                        isblack = false;
                        iswhite = true;
                    }

                    // 展开状态
                    buttonBarLayout.setVisibility(View.INVISIBLE);
                    collapsing_toolbar.setContentScrimResource(R.color.transparent);
                    iv_back.setBackgroundResource(R.drawable.ic_fanhui);
                }
            }
        });
    }

    /**
     * The request map carries the tour id, both coordinates and the stored "tokenId" under
     * "Authorization". The callback then writes every detail view.
     */
    private void getData(String storeTourId, String longitude, String latitude) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("storeTourId", storeTourId);
        stringObjectMap.put("longitude", longitude);
        stringObjectMap.put("latitude", latitude);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.GetStoreTourId(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resopnse) {
                Object data = resopnse.getData();
                // The response data is turned back into text and parsed as a JSON object, and all
                // fields below are read from it.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                ratingBar.setRating(jsonObject.getFloat("star"));
                star_num_txt.setText(String.valueOf(jsonObject.getFloat("star")));
                String descriptionStr = jsonObject.getString("description");

                // An empty description hides the whole beijing_lin block. Otherwise the text is
                // set with a pre-draw check.
                if (descriptionStr.equals("")) {
                    beijing_lin.setVisibility(View.GONE);
                } else {
                    // The listener is added before setText so it runs once the new text has been
                    // laid out. If that text fits on one line, a newline is appended so the view
                    // keeps two lines. The listener removes itself first so the second setText
                    // cannot loop, and returning false cancels this frame so it is redrawn with
                    // the updated text.
                    description.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            description.getViewTreeObserver().removeOnPreDrawListener(this);
                            int lineCount = description.getLineCount();
                            if (lineCount == 1) {
                                description.setText(descriptionStr + "\n");
                            }
                            return false;
                        }
                    });
                    description.setText(descriptionStr);
                }

                // The info block stays visible only when the extra was 1.
                if (isBuhuoBtn != 1) {
                    xundianxinxi.setVisibility(View.GONE);
                }
                // For replenishStatus 0, the status is shown with the layout's default image, and
                // buhuo_lin appears only when isBuhuoBtn is 1. Values 1 and 2 hide buhuo_lin and
                // set their own image and text. Any other value leaves these views as inflated.
                if (jsonObject.getInteger("replenishStatus") == 0) {
                    replenish_img.setVisibility(View.VISIBLE);
                    replenish_txt.setText("需补货");
                    if (isBuhuoBtn == 1) {
                        buhuo_lin.setVisibility(View.VISIBLE);
                    }
                } else if (jsonObject.getInteger("replenishStatus") == 1) {
                    buhuo_lin.setVisibility(View.GONE);
                    replenish_img.setVisibility(View.VISIBLE);
                    replenish_img.setImageResource(R.mipmap.bh);
                    replenish_txt.setText("无需补货");
                    replenish_txt.setTextColor(getResources().getColor(R.color.black));
                } else if (jsonObject.getInteger("replenishStatus") == 2) {
                    buhuo_lin.setVisibility(View.GONE);
                    replenish_img.setVisibility(View.VISIBLE);
                    replenish_img.setImageResource(R.mipmap.buhuo_s);
                    replenish_txt.setText("已补货");
                    replenish_txt.setTextColor(getResources().getColor(R.color.black));
                }

                storeHeadPicture = jsonObject.getString("storeHeadPicture");
                firstDisplayPicture = jsonObject.getString("firstDisplayPicture");
                secondDisplayPicture = jsonObject.getString("secondDisplayPicture");
                thirdDisplayPicture = jsonObject.getString("thirdDisplayPicture");
                // Cleared first so a repeat fetch does not append duplicates.
                urlList.clear();
                urlList.add(storeHeadPicture);
                urlList.add(firstDisplayPicture);
                // 加载顶部图
                GlideUtil.GlideUtils(ShopTourDetailsActivity.this, storeHeadPicture, iv_parallax);

                // 如果第二张图是空的，则用两张图展示
                if (!jsonObject.getString("secondDisplayPicture").equals("")) {
                    // A non-empty second picture switches to the banner with three or four URLs.
                    // For example, second set and third "" gives [head, first, second]. Otherwise
                    // the two-image row shows head and first with an 8px rounded centre crop.
                    xbanner.setVisibility(View.VISIBLE);
                    twoimg_lin.setVisibility(View.GONE);
                    urlList.add(secondDisplayPicture);
                    if (!jsonObject.getString("thirdDisplayPicture").equals("")) {
                        urlList.add(thirdDisplayPicture);
                    }
                    setBanner(urlList);
                } else {
                    xbanner.setVisibility(View.GONE);
                    twoimg_lin.setVisibility(View.VISIBLE);
                    Glide.with(ShopTourDetailsActivity.this).load(jsonObject.getString("storeHeadPicture"))
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                            .into(storeheadpicture);
                    Glide.with(ShopTourDetailsActivity.this).load(jsonObject.getString("firstDisplayPicture"))
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                            .into(firstdisplaypicture);
                }

                // Distance is parsed as a float. Below 1000 it is shown as received with "m", for
                // example "850" gives 850m. At 1000 or above it is divided by 1000 and shown with
                // "km", for example "2500" gives 2.5km.
                String distance = jsonObject.getString("distance");
                if (Float.parseFloat(distance) < 1000) {
                    tv_juli.setText("距您" + distance + "m");
                } else {
                    tv_juli.setText("距您" + Float.parseFloat(distance) / 1000 + "km");
                }

                // tagNameStr holds a JSON array string, and each element is stringified into
                // label. When it is null, label stays empty, so setLabels clears any earlier tags.
                String tagNameStr = jsonObject.getString("tagNameStr");
                label.clear();
                if (tagNameStr != null) {
                    JSONArray array = JSONArray.parseArray(tagNameStr);
                    Log.i("taggggggg", "" + array.size());
                    if (array.size() > 0) {
                        for (int i = 0; i < array.size(); i++) {
                            label.add("" + array.get(i));
                        }
                    }
                }
                labelsView.setLabels(label);
                xundianren.setText("巡店人：  " + jsonObject.getString("inspectorFullName") + "    " + jsonObject.getString("inspectorPhone"));
                // createTime is formatted through DataUtils.getActivityStartTime before display.
                xundiantime.setText("巡店时间：  " + DataUtils.getActivityStartTime(jsonObject.getString("createTime")));
            }

            @Override
            public void error(String errormsg) {
                // The presenter's error message is shown as-is.
                Toast.makeText(ShopTourDetailsActivity.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //补货
    private void buhuo(String storeTourId) {
        // This request carries only the tour id and the stored token.
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("storeTourId", storeTourId);
        stringObjectMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.PutStoreTourId(stringObjectMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel resopnse) {
                Object data = resopnse.getData();
                // Only a data value of "1" updates the views. Any other reply changes nothing and
                // shows no message.
                if (data.toString().equals("1")) {
                    replenish_img.setVisibility(View.VISIBLE);
                    replenish_img.setImageResource(R.mipmap.buhuo_s);
                    replenish_txt.setText("已补货");
                    replenish_txt.setTextColor(Color.BLACK);
                    buhuo_lin.setVisibility(View.GONE);
                    Toast.makeText(ShopTourDetailsActivity.this, "补货成功", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(String errormsg) {
                Toast.makeText(ShopTourDetailsActivity.this, errormsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Location status changes are ignored; only onLocationChanged matters.
     */
    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        Log.i("location==========", tencentLocation.toString());
        // A latitude of exactly 0.0 is treated as having no fix, and both coordinates are sent as
        // empty strings.
        if (tencentLocation.getLatitude() == 0.0) {
            latitude = "";
            longitude = "";
        } else {
            latitude = String.valueOf(tencentLocation.getLatitude());
            longitude = String.valueOf(tencentLocation.getLongitude());
        }

        // Updates are removed before fetching, so the record loads once per activity rather than
        // every 10 seconds.
        mLocationManager.removeUpdates(this);
        getData(storeTourId,longitude , latitude);
    }

    private void setBanner(List<String> urls) {
        //设置图片集合
        xbanner.setPages(urls, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        //设置自动播放
        xbanner.start();
    }

    //自定义的图片的ViewHolder
    public class BannerViewHolder implements MZViewHolder<String> {
        /**
         * Set in createView and reused in onBind, so createView must run first for each holder.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            //返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_image, null);
            mImageView = view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int i, String imageUrl) {
            // Loads the page URL with the same 8px rounded centre crop used by the two-image row.
            Log.e("zhouwei", "current position:" + i);
            //数据绑定
            Glide.with(context).load(imageUrl)
                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)))
                    .into(mImageView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 暂停播放
        xbanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始播放
        xbanner.start();
    }

    @Override
    protected void onDestroy() {
        // Updates are removed here as well, in case the activity closes before the first location
        // callback.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
        mImmersionBar.destroy();
    }

}

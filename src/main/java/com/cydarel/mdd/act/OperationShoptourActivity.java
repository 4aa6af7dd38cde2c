/*
 * Runs a store-visit form. On start it reads the store details from the launching Intent, asks for
 * a location fix for the photo watermark, loads the selectable description tags from the server,
 * and wires up the radio group and the star rating. Each photo tap stores a slot code in `type`
 * and starts a watermarked capture. onChoose shows the returned file as a preview and calls
 * getAutograph, which fills that slot's photo field when the request succeeds. Submit needs the
 * door-head and first display fields to be filled, joins the selected tag ids and posts everything
 * through storeTour. A bottom dialog shows the same photo slots plus two more, and shares the same
 * lists and fields.
 */
package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.agentstoremanagement.StoreDetailsActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreTourDescTagModel;
import com.cydarel.mdd.photo.PhotoListener;
import com.cydarel.mdd.photo.WaterMask;
import com.cydarel.mdd.photo.WaterMaskHelper;
import com.cydarel.mdd.ykutils.UploadHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 经营探店添加拍照
 */

public class OperationShoptourActivity extends BaseActivity implements WaterMask.WaterMaskListener,
        PhotoListener, TencentLocationListener {
    @BindView(R.id.iv_mendian)
    ImageView iv_mendian;
    @BindView(R.id.tv_storename)
    TextView tv_storename;
    @BindView(R.id.storelevel_txt)
    TextView storelevelTxt;
    @BindView(R.id.chenlie1)
    ImageView chenlieImg1;
    /**
     * Second display preview in the dialog; showdialog assigns it, so it stays null until the
     * dialog has been built once.
     */
    private ImageView chenlieImgpop2;
    @BindView(R.id.description_edit)
    EditText description_edit;
    @BindView(R.id.submit_lin)
    LinearLayout submit_lin;
    @BindView(R.id.directdelivery)
    LinearLayout directdelivery;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.update_img_txt)
    TextView update_img_txt;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.shoptpur_radiogroup)
    RadioGroup shoptpur_rg;
    @BindView(R.id.rb_yes)
    RadioButton rByes;
    @BindView(R.id.rb_no)
    RadioButton rBno;
    @BindView(R.id.labels)
    LabelsView labelsView;
    @BindView(R.id.ratingbar)
    SimpleRatingBar simpleRatingBar;
    @BindView(R.id.ratingnum_txt)
    TextView ratingnum_txt;
    @BindView(R.id.mentouimg)
    ImageView mentouimg;
    @BindView(R.id.mentouimgd)
    TextView mentouimgd;
    @BindView(R.id.chenlieimg)
    TextView chenlieimg;

    /**
     * Delete overlays inside the dialog, bound each time showdialog runs; the first two are
     * separate from the bound del_mentou_img and del_chenlie1_img on the main layout.
     */
    RelativeLayout del_mentou_img1, del_chenlie1_img1, del_chenlie2_img, del_chenlie3_img;
    @BindView(R.id.del_mentou_img)
    RelativeLayout del_mentou_img;
    @BindView(R.id.del_chenlie1_img)
    RelativeLayout del_chenlie1_img;
    private ImageView iv_close, mentouimgpop;
    private LinearLayout uploadimg;
    /**
     * File lists returned by the capture for door head and display slots 1 to 3; each is null
     * until its slot is first captured, and only element 0 is ever read.
     */
    private ArrayList<String> mentou, chenlie1, chenlie2, chenlie3;
    private View lastView;
    /**
     * Tag beans in server order; at submit, LabelsView's selected positions are used as indexes
     * into this list to look up the ids.
     */
    private List<StoreTourDescTagModel.DataBean> dataBeanList = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Slot code: 0 is door head, 1 to 3 are display photos. It is set just before each
     * startCapture, and onChoose branches on whatever value was set last.
     */
    private int type;
    private BaseAllPresenterImpl baseAllPresenter;
    private String StoreName;
    private String StoreType;
    private String StoreLogo;
    private String agentWxQr;
    private String Storeid;
    private String address;
    private String staffName;
    private String tagNameStr;
    /**
     * String form of the rating as sent to the server; stays "0.0" if the user never touches the
     * bar.
     */
    private String star = "0.0";
    private WaterMaskHelper waterMaskHelper;
    private TencentLocationRequest request;
    private TencentLocationManager mLocationManager;
    /**
     * Photo fields filled by getAutograph; an empty string means the slot has no uploaded photo,
     * and submit checks the first two.
     */
    private String doorheadphoto = "";
    private String displayphoto1 = "";
    private String displayphoto2 = "";
    private String displayphoto3 = "";
    private String description;
    /**
     * Starts at 1, the value the rb_no branch sets, so 1 is sent if the radio group is never
     * changed.
     */
    private int replenishStatus = 1;
    private ImageView chenlieImgpop1, chenlieImgpop3;
    private int maskLocation;
    /**
     * The first character of each label, the asterisk, is tinted red wherever these are shown.
     */
    String doorHeadLabel = "* 门头照";
    String displayLabel = "* 陈列照";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_operation_shoptour;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set in onPause so the custom animation applies to whatever transition takes this
        // activity off screen, including opening the record or store-detail screens and finishing.
        overridePendingTransition(R.anim.tran_pre_enter,
                R.anim.tran_pre_exit);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Order matters below: the presenter must be attached before GetData uses it, and findByid
        // creates the watermark helper that the photo clicks later rely on.
        tvTitle.setText("巡店");
        StautsBar(viTitle);
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("巡店记录");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        findByid();
        Checkeds();
        GetData();
        BylabelsView();
        BysimpleRatingBar();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // onLocationChanged also removes updates after the first fix; removing them here covers
        // the case where no fix arrived before the screen closes.
        mLocationManager.removeUpdates(this);
        super.onDestroy();
    }

    /**
     * True only when the list exists, is non-empty and its first entry equals path. getAutograph
     * uses this to drop a response for a photo that has since been replaced or deleted. For
     * example, if door photo A is taken and then B before A's response arrives, mentou.get(0) is
     * B, so A's response writes nothing.
     */
    private boolean isCurrentPhoto(ArrayList<String> list, String path) {
        return list != null && !list.isEmpty() && path.equals(list.get(0));
    }

    private void findByid() {
        //定位
        mLocationManager = TencentLocationManager.getInstance(this);
        request = TencentLocationRequest.create();
        // Interval in milliseconds, but onLocationChanged removes the listener on its first
        // callback, so in practice only one fix is used.
        request.setInterval(10000);
        mLocationManager.requestLocationUpdates(request, this);
        // Any extra may be null; the directdelivery branch swaps a null id or name for "" before
        // passing them on.
        StoreName = getIntent().getStringExtra("StoreName");
        StoreType = getIntent().getStringExtra("StoreType");
        Storeid = getIntent().getStringExtra("Storeid");
        StoreLogo = getIntent().getStringExtra("StoreLogo");
        staffName = getIntent().getStringExtra("staffName");
        tv_storename.setText(StoreName);
        storelevelTxt.setText(StoreType);
        GlideUtil.GlideUtils(this, StoreLogo, iv_mendian);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(displayLabel);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xffff0000);
        // The span covers index 0 up to 1, which is just the leading asterisk; 0xffff0000 is
        // opaque red in ARGB.
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        chenlieimg.setText(spannableStringBuilder);

        SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(doorHeadLabel);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(0xffff0000);
        spannableStringBuilder1.setSpan(foregroundColorSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mentouimgd.setText(spannableStringBuilder1);
        //创建水印助手类
        waterMaskHelper = new WaterMaskHelper(this, this, this);
        //设置自定义水印显示的位置
        maskLocation = WaterMask.DefWaterMaskParam.Location.left_bottom;
    }

    private void Checkeds() {
        shoptpur_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // "Yes" maps to status 0 and shows the direct-delivery entry; "no" maps to 1 and
                // hides it. Any other id changes nothing.
                switch (checkedId) {
                    case R.id.rb_no:
                        replenishStatus = 1;
                        directdelivery.setVisibility(View.GONE);
                        break;
                    case R.id.rb_yes:
                        replenishStatus = 0;
                        directdelivery.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    private void BylabelsView() {
        labelsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {

            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {

            }
        });
    }

    private void BysimpleRatingBar() {
        simpleRatingBar.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Reads the value from the bar rather than from the rating parameter;
                // String.valueOf on the float gives text such as "3.5".
                star = String.valueOf(simpleRatingBar.getRating());
                ratingnum_txt.setText("" + simpleRatingBar.getRating());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_rt_title, R.id.update_img_txt, R.id.mentouimg, R.id.directdelivery,
            R.id.submit_lin, R.id.chenlie1, R.id.del_chenlie1_img, R.id.del_mentou_img})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title://跳到巡店记录
                Intent intent = new Intent(this, ShopTourRecordAct.class);
                intent.putExtra("storeId", Storeid);
                startActivity(intent);
                break;
            case R.id.update_img_txt:        //更新图片
                showdialog();
                break;
            case R.id.mentouimg:        //门头照
                // type must be set before the capture starts, because onChoose reads it to decide
                // which slot receives the files.
                type = 0;
                //交由助手类进行拍照，可设置回调
                waterMaskHelper.startCapture();
                break;
            case R.id.chenlie1:        //陈列照
                type = 1;
                //可以在回调中操作图片，也可走onChoose回调方法
                waterMaskHelper.startCapture();
                break;
            case R.id.directdelivery://展开直配店铺信息
                Intent intent1 = new Intent(this, StoreDetailsActivity.class);
                // Null extras from the launching Intent are passed on as empty strings.
                String Storeid1 = Storeid == null ? "" : Storeid;
                String StoreName1 = StoreName == null ? "" : StoreName;
                intent1.putExtra("id", Storeid1);
                intent1.putExtra("storeName", StoreName1);
                startActivity(intent1);
                break;
            case R.id.del_mentou_img://删除门头照
                del_mentou_img.setVisibility(View.GONE);
                mentouimg.setImageResource(R.mipmap.adds);
                doorheadphoto = "";
                // Clearing the list also makes isCurrentPhoto fail, so a door-head upload response
                // still in flight cannot refill doorheadphoto.
                mentou.clear();
                break;
            case R.id.del_chenlie1_img://删除陈列照
                del_chenlie1_img.setVisibility(View.GONE);
                chenlieImg1.setImageResource(R.mipmap.adds);
                displayphoto1 = "";
                chenlie1.clear();
                break;
            case R.id.submit_lin:        //提交
                description = description_edit.getText().toString();
                // Only the door-head photo and the first display photo are required. These fields
                // hold upload results, so a photo whose upload has not come back yet still counts
                // as missing.
                if (doorheadphoto.equals("")) {
                    showtoas("请拍摄门头照");
                } else if (displayphoto1.equals("")) {
                    showtoas("请拍摄至少一张陈列照");
                } else {
                    ids.clear();
                    // getSelectLabels gives label positions, not ids; each position is looked up
                    // in dataBeanList to get the tag id.
                    for (int i = 0; i < labelsView.getSelectLabels().size(); i++) {
                        int Id = dataBeanList.get(labelsView.getSelectLabels().get(i)).getId();
                        ids.add(String.valueOf(Id));
                    }
                    // List.toString gives text such as "[3, 7]"; removing the brackets leaves "3,
                    // 7", and the space after each comma is kept in what is sent as tagIdStr.
                    tagNameStr = ids.toString().replace("[", "");
                    tagNameStr = tagNameStr.replace("]", "");
                    storeTour(description, displayphoto1, replenishStatus, displayphoto2, staffName,
                            star, doorheadphoto, Storeid, StoreName, displayphoto3, tagNameStr);
                }
                break;
        }
    }

    //================水印相关==========================================

    @Override
    public WaterMask.WaterMaskParam onDraw() {
        // Builds the watermark text: first the address from the last location callback, then the
        // capture time formatted with the default locale and time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String captureTime = formatter.format(curDate);
        WaterMask.WaterMaskParam myMask = new WaterMask.WaterMaskParam();
        myMask.txt.add(address);
        myMask.txt.add(captureTime);
        myMask.location = maskLocation;
        myMask.itemCount = 30;
        return myMask;
    }

    @Override
    public void onChoose(ArrayList<String> files) {
        // Slots 0 and 1 update the main-screen preview and, if the dialog has been built, the
        // dialog preview too. Slots 2 and 3 exist only in the dialog, so they upload and show a
        // preview only once the dialog view exists.
        switch (type) {
            case 0:        //门头照
                mentou = files;
                del_mentou_img.setVisibility(View.VISIBLE);
                // Only the first returned file is uploaded and shown.
                getAutograph(mentou.get(0), type);
                Glide.with(this).load(mentou.get(0)).apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(8))).into(mentouimg);
                // The dialog image fields keep their values after the dialog is dismissed, so this
                // branch runs for every capture once the dialog has been opened.
                if (mentouimgpop != null) {
                    del_mentou_img1.setVisibility(View.VISIBLE);
                    getAutograph(mentou.get(0), type);
                    Glide.with(this).load(mentou.get(0)).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCorners(8))).into(mentouimgpop);
                }
                break;
            case 1:        //陈列照1
                chenlie1 = files;
                del_chenlie1_img.setVisibility(View.VISIBLE);
                getAutograph(chenlie1.get(0), type);
                Glide.with(this).load(chenlie1.get(0)).apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(8))).into(chenlieImg1);
                if (chenlieImgpop1 != null) {
                    del_chenlie1_img1.setVisibility(View.VISIBLE);
                    getAutograph(chenlie1.get(0), type);
                    Glide.with(this).load(chenlie1.get(0)).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCorners(8))).into(chenlieImgpop1);
                }
                break;
            case 2:        //陈列照2
                chenlie2 = files;
                del_chenlie2_img.setVisibility(View.VISIBLE);
                if (chenlieImgpop2 != null) {
                    getAutograph(chenlie2.get(0), type);
                    Glide.with(this).load(chenlie2.get(0)).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCorners(8))).into(chenlieImgpop2);
                }
                break;
            case 3:        //陈列照3
                chenlie3 = files;
                del_chenlie3_img.setVisibility(View.VISIBLE);
                if (chenlieImgpop3 != null) {
                    getAutograph(chenlie3.get(0), type);
                    Glide.with(this).load(chenlie3.get(0)).apply(new RequestOptions().transforms(new CenterCrop(),
                            new RoundedCorners(8))).into(chenlieImgpop3);
                }
                break;
        }
    }

    private void showdialog() {
        // Builds a new bottom sheet each time, full screen width with half-dimmed background, and
        // rebinds the dialog view fields to the new views.
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_perm_sn)
                .setWindowBackgroundP(0.5f).setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, dialogView, position) -> {
                    iv_close = dialogView.findViewById(R.id.iv_close);
                    uploadimg = dialogView.findViewById(R.id.uploadimg);
                    mentouimgpop = dialogView.findViewById(R.id.mentouimg);
                    chenlieImgpop1 = dialogView.findViewById(R.id.chenlie1);
                    chenlieImgpop2 = dialogView.findViewById(R.id.chenlie2);
                    chenlieImgpop3 = dialogView.findViewById(R.id.chenlie3);

                    TextView mentou_txt = dialogView.findViewById(R.id.mentou_txtdialog);
                    SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder(doorHeadLabel);
                    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(0xffff0000);
                    spannableStringBuilder1.setSpan(foregroundColorSpan1, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mentou_txt.setText(spannableStringBuilder1);

                    TextView chenlie_txt = dialogView.findViewById(R.id.chenlie_imgdialog);
                    SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(displayLabel);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(0xffff0000);
                    spannableStringBuilder2.setSpan(foregroundColorSpan2, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    chenlie_txt.setText(spannableStringBuilder2);

                    del_mentou_img1 = dialogView.findViewById(R.id.del_mentou_img);
                    del_chenlie1_img1 = dialogView.findViewById(R.id.del_chenlie1_img);
                    del_chenlie2_img = dialogView.findViewById(R.id.del_chenlie2_img);
                    del_chenlie3_img = dialogView.findViewById(R.id.del_chenlie3_img);

                    // Restores previews from the saved lists so that a reopened dialog shows
                    // photos captured earlier.
                    if (mentou != null && mentou.size() > 0) {
                        del_mentou_img1.setVisibility(View.VISIBLE);
                        Glide.with(this).load(mentou.get(0)).into(mentouimgpop);
                    }

                    if (chenlie1 != null && chenlie1.size() > 0) {
                        del_chenlie1_img1.setVisibility(View.VISIBLE);
                        Glide.with(this).load(chenlie1.get(0)).into(chenlieImgpop1);
                    }

                    if (chenlie2 != null && chenlie2.size() > 0) {
                        del_chenlie2_img.setVisibility(View.VISIBLE);
                        Glide.with(this).load(chenlie2.get(0)).into(chenlieImgpop2);
                    }

                    if (chenlie3 != null && chenlie3.size() > 0) {
                        del_chenlie3_img.setVisibility(View.VISIBLE);
                        Glide.with(this).load(chenlie3.get(0)).into(chenlieImgpop3);
                    }

                    iv_close.setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    // The upload button only closes the dialog; each photo was already sent when
                    // it was captured.
                    uploadimg.setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                    mentouimgpop.setOnClickListener(v -> {
                        type = 0;
                        //可以在回调中操作图片，也可走onChoose回调方法
                        waterMaskHelper.startCapture();
                    });

                    chenlieImgpop1.setOnClickListener(v -> {
                        type = 1;
                        waterMaskHelper.startCapture();
                    });

                    chenlieImgpop2.setOnClickListener(v -> {
                        type = 2;
                        waterMaskHelper.startCapture();
                    });

                    chenlieImgpop3.setOnClickListener(v -> {
                        type = 3;
                        waterMaskHelper.startCapture();
                    });

                    // Deleting in the dialog also resets the main-screen door-head view and
                    // overlay, so both views stay in step with doorheadphoto.
                    del_mentou_img1.setOnClickListener(v -> {
                        del_mentou_img.setVisibility(View.GONE);
                        del_mentou_img1.setVisibility(View.GONE);
                        mentouimg.setImageResource(R.mipmap.adds);
                        mentouimgpop.setImageResource(R.mipmap.adds);
                        doorheadphoto = "";
                        mentou.clear();
                    });

                    // Same for display slot 1: resets both previews and both overlays, and
                    // clearing the list stops a pending upload from refilling displayphoto1.
                    del_chenlie1_img1.setOnClickListener(v -> {
                        del_chenlie1_img.setVisibility(View.GONE);
                        del_chenlie1_img1.setVisibility(View.GONE);
                        chenlieImg1.setImageResource(R.mipmap.adds);
                        chenlieImgpop1.setImageResource(R.mipmap.adds);
                        displayphoto1 = "";
                        chenlie1.clear();
                    });

                    // Display slots 2 and 3 have views only in the dialog, so there is no
                    // main-screen view to reset.
                    del_chenlie2_img.setOnClickListener(v -> {
                        del_chenlie2_img.setVisibility(View.GONE);
                        chenlieImgpop2.setImageResource(R.mipmap.adds);
                        displayphoto2 = "";
                        chenlie2.clear();
                    });

                    del_chenlie3_img.setOnClickListener(v -> {
                        del_chenlie3_img.setVisibility(View.GONE);
                        chenlieImgpop3.setImageResource(R.mipmap.adds);
                        displayphoto3 = "";
                        chenlie3.clear();
                    });
                })
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    /**
     * 获取固定标签
     */
    private void GetData() {
        // The token from shared preferences is sent in the same parameter map that the presenter
        // receives.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storeTourDescTag(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The payload's toString text is parsed as a JSON array with fastjson; each
                // element is serialized again and bound to a DataBean.
                String toJsonStr = data.toString();
                Log.i("array======", toJsonStr);
                JSONArray array = JSONArray.parseArray(toJsonStr);
                // An empty array leaves the labels view untouched, so no tags can be selected and
                // tagIdStr is sent empty.
                if (array.size() > 0) {
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject object = (JSONObject) array.get(i);
                        String toJSONString = object.toJSONString();
                        StoreTourDescTagModel.DataBean dataBean =
                                JSON.parseObject(toJSONString, StoreTourDescTagModel.DataBean.class);
                        // Beans are appended; GetData is called only from init, so the list is
                        // filled once per screen.
                        dataBeanList.add(dataBean);
                    }
                    labelsView.setLabels(dataBeanList, new LabelsView.LabelTextProvider<StoreTourDescTagModel.DataBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position,
                                                         StoreTourDescTagModel.DataBean data) {
                            return data.getTagName();
                        }
                    });
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * 获取阿里云OSS配置并上传图片
     */
    private void getAutograph(final String path, int type) {
        // Asks the server for the OSS configuration, then, on success, uploads the local path. The
        // type parameter hides the field, so the slot is the one set when the capture finished,
        // even if type has changed since.
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.aliYunOss(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                Gson gson = new Gson();
                AliYunModel aliYunModel = gson.fromJson(data.toString(), AliYunModel.class);
                if (type == 0 && isCurrentPhoto(mentou, path)) {
                    // The string returned by the upload helper is later sent as storeHeadPicture.
                    doorheadphoto = UploadHelper.uploadImage(path);
                } else if (type == 1 && isCurrentPhoto(chenlie1, path)) {
                    // Display slots 1 to 3 map to firstDisplayPicture, secondDisplayPicture and
                    // thirdDisplayPicture at submit.
                    displayphoto1 = UploadHelper.uploadImage(path);
                } else if (type == 2 && isCurrentPhoto(chenlie2, path)) {
                    displayphoto2 = UploadHelper.uploadImage(path);
                } else if (type == 3 && isCurrentPhoto(chenlie3, path)) {
                    displayphoto3 = UploadHelper.uploadImage(path);
                }
            }

            @Override
            public void error(String msg) {
                // On failure the slot's photo field stays as it was, so submit can still refuse
                // for a missing photo.
                showtoas(msg);
            }
        });
    }

    /**
     * 定位接口回调
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // A null address becomes "", so the watermark receives an empty line instead of null from
        // then on.
        Log.i("location==========", tencentLocation.toString());
        if (tencentLocation.getAddress() == null) {
            address = "";
        } else {
            address = tencentLocation.getAddress();
        }
        // Stops updates after the first callback, so the address is captured once per screen.
        mLocationManager.removeUpdates(this);
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * 门店巡店
     */
    private void storeTour(String description, String firstDisplayPicture, int replenishStatus,
                           String secondDisplayPicture, String staffName, String star, String storeHeadPicture,
                           String storeId, String storeName, String thirdDisplayPicture, String tagIdStr) {
        // Every form field and the token go in one map; replenishStatus is put as an int and star
        // as its string form.
        Map<String, Object> map = new HashMap<>();
        map.put("description", description);
        map.put("firstDisplayPicture", firstDisplayPicture);
        map.put("replenishStatus", replenishStatus);
        map.put("secondDisplayPicture", secondDisplayPicture);
        map.put("staffName", staffName);
        map.put("star", star);
        map.put("storeHeadPicture", storeHeadPicture);
        map.put("storeId", storeId);
        map.put("storeName", storeName);
        map.put("thirdDisplayPicture", thirdDisplayPicture);
        map.put("tagIdStr", tagIdStr);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Only Success is overridden here, so this form shows no error handling of its own.
        baseAllPresenter.storeTour(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                saveData(model);
            }
        });
    }

    private void saveData(LoginModel model) {
        // Code 200 shows a confirmation and closes the form; any other code shows the server's
        // message and leaves the form open for another submit.
        if (model.getCode() == 200) {
            showtoas("巡店结果提交成功");
            finish();
        } else {
            showtoas(model.getMessage());
        }
    }

}

/*
 * Shows the user's points: a header with current and total points and a list of per-brand point
 * records. Both are fetched through BaseAllPresenterImpl with the saved token on every onResume.
 * init prepares the title bar, the presenter and the type extra; onResume then rebuilds the list
 * adapter, requests the list and requests the header totals. The type extra decides what the
 * exchange actions do: with 0 they open PointsMallActivity, otherwise the activity returns result
 * code 1 with a codedContent extra and closes. Header buttons go through onAllClick, while each
 * row's buttons get their own listeners in the adapter.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StorePointListModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的积分
 */
public class MyPointsActivity extends BaseActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_rt_title)
  TextView tvRtTitle;
  @BindView(R.id.rly_title)
  RelativeLayout rlyTitle;
  @BindView(R.id.cashed_tv)
  TextView cashed_tv;
  @BindView(R.id.points_balance_tv)
  TextView points_balance_tv;
  @BindView(R.id.totalPoint_tv)
  TextView totalPoint_tv;
  @BindView(R.id.exchange_tv)
  TextView exchange_tv;
  @BindView(R.id.recycler_Brand)
  RecyclerView mRecyclerView;

  private BaseAllPresenterImpl baseAllPresenter;

  private static final int PAGE_SIZE=50;
  private BrandListdapter adapter;

  /**
   * Mode read from the launching intent in init; 0 opens the points mall on exchange, and any
   * other value makes the exchange buttons hand a result back to the caller.
   */
  private int type=0;
  private int mNextRequestPage=1;

  @Override
  public int getContentViewResId() {
    return R.layout.activity_my_points;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    // Makes the status bar transparent and shifts the title bar down by the status bar's height so
    // the title is not drawn under it; status-bar icons stay light.
    ImmersionBar.with(this).titleBarMarginTop(rlyTitle)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .init();


    tvTitle.setText("我的积分");

    tvRtTitle.setVisibility(View.VISIBLE);
    tvRtTitle.setText("积分明细");

    baseAllPresenter=new BaseAllPresenterImpl();
    baseAllPresenter.attachView(this);

    // Defaults to 0 when the caller passes no type extra.
    type=getIntent().getIntExtra("type",0);

    // Loads the bold condensed font from assets for the balance number only; createFromAsset
    // throws if the file is not in the APK.
    Typeface fontFace= Typeface.createFromAsset(getAssets(),"font/DINCond-Bold.otf");
    points_balance_tv.setTypeface(fontFace);

  }

  @Override
  @OnClick(value = {R.id.iv_back, R.id.cashed_tv,
                    R.id.tv_rt_title,R.id.exchange_tv
         })
  public void onAllClick(View v) {
    super.onAllClick(v);
    switch (v.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.cashed_tv:
        startActivity(new Intent(this, CashedActivity.class));
        break;
      case R.id.tv_rt_title:
        startActivity(new Intent(this, PointsDetailsActivity.class));
        break;
      case R.id.exchange_tv:
        // In picker mode the header's exchange returns the launching Intent with an empty
        // codedContent, unlike a row's exchange, which fills in that row's brand id and name.
        if(type != 0) {
          Intent intent = getIntent();
          intent.putExtra("codedContent", "");
          // The caller receives resultCode 1, which is neither RESULT_OK nor RESULT_CANCELED, so
          // it has to test for 1 explicitly.
          setResult(1, intent);
          finish();
        }else{
          startActivity(new Intent(this,PointsMallActivity.class));
        }
        break;
    }
  }

  private String brandSideId="";
  @Override
  protected void onResume() {
    super.onResume();
    // The adapter is recreated and the list re-requested on every resume, so coming back from the
    // details or mall screens reloads both parts of the page.
    initAdapter();

    // brandSideId is never reassigned in this class, so the header request always sends the empty
    // initial value.
    btStorePoint(brandSideId);
  }
  private void initAdapter(){
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

    adapter = new BrandListdapter(R.layout.item_pointbrand_layout,MyPointsActivity.this);
    // The empty view is inflated into the RecyclerView's parent and is shown while the adapter
    // holds no rows, including before the list response arrives.
    adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRecyclerView.getParent());

    mRecyclerView.setAdapter(adapter);

    btStorePointlist();

  }

  private void btStorePoint(String brandSideId) {
    Map<String, Object> params=new HashMap<>();
    params.put("brandSideId",brandSideId);
    // The token is read from shared preferences on each call and sent as a request parameter named
    // Authorization.
    params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
    baseAllPresenter.btStorePoint(params,new BaseViewCallback<LoginModel>(){

      @Override
      public void Success(LoginModel listModel) {
        Object data=listModel.getData();
        // data is turned into text and reparsed as a JSON object; a missing totalPoint key would
        // make getString return null, which shows as the word null after the label.
        JSONObject jsonObject=JSONObject.parseObject(data.toString());

        points_balance_tv.setText(jsonObject.getString("currentPoint"));//当前积分
        totalPoint_tv.setText("累计积分："+jsonObject.getString("totalPoint"));//累计积分

      }
    });
  }

  private List<StorePointListModel> mList = new ArrayList<>();
  private void btStorePointlist() {//储值积分列表信息

    Map<String, Object> params=new HashMap<>();
    params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
    baseAllPresenter.btStorePointlist(params,new BaseViewCallback<LoginModel>(){

      @Override
      public void Success(LoginModel listModel) {
        Object data=listModel.getData();
        // Each element is serialized back to JSON text and parsed into StorePointListModel by
        // matching field names.
        JSONArray jsonArray=JSONArray.parseArray(data.toString());

        // mList is cleared and refilled before it is handed to the adapter, so the rows reflect
        // only the latest response.
        mList.clear();
        if(jsonArray.size()>0){
          for(int i=0;i<jsonArray.size();i++){
            JSONObject jsonObject = (JSONObject) jsonArray.get(i);
            String pointString=jsonObject.toJSONString();
            StorePointListModel model = JSON.parseObject(pointString,StorePointListModel.class);//将json数据转为实体
            mList.add(model);
          }
          adapter.setNewData(mList);
        }

      }
    });

  }

  /**
   * A row adapter for StorePointListModel; as an inner class, its listeners can read type and call
   * getIntent, setResult, finish and startActivity on the activity.
   */
  class BrandListdapter extends BaseQuickAdapter<StorePointListModel, BaseViewHolder> {

    private Context mContext;

    public BrandListdapter(int layoutResId,Context mContext) {
      super(layoutResId);
      this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, StorePointListModel item) {
      // With recycling turned off, the holder bound here is not handed to another item, so the
      // image load and click listeners set below stay with this row.
      helper.setIsRecyclable(false);//设置图片不复用

      int position = helper.getAdapterPosition();

      ImageView brand_img=helper.getView(R.id.brand_img);
      // Crops to fill the view, then rounds the corners with a 20-pixel radius; the meiyoula
      // drawable shows when the load fails (error) or when the logo is null (fallback).
      RequestOptions options=new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(20)).error(R.drawable.meiyoula).fallback(R.drawable.meiyoula);
      Glide.with(mContext).load(item.getLogo()).apply(options).into(brand_img);
      helper.setText(R.id.brandSideName_tv,item.getBrandSideName());
      helper.setText(R.id.totalPoint_tv,"累计积分："+item.getTotalPoint());
      helper.setText(R.id.currentPoint_tv,"当前积分："+item.getCurrentPoint());

      helper.getView(R.id.cashed_tv).setOnClickListener(v -> {
        Intent intent=new Intent(mContext,PointsDetailsActivity.class);
        intent.putExtra("brandSideId",item.getBrandSideId());
        intent.putExtra("brandSideName",item.getBrandSideName());
        startActivity(intent);
      });

      helper.getView(R.id.exchange_tv).setOnClickListener(v -> {
        if(type != 0){
          // For example, brand id 12 and name Shop give codedContent "12 Shop": the id and the
          // name joined by one space.
          String codedContent=item.getBrandSideId()+" "+item.getBrandSideName();
          Intent intent = getIntent();
          intent.putExtra("codedContent", codedContent);
          setResult(1, intent);
          finish();
        }else{
          Intent intent=new Intent(mContext, PointsMallActivity.class);
          // Appending "" sends the id as a String extra, while the details intent above puts it
          // with the getter's own type, so each receiving screen must read it accordingly.
          intent.putExtra("brandSideId",item.getBrandSideId()+"");
          intent.putExtra("brandSideName",item.getBrandSideName());
          startActivity(intent);
        }
      });
    }

  }
}

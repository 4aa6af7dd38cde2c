/*
 * Scans a barcode or QR code with the camera, looks the code up on the server and hands the
 * matching stock item on as JSON. Each successful scan calls channelProductCode, whose callback
 * keeps the first result in AllList, presets its selected counts and passes it to
 * duplicateRemoval. That method dedupes by skuId, serialises the list and, depending on jumpPage,
 * returns it to the caller or opens AddAtemActivity, then finishes. An empty result shows a toast
 * and restarts scanning. The scan view follows the activity's resume, pause and destroy calls.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.google.gson.Gson;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.client.android.view.ScanSurfaceView;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.writeoff.AddAtemActivity;
import com.cydarel.mdd.adapter.SacnListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.HxStockListModel;
import com.cydarel.mdd.ykutils.DialogUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Collectors;

public class HxScanActivity extends BaseActivity {

    @BindView(R.id.scan_list_rela)
    RelativeLayout scan_list_rela;
    @BindView(R.id.scan_list_recy)
    RecyclerView scan_list_recy;
    @BindView(R.id.li_fanhui)
    LinearLayout li_fanhui;
    @BindView(R.id.no_data_layout_lin)
    LinearLayout no_data_layout_lin;
    @BindView(R.id.entry_lin)
    LinearLayout entry_lin;
    @BindView(R.id.code_list_lin)
    LinearLayout code_list_lin;
    private ScanSurfaceView mScanSurfaceView;
    private Handler UIHandler = new Handler(Looper.getMainLooper());
    private BaseAllPresenterImpl baseAllPresenter;
    private List<String> scanlist = new ArrayList<>();
    /**
     * Holds the items to pass on and is also the list the adapter shows; duplicateRemoval replaces
     * it with a new list instance.
     */
    private List<HxStockListModel.ListBean> AllList = new ArrayList<>();

    private List<HxStockListModel.ListBean> mList;
    private Dialog mDialog;
    private SacnListAdapter sacnListAdapter;
    /**
     * jumpPage picks the exit route: 1 returns a result, 2 opens AddAtemActivity, and any other
     * value only closes the screen.
     */
    private int jumpPage,intervalorobyo;
    private String sacnlistStr;

    @Override
    public void init(Bundle savedInstanceState) {
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // Defaults to 0 when the caller passes no jumpPage, which leads to a plain finish with no
        // result.
        jumpPage = getIntent().getIntExtra("jumpPage", 0);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        scan_list_recy.setLayoutManager(manager);
        sacnListAdapter = new SacnListAdapter(this, AllList);
        sacnListAdapter.setOnItemClickListener(MyItemClickListener);
        scan_list_recy.setAdapter(sacnListAdapter);

        initView();
    }

    /**
     * li_fanhui just finishes. For entry_lin, jumpPage 1 sends the JSON back under the key
     * codedContent with RESULT_OK, and 2 forwards it to AddAtemActivity under the same key; the
     * screen closes in every case.
     */
    @OnClick({R.id.li_fanhui,R.id.entry_lin})
    @Override
    public void onAllClick(View view) {
        switch (view.getId()){
            case R.id.li_fanhui:
                finish();
                break;
            case R.id.entry_lin:
                sacnlistStr = new Gson().toJson(AllList);
                if(jumpPage==1){ //返回结果给调用方
                    Intent intent = getIntent();
                    intent.putExtra("codedContent", sacnlistStr);
                    setResult(RESULT_OK, intent);
                }else if(jumpPage == 2){ //进入核销添加界面
                    Intent intent = new Intent(HxScanActivity.this, AddAtemActivity.class);
                    intent.putExtra("codedContent", sacnlistStr);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    /**
     * Shows a loading dialog, sends the scanned code and the stored tokenId as request parameters,
     * and handles only the success callback shown here.
     */
    private void channelProductCode(String codedContent) {
        mDialog = DialogUtil.createLoadingDialog(this, "查询中...");
        Map<String, Object> params = new HashMap<>();
        params.put("code", codedContent);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.channelProductCode(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                Gson gson = new Gson();
                // The response data object is turned back into text and parsed as
                // HxStockListModel, so its toString must yield JSON that Gson can read.
                HxStockListModel hxStockListModel = gson.fromJson(data.toString(), HxStockListModel.class);
                mList = hxStockListModel.getList();
                // Clearing first means each scan replaces the list, so at most one item reaches
                // duplicateRemoval from this path.
                AllList.clear();
                if (mList.size()>0){   //查询到数据
                    // Only the first returned item is kept, preset to "1" in SelectedHeNum and "0"
                    // in SelectedKeNum.
                    mList.get(0).setSelectedHeNum("1");
                    mList.get(0).setSelectedKeNum("0");
                    AllList .add(mList.get(0));
                    DialogUtil.closeDialog(mDialog);
                    duplicateRemoval();
                }else {
                    showtoas("暂未查到该商品");
                    DialogUtil.closeDialog(mDialog);
                    // With no match, the dialog closes and the camera resumes scanning instead of
                    // leaving the screen.
                    mScanSurfaceView.restartScan();   //未查到数据关闭加载框，返回扫码界面
                }
            }
        });
    }

    private void initView() {
        mScanSurfaceView = findViewById(R.id.scan_surface_view);
        //初始化ScanSurfaceHelper
        mScanSurfaceView.init(this);

        MNScanConfig scanConfig = new MNScanConfig.Builder()
                .setSupportZoom(true)  // 支持缩放
                .setFullScreenScan(true)  // 支持全屏识别
                .setSupportMultiQRCode(false)  // 不支持多码识别
                .isShowZoomController(false)  // 不显示缩放View
                .setLaserStyle(MNScanConfig.LaserStyle.Line)  // 线形激光
                .isShowResultPoint(false)  // 不显示特征点及连线效果
                .builder();
        //设置扫码配置
        mScanSurfaceView.setScanConfig(scanConfig);

        //设置回调
        mScanSurfaceView.setOnScanCallback(new OnScanCallback() {
            @Override
            public void onStopScan() {
            }

            @Override
            public void onScanSuccess(String codedContent, Bitmap barcode) {
                // Runs the server lookup for each decoded string; the result arrives later in the
                // callback above.
                channelProductCode(codedContent);   //根据扫码结果查询商品
            }

            @Override
            public void onFail(String message) {
                // A scanner failure shows the message and closes the screen with no result.
                Toast.makeText(HxScanActivity.this, "失败：" + message, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onRestartScan() {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScanSurfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScanSurfaceView.onPause();
    }

    /**
     * The scan view is released and nulled after the base teardown; restartScan, stopScan and
     * onBackPressed check it for null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mScanSurfaceView.onDestroy();
        mScanSurfaceView = null;
        UIHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 重新开始扫码
     */
    public void restartScan(View view) {
        if (mScanSurfaceView != null) {
            mScanSurfaceView.restartScan();
        }
    }

    /**
     * 停止扫码
     */
    public void stopScan(View view) {
        if (mScanSurfaceView != null) {
            mScanSurfaceView.stopScan();
        }
    }

    @Override
    public void onBackPressed() {
        // While result points are displayed, back hides them and resumes scanning rather than
        // leaving the screen.
        if (mScanSurfaceView != null && mScanSurfaceView.isResultPointViewShow()) {
            mScanSurfaceView.hideResultPointView();
            mScanSurfaceView.restartScan();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_custom_scan;
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    /**
     * Deleting a row removes that position from AllList and then runs duplicateRemoval, which also
     * sends the remaining list on and finishes.
     */
    private SacnListAdapter.OnItemClickListener MyItemClickListener = new SacnListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, SacnListAdapter.ViewName viewName, int position) {
            switch (view.getId()){
                case R.id.delect_scanitem_lin:
                    AllList.remove(position);
                    duplicateRemoval();
                    break;
            }
        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    // 按skuId去重后把结果带出并关闭界面
    private void duplicateRemoval(){
        // A TreeSet keyed on skuId keeps the first item for each skuId and orders the result by
        // skuId. For skuIds B, A, B, the list becomes A, B, with the first B kept. A null skuId
        // makes the collect throw.
        AllList = AllList
                .stream()
                .collect(Collectors.collectingAndThen(Collectors.toCollection(() -> new TreeSet<>(Comparator.comparing(HxStockListModel.ListBean::getSkuId))),
                        ArrayList::new));
        // Same exit routine as the entry_lin click: JSON under codedContent, a result for jumpPage
        // 1, AddAtemActivity for 2, then finish.
        sacnlistStr = new Gson().toJson(AllList);
        if(jumpPage==1){ //返回结果给调用方
            Intent intent = getIntent();
            intent.putExtra("codedContent", sacnlistStr);
            setResult(RESULT_OK, intent);
        }else if(jumpPage == 2){ //进入核销添加界面
            Intent intent = new Intent(HxScanActivity.this, AddAtemActivity.class);
            intent.putExtra("codedContent", sacnlistStr);
            startActivity(intent);
        }
        finish();
    }
}

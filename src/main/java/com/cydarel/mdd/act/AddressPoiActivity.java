/*
 * Lets the user search for an address and hand the chosen match back to the screen that opened it.
 * Each edit to the search field, and each press of the keyboard's search key, stores the field
 * text in addressStr and calls refresh, which calls geocoder. geocoder sends an authorised GET
 * request and turns the reply's "data" array into AddressListModel rows for listAdapter. It drops
 * any reply whose query no longer matches addressStr. Tapping a row joins that row's fields into
 * one comma-separated string, returns it under "codedContent" with result code 1, and closes the
 * screen. The cancel text closes the screen without setting a result.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.httpbase.API;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.AddressListModel;

import java.util.ArrayList;
import java.util.List;

public class AddressPoiActivity extends BaseActivity {

    /**
     * Created and attached to this activity in init.
     */
    private BaseAllPresenterImpl baseAllPresenter;

    @BindView(R.id.kdtitle_rel)
    RelativeLayout kdtitle_rel;

    /**
     * 查询地址
     */
    @BindView(R.id.kdaddress_edit)
    EditText kdaddress_edit;
    @BindView(R.id.quxiao_text)
    TextView quxiao_text;

    /**
     * Built by initAdapter before any listener can call refresh; each reply that geocoder accepts
     * replaces its rows.
     */
    private ListAdapter listAdapter;
    private final static int PAGE_SIZE = 20;

    @BindView(R.id.worecord_recy)
    RecyclerView rlvLevel;

    //地址
    private String addressStr;

    /**
     * The same list object is reused for every reply: it is cleared, refilled and passed again to
     * setNewData.
     */
    private List<AddressListModel> addressListModelList = new ArrayList<>();
    /**
     * Taken from the launching intent's "region" extra in init.
     */
    private String  region;
    @Override
    public int getContentViewResId() {
        return R.layout.activity_address_poi;
    }


    /**
     * 翻页参数, 预先定义好翻页起始页码
     */
    private int mNextRequestPage = 1;

    @Override
    public void init(Bundle savedInstanceState) {
        // Adds a status-bar-height top margin to the title bar and switches the status bar to dark
        // icons.
        ImmersionBar.with(this).titleBarMarginTop(kdtitle_rel).statusBarDarkFont(true).init();
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        region = getIntent().getStringExtra("region");
        // Must come before the listeners below are added, since refresh calls listAdapter and
        // would hit a null adapter without it.
        initAdapter();
          /*
           * 对EditText添加监听
           */
        kdaddress_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a request, including one that clears the field. Typing "abc"
                // sends queries for "a", "ab" and "abc", and only the reply whose query matches
                // the current text is shown.
                addressStr = kdaddress_edit.getText().toString();
                refresh();
            }
        });
        //对EditText设置ActionListener
        kdaddress_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Only the search action is consumed by returning true. Any other action returns
                // false, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //获取当前获得焦点的控件
                    View v = getCurrentFocus();

                    //获取系统服务（InputMethodManager就是软键盘服务）
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                    //判断当前控件的窗口令牌是否为空
                    if (v.getWindowToken() != null) {
                        //如果不为空，隐藏系统软键盘
                        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Runs the same refresh as the text watcher, so pressing search repeats the
                    // query for text that was already sent.
                    addressStr = kdaddress_edit.getText().toString();
                    refresh();
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.quxiao_text})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.quxiao_text:
                finish();
                break;
        }
    }

    /**
     * 地址搜索列表接口
     */
    private void geocoder(String address) {
        // The query is URL-encoded and appended to API.geocoder, so "a b" is sent as "a%20b". The
        // bearer token is read from the saved "tokenId" preference at call time.
        OkGo.<String>get( API.geocoder+Uri.encode(address))
                .headers("Authorization", "Bearer " + MainApplication.mSpUtils.getString("tokenId"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The body must be a JSON object whose "data" field is an array of address
                        // entries.
                        // A reply for text that is no longer in the field is ignored.
                        if (!address.equals(addressStr)) {
                            return;
                        }
                        // "data" is read out as a string and then parsed a second time as an
                        // array.
                        String strData = JSONObject.parseObject(response.body()).getString("data");
                        addressListModelList.clear();
                        JSONArray jsonArray = JSONArray.parseArray(strData);
                        // The adapter is refreshed even when the array is empty.
                        if (jsonArray.size() > 0) {
                            for (int i = 0; i < jsonArray.size(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                // Each element is serialised back to JSON text and mapped field by
                                // field onto AddressListModel.
                                AddressListModel addressListModel = JSON.parseObject(jsonObject.toJSONString(), AddressListModel.class);
                                addressListModelList.add(addressListModel);
                            }
                        }
                        listAdapter.setNewData(addressListModelList);

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures only reach the default handler, so the rows from the previous
                        // successful query stay on screen.
                        super.onError(response);
                    }
                });
    }

    /**
     * Binds each address row and makes its details area return that address to the caller.
     */
    class ListAdapter extends BaseQuickAdapter<AddressListModel, BaseViewHolder> {
        private Context mContext;
        public ListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        protected void convert(BaseViewHolder helper, AddressListModel item) {

            helper.setText(R.id.address_text, item.getAddress());
            helper.setText(R.id.title_text, item.getTitle());
            // Example: title "Park", lat 31.2, lng 121.4, province "P", city "C", district "D"
            // gives "Park,31.2,121.4,P,C,D". Whoever reads the result splits it by position.
            String codedContent = item.getTitle() + "," + item.getLocation().getLat() + "," + item.getLocation().getLng()+","+item.getProvince()+","+item.getCity()+","+item.getDistrict();
            Log.d("=====----=====", codedContent);
            helper.getView(R.id.details_lin).setOnClickListener(v -> {
                // Reuses the intent that started this screen, so its original extras, such as
                // "region", go back together with "codedContent".
                Intent intent = AddressPoiActivity.this.getIntent();
                intent.putExtra("codedContent", codedContent);
                // The result code is the literal 1, not RESULT_OK, so the caller must check for 1.
                AddressPoiActivity.this.setResult(1, intent);//intent为A传来的带有Bundle的intent，当然也可以自己定义新的Bundle
                finish();
            });
        }
    }

    private void initAdapter() {
        listAdapter = new ListAdapter(R.layout.item_address_layout, AddressPoiActivity.this);
        // Shows the empty layout whenever the adapter holds no rows; it is attached to the list's
        // parent container.
        listAdapter.setEmptyView(R.layout.layout_wuxml, (ViewGroup) rlvLevel.getParent());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AddressPoiActivity.this, LinearLayoutManager.VERTICAL, false);
        rlvLevel.setLayoutManager(linearLayoutManager);
        rlvLevel.setAdapter(listAdapter);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Resets paging to the first page and turns load-more off before every new query.
        mNextRequestPage = 1;
        listAdapter.setEnableLoadMore(false);
        geocoder(addressStr);
    }
}

/*
 * Lets the user add a spec or edit one: a spec name plus a list of value strings. In init, the
 * "type" and "id" extras choose the mode, and edit mode starts categoryspec, which fills the name
 * field and the rows from the first record returned. The activity and the SpecsListdapter rows
 * share arrayList: rows write their edits back into it by position, and the add, next-key and
 * delete actions grow or shrink it and hand it back to the adapter. Save joins the rows with
 * commas, checks them, then calls putSpec in edit mode or postSpec in add mode. Both turn off the
 * save button while the request runs, and onReceiveEvent turns it back on after a server error
 * event.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CategoryModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 新增规格
 * */
public class AddSpecsActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    /**
     * On save, its text is read as the spec name. In edit mode it is filled from the fetched
     * record.
     */
    @BindView(R.id.specName_edit)
    EditText specName_edit;


    /**
     * Shows one editable row per entry of arrayList.
     */
    @BindView(R.id.recy_list)
    RecyclerView rlvLevel;
    /**
     * Tapping it appends an empty value row through onAllClick.
     */
    @BindView(R.id.newlyadded_tv)
    TextView newlyadded_tv;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_specs;
    }

    private String specName; //规格名称
    /**
     * Holds the value rows that the adapter shows, one entry per row. It stays null until
     * initAdapter or a fetch sets it, so the click paths check for null first.
     */
    private ArrayList<String> arrayList;
    /**
     * In edit mode this is the query id for categoryspec. In add mode it is sent to postSpec as
     * the productCategoryId.
     */
    private String id; //更新 页面传过来的 id
    /**
     * Set only from the fetched record, and used only by putSpec.
     */
    private String productCategoryId;
    /**
     * Set only from the fetched record. putSpec sends it as the "id" of the spec being updated.
     */
    private String specId;//新增 不用管

    private BaseAllPresenterImpl mBaseAllPresenter;
    private SpecsListdapter adapter;
    /**
     * Records parsed from categoryspec. Only the first one fills the screen.
     */
    private List<CategoryModel.ListBean.SpecsBean> specsBeans = new ArrayList<>();// 列表数据
    /**
     * The first record's specValues split at commas, which gives one row per part.
     */
    private String[] strArray;//缓存初始值
    /**
     * Chooses putSpec over postSpec when saving, and whether a fetch runs in init.
     */
    private int type = 0;//0新增 ，1 编辑

    /**
     * The presenter is attached before categoryspec can use it. initAdapter then runs, and it adds
     * its single empty row only if no fetch has set arrayList yet.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("规格设置");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("保存");

        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);

        // With no "type" extra the value is 0, so the screen opens in add mode.
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getStringExtra("id");
        if (type != 0)  //编辑
            categoryspec(id);

        initAdapter();
    }


    @OnClick({R.id.tv_rt_title, R.id.iv_back, R.id.newlyadded_tv})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.newlyadded_tv: //新增和此条属性
                // Appends a blank entry and gives the whole list back to the adapter, which shows
                // one more empty row.
                if (arrayList == null) arrayList = new ArrayList<>();
                arrayList.add("");
                adapter.setNewData(arrayList);
                break;
            case R.id.tv_rt_title://保存
                // Covers the case where the list was never created.
                if (arrayList == null) {
                    showtoas("请输入至少一个属性");
                    return;
                }
                // Rows "red", "", "blue" become the array, and the joined text sent is
                // "red,,blue", with the blank row kept as an empty field.
                String[] specValues = arrayList.toArray(new String[arrayList.size()]);
                Log.i("arrrrrr", TextUtils.join(",", specValues));
                specName = specName_edit.getText().toString();
                // The length test catches a list with every row deleted. Joining with no separator
                // catches rows that are all blank: ["", ""] joins to "", so a toast is shown. ["",
                // "x"] passes.
                if (specValues.length < 1 || TextUtils.isEmpty(TextUtils.join("", specValues))) {
                    showtoas("请输入至少一个属性");
                    return;
                }
                // The values are checked before the name, so if both are missing the user sees the
                // values message.
                if (StringUtils.isEmpty(specName)) {
                    showtoas("请输入属性名称");
                    return;
                }
                if (type != 0) {//编辑
                    putSpec(specId, productCategoryId, specName, TextUtils.join(",", specValues));
                } else {//增加
                    postSpec(id, specName, TextUtils.join(",", specValues));
                }
                break;
        }
    }

    //有数据的
    private void categoryspec(String id) {
        // Sends the spec id and the stored token. On success the data's string form is parsed as a
        // JSON array of SpecsBean records. An empty array changes nothing on screen.
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.categoryspec(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                // The old records are cleared first, so a second fetch does not add to the first.
                specsBeans.clear();
                JSONArray jsonArray = JSONArray.parseArray(json);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jo = (JSONObject) jsonArray.get(i);
                        CategoryModel.ListBean.SpecsBean specsBean = JSON.parseObject(jo.toJSONString(), CategoryModel.ListBean.SpecsBean.class);
                        specsBeans.add(specsBean);
                    }
                    //赋值 只保留一个
                    specName_edit.setText(specsBeans.get(0).getSpecName());
                    productCategoryId = specsBeans.get(0).getProductCategoryId();
                    specId = specsBeans.get(0).getId();
                    // Java's split drops trailing empty strings, so "a,b," gives two rows, "a" and
                    // "b". "a,,b" gives three rows, with a blank row in the middle.
                    strArray = specsBeans.get(0).getSpecValues().split(",");
                    arrayList = new ArrayList<>(strArray.length);
                    // A fresh list replaces whatever rows were on screen before the fetch.
                    Collections.addAll(arrayList, strArray);
                    adapter.setNewData(arrayList);
                }

            }
        });
    }

    /**
     * The empty-state layout is attached to the RecyclerView's parent. It shows whenever the
     * adapter has no rows.
     */
    private void initAdapter() {
        adapter = new SpecsListdapter(R.layout.item_specs_layout2, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        // Add mode starts with one blank row. The null check keeps this from replacing rows that a
        // fetch has already set.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
            arrayList.add("");
            adapter.setNewData(arrayList);
        }
    }

    /**
     * Binds each string in arrayList to the row's EditText. It writes edits back into arrayList
     * and handles the next key and the delete button for that row.
     */
    class SpecsListdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context mContext;

        public SpecsListdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // Each bind adds a new TextWatcher to the row's EditText. Holders that can't be
            // recycled are never rebound with watchers from an earlier bind.
            holder.setIsRecyclable(false);
            // This bind-time position is used only by the delete button.
            final int index = holder.getAdapterPosition();//当前位置
            // The text is set before the watcher is added, so showing the stored value does not
            // write it back.
            holder.setText(R.id.specValues_edit, item);
            EditText specValues_edit = holder.getView(R.id.specValues_edit);

            specValues_edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Uses the holder's current position, not the captured index, so the edit
                    // lands in the entry this row now shows.
                    arrayList.set(holder.getAdapterPosition(), specValues_edit.getText().toString());
                }
            });
            // 键盘“下一项”时收起键盘并追加一条空属性
            specValues_edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the "next" action is handled here. Other actions return false, so the
                    // default editor handling still applies.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        View view = getCurrentFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the soft keyboard through the focused view's window token before a
                        // new row is added.
                        if (view.getWindowToken() != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        if (arrayList == null) arrayList = new ArrayList<>();
                        arrayList.add("");
                        // Appends a blank row the same way as the add button.
                        adapter.setNewData(arrayList);
                        return true;
                    }
                    return false;
                }
            });
            // Removes the entry at the position captured at bind time, then rebinds every row so
            // each row captures its new index.
            holder.getView(R.id.delete_lin).setOnClickListener(v -> {
                arrayList.remove(index);
                notifyDataSetChanged();
            });
        }

    }


    //更新
    private void putSpec(String id, String productCategoryId, String specName, String specValues) {
        // The save button stays off until Success or error turns it back on, which blocks a second
        // request while one is running.
        tv_rt_title.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("productCategoryId", productCategoryId);
        map.put("specName", specName);
        map.put("specValues", specValues);

        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.putSpec(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                tv_rt_title.setEnabled(true);
                Object data = model.getData();
                String json = data.toString();
                // Shows the server's message and closes the screen. The fetched data is read but
                // not used.
                showtoas(model.getMessage());
                finish();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
                tv_rt_title.setEnabled(true);
            }
        });
    }

    //保存 新增
    private void postSpec(String productCategoryId, String specName, String specValues) {
        // Same flow as putSpec, but with no spec id, so the server creates a new spec under this
        // category id.
        tv_rt_title.setEnabled(false);
        Map<String, Object> map = new HashMap<>();
        map.put("productCategoryId", productCategoryId);
        map.put("specName", specName);
        map.put("specValues", specValues);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.postSpec(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                tv_rt_title.setEnabled(true);
                Object data = model.getData();
                String json = data.toString();
                showtoas(model.getMessage());
                finish();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
                tv_rt_title.setEnabled(true);
            }
        });
    }

    @Override
    public void onReceiveEvent(EventMessage msg) {
        // Only "isServerError" is handled. It re-enables save after a save request fails.
        String action = msg.getData().toString();
        switch (action) {
            case "isServerError": //服务器错误
                tv_rt_title.setEnabled(true);
                break;
        }
    }

    /**
     * Returning true registers this screen for events, which lets onReceiveEvent turn save back on
     * after a server error.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}

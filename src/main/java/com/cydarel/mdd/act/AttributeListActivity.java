/*
 * Lists the specification attributes of one category, whose id and display name arrive as intent
 * extras, and lets the user add, open or delete them. Every onResume builds a new adapter and
 * queries the server for the category's specs, so changes made in AddSpecsActivity show on return.
 * A successful delete rebuilds and reloads the list the same way. specsBeans holds the latest
 * query result; both the adapter and the add button's one-attribute limit read it. Row delete
 * clicks call back into the activity's delete request, which uses the presenter attached in init.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.CategoryModel;
import com.cydarel.mdd.view.SlideLayout;
import com.cydarel.mdd.ykutils.SlideHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    /**
     * Created and attached in init; both network calls go through it, so neither may run before
     * init.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;

    @BindView(R.id.recycler)
    RecyclerView rlvLevel;
    private SpecsListdapter adapter;
    private String categoryName;
    private String id;
    /**
     * Cleared and refilled by each successful query; a non-empty list blocks the add action.
     */
    private List<CategoryModel.ListBean.SpecsBean> specsBeans=new ArrayList<>();


    @Override
    public int getContentViewResId() {
        return R.layout.activity_attribute_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("新增");
        tv_rt_title.setTextColor(getResources().getColor(R.color.blue3a));
        // The presenter must be attached before onResume triggers the first query.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        categoryName = getIntent().getStringExtra("categoryName");
        id = getIntent().getStringExtra("id");
        // The name is cut for display only: a 7-character name shows as its first 5 characters
        // plus "...". Requests use the id extra, not the name.
        if(categoryName.length()>5){
            categoryName=categoryName.substring(0,5)+"...";
        }
        tvTitle.setText("【"+categoryName+"】属性列表");
    }

    @Override
    @OnClick({R.id.iv_back,R.id.tv_rt_title})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                // If the last query returned any attribute, adding is refused with a toast.
                // Otherwise AddSpecsActivity opens with type 0 and this category id; the row click
                // sends type 1 instead.
                if(specsBeans.size()>0){
                    showtoas("只能创建一条属性");
                    return;
                }
                Intent intent = new Intent(AttributeListActivity.this, AddSpecsActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("id", id);
                startActivity(intent);
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume reloads the list after returning from the add or edit screen.
        initAdapter();
    }

    private void  initAdapter(){
        adapter = new SpecsListdapter(R.layout.item_specs_layout, AttributeListActivity.this);
        // The empty view attaches to the recycler's parent and shows until a non-empty result is
        // set.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(AttributeListActivity.this));
        rlvLevel.setAdapter(adapter);
        // The query starts after the new adapter is attached, so its success callback fills this
        // adapter instance.
        categoryspec(id);
    }

    /**
      *  查询当前分类下面的属性
      */
    private void  categoryspec(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        // Each request carries the saved token, read at the moment of the call.
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.categoryspec(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                String dataString = data.toString();
                // Clearing before parsing keeps the list in step with the server even when the
                // reply is empty, so the one-attribute limit lifts after a delete.
                specsBeans.clear();
                JSONArray jsonArray=JSONArray.parseArray(dataString);
                if(jsonArray.size()>0){
                    for(int i=0;i<jsonArray.size();i++) {
                        JSONObject jsonobject = (JSONObject) jsonArray.get(i);
                        String objtoJSONString = jsonobject.toJSONString();
                        // Each array element is serialised again and parsed into a SpecsBean. An
                        // empty array skips setNewData, leaving the new adapter's empty view in
                        // place.
                        CategoryModel.ListBean.SpecsBean specsBean = JSON.parseObject(objtoJSONString, CategoryModel.ListBean.SpecsBean.class);
                        specsBeans.add(specsBean);
                    }
                    adapter.setNewData(specsBeans);
                }


            }
        });
    }

    /**
     *  删除当前分类下面的属性  detelecategoryspec
     */
    private void  detelecategoryspec(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenter.detelecategoryspec(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel response) {
                Object data = response.getData();
                String dataString = data.toString();
                showtoas(response.getMessage());
                // On success the whole adapter is rebuilt and the category queried again, rather
                // than removing the row locally.
                initAdapter();
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                showtoas(msg);
            }
        });
    }


    /**
     * Binds each spec row inside a SlideLayout that has a delete button. The SlideHelper belongs
     * to the adapter instance, so every rebuild in initAdapter starts with a new helper.
     */
    class SpecsListdapter extends BaseQuickAdapter<CategoryModel.ListBean.SpecsBean, BaseViewHolder> {
        private Context mContext;
        public final SlideHelper mSlideHelper = new SlideHelper();

        public SpecsListdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, CategoryModel.ListBean.SpecsBean item) {
            // Rows are not recycled, so the listeners set below stay tied to the item they were
            // bound with.
            helper.setIsRecyclable(false);
            final int position = helper.getAdapterPosition();
            SlideLayout view = helper.getView(R.id.sl_slide);
            view.setOpen(false, false);  //初始化判断状态时不加动画
            view.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                @Override
                public boolean onInterceptTouchEvent(SlideLayout v) {
                    // Every touch on a row passes that row to this adapter's helper through
                    // closeAll, and false is returned to SlideLayout.
                    mSlideHelper.closeAll(v);
                    return false;
                }

                @Override
                public void onStateChanged(SlideLayout v, boolean open) {
                    mSlideHelper.onStateChanged(v, open);
                }
            });
            helper.setText(R.id.specName_tv, item.getSpecName());
            helper.setText(R.id.specValues_tv, item.getSpecValues());
            helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes by the item's own id; the list reloads only when the server reports
                    // success.
                    detelecategoryspec(item.getId());
                }
            });
            helper.getView(R.id.brand_item_lin).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AttributeListActivity.this, AddSpecsActivity.class);
                    // The row click sends type 1 together with the activity's id field.
                    intent.putExtra("type", 1);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            });
        }
    }



}

/*
 * Shows a list of store staff who have payment reminders turned on, and lets the user swipe a row
 * and tap delete to turn that reminder off for one staff member. The list is fetched with a GET
 * request whose isCashReminder flag is 1, parsed into Cashmodel items and handed to an inner
 * BaseQuickAdapter. A delete tap sends a POST with isCashReminder set to 0 and the staff id, and a
 * successful reply triggers the same fetch again. Tapping list_rel opens CashReminderActivity, and
 * onResume refetches, so the list is reloaded on return from it.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import cn.cyvoto.networkrequest.httpbase.API;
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
import com.cydarel.mdd.mymodel.Cashmodel;
import com.cydarel.mdd.view.SlideLayout;
import com.cydarel.mdd.ykutils.SlideHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WchatMsgActivity extends BaseActivity {

    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.clerk_recy)
    RecyclerView rlvLevel;
    private AssistantListdapter adapter;
    private BaseAllPresenterImpl baseAllPresenter;
    @BindView(R.id.list_rel)
    RelativeLayout list_rel;
    /**
     * Owned by this activity and reused across fetches: each successful fetch clears it and
     * refills it, and the same instance is passed to the adapter.
     */
    private List<Cashmodel> cashmodelList = new ArrayList<>();
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("收款提醒设置");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter must be attached to this view before initAdapter runs, because initAdapter
        // immediately issues the first request through it.
        baseAllPresenter.attachView(WchatMsgActivity.this);
        initAdapter();

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_wchat_msg;
    }


    @Override
    @OnClick({R.id.iv_back,R.id.list_rel})
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.list_rel:
                startActivity(new Intent(WchatMsgActivity.this,CashReminderActivity.class));
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so changes made in CashReminderActivity appear
        // without a manual refresh; on the very first start initAdapter has already issued the
        // same request.
        getCashReminder();
    }
    private void initAdapter() {
        adapter = new AssistantListdapter(R.layout.item_assistant_layout,WchatMsgActivity.this);
        // The empty view is attached to the RecyclerView's parent, so an empty reply shows the
        // no-data layout instead of a blank list.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(adapter);
        getCashReminder();
    }
    /**
     * 收款提醒员工列表
     */
    private void getCashReminder() {
        Map<String, Object> map = new HashMap<>();
        // A value of 1 asks the server for the staff list; postCashReminder sends 0 on the same
        // endpoint.
        map.put("isCashReminder", 1);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getHttp(map, API.cashReminder, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                // The response data is expected to be a JSON array, read back from its string
                // form; each element is cast to JSONObject, so a non-object element fails the
                // cast.
                JSONArray array = JSONArray.parseArray(data.toString());

                // Clearing before refilling stops rows from a previous fetch being duplicated when
                // the list is reloaded.
                cashmodelList.clear();
                if(array.size() > 0){
                    for (int i = 0; i < array.size(); i++) {//遍历组装
                        String jsonStr = ((JSONObject) array.get(i)).toJSONString();
                        Cashmodel cashmodel = JSON.parseObject(jsonStr, Cashmodel.class);//解析
                        cashmodelList.add(cashmodel);
                    }
                }

                adapter.setNewData(cashmodelList);
            }

            @Override
            public void error(String error) {
                showtoas(error);

            }
        });
    }
    /**
     * Only the id is sent; the server gets isCashReminder 0 together with storeSatffId, spelled
     * exactly as written.
     */
    private void postCashReminder(int isWithdrawa, String id) {
        Map<String, Object> map = new HashMap<>();
        map.put("isCashReminder", 0);
        map.put("storeSatffId",id);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.postHttp(map, API.cashReminder, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String json = data.toString();
                // Refetches after success so the list matches the server's state instead of
                // removing the row locally.
                getCashReminder();
            }

            @Override
            public void error(String error) {
                showtoas(error);
            }
        });

    }

    /**
     * Each row is a SlideLayout that reveals a delete button; mSlideHelper is shared by all rows
     * of this adapter so opening one row can close the others.
     */
    class AssistantListdapter extends BaseQuickAdapter<Cashmodel, BaseViewHolder> {
        private Context mContext;

        public AssistantListdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        public final SlideHelper mSlideHelper = new SlideHelper();

        @Override
        protected void convert(BaseViewHolder holder, Cashmodel item) {
            // Holders are never recycled, so a row's slide position cannot carry over to a
            // different staff member when scrolling.
            holder.setIsRecyclable(false);
            int dataPosition = holder.getAdapterPosition();
            SlideLayout slideLayout = holder.getView(R.id.sl_slide);
            // Forces every freshly bound row to start closed, with the second false skipping any
            // animation.
            slideLayout.setOpen(false, false);//界面刷新
            slideLayout.setOnStateChangeListener(new SlideLayout.OnStateChangeListener() {
                @Override
                public boolean onInterceptTouchEvent(SlideLayout slideLayout) {
                    mSlideHelper.closeAll(slideLayout);//关闭其它的全部
                    // Returning false lets this row keep receiving the touch after the others have
                    // been closed, so a single gesture both closes other rows and opens this one.
                    return false;//在关闭所有的同时，还给自己派发
                }

                @Override
                public void onStateChanged(SlideLayout slideLayout, boolean isOpen) {
                    mSlideHelper.onStateChanged(slideLayout, isOpen);
                }
            });
            ImageView iv_order_pic = holder.getView(R.id.avatar);
            // Center-crops first and then rounds the corners with an 8-pixel radius; a null avatar
            // URL uses the fallback image and a failed load uses the error image.
            RequestOptions options = new RequestOptions()

                    .transforms(new CenterCrop(), new RoundedCorners(8))//展示带圆角的图片
                    .error(R.drawable.meiyoula)
                    .fallback(R.drawable.meiyoula);//图片为空的时候
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .apply(options)
                    .into(iv_order_pic);

            holder.setText(R.id.staffName, item.getStaffName());
            holder.setText(R.id.roleName, item.getRoleName());
            holder.setText(R.id.loginPhone, item.getLoginPhone());
            // An authorisation value of 0 is shown as not authorised in red; any other value is
            // shown as authorised in grey.
            holder.setText(R.id.daka_img,item.getIsWechatGranted() == 0?"未授权":"已授权");
            holder.setTextColor(R.id.daka_img,Color.parseColor(item.getIsWechatGranted() == 0?"#FF3B30":"#999999"));

            holder.getView(R.id.tv_delete).setOnClickListener(v -> {//取消收款提醒
                // The listener captures this row's item, so the id sent is the one bound here, not
                // a position looked up at click time.
                postCashReminder(item.getIsCashReminder(), item.getId());
            });
        }
    }
}

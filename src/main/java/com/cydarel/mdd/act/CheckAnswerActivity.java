/*
 * Shows how one participant answered a question sheet. A header shows the avatar, nickname, phone
 * and red-packet amount passed in the launching Intent. Below it, a list shows each question with
 * its options and marks the chosen ones. init fills the header, then initAdapter sets up the list
 * and calls refresh, which asks the presenter for the sheet detail. The success callback parses
 * the returned JSON array into AnswerModel items for AnswerListAdapter, which gives each question
 * row a nested AnswerOnlyListAdapter over its options. Tapping the copy text puts the phone number
 * on the clipboard.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.cydarel.mdd.mymodel.AnswerModel;
import com.cydarel.mdd.ykutils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckAnswerActivity extends BaseActivity {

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
    @BindView(R.id.answer_recy)
    RecyclerView rlvLevel;
    @BindView(R.id.wechat_img)
    ImageView wechat_img;
    @BindView(R.id.nickName)
    TextView nickNames;
    @BindView(R.id.phone)
    TextView phones;
    @BindView(R.id.cope_txt)
    TextView cope_txt;
    @BindView(R.id.receiveAmtYuan)
    TextView receiveAmtYuans;
    private AnswerListAdapter adapter;
    private LinearLayoutManager layoutManager;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Reused across requests: each successful response clears it and refills it before it is
     * handed to the adapter.
     */
    private List<AnswerModel> answerModelList = new ArrayList<>();
    /**
     * Answer sheet id read from the Intent, defaulting to 0 when the extra is missing, and sent as
     * answerSheetId.
     */
    private int id;
    private String avatarUrl;
    private String nickName;
    private String phone;
    private String receiveAmtYuan;

    @Override
    public void init(Bundle savedInstanceState) {
        // Moves the title bar below the status bar and switches to dark status-bar icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("查看答题情况");
        baseAllPresenter = new BaseAllPresenterImpl();
        // The presenter is attached before initAdapter starts the first request.
        baseAllPresenter.attachView(this);

        id = getIntent().getIntExtra("id", 0);
        avatarUrl = getIntent().getStringExtra("avatarUrl");
        nickName = getIntent().getStringExtra("nickName");
        phone = getIntent().getStringExtra("phone");
        receiveAmtYuan = getIntent().getStringExtra("receiveAmtYuan");

        GlideUtils.loadImage(this, avatarUrl, wechat_img, 10);
        nickNames.setText(nickName);
        phones.setText(phone);
        // The amount string is shown with a fixed suffix. If the extra is absent, concatenation
        // produces the word null before the suffix.
        receiveAmtYuans.setText(receiveAmtYuan+"元红包");

        initAdapter();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_check_answer;
    }

    @OnClick({R.id.iv_back, R.id.cope_txt})
    @Override
    public void onAllClick(View view) {
        // The base class handles the click first, then the id cases below run.
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.cope_txt:
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the phone value taken from the Intent, which is the same value shown in
                // the phones view.
                cmb.setText(phone);
                showtoas("复制成功");
                break;
        }
    }

    private void initAdapter() {
        adapter = new AnswerListAdapter(R.layout.item_answer_layout, this);
        // The empty view is attached to the RecyclerView's parent and shows while the adapter has
        // no items, including before the first response.
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rlvLevel.setLayoutManager(layoutManager);
        rlvLevel.setAdapter(adapter);
        // The first request is sent only after the adapter is set, because the success callback
        // calls adapter.setNewData.
        refresh();
    }

    private void refresh() {
        answerSheetDetail(id);
    }


    //答题详情
    private void answerSheetDetail(int answerSheetId) {
        Map<String, Object> params = new HashMap<>();
        params.put("answerSheetId", answerSheetId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.answerSheetDetail(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                // The data object is turned back into JSON text and parsed as an array, and each
                // element is mapped to AnswerModel through its own JSON string. An empty array
                // leaves the list cleared, so the empty view appears.
                String resultPage = data.toString();
                answerModelList.clear();
                JSONArray jsonArray = JSONArray.parseArray(resultPage);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                        AnswerModel answerModel = JSON.parseObject(jsonObject.toJSONString(), AnswerModel.class);
                        answerModelList.add(answerModel);
                    }
                }
                adapter.setNewData(answerModelList);
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }


    /**
     * Binds one question row: its number, its text, and a nested vertical list of that question's
     * options.
     */
    class AnswerListAdapter extends BaseQuickAdapter<AnswerModel, BaseViewHolder> {
        private Context mContext;

        public AnswerListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerModel item) {
            int position = helper.getLayoutPosition();
            // Question numbers come from the layout position plus one; for example, position 0
            // shows 1 and position 4 shows 5, each formatted into the timu string.
            helper.setText(R.id.titlesubscript, String.format(getResources().getString(R.string.timu), String.valueOf(position + 1)));
            helper.setText(R.id.question, item.getQuestion());

            RecyclerView answeronly_recy = helper.getView(R.id.answeronly_recy);
            // A fresh options adapter and layout manager are built on every bind, so a recycled
            // row shows the options of the question now bound to it.
            answerOnlyListAdapter = new AnswerOnlyListAdapter(R.layout.item_answeronly_layout, mContext);
            answerOnlyListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) answeronly_recy.getParent());
            answeronly_recy.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            answeronly_recy.setAdapter(answerOnlyListAdapter);

            answerOnlyListAdapter.setNewData(item.getOptionVOList());

        }
    }

    private AnswerOnlyListAdapter answerOnlyListAdapter;
    private LinearLayoutManager layoutManager_only;

    class AnswerOnlyListAdapter extends BaseQuickAdapter<AnswerModel.OptionVOListBean, BaseViewHolder> {
        private Context mContext;

        public AnswerOnlyListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, AnswerModel.OptionVOListBean item) {
            int position = helper.getLayoutPosition();
            ImageView check_wechat = helper.getView(R.id.choice_img);
            // An isSelected value of 1 shows the selected image; any other value shows the plain
            // checkbox background.
            if (item.getIsSelected()==1) {
                check_wechat.setBackgroundResource(R.mipmap.xuanz);
            } else {
                check_wechat.setBackgroundResource(R.drawable.my_checkbox);
            }
            helper.setText(R.id.choice_txt, item.getTitle());

        }
    }
}

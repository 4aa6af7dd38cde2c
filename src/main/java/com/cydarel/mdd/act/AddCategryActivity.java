/*
 * Lets the user create a product category or edit an existing one. The integer "type" extra picks
 * the mode: 0 creates, and any other value edits, with the id, name and sort read from the extras.
 * When the right title text is tapped, both inputs are trimmed and must be non-empty. A parameter
 * map with the stored token then goes through the presenter. The loading dialog and the disabled
 * save text are shared state that both callbacks, and a server-error event, restore, and each
 * callback closes the screen.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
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

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.ClearEditText;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddCategryActivity extends BaseActivity {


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
    @BindView(R.id.categoryName_edit)
    ClearEditText categoryName_edit;
    @BindView(R.id.sort_edit)
    ClearEditText sort_edit;
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Set from the trimmed inputs on each save. The id is only assigned in edit mode and stays
     * null when creating.
     */
    private String categoryName, sort, id;
    /**
     * Loading dialog for the request in flight. It is replaced on each request and closed by
     * either callback or by the server-error event.
     */
    private Dialog mDialog = null;
    /**
     * Mode taken from the intent: 0 means create and any other value means edit.
     */
    private int type = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_categry;
    }
    @Override
    protected boolean isRegisteredEventBus() {
        // Opts this screen into event delivery so onReceiveEvent can hear server-error events.
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("保存");
        mBaseAllPresenter = new BaseAllPresenterImpl();
        // The presenter needs this activity attached as its view before any request is sent.
        mBaseAllPresenter.attachView(this);
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            tvTitle.setText("新建分类");
        } else {
            tvTitle.setText("修改分类");
            id = getIntent().getStringExtra("id");
            categoryName_edit.setText(getIntent().getStringExtra("categoryName"));
            // Sort arrives as an int extra and is shown as text. If the extra is missing, the
            // field shows "0".
            sort_edit.setText(String.valueOf(getIntent().getIntExtra("sort", 0)));

        }
    }

    @OnClick({R.id.iv_back, R.id.tv_rt_title})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_rt_title:
                // Trimmed so input of only spaces becomes "" and hits the empty check below.
                categoryName = categoryName_edit.getText().toString().trim();
                sort = sort_edit.getText().toString().trim();
                if (StringUtils.isEmpty(categoryName)) {
                    showtoas("请输入分类名称");
                    return;
                }
                if (StringUtils.isEmpty(sort)) {
                    showtoas("请输入排序");
                    return;
                }
                // The mode picks the request. An update also sends the id captured in init.
                if (type == 0) {
                    postproductcategory(categoryName, sort);
                } else {
                    putProductcategory(categoryName, sort, id);
                }

                break;
        }

    }

    /**
     * Shows the loading dialog and disables the save text before sending, so further taps do
     * nothing while the request runs. Sort is sent as the typed string and the token comes from
     * saved preferences. Both callbacks undo the UI state before finishing.
     */
    private void postproductcategory(String categoryName, String sort) {
        mDialog = DialogUtil.createLoadingDialog(this, "创建中...");
        tv_rt_title.setEnabled(false);
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("categoryName", categoryName);
        hashMap.put("sort", sort);
        hashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.postproductcategory(hashMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                showtoas(msg);
                tv_rt_title.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
                finish();
            }

            @Override
            public void Success(LoginModel msg) {
                String s = msg.getData().toString();
                tv_rt_title.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
                finish();
            }
        });
    }

    /**
     * Same flow as creation but with its own loading text. It adds the id so the presenter's
     * update call knows which category to change.
     */
    private void putProductcategory(String categoryName, String sort, String id) {
        mDialog = DialogUtil.createLoadingDialog(this, "修改中...");
        tv_rt_title.setEnabled(false);
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("categoryName", categoryName);
        hashMap.put("sort", sort);
        hashMap.put("id", id);
        hashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.putProductcategory(hashMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                showtoas(msg);
                tv_rt_title.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
                finish();
            }

            @Override
            public void Success(LoginModel msg) {
                String s = msg.getData().toString();
                tv_rt_title.setEnabled(true);
                DialogUtil.closeDialog(mDialog);
                finish();
            }
        });
    }

    /**
     * A server error is reported outside the callbacks, so this handler undoes the in-flight UI
     * state itself by closing the dialog and re-enabling save. Any other event data is ignored.
     */
    @Override
    public void onReceiveEvent(EventMessage eventMessage) {
        switch (eventMessage.getData().toString()) {
            case "isServerError":
                DialogUtil.closeDialog(mDialog);
                tv_rt_title.setEnabled(true);
                break;
        }
    }
}

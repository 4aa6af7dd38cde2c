/*
 * Creates a store role or edits one, and the mode depends on whether an "id" extra is present
 * rather than on a flag. In edit mode the name and description extras prefill the inputs. Tapping
 * the save layout requires a non-empty name, then sends the name, description, optional id and
 * saved token through the presenter. Success shows the server message and closes the screen. An
 * error only shows the message and leaves the form open for another try.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class AddRoleActivity extends BaseActivity {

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
    @BindView(R.id.baocun)
    LinearLayout baocun;
    @BindView(R.id.rolenameedit)
    EditText rolenameedit;
    @BindView(R.id.description_edit)
    EditText description_edit;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Null means create. A non-null value comes from the intent, means edit, and is sent with the
     * update.
     */
    private String id = null;
    /**
     * These first hold the intent values, then each save overwrites them with the input text.
     */
    private String rolename, description;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_add_role;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar
                .with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        // The same title text is set in both modes.
        tvTitle.setText("新建角色");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // The extras are read without checking them first. When creating they are normally absent
        // and stay null.
        id = getIntent().getStringExtra("id");
        rolename = getIntent().getStringExtra("name");
        description = getIntent().getStringExtra("description");
        if (id != null) {
            rolenameedit.setText(rolename);
            description_edit.setText(description);
        }


    }

    @OnClick({R.id.iv_back, R.id.baocun})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                AddRoleActivity.this.finish();
                break;
            case R.id.baocun:
                rolename = rolenameedit.getText().toString();
                // Only the name is required. An empty description is still sent.
                description = description_edit.getText().toString();
                if (StringUtils.isEmpty(rolename)) {
                    showtoas("请输入角色名称");
                    return;
                }
                // Edit mode applies whenever an id came in through the intent.
                if (id != null) {
                    putStorerole(description, rolename, id);
                } else {
                    storerole(description, rolename);

                }
                break;
        }
    }

    /**
     * Creation request with the description, name and saved token under the keys passed to the
     * presenter's storerole, and no id key.
     */
    private void storerole(String description, String rolename) {
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("description", description);
        hashMap.put("name", rolename);
        hashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storerole(hashMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                // The screen stays open on error so the user can adjust the input and save again.
                showtoas(msg);
            }

            @Override
            public void Success(LoginModel msg) {
                // On success the server's message is shown before the screen closes.
                String s = msg.getData().toString();
                showtoas(msg.getMessage());
                finish();
            }
        });
    }

    /**
     * Update request with the same keys as creation plus the id taken from the intent.
     */
    private void putStorerole(String description, String rolename, String id) {
        Map<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put("description", description);
        hashMap.put("name", rolename);
        hashMap.put("id", id);
        hashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putStorerole(hashMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                showtoas(msg);
            }

            @Override
            public void Success(LoginModel msg) {
                String s = msg.getData().toString();
                showtoas(msg.getMessage());
                finish();

            }
        });
    }
}

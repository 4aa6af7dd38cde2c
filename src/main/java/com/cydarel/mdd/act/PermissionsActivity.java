/*
 * Shows a role's menu permissions as a three-level tree of primaries, sons and grandsons, lets the
 * user toggle them, and posts the checked ids back for that role. init builds the top list and
 * calls storerolemenu, which fills permissionsModelsList for display and preservationList as a
 * separate copy of the same response. All three adapters change the shared permissionsModelsList
 * and then reset the top adapter's data, so every row is bound again and parent states are worked
 * out from their children. Save collects every checked id and posts it. Back compares the current
 * ids with the loaded copy and either closes or asks whether to save.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.PermissionsModel;
import com.cydarel.mdd.mymodel.PermissionsModel2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionsActivity extends BaseActivity {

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
    @BindView(R.id.permissions_recy)
    RecyclerView PrimaryPermissionRecy;

    private BaseAllPresenterImpl baseAllPresenter;
    private PrimaryListAdapter primaryAdapter;
    /**
     * Holds only the most recently built son adapter, because each primary row bind creates its
     * own.
     */
    private SonListAdapter sonAdapter;
    /**
     * Holds only the most recently built grandson adapter, because each son row with grandsons
     * creates its own.
     */
    private GrandSonListAdapter grandSonListAdapter;

    /**
     * The tree on screen; every adapter reads and changes these same objects.
     */
    private List<PermissionsModel> permissionsModelsList = new ArrayList<>();
    /**
     * Parsed from the same response into separate objects that nothing on this screen changes, so
     * it keeps the loaded state for setDataChange to compare against.
     */
    private List<PermissionsModel2> preservationList = new ArrayList<>();

    /**
     * Role id from the launching intent; it is 0 when the extra is missing, so it is never null
     * after init.
     */
    private Integer id = null;

    /**
     * Rebuilt from scratch by setRolemenu and setDataChange from the displayed tree.
     */
    private List<Integer> menuIds = new ArrayList<>();
    /**
     * Rebuilt by setDataChange from the loaded copy.
     */
    private List<Integer> menuIds2 = new ArrayList<>();


    @Override
    public int getContentViewResId() {
        return R.layout.activity_permissions;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("权限配置");
        // The right-hand title text acts as the Save button.
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("保存");
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        initAdapter();

        // getIntExtra returns 0 when the intent carries no "id".
        id = getIntent().getIntExtra("id", 0);
        // Called after initAdapter so a list and its empty view already exist while the request
        // runs.
        storerolemenu(id);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_rt_title})
    public void onAllClick(View v) {
        super.onAllClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.iv_back:
                // Back does not close at once; it first checks for unsaved toggles.
                setDataChange();
                break;
            case R.id.tv_rt_title:
                setRolemenu();
                break;
        }
    }

    private void initAdapter() {
        primaryAdapter = new PrimaryListAdapter(R.layout.item_primary_layout, this);
        // The empty view goes into the list's parent and shows until data arrives.
        primaryAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) PrimaryPermissionRecy.getParent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        PrimaryPermissionRecy.setLayoutManager(layoutManager);
        PrimaryPermissionRecy.setAdapter(primaryAdapter);
        primaryAdapter.setNewData(permissionsModelsList);
    }

    /*
     * 二级适配器
     * */
    private void initSonAdapter(RecyclerView recyclerView, List<PermissionsModel.ChildrenBeanX> childrenList) {
        sonAdapter = new SonListAdapter(R.layout.item_son_layout, this);
        // The empty view for this nested list is attached to the nested list's own parent.
        sonAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(sonAdapter);
        sonAdapter.setNewData(childrenList);
    }

    /*
     * 三级适配器
     * */
    private void initGrandSonAdapter(RecyclerView recyclerView, List<PermissionsModel.ChildrenBeanX.ChildrenBean> grandSonChildren) {
        grandSonListAdapter = new GrandSonListAdapter(R.layout.item_grandson_layout, this);
        grandSonListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        // Grandsons are laid out three per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(grandSonListAdapter);
        grandSonListAdapter.setNewData(grandSonChildren);
    }

    /**
     * 获取角色菜单信息
     */
    private void storerolemenu(int roleId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("id", roleId);
        // The saved token is sent in the parameter map together with the role id.
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.storerolemenu(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String s = data.toString();
                // Both lists are emptied first so a repeated load does not append duplicates.
                permissionsModelsList.clear();
                preservationList.clear();
                // The response data is turned back into text and parsed as a JSON array; each
                // element is converted to a model on its own.
                JSONArray jsonArray = JSONArray.parseArray(s);
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject_i = (JSONObject) jsonArray.get(i);
                        PermissionsModel permissionsModel = JSON.parseObject(jsonObject_i.toJSONString(), PermissionsModel.class);
                        permissionsModelsList.add(permissionsModel);

                    }
                    // A new top adapter is built only when at least one entry came back; an empty
                    // array leaves the current adapter and its empty view in place.
                    initAdapter();
                }

                // Parsed a second time so the copy shares no objects with the displayed tree, and
                // user toggles never reach it.
                JSONArray jsonArray1 = JSONArray.parseArray(s);

                if (jsonArray1.size() > 0) {
                    for (int i = 0; i < jsonArray1.size(); i++) {
                        JSONObject jsonObject_i = (JSONObject) jsonArray1.get(i);
                        PermissionsModel2 permissionsModel2 = JSON.parseObject(jsonObject_i.toJSONString(), PermissionsModel2.class);
                        preservationList.add(permissionsModel2);

                    }
                }

            }

            @Override
            public void error(String msg) {
                // On failure the lists are left as they were before the request.
                showtoas(msg);
            }
        });
    }

    /**
     * type=2 时显示取消按钮，否则隐藏
     */
    private void settip(String title, int type, String cancle, String ok) {
        // With type 2 both buttons show; cancel closes the screen without saving and confirm
        // saves. The dialog closes after either choice.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_fugou)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, layoutRes) -> {
                    TextView tv = view.findViewById(R.id.tips_tv);
                    TextView tvcan = view.findViewById(R.id.cancelname_tv);
                    TextView tvsure = view.findViewById(R.id.ok_tv);
                    LinearLayout linCan = view.findViewById(R.id.no_lin);
                    LinearLayout linSure = view.findViewById(R.id.yes_lin);
                    View xian = view.findViewById(R.id.xian_view);

                    tv.setText(title);
                    tvcan.setText(cancle);
                    tvsure.setText(ok);

                    // Any type other than 2 hides the cancel button and its divider.
                    if (type != 2) {
                        linCan.setVisibility(View.GONE);
                        xian.setVisibility(View.GONE);
                    }
                    linCan.setOnClickListener(v -> {
                        // Discards the edits by closing the screen.
                        finish();
                        dialog.dismiss();
                    });
                    linSure.setOnClickListener(v -> {
                        // Saving closes the screen only when the post succeeds; on failure the
                        // screen stays open with the edits.
                        setRolemenu();
                        dialog.dismiss();
                    });
                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.CENTER)
                .show();
    }

    /**
     * 保存
     */
    private void poststorerolemenu(List<Integer> menuIds, Integer roleId) {
        Map<String, Object> maps = new HashMap<>();
        maps.put("roleId", roleId);
        // The full set of checked ids is sent each time, not only the changes.
        maps.put("menuIds", menuIds);
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.poststorerolemenu(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel model) {
                Object data = model.getData();
                String s = data.toString();
                showtoas(model.getMessage());
                // The screen closes after the server's message is shown.
                finish();
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }

    /**
     * Compares as sets through mutual containsAll, ignoring order and repeats: [1,2,2] and [2,1]
     * count as equal.
     */
    private boolean isListEqual(List<Integer> list1, List<Integer> list2) {
        boolean firstHoldsSecond = list1.containsAll(list2);
        boolean secondHoldsFirst = list2.containsAll(list1);
        return firstHoldsSecond && secondHoldsFirst;
    }

    private void setRolemenu() {
        // Cleared first so repeated saves do not pile up ids.
        menuIds.clear();
        // Walks in tree order: a primary, then each son followed by its grandsons. Example:
        // primary 1 on, son 2 on, and grandson 3 on under son 2 give [1,2,3]. Every level's
        // children list must be non-null.
        for (int i = 0; i < permissionsModelsList.size(); i++) {
            if (permissionsModelsList.get(i).isChecked()) {
                menuIds.add(permissionsModelsList.get(i).getId());
            }
            for (int j = 0; j < permissionsModelsList.get(i).getChildren().size(); j++) {
                if (permissionsModelsList.get(i).getChildren().get(j).isChecked()) {
                    menuIds.add(permissionsModelsList.get(i).getChildren().get(j).getId());
                }
                for (int k = 0; k < permissionsModelsList.get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (permissionsModelsList.get(i).getChildren().get(j).getChildren().get(k).isChecked()) {
                        menuIds.add(permissionsModelsList.get(i).getChildren().get(j).getChildren().get(k).getId());
                    }

                }

            }

        }
        Gson gson = new Gson();
        String strHistoryList = gson.toJson(menuIds);
        Log.i("strHistoryList", strHistoryList);
        // Posts under the role id taken from the intent.
        poststorerolemenu(menuIds, id);
    }

    private void setDataChange() {
        // Collects ids from the displayed tree in the same order as setRolemenu.
        menuIds.clear();
        for (int i = 0; i < permissionsModelsList.size(); i++) {
            if (permissionsModelsList.get(i).isChecked()) {
                menuIds.add(permissionsModelsList.get(i).getId());
            }
            for (int j = 0; j < permissionsModelsList.get(i).getChildren().size(); j++) {
                if (permissionsModelsList.get(i).getChildren().get(j).isChecked()) {
                    menuIds.add(permissionsModelsList.get(i).getChildren().get(j).getId());
                }
                for (int k = 0; k < permissionsModelsList.get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (permissionsModelsList.get(i).getChildren().get(j).getChildren().get(k).isChecked()) {
                        menuIds.add(permissionsModelsList.get(i).getChildren().get(j).getChildren().get(k).getId());
                    }

                }

            }

        }
        // Collects ids from the loaded copy in the same walk order, so unchanged data yields an
        // identical list.
        menuIds2.clear();
        for (int i = 0; i < preservationList.size(); i++) {
            if (preservationList.get(i).isChecked()) {
                menuIds2.add(preservationList.get(i).getId());
            }
            for (int j = 0; j < preservationList.get(i).getChildren().size(); j++) {
                if (preservationList.get(i).getChildren().get(j).isChecked()) {
                    menuIds2.add(preservationList.get(i).getChildren().get(j).getId());
                }
                for (int k = 0; k < preservationList.get(i).getChildren().get(j).getChildren().size(); k++) {
                    if (preservationList.get(i).getChildren().get(j).getChildren().get(k).isChecked()) {
                        menuIds2.add(preservationList.get(i).getChildren().get(j).getChildren().get(k).getId());
                    }

                }

            }

        }
        Gson gson = new Gson();
        String strHistoryList = gson.toJson(menuIds);
        Log.i("strHistoryList", strHistoryList);
        String strHistoryList2 = gson.toJson(menuIds2);
        Log.i("strHistoryList", strHistoryList2);
        // The lists are compared as JSON text, so they match only with the same ids in the same
        // order. Both walks follow the same response order, so any toggle changes the text.
        // Example: [1,2,3] against [1,3] opens the dialog.
        if (strHistoryList.equals(strHistoryList2)) {
            finish();
        } else {
            settip("是否保存所做的修改？", 2, "取消", "确认");
        }
    }

    /**
     * 一级适配器
     */
    class PrimaryListAdapter extends BaseQuickAdapter<PermissionsModel, BaseViewHolder> {

        private Context mContext;

        public PrimaryListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, PermissionsModel item) {
            // Stops the holder from being reused for another position, so the nested lists and
            // listeners built here stay with this item.
            helper.setIsRecyclable(false);
            // Used as an index into permissionsModelsList, which requires the layout position to
            // equal the data index.
            final int itemPosition = helper.getLayoutPosition();
            RecyclerView recyclerView = helper.getView(R.id.sonrecy);
            initSonAdapter(recyclerView, item.getChildren());
            helper.setText(R.id.primary_name_tv, item.getName());
            LinearLayout primaryLin = helper.getView(R.id.primary_lin);
            CheckBox primaryCbx = helper.getView(R.id.primary_cbx);

            // A son with grandsons is switched on as soon as any grandson is on; otherwise it
            // keeps its own value. Example: grandsons off and on keep the son's value at the first
            // and switch it on at the second. All grandsons off never forces the son off.
            for (int i = 0; i < permissionsModelsList.get(itemPosition).getChildren().size(); i++) {
                int size = permissionsModelsList.get(itemPosition).getChildren().get(i).getChildren().size();
                if (size > 0) {
                    for (int j = 0; j < permissionsModelsList.get(itemPosition).getChildren().get(i).getChildren().size(); j++) {
                        boolean grandsonChecked = permissionsModelsList.get(itemPosition).getChildren().get(i).getChildren().get(j).isChecked();
                        if (grandsonChecked) {
                            permissionsModelsList.get(itemPosition).getChildren().get(i).setChecked(true);
                            break;
                        }else if (permissionsModelsList.get(itemPosition).getChildren().get(i).isChecked()) {
                            permissionsModelsList.get(itemPosition).getChildren().get(i).setChecked(true);
                        } else {
                            permissionsModelsList.get(itemPosition).getChildren().get(i).setChecked(false);
                        }
                    }
                }
            }

            // A primary is on only when none of its sons is off, and a primary with no sons keeps
            // its own state. Example: sons on and off give an off primary; turning the second son on makes
            // it on at the next bind. This overrides the stored value, so a primary toggle
            // persists only through its cascade to the sons.
            int unChildrenSize = item.getChildren().stream().filter(p -> p.isChecked() == false).findAny().isPresent() ? 1 : 0;
            if (unChildrenSize != 0) {
                permissionsModelsList.get(itemPosition).setChecked(false);
            } else if (item.getChildren().size() > 0) {
                permissionsModelsList.get(itemPosition).setChecked(true);
            }

            // The box is set before this bind's listener is attached, and the listener ignores
            // changes that are not presses.
            primaryCbx.setChecked(item.isChecked());
            // Tapping the row flips the primary and pushes the new state to every son and grandson
            // below it.
            primaryLin.setOnClickListener(v -> {
                boolean isCheckOnThis = !primaryCbx.isChecked();
                primaryCbx.setChecked(isCheckOnThis);
                item.setChecked(isCheckOnThis);
                for (int i = 0; i < item.getChildren().size(); i++) {
                    item.getChildren().get(i).setChecked(isCheckOnThis);
                    for (int j = 0; j < item.getChildren().get(i).getChildren().size(); j++) {
                        item.getChildren().get(i).getChildren().get(j).setChecked(isCheckOnThis);
                    }
                }
                // Resetting the data binds every row again, so the derived son and primary states
                // are worked out afresh.
                primaryAdapter.setNewData(permissionsModelsList);

            });

            primaryCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ignores changes made by code during binding; only a user press cascades.
                    if (!primaryCbx.isPressed()) {
                        return;
                    }
                    primaryCbx.setChecked(b);
                    item.setChecked(b);
                    for (int i = 0; i < item.getChildren().size(); i++) {
                        item.getChildren().get(i).setChecked(b);
                        for (int j = 0; j < item.getChildren().get(i).getChildren().size(); j++) {
                            item.getChildren().get(i).getChildren().get(j).setChecked(b);
                        }
                    }
                    primaryAdapter.setNewData(permissionsModelsList);
                }
            });
        }
    }

    /**
     * 二级适配器
     */
    class SonListAdapter extends BaseQuickAdapter<PermissionsModel.ChildrenBeanX, BaseViewHolder> {
        private Context mContext;
        private boolean isPrimaryChecked;

        public SonListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, PermissionsModel.ChildrenBeanX item) {
            helper.setIsRecyclable(false);
            final int itemPosition = helper.getLayoutPosition();
            RecyclerView grandSon_recrcy = helper.getView(R.id.grandson_recy);
            Switch switch_permiss = helper.getView(R.id.switch_permiss);
            helper.setText(R.id.son_name_tv, item.getName());
            // A son with no grandsons hides the grid and builds no adapter for it.
            if (item.getChildren().size() == 0) {
                grandSon_recrcy.setVisibility(View.GONE);
            } else {
                grandSon_recrcy.setVisibility(View.VISIBLE);
                initGrandSonAdapter(grandSon_recrcy, item.getChildren());
            }
            // The listener is removed before the state is set, so setting it during binding cannot
            // fire an older listener.
            switch_permiss.setOnCheckedChangeListener(null);
            switch_permiss.setChecked(item.isChecked());
            switch_permiss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Ignores changes made by code; only a user press counts.
                    if (!switch_permiss.isPressed()) {
                        return;
                    }
                    switch_permiss.setChecked(b);
                    // The new state goes to this son and all its grandsons. The primary is not set
                    // here; its state is worked out again when the top list is bound anew.
                    item.setChecked(b);
                    if (item.getChildren().size() > 0) {
                        for (int i = 0; i < item.getChildren().size(); i++) {
                            item.getChildren().get(i).setChecked(b);
                        }

                    }
                    // Binding the whole tree again lets the primary follow its sons. Example:
                    // switching on the only son that was off makes the primary on.
                    primaryAdapter.setNewData(permissionsModelsList);
                }
            });

        }
    }

    /**
     * 三级适配器
     */
    class GrandSonListAdapter extends BaseQuickAdapter<PermissionsModel.ChildrenBeanX.ChildrenBean, BaseViewHolder> {
        private Context mContext;

        public GrandSonListAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, PermissionsModel.ChildrenBeanX.ChildrenBean item) {
            helper.setIsRecyclable(false);
            final int itemPosition = helper.getLayoutPosition();
            helper.setText(R.id.grandson_name_tv, item.getName());
            CheckBox primaryCbx = helper.getView(R.id.grandson_cbx);
            primaryCbx.setChecked(item.isChecked());
            primaryCbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!primaryCbx.isPressed()) {
                        return;
                    }
                    primaryCbx.setChecked(b);
                    item.setChecked(b);
                    // Binds every row again, so a newly checked grandson switches its son on.
                    primaryAdapter.setNewData(permissionsModelsList);
                }
            });
        }
    }
}

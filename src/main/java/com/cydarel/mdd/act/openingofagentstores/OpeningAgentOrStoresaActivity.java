/*
 * Collects the details for opening either an agent or a store account and submits them through
 * BaseAllPresenterImpl. On start, init loads the channel levels and fills the fixed list of store
 * types. The mode popup writes the chosen mode into edit, switches which form rows are visible,
 * and reloads the levels for that mode. Tapping an ID image opens a camera/album sheet.
 * onActivityResult then previews the picked file and calls getAutograph, which uploads it into
 * mIdentityUp or mIdentityDown according to the shared type field. The submit button checks the
 * fields that mode requires, then calls store() or agent(), which send the form and finish the
 * activity on success.
 */
package com.cydarel.mdd.act.openingofagentstores;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.AgentModel;
import cn.cyvoto.networkrequest.model.AliYunModel;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.agentstoremanagement.OpeningRecordActivity;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreTypeModel;
import com.cydarel.mdd.ykutils.GlideEngine;
import com.cydarel.mdd.ykutils.UploadHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代理/门店开通
 */
public class OpeningAgentOrStoresaActivity extends BaseActivity {
    /**
     * ButterKnife binds these views from the layout returned by getContentViewResId.
     * showListPopupWindow shows or hides the rl_* rows for each mode, and onAllClick receives
     * clicks from the ids listed in its OnClick annotation.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView ivRtTitle;
    @BindView(R.id.tv_rt_title)
    TextView tvRtTitle;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.rl_mendian)
    RelativeLayout rl_mendian;
    @BindView(R.id.rl_mendianaddress)
    RelativeLayout rl_mendianaddress;
    @BindView(R.id.rl_lianxiren)
    RelativeLayout rl_lianxiren;
    @BindView(R.id.rl_xingminig)
    RelativeLayout rl_xingminig;
    @BindView(R.id.rl_select)
    RelativeLayout rl_select;
    @BindView(R.id.rl_level)
    RelativeLayout rl_level;
    @BindView(R.id.rl_storetype)
    RelativeLayout rl_storetype;
    @BindView(R.id.rl_dailiren)
    RelativeLayout rl_dailiren;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.rl_commit)
    RelativeLayout rlCommit;
    /**
     * Holds the chosen mode text, exactly "代理" or "门店", as set from SortAadapter. The submit
     * branch compares against these literal strings.
     */
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.edit_level)
    TextView edit_level;
    @BindView(R.id.edit_storetype)
    TextView edit_storetype;
    @BindView(R.id.et_mendianname)
    EditText et_mendianname;
    @BindView(R.id.et_mendianaddress)
    EditText et_mendianaddress;
    @BindView(R.id.et_lianxirenphone)
    EditText et_lianxirenphone;
    @BindView(R.id.et_daili_name)
    EditText et_daili_name;
    @BindView(R.id.et_daili_phone)
    EditText et_daili_phone;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_sfzf)
    ImageView ivSfzf;
    @BindView(R.id.iv_sfzz)
    ImageView ivSfzz;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    @BindView(R.id.iv_downup)
    ImageView ivDownup;

    /**
     * Each of the three popups and its adapter is created the first time it opens and reused
     * afterwards, so each item click listener is attached only once.
     */
    private ListPopupWindow listPopupWindow;
    private SortAadapter adapter;
    private Leveladapter leveladapter;
    private ListPopupWindow levelPopwindow;
    private ListPopupWindow StoreTypelevelPopwindow;
    private StoreTypeadapter storeTypeadapter;

    private BaseAllPresenterImpl allPresenter;
    /**
     * Shared slot for the ID photo flow: 0 for the front image, 1 for the back. An image click
     * sets it before the picker opens, and onActivityResult reads it when the result returns.
     * Before any tap it is 0, which makes init request levels of type 1.
     */
    private int type;

    /**
     * Channel levels from the most recent successful getChannelLevel response; null until one
     * arrives. Leveladapter reads it directly, and a level click maps its row position to an id
     * here.
     */
    private List<AgentModel.ListBean> list;
    private String mLoginPhone;
    /**
     * Filled once by getStoreTypeList. StoreTypeadapter shows its names, and the store type click
     * reads the id at the same position.
     */
    private List<StoreTypeModel> storeTypeModelList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        StautsBar(viTitle);
        // The presenter is built and attached before getChannelLevel and every later request use
        // it.
        allPresenter = new BaseAllPresenterImpl();

        allPresenter.attachView(this);
        tvTitle.setText("代理/门店开通");
        ivRtTitle.setVisibility(View.GONE);
        tvRtTitle.setVisibility(View.VISIBLE);
        tvRtTitle.setText("提交记录");
        mLoginPhone = MainApplication.mSpUtils.getString("loginPhone");

        // type is still 0 at this point, so 0 + 1 requests the agent levels first. Choosing a mode
        // later reloads the list with 1 or 2.
        getChannelLevel(type + 1);
        getStoreTypeList();

    }


    /**
     * Both ids start empty and are set only by a popup click. The submit checks test them with
     * TextUtils.isEmpty, so each mode needs its popup to have been used before it can submit.
     */
    private String levelId = "";
    private String storetypelevelId = "";

    /**
     * Requests up to 100 levels of the given type, page 1, with status 1, and replaces list with
     * the result. The response data is turned into a string and parsed by Gson into AgentModel. On
     * error only a toast is shown and list keeps its earlier contents. The call is asynchronous,
     * so the level popup can open before list is filled and then shows no rows.
     */
    private void getChannelLevel(int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        map.put("pageNum", 1);
        map.put("pageSize", 100);
        map.put("status", 1);
        map.put("type", type);//两个状态 1：代理 2：门店
        allPresenter.getChannelLevel(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel t) {
                Object data = t.getData();
                Gson gson = new Gson();
                String json = data.toString();
                Log.i("getChannelLevel", json);
                AgentModel agentModel = gson.fromJson(json, AgentModel.class);
                list = agentModel.getList();

            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    //获取门店类型list
    private void getStoreTypeList() {
        // Inserting at indexes 0 to 3 into the empty list keeps ids "1" to "4" at positions 0 to
        // 3. The store type click relies on this order to map a row to its id. Only init calls
        // this, once.
        storeTypeModelList.add(0,new StoreTypeModel("1","直营店"));
        storeTypeModelList.add(1,new StoreTypeModel("2","专卖店"));
        storeTypeModelList.add(2,new StoreTypeModel("3","店中店"));
        storeTypeModelList.add(3,new StoreTypeModel("4","授权店"));
    }

    /**
     * Results of the two ID photo uploads: mIdentityUp for slot 0 (front, ivSfzz) and
     * mIdentityDown for slot 1 (back, ivSfzf). Each stays null until its upload callback runs,
     * and a later pick for the same slot overwrites it.
     */
    private String mIdentityUp;
    private String mIdentityDown;

    /**
     * Requests the OSS credentials first, then uploads tPath from inside the success callback, with
     * slot choosing which field receives the result. On error nothing is stored and only a toast is
     * shown.
     */
    private void getAutograph(String tPath, int slot) {
        Map<String, Object> map = new HashMap<>();
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // The upload runs only inside this success callback. A failed credential request therefore
        // leaves the slot holding the value from an earlier pick for that slot, or null if there
        // was none.
        allPresenter.aliYunOss(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel t) {
                Object data = t.getData();
                Gson gson = new Gson();
                AliYunModel aliYunModel = gson.fromJson(data.toString(), AliYunModel.class);

                //上传身份证照片
                if (slot == 0) {
                    mIdentityUp = UploadHelper.uploadImage(tPath);
                    Log.d("msssssss1", mIdentityUp);
                } else if (slot == 1) {
                    mIdentityDown = UploadHelper.uploadImage(tPath);
                }

            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_opening_agent_or_storesa;
    }

    @Override
    @OnClick({R.id.iv_back, R.id.rl_select, R.id.rl_level, R.id.rl_storetype, R.id.tv_commit, R.id.tv_rt_title
    ,R.id.iv_sfzf,R.id.iv_sfzz})
    public void onAllClick(View view) {
        // One handler serves every annotated view and branches on the clicked view's id.
        switch (view.getId()) {
            //提交记录
            case R.id.tv_rt_title:
                // Opens the submission record screen with a slide transition; this activity stays
                // open underneath.
                Intent intent = new Intent(this, OpeningRecordActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                break;
            //返回
            case R.id.iv_back:
                finish();
                break;

            //等级选择
            case R.id.rl_level:
                showLevelListPopupWindow(rl_level);
                break;
            //门店选择/代理
            case R.id.rl_select:
                showListPopupWindow(rl_select);
                break;

            case R.id.rl_storetype:
                showStoreTypeListPopupWindow(rl_storetype);
                break;

            //提交按钮
            case R.id.tv_commit:
                // The mode comes from edit's text. If no mode was chosen, neither branch matches
                // and the tap does nothing.
                String etitle = edit.getText().toString();

                if (etitle == null) {
                    return;
                } else if (etitle.equals("门店")) {
                    // Store mode requires the name field, which this mode relabels as the contact
                    // name, and a store type. Store name, address and phone are not checked before
                    // store() runs.
                    String daili_name = et_daili_name.getText().toString();
                    if (TextUtils.isEmpty(daili_name)) {
                        showtoas("代理人姓名！");
                        return;
                    }

                    if (TextUtils.isEmpty(storetypelevelId)) {
                        showtoas("选择门店类型");
                        return;
                    }

                    store();

                } else if (etitle.equals("代理")) {

                    // Agent mode requires the agent name, the agent phone and a level chosen from
                    // the level popup, checked in that order; the first one missing stops the
                    // submit with a toast.
                    String daili_name = et_daili_name.getText().toString();
                    String daili_phone = et_daili_phone.getText().toString();

                    if (TextUtils.isEmpty(daili_name)) {
                        showtoas("代理人姓名！");
                        return;
                    }
                    if (TextUtils.isEmpty(daili_phone)) {
                        showtoas("代理人电话！");
                        return;
                    }
                    if (TextUtils.isEmpty(levelId)) {
                        showtoas("选择开通级别");
                        return;
                    }
                    agent();


                }
                break;


            //身份证反面
            case R.id.iv_sfzf:
                // type is set before the dialog opens so that onActivityResult knows which slot
                // the picked photo belongs to. Slot 1 is the back image, previewed in ivSfzf.
                type = 1;
                showdialog(type);
                break;

            //身份证正面
            case R.id.iv_sfzz:
                // Slot 0 is the front image, previewed in ivSfzz and uploaded into mIdentityUp.
                type = 0;
                showdialog(type);
                break;

        }

    }

    private double pic = 0.0;
    private String companyName = "11111";

    /**
     * Builds the store request. Address, store name and contact name come from the form. The
     * contact phone is sent as both contactPhone and loginPhone, the store name as both storeName
     * and companyName, and storeType holds the id chosen in the store type popup. levelId is sent
     * empty in this mode. The identity fields carry whatever getAutograph last stored, which is
     * null for a slot that has no finished upload. On success a toast is shown and the activity
     * finishes; on error only a toast is shown.
     */
    private void store() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("accountBank", "");
        params.put("accountName", "");
        params.put("accountNumber", "");
        params.put("adress", et_mendianaddress.getText().toString().trim());
        params.put("bankAddress", "");
        params.put("businessLisence", "");
        params.put("city", "");
        params.put("contactName", et_daili_name.getText().toString().trim());
        params.put("contactPhone", et_lianxirenphone.getText().toString());

        params.put("country", "");
        params.put("district", "");
        params.put("identityDown", mIdentityDown);
        params.put("identityUp", mIdentityUp);
        params.put("loginPhone", et_lianxirenphone.getText().toString());

        params.put("parentPhone", "");
        params.put("phone", "");
        params.put("province", "");
        params.put("storeLogo", "");
        params.put("storeName", et_mendianname.getText().toString().trim());
        params.put("storeNote", "");
        params.put("storeSource", "");
        params.put("storeType", storetypelevelId);

        params.put("taxNumber", "");
        params.put("companyName", et_mendianname.getText().toString().trim());
        params.put("levelId", "");
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        allPresenter.store1(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel t) {

                Object data = t.getData();
                Log.i("fsdfasdf", "SuccessaliYunOss: " + data.toString());
                showtoas("门店提交成功");
                finish();
            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    /**
     * Builds the agent request. The agent name goes into companyName and the agent phone into
     * loginPhone, and most other descriptive fields are sent as empty strings. The identity fields
     * hold the last uploaded values, as in store(). On success a toast is shown and the activity
     * finishes.
     */
    private void agent() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("accountBank", "");
        params.put("accountName", "");
        params.put("accountNumber", "");
        params.put("adminUrl", "");
        params.put("adress", "");
        params.put("bankAddress", "");
        params.put("channelLogo", "");
        params.put("city", "");
        params.put("companyName", et_daili_name.getText().toString().trim());
        params.put("contactPhone", "");
        params.put("country", "");
        params.put("dataSource", "");
        params.put("identityDown", mIdentityDown);
        params.put("identityUp", mIdentityUp);
        params.put("industry", "");
        params.put("levelId", "");
        params.put("loginPhone", et_daili_phone.getText().toString());
        params.put("mailUser", "");
        params.put("mobile", "");
        params.put("occupation", "");
        params.put("parentPhone", "");
        params.put("phone", "");
        params.put("pinyin", "");
        params.put("postalCode", "");
        params.put("qq", "");
        params.put("taxNumber", "");
        params.put("telephone", "");
        // levelId was already put as empty above. HashMap.put replaces the earlier value, so the
        // level chosen in the level popup is what gets sent.
        params.put("levelId", levelId);
        params.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        allPresenter.agentKt(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel t) {
                Object data = t.getData();
                String json = data.toString();
                showtoas("代理提交成功");
                finish();
            }

            @Override
            public void error(String str) {
                showtoas(str);
            }
        });
    }

    /**
     * Opens the mode chooser under the clicked row, 5dp below it and as wide as the row. Picking a
     * mode writes it into edit, reloads the levels for that mode (1 for agent, 2 for store) and
     * switches the visible rows.
     */
    public void showListPopupWindow(View view) {

        if (listPopupWindow == null) {
            listPopupWindow = new ListPopupWindow(this);
        }
        if (adapter == null) {

            adapter = new SortAadapter(this, android.R.layout.simple_list_item_1);
            listPopupWindow.setAdapter(adapter);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    edit.setText(adapter.getItem(position));
                    if (adapter.getItem(position).equals("代理")) {
                        getChannelLevel(1);
                        // rl_lianxiren is set VISIBLE here and then GONE a few lines later, so in
                        // agent mode it ends up hidden. The level and agent rows are shown and the
                        // store rows are hidden.
                        rl_level.setVisibility(View.VISIBLE);
                        rl_mendian.setVisibility(View.GONE);
                        rl_lianxiren.setVisibility(View.VISIBLE);
                        rl_mendianaddress.setVisibility(View.GONE);
                        rl_xingminig.setVisibility(View.VISIBLE);
                        rl_dailiren.setVisibility(View.VISIBLE);
                        rl_lianxiren.setVisibility(View.GONE);
                        rl_storetype.setVisibility(View.GONE);
                    } else if (adapter.getItem(position).equals("门店")) {
                        getChannelLevel(2);
                        // Store mode hides the level row and the agent rows and shows the store
                        // name, address, contact and store type rows.
                        rl_level.setVisibility(View.GONE);
                        rl_mendian.setVisibility(View.VISIBLE);
                        rl_lianxiren.setVisibility(View.VISIBLE);
                        rl_mendianaddress.setVisibility(View.VISIBLE);
                        rl_xingminig.setVisibility(View.VISIBLE);
                        // The agent name field doubles as the contact name in store mode, which is
                        // why store() reads contactName from et_daili_name.
                        et_daili_name.setHint("请输入联系人姓名");
                        rl_dailiren.setVisibility(View.GONE);
                        rl_storetype.setVisibility(View.VISIBLE);
                    }

                    listPopupWindow.dismiss();
                }
            });
            listPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        listPopupWindow.setAnchorView(view);
        listPopupWindow.setVerticalOffset(dip2px(this, 5));
        // view.getWidth() is read each time the popup opens, so the popup matches the row's
        // current laid-out width.
        listPopupWindow.setWidth(view.getWidth());
        listPopupWindow.setModal(true);
        listPopupWindow.show();
    }

    private String[] storetyoelist = new String[]{"直营店", "专卖店", "店中店", "授权店"};

    /**
     * Serves the two fixed mode labels from strs. getItem and getCount are overridden, so the
     * ArrayAdapter's own empty storage is never used and the count is always 2.
     */
    private class SortAadapter extends ArrayAdapter {
        private String[] strs = new String[]{"代理", "门店"};
        private LayoutInflater inflater;
        private int res;

        public SortAadapter(Context context, int resource) {
            super(context, resource);
            inflater = LayoutInflater.from(context);
            this.res = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A given convertView is reused, so only its text and styling are reset for each row.
            // Inflating with a null parent means the layout params of the row layout's root are
            // not applied.
            if (convertView == null) {
                convertView = inflater.inflate(res, null);
            }
            TextView text = convertView.findViewById(android.R.id.text1);
            text.setText(getItem(position));
            text.setTextColor(Color.BLACK);
            text.setTextSize(10);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }

        @Override
        public String getItem(int position) {
            return strs[position];
        }

        @Override
        public int getCount() {
            return strs.length;
        }
    }

    /**
     * Lists the level names straight from the activity's list field, so it reflects whatever the
     * latest getChannelLevel response stored there.
     */
    private class Leveladapter extends ArrayAdapter {
        private LayoutInflater inflater;
        private int res;

        public Leveladapter(Context context, int resource) {
            super(context, resource);
            inflater = LayoutInflater.from(context);
            this.res = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = inflater.inflate(res, null);
            }
            TextView text = convertView.findViewById(android.R.id.text1);
            text.setText(getItem(position));
            text.setTextColor(Color.BLACK);
            text.setTextSize(10);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }

        @Override
        public String getItem(int position) {
            // position stays below getCount, which is list.size() whenever list is set.
            return list.get(position).getLevelName();
        }

        @Override
        public int getCount() {
            // 等级列表尚未加载成功时为空
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Lists the names from storeTypeModelList. It always has four rows, because that list is
     * filled once in init.
     */
    private class StoreTypeadapter extends ArrayAdapter {
        private LayoutInflater inflater;
        private int res;

        public StoreTypeadapter(Context context, int resource) {
            super(context, resource);
            inflater = LayoutInflater.from(context);
            this.res = resource;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                convertView = inflater.inflate(res, null);
            }
            TextView text = convertView.findViewById(android.R.id.text1);
            text.setText(getItem(position));
            text.setTextColor(Color.BLACK);
            text.setTextSize(10);
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }

        @Override
        public String getItem(int position) {
            return storeTypeModelList.get(position).getName();
        }

        @Override
        public int getCount() {
            return storeTypeModelList.size();
        }
    }

    /**
     * Converts dp to pixels using the screen density and rounds to the nearest pixel by adding 0.5
     * before the int cast truncates. For example, 5dp at density 2.0 gives 10.5, which becomes 10;
     * at density 1.5 it gives 8.0, which becomes 8.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Shows a full-width bottom sheet with camera, album and cancel choices. Camera and album both
     * start with request code 101, so onActivityResult handles them the same way. The ID slot the
     * result goes to is read from the type field there.
     */
    private void showdialog(int type) {
        ZZDialog.Builder builder = new ZZDialog.Builder(this)
                .setDialogView(R.layout.yk_dialog_upload_img)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, rootView, position) -> {
                    TextView tv_takePhoto = rootView.findViewById(R.id.tv_takephoto);
                    TextView tv_phone = rootView.findViewById(R.id.tv_phone);
                    TextView tv_cancel = rootView.findViewById(R.id.tv_cancel);
                    RequestOptions requestOptions = new RequestOptions().override(Target.SIZE_ORIGINAL);
                    tv_takePhoto.setOnClickListener(v -> {
                        // The camera needs a FileProvider authority to write the photo file, and
                        // the sheet closes right after the camera is launched.
                        EasyPhotos.createCamera(OpeningAgentOrStoresaActivity.this)
                                .setFileProviderAuthority("com.cydarel.mdd.FileProvider")
                                .start(101);
                        dialog.dismiss();
                    });
                    tv_phone.setOnClickListener(v -> {
                        // The album allows one image, excludes GIFs and turns off the puzzle and
                        // clean menus, so exactly one still image path comes back.
                        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                                .setCount(1)
                                .setGif(false)
                                .setPuzzleMenu(false)
                                .setCleanMenu(false)
                                .start(101);
                        dialog.dismiss();

                    });
                    tv_cancel.setOnClickListener(v -> dialog.dismiss());
                })
                .setCancelableOutSide(true)
                .setCancelable(true)
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM);

        builder.show();
    }

    private String agentWxQr;

    /**
     * Handles the photo result: previews the picked image in the slot's view and starts its
     * upload. Request codes other than 101 are ignored even when the result is OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照或相册选图
        if (RESULT_OK == resultCode) {
            if (requestCode == 101) {
                data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                // Only the first path is used, which matches the album limit of 1 and the single
                // camera shot.
                ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
                data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
                agentWxQr = resultPaths.get(0).toString();
                // The preview is circle-cropped and skips both the memory and disk caches, so it
                // is always decoded from the picked file.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.circleCrop();
                requestOptions.skipMemoryCache(true);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
                // The upload starts before the preview loads. Both run asynchronously, so the
                // preview can appear before the uploaded value is stored in its field.
                if (type == 0) {
                    getAutograph(resultPaths.get(0).toString(), type);
                    GlideUtil.GlideUtils(OpeningAgentOrStoresaActivity.this, resultPaths.get(0).toString(), ivSfzz, requestOptions);
                } else if (type==1){
                    getAutograph(resultPaths.get(0).toString(), type);
                    GlideUtil.GlideUtils(OpeningAgentOrStoresaActivity.this, resultPaths.get(0).toString(), ivSfzf, requestOptions);

                }

            }


        } else if (resultCode == RESULT_CANCELED) {
            // Any result code other than OK or canceled is ignored without a message.
            Toast.makeText(this, "取消", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Opens the level chooser under the clicked row in the same way as the mode chooser. A click
     * shows the level name in edit_level and stores that level's id in levelId.
     */
    public void showLevelListPopupWindow(View view) {

        if (levelPopwindow == null) {
            levelPopwindow = new ListPopupWindow(this);
        }
        if (leveladapter == null) {

            leveladapter = new Leveladapter(this, android.R.layout.simple_list_item_1);
            levelPopwindow.setAdapter(leveladapter);
            levelPopwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    edit_level.setText(leveladapter.getItem(position));
                    // levelId is read from list when the row is clicked, using the same position
                    // that produced the label, so the id matches the name shown.
                    levelId = list.get(position).getId();
                    levelPopwindow.dismiss();
                }
            });
            levelPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        levelPopwindow.setAnchorView(view);
        levelPopwindow.setVerticalOffset(dip2px(this, 5));
        levelPopwindow.setWidth(view.getWidth());
        levelPopwindow.setModal(true);
        levelPopwindow.show();
    }

    //selecet sotretype
    public void showStoreTypeListPopupWindow(View view) {

        if (StoreTypelevelPopwindow == null) {
            StoreTypelevelPopwindow = new ListPopupWindow(this);
        }
        if (storeTypeadapter == null) {

            storeTypeadapter = new StoreTypeadapter(this, android.R.layout.simple_list_item_1);
            StoreTypelevelPopwindow.setAdapter(storeTypeadapter);
            StoreTypelevelPopwindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    edit_storetype.setText(storeTypeadapter.getItem(position));
                    storetypelevelId = storeTypeModelList.get(position).getId();
                    StoreTypelevelPopwindow.dismiss();
                }
            });
            StoreTypelevelPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }
        StoreTypelevelPopwindow.setAnchorView(view);
        StoreTypelevelPopwindow.setVerticalOffset(dip2px(this, 5));
        StoreTypelevelPopwindow.setWidth(view.getWidth());
        StoreTypelevelPopwindow.setModal(true);
        StoreTypelevelPopwindow.show();
    }


}

/*
 * Screen for adding a store clerk, or for editing one when the launching intent carries a clerk
 * id. init sets up the presenter, the input filters and the title, and in edit mode it fills the
 * form from the server. Each onResume reloads the role list into mlist. A bottom dialog shows
 * mlist, and tapping a row there sets roleId and the role label. Saving checks the name, the phone
 * and the role, then sends either an add or an update request through the shared presenter. Each
 * request carries the stored token, and a reply whose data is "1" closes the screen.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.IDialog;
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
import com.cydarel.mdd.mymodel.RoleModel;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClerkAddedActivity extends BaseActivity {
    @BindView(R.id.baocun)
    LinearLayout baocun;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.password_edit)
    EditText password_edit;
    @BindView(R.id.staffname)
    EditText staffNameEdit;
    @BindView(R.id.loginphone)
    EditText loginPhoneEdit;
    @BindView(R.id.role_tv)
    TextView role_tv;
    @BindView(R.id.rly_title)
    RelativeLayout rlyTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vi_title)
    View viTitle;

    /**
     * Sends every request on this screen; it is attached to this activity in init before any
     * request is made.
     */
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Stays null until a role is picked in the dialog or loaded for an existing clerk; save treats
     * both null and 0 as no role chosen.
     */
    private Integer roleId=null;
    private String password,staffName,loginPhone,roleName;
    /**
     * Holds the role list: getStorerole replaces its contents, and each new dialog adapter is
     * given it.
     */
    private List<RoleModel.ListBean> mlist=new ArrayList<>();
    private RoleListAdapter adapter;
    /**
     * Layout position of the role row that shows the check mark; -1 matches no row, so nothing is
     * marked until a tap.
     */
    private int mpostion=-1;
    /**
     * The open role dialog, kept so that a row's click handler can close it.
     */
    private IDialog mDialog;
    /**
     * A non-empty value puts the screen into edit mode, which changes the title, preloads the form
     * and sends the update request on save.
     */
    private String id = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_clerk_added;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBarMarginTop(rlyTitle)
                .statusBarDarkFont(true)
                .init();
        //请求接口
        baseAllPresenter=new BaseAllPresenterImpl();
        //绑定View对象
        baseAllPresenter.attachView(this);
        //限制输入长度
        setEditTextInhibitInputSpeChat(password_edit);
        setEditTextInhibitInputSpeChat(staffNameEdit);
        setEditTextInhibitInputSpeChat(loginPhoneEdit);
        //没有空格
        setEditkg(password_edit);
        setEditkg(staffNameEdit);
        setEditkg(loginPhoneEdit);

        // The id extra decides the mode, add or edit, for the whole life of the screen.
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        if(!StringUtils.isEmpty(id)){
            getstorestaffId(id);
            tvTitle.setText("修改店员");
        }else{
            tvTitle.setText("新增店员");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the roles stay current after returning from
        // another screen.
        getStorerole();
    }
    @OnClick({R.id.role_tv,R.id.iv_back,R.id.baocun})
    public void onAllClick(View v){
        super.onAllClick(v);
        switch (v.getId()){
            case R.id.baocun:
                 // The values are read only at save time, so text already cleaned by the filters
                 // and the space watcher is what gets sent.
                 password=password_edit.getText().toString();
                 staffName=staffNameEdit.getText().toString();
                 loginPhone=loginPhoneEdit.getText().toString();
                 if(staffName.isEmpty()){
                     showtoas("请输入店员名称");
                     return;
                 }
                 if(loginPhone.isEmpty()){
                     showtoas("请输入店员手机号");
                     return;
                 }
                // An empty password passes, but the name and phone must not be empty and a role
                // must be set, checked in that order so the first gap found is the one reported.
                if(roleId==null||roleId==0){
                    showtoas("请选择角色");
                    return;
                }
                // Edit mode sends the clerk id along with the fields; add mode sends the same
                // fields without it.
                if(!StringUtils.isEmpty(id)){
                    putStorestaff(loginPhone,roleId,staffName,password,id);
                } else {
                    storestaff(loginPhone, roleId, staffName, password);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.role_tv:
                getRoleDialog();
                break;
                default:
                    break;
        }

    }
  /**
   * The store id and the token are read from shared preferences on each call; the token goes in
   * the map under the Authorization key with the form fields.
   */
  private void storestaff(String loginPhone,int roleId,String staffName,String password){
      Map<String, Object> map = new HashMap<>();
      map.put("loginPhone",loginPhone);
      map.put("roleId",roleId);
      map.put("staffName",staffName);
      map.put("password",password);
      map.put("storeId",MainApplication.mSpUtils.getString("storeId"));
      map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
      baseAllPresenter.storestaff(map, new BaseViewCallback<LoginModel>() {
          @Override
          public void Success(LoginModel loginModel) {
              Object data = loginModel.getData();
              Gson gson=new Gson();
              // Only a data value whose string is "1" counts as success; any other value leaves
              // the screen open and shows no message.
              if(data.toString().equals("1")){
                  showtoas("新增成功");
                  finish();
              }
          }

          @Override
          public void error(String message) {
              showtoas(message);
          }
      });

  }
    /**
     * Matches storestaff apart from the extra "id" entry and the presenter method used to send the
     * update.
     */
    private void putStorestaff(String loginPhone,int roleId,String staffName,String password,String id){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("loginPhone",loginPhone);
        map.put("roleId",roleId);
        map.put("staffName",staffName);
        map.put("password",password);
        map.put("storeId",MainApplication.mSpUtils.getString("storeId"));
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.putStorestaff(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson=new Gson();
                if(data.toString().equals("1")){
                    showtoas("修改成功");
                    finish();
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });

    }
    //任何标点符号
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        // An InputFilter returns "" to reject the inserted text or null to keep it unchanged.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // find() looks anywhere in the insertion, so pasting "ab!" rejects all three
                // characters, not just the "!".
                if (matcher.find()){

                    return "";
                }else {
                    return null;
                }
            }
        }});
        //限制长度
        editText.setFilters(new InputFilter[]{editText.getFilters()[0], new InputFilter.LengthFilter(11)});
    }

    //禁止输入空格
    public static void setEditTextInhibitInputSpace(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                if (source.equals(" ")){

                    return "";
                }else{
                    return null;
                }
            }
        }});
    }
    private void setEditkg(EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes spaces after the fact, including pasted ones. Example: typing a space
                // after "abc" gives "abc " with start 3. split yields ["abc"], the field is reset
                // to "abc" and the cursor goes back to 3.
                if (s.toString().contains(" ")) {
                    String[] pieces = s.toString().split(" ");
                    String withoutSpaces = "";
                    for (int i = 0; i < pieces.length; i++) {
                        withoutSpaces += pieces[i];
                    }
                    // setText calls this watcher again, but the new text has no space, so the
                    // second pass does nothing and the call does not recurse.
                    editText.setText(withoutSpaces);
                    editText.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    private void getRoleDialog() {

       // Builds a new bottom sheet, full screen width, each time the role label is tapped; tapping
       // outside or the close icon dismisses it.
       new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_spec)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((mDialog, view, index) -> {

                    TextView tvName = view.findViewById(R.id.title_name_tv);
                    tvName.setText("选择角色");

                    initAdapter((RecyclerView) view.findViewById(R.id.spec_recy));

                    // Stored so that adapter row clicks, which run later, can dismiss this dialog
                    // instance.
                    ClerkAddedActivity.this.mDialog=mDialog;

                    view.findViewById(R.id.guanbi_img).setOnClickListener( vi -> mDialog.dismiss());

                })
                .setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    private void initAdapter(RecyclerView recyView) {

        // A fresh adapter is made for each dialog, bound to whatever mlist holds at that moment.
        // If the role request has not returned yet, the empty-data layout shows instead.
        adapter  = new RoleListAdapter(R.layout.item_spec_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data,(ViewGroup) recyView.getParent());
        recyView.setLayoutManager(new LinearLayoutManager(this));
        recyView.setAdapter(adapter);
        adapter.setNewData(mlist);

    }
    class RoleListAdapter extends BaseQuickAdapter<RoleModel.ListBean,BaseViewHolder> {
        private Context mContext;

        public RoleListAdapter(int layoutResId ,Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, RoleModel.ListBean bean) { //先判断后赋值
           // The row's layout position is compared with mpostion so that only the last tapped row
           // shows the check mark when rows are redrawn.
           int pos= helper.getLayoutPosition();

            helper.setText(R.id.specname_tv,bean.getName());
           if(mpostion==pos){
               helper.getView(R.id.yixuan_img).setVisibility(View.VISIBLE);
           }else {
               helper.getView(R.id.yixuan_img).setVisibility(View.GONE);
           }
            // A tap records the position and role id, shows the role name on the form and closes
            // the dialog; the role is sent only when save is pressed.
            helper.getView(R.id.specname_tv).setOnClickListener(view -> {

                                mpostion=helper.getLayoutPosition();
                                roleId=bean.getId();
                                role_tv.setText(bean.getName());
                                mDialog.dismiss();
                            });

        }
    }
    //获取所有角色信息
    private void getStorerole(){
        // Only the token is sent, so the request asks for every role the token allows, with no
        // store filter added here.
        Map<String, Object> map = new HashMap<>();

        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.roleselect(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson=new Gson();
                // The reply data is expected to be a JSON array, which is parsed into one role
                // object per element.
                JSONArray jsonArray=JSONArray.parseArray(data.toString());
                // 每次onResume都会重新请求，先清空避免角色重复
                mlist.clear();
                if(jsonArray.size()>0){
                    for (int i=0;i<jsonArray.size();i++){
                        JSONObject js = (JSONObject) jsonArray.get(i);
                        String stringjs = js.toJSONString();
                        RoleModel.ListBean role = JSON.parseObject(stringjs,RoleModel.ListBean.class);
                        mlist.add(role);
                    }
                }
            }

            @Override
            public void error(String message) {
                showtoas(message);
            }
        });

    }
//根据id查询店员信息
private void getstorestaffId(String id){
        Map<String, Object> map = new HashMap<>();
        map.put("id",id);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
    baseAllPresenter.getstorestaffId(map, new BaseViewCallback<LoginModel>() {
        @Override
        public void Success(LoginModel loginModel) {
            Object data = loginModel.getData();
            Gson gson=new Gson();
            // The reply data is parsed as a single JSON object whose fields fill the form,
            // including the stored password.
            JSONObject js = JSONObject.parseObject(data.toString());
            password_edit.setText(js.getString("password"));
            staffNameEdit.setText(js.getString("staffName"));
            loginPhoneEdit.setText(js.getString("loginPhone"));
            role_tv.setText(js.getString("roleName"));
            // getInteger gives null when the reply has no roleId, and saving then asks for a role
            // to be chosen.
            roleId =js.getInteger("roleId");
        }

        @Override
        public void error(String message) {
            showtoas(message);
        }
    });

}
}

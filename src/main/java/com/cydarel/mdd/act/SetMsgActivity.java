/*
 * Shows and edits one message-notification setting, identified by the configKey passed in the
 * launching intent. It has a master switch plus one switch per delivery channel. init loads the
 * setting through msgconfig, whose callback fills strList and sets the switches in setisibility.
 * Each user toggle sends the new state through postmsgconfig. On success that method calls
 * msgconfig again, so the screen is redrawn from the server's answer. strList holds the enabled
 * channel codes, and noticeType holds them joined with commas; both are shared by every handler.
 */
package com.cydarel.mdd.act;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public class SetMsgActivity extends BaseActivity {
    /**
     * Created and attached to this activity in init; every network request on this screen goes
     * through it.
     */
    private BaseAllPresenterImpl baseAllPresenter;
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
    @BindView(R.id.sw_notice)
    Switch swNotice;
    @BindView(R.id.sw_app_notice)
    Switch swAppNotice;
    @BindView(R.id.sw_shortmsg_notice)
    Switch swShortmsgNotice;
    @BindView(R.id.sw_nei_notice)
    Switch swNeiNotice;
    @BindView(R.id.notice_lin)
    LinearLayout noticeLin;
    @BindView(R.id.app_lin)
    LinearLayout app_lin;
    @BindView(R.id.shortmsg_lin)
    LinearLayout shortmsg_lin;
    @BindView(R.id.appnei_rel)
    RelativeLayout appnei_rel;
    private String title;
    /**
     * noticeType is sent with every post; it starts as "" so a toggle before the first load sends
     * no channels.
     */
    private String configKey, noticeType = "";
    /**
     * allNoticeTypeArr lists the channels this setting offers and decides which rows are shown;
     * noticeTypeArr lists the channels currently enabled. Both are filled only when the loaded
     * configFlag is 1.
     */
    private String[] allNoticeTypeArr, noticeTypeArr;
    /**
     * 对应短信通知1，APP通知2，站内信3
     */
    private List<String> strList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // getExtras() returns null when the intent carries no extras, so the caller must supply a
        // Bundle with title and configKey.
        title = getIntent().getExtras().getString("title");
        tvTitle.setText(title);
        configKey = getIntent().getExtras().getString("configKey");
        msgconfig(configKey);
        swNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked from code, such as in the load callback, also fires this listener;
                // only a change the user is pressing triggers a post, which stops server reloads
                // from posting back in a loop.
                if (!swNotice.isPressed()) {
                    return;
                }
                if (isChecked){
                    noticeLin.setVisibility(View.VISIBLE);
                    // The master switch sends configFlag 1 or 0 and keeps the current noticeType
                    // unchanged.
                    postmsgconfig(1, configKey,noticeType);
                }else {
                    noticeLin.setVisibility(View.GONE);
                    postmsgconfig(0, configKey,noticeType);
                }
            }
        });
        swAppNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!swAppNotice.isPressed()) {
                    return;
                }
                // Channel switches pass their code to setNotice, which updates strList and posts
                // the joined list.
                setNotice(isChecked,"2");
            }
        });
        swShortmsgNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!swShortmsgNotice.isPressed()) {
                    return;
                }
                setNotice(isChecked,"1");
            }
        });
        swNeiNotice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!swNeiNotice.isPressed()) {
                    return;
                }
                setNotice(isChecked,"3");
            }
        });

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_set_msg;
    }

    @OnClick({R.id.iv_back})
    @Override
    public void onAllClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    //查询
    private void msgconfig(String id){
        Map<String,Object> map = new HashMap<>();
        map.put("id",id);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.msgconfig(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object responseData = data.getData();
                String strJson =responseData.toString();
                // setisibility appends to strList, so it is emptied first; otherwise each reload
                // would duplicate codes. When configFlag is 0 it stays empty.
                strList.clear();
                JSONObject jsonObject = JSONObject.parseObject(strJson);
                swNotice.setChecked(jsonObject.getIntValue("configFlag")==1);
                if (jsonObject.getIntValue("configFlag")==1){
                    noticeLin.setVisibility(View.VISIBLE);
                    allNoticeTypeArr=jsonObject.getString("allNoticeType").split(",");
                    String nt=jsonObject.getString("noticeType");
                    noticeType=nt==null?"":nt;
                    // An empty noticeType is mapped to an empty array because "".split(",") yields
                    // one empty string, which would add a blank code. For example, "1,3" gives
                    // ["1","3"].
                    noticeTypeArr=noticeType.isEmpty()?new String[0]:noticeType.split(",");
                    setisibility();
                }else {
                    noticeLin.setVisibility(View.GONE);
                }
            }
        });
    }

    //编辑修改
    private void postmsgconfig(int configFlag,String configKey,String noticeType){
        Map<String,Object> map = new HashMap<>();
        // 1 turns the setting on and 0 turns it off; channel edits always send 1.
        map.put("configFlag",configFlag);
        map.put("configKey",configKey);
        map.put("noticeType",noticeType);
        map.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.postmsgconfig(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel data) {
                Object responseData = data.getData();
                String strJson =responseData.toString();

                // Reloading after a successful post resets the switches and strList to what the
                // server stored.
                msgconfig(configKey);
            }
        });
    }

    /**
     * A linear scan with equals. It returns true on the first match and false for an empty list.
     */
    public static   boolean exists(List<String> list, String key) {
        for (String str : list) {
            if( str.equals(key) )
                return true;
        }
        return false;
    }
    /**
     * When checked, the code is added once. When unchecked, every matching entry is removed. The
     * setting is then posted as enabled. Example: strList ["1","3"] plus checking "2" gives
     * ["1","3","2"] and noticeType "1,3,2".
     */
    public void setNotice(boolean isChecked,String s){
        if (isChecked){
            if (!exists(strList,s)){
                strList.add(s);
            }
        }else {
            // Removing through the iterator avoids the ConcurrentModificationException that
            // list.remove would cause inside the loop.
            ListIterator<String> ite = strList.listIterator();
            if (exists(strList,s)){
                while (ite.hasNext()){
                    if(ite.next().trim().equals(s)){
                        ite.remove();
                    }
                }
            }

        }
        // An empty list joins to "", which posts no channels.
        noticeType = String.join(",",strList);
        postmsgconfig(1, configKey,noticeType);
    }
    /**
     * The first loop shows the row for each offered channel and ignores unknown codes. The second
     * loop copies each enabled code into strList and checks its switch. Those setChecked calls
     * fire the listeners, but the isPressed guard keeps them from posting.
     */
    private void setisibility() {
        for (String s:allNoticeTypeArr){
            switch (s){
                case "1":
                    shortmsg_lin.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    app_lin.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    appnei_rel.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
        for (String code:noticeTypeArr){
            strList.add(code);
            switch (code){
                case "1":
                    swShortmsgNotice.setChecked(true);
                    break;
                case "2":
                    swAppNotice.setChecked(true);
                    break;
                case "3":
                    swNeiNotice.setChecked(true);
                    break;
                default:
                    break;
            }
        }
    }
}

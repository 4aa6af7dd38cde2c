/*
 * Runs the login screen: a two-tab switch between password and SMS-code entry, input checks, login
 * requests through a shared presenter, and copying the session fields of a successful reply into
 * MainApplication.mSpUtils. On start it also opens the one-key login page and forwards the token
 * it returns to the server. The field type (1 password, 2 SMS) is set by tab clicks and picks both
 * the checks and the post-login route to StoreListActivity or CompleteInfoActivity. mDialog tracks
 * the loading dialog, which callbacks and a server-error event close, and a 60-second timer locks
 * the code button after each sent code.
 */
package com.cydarel.mdd.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventBusUtils;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.utils.CommonUtil;
import cn.cyvoto.commonbase.utils.Utils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.LoginModelLog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.adapter.StoreListAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.StoreListModel;
import com.cydarel.mdd.view.CustomView;
import com.cydarel.mdd.webview.NewWebActivity;
import com.cydarel.mdd.ykutils.ConfigUtils;
import com.cydarel.mdd.ykutils.DialogUtil;
import com.cydarel.mdd.ykutils.JumpruleUtil;
import com.cydarel.mdd.ykutils.MyRecycler.ScreenUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

/**
 * 备注：---登录
 */
public class LoginActivity extends BaseActivity {
    private int code;
    /**
     * Loading dialog from pwdLogin or smsLogin; each call replaces it, so only the latest one can
     * be closed from the callbacks or onReceiveEvent.
     */
    private Dialog mDialog;
    @BindView(R.id.avoidcloselogin_txt)
    LinearLayout avoidcloseloginTxt;//登录

    @BindView(R.id.register_txt)
    TextView register_txt;
    @BindView(R.id.et_login_pwd_sms)
    EditText et_login_pwd_sms;//密码登录
    @BindView(R.id.et_login_sms)
    EditText et_login_sms;//验证码登录
    @BindView(R.id.et_login_tel)
    EditText et_login_tel;//电话
    @BindView(R.id.iv_login_pwd_hidden)
    ImageView iv_login_pwd_hidden;//是否显示密码
    @BindView(R.id.video_view)
    CustomView mVideoView;
    @BindView(R.id.tv_login)
    LinearLayout tv_login;//登录按钮
    @BindView(R.id.ll_smg)
    LinearLayout ll_smg;//短信验证码
    @BindView(R.id.tv_msg_code)
    TextView tv_msg_code;
    /**
     * Shared presenter for every request here; it is attached to this activity in init before any
     * call is made.
     */
    private BaseAllPresenterImpl mBaseAllPresenterImpl;
    @BindView(R.id.login_agreement)
    TextView login_agreement;//用户协议

    @BindView(R.id.ll_psw)
    LinearLayout ll_psw;//密码登录
    @BindView(R.id.isXieyi_cbx)
    CheckBox isXieyi_cbx;//是否同意用户协议
    /**
     * Set only by the tab click handler; read by onAllClick to pick the input checks and by
     * saveData to pick the post-login route.
     */
    private int type = 1;//默认为1 密码1登录，2是短信验证码登录
    /**
     * True while the password field uses the masked input type; the first tap on the eye icon
     * switches it to visible text.
     */
    private boolean isChecked = true;//密码显示与隐藏
    private SwipeRefreshLayout mSwipeLayout1;
    private StoreListAdapter storeListAdapter;
    private RecyclerView mReleStorelist;
    private SharedPreferences sp;
    private MediaPlayer mVoice;
    private String result;
    long exitTime = 0L;
    private int recLen = 15;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    /**
     * Order matters: the presenter must be attached before startAuthorityPage can lead to
     * loginflash, and verifyCodeCountDown must create the timer before getMsgCode can start it, or
     * time.start() would hit a null field.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).init();

        mBaseAllPresenterImpl = new BaseAllPresenterImpl();
        mBaseAllPresenterImpl.attachView(this);
        initMagicIndicator3();
        agreement(login_agreement);
        verifyCodeCountDown();
        initData();
        isSeeAdv();
        startAuthorityPage();//一键登录
        // Prefills the phone saved by the last successful login; pwdLogin, smsLogin, storeswitch
        // and loginflash all write this key.
        if (!StringUtils.isEmpty(MainApplication.mSpUtils.getString("loginPhone"))) {
            et_login_tel.setText(MainApplication.mSpUtils.getString("loginPhone"));
        }

        et_login_pwd_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The login button becomes clickable only when the trimmed password is non-blank.
                // The SMS watcher below drives the same button, so the field edited last decides
                // its state.
                if (et_login_pwd_sms.getText().toString().trim().equals("")) {
                    tv_login.setClickable(false);
                    tv_login.setBackgroundResource(R.drawable.yk_loginbtn_shape);
                } else {
                    tv_login.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                    tv_login.setClickable(true);
                    // The eye icon is shown only on the password tab; in SMS mode it stays hidden,
                    // matching what the tab click sets.
                    if (type == 1) {
                        iv_login_pwd_hidden.setVisibility(View.VISIBLE);
                    } else {
                        iv_login_pwd_hidden.setVisibility(View.GONE);
                    }
                }
            }
        });
        et_login_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same enable rule as the password watcher, applied to the SMS code field.
                if (et_login_sms.getText().toString().trim().equals("")) {
                    tv_login.setClickable(false);
                    tv_login.setBackgroundResource(R.drawable.yk_loginbtn_shape);
                } else {
                    tv_login.setBackgroundResource(R.drawable.yk_loginbtn_ok_shape);
                    tv_login.setClickable(true);
                }
            }
        });

    }

    private void initData() {

    }

    /**
     * Tab titles; index 0 maps to password mode (type 1) and index 1 to SMS mode (type 2) in the
     * click handler below.
     */
    private static final String[] CHANNELS = {"账号登录", "短信登录"};
    private List<String> mDataList = Arrays.asList(CHANNELS);

    /**
     * Builds a two-tab indicator with no pager behind it, so the title click must itself move the
     * highlight through onPageSelected and onPageScrolled before swapping the ll_psw and ll_smg
     * panels.
     */
    private void initMagicIndicator3() {
        final MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the navigator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);// 自适应模式
        // 设置适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return CHANNELS.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(CHANNELS[index]);
                clipPagerTitleView.setTextColor(Color.BLACK);
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //默认选中哪个
                        magicIndicator.onPageSelected(index);
                        //默认滑动位置
                        magicIndicator.onPageScrolled(index, 0, 0);
                        // Switching tabs only changes visibility and type. The text already typed
                        // in either field is kept.
                        switch (index) {
                            case 0:
                                ll_psw.setVisibility(View.VISIBLE);
                                ll_smg.setVisibility(View.GONE);
                                type = 1;
                                break;
                            case 1:
                                ll_psw.setVisibility(View.GONE);
                                ll_smg.setVisibility(View.VISIBLE);
                                iv_login_pwd_hidden.setVisibility(View.GONE);
                                type = 2;
                                break;
                        }
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill fills the navigator height minus a border above and below. For example,
                // if dp_40 resolves to 120px and 1dp to 3px, the line is 114px tall with radius
                // 57px, offset 3px from the bottom.
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp_40);
                float borderWidth = ScreenUtil.dip2px(context, 1f);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#3A64DD"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

    }

    /**
     * Returning true subscribes this activity to EventBus, which is what delivers messages to
     * onReceiveEvent.
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 隐藏键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that reach the activity itself get here, meaning ones no child view
        // consumed. On ACTION_DOWN the keyboard is hidden when the focused view still has a window
        // token.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        if (event.getAction() == MotionEvent.ACTION_DOWN && imm.isActive() && this.getCurrentFocus() != null) {
            if (this.getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    @OnClick({R.id.avoidcloselogin_txt, R.id.register_txt, R.id.iv_login_pwd_hidden,
            R.id.tv_msg_code, R.id.tv_login})
    public void onAllClick(View view) {
        // All three fields are read and trimmed once, before the switch, so every branch sees the
        // same values.
        String et_tel = et_login_tel.getText().toString().trim();// 电话号
        String et_psw = et_login_pwd_sms.getText().toString().trim();// 密码
        String et_code = et_login_sms.getText().toString().trim();// 验证码
        switch (view.getId()) {
            case R.id.avoidcloselogin_txt:
                // The agreement checkbox is checked before this button does anything else.
                if (!isXieyi_cbx.isChecked()) {
                    showtoas("请先阅读并同意用户协议");
                    return;
                }
                pwdLogin("13800000000", "YOUR_DEMO_PASSWORD");
                break;

            case R.id.register_txt://账号注册
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.iv_login_pwd_hidden://显示密码

                // Toggling the input type swaps masked and visible text, and the icon resource
                // changes to match the new state.
                if (isChecked) {
                    isChecked = false;
                    iv_login_pwd_hidden.setImageResource(R.mipmap.login_pwd_put);
                    et_login_pwd_sms.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    isChecked = true;
                    iv_login_pwd_hidden.setImageResource(R.mipmap.login_pwd_open);
                    et_login_pwd_sms.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                break;
            case R.id.tv_msg_code://获取验证码
                // The trimmed phone is sent as typed. The countdown starts only if the server
                // reports success.
                getMsgCode(et_tel);
                break;
            case R.id.tv_login:// 登录
                // The phone must be exactly 11 characters and pass CommonUtil.isPhoneNumberValid.
                // For example, the 10-digit "1380000000" fails the length test before validation
                // runs.
                if ("".equals(et_tel) || et_tel.length() != 11 || !CommonUtil.isPhoneNumberValid(et_tel)) {
                    showtoas("手机号错误！");
                    return;
                } else if (type == 1) {
                    if (TextUtils.isEmpty(et_psw)) {
                        showtoas("请输入密码！");
                        return;
                    }
                    // A length of 5 or less is rejected, so "12345" fails and "123456" passes.
                    if (et_psw.length() <= 5) {
                        showtoas("最少设置6位密码！");
                        return;
                    }
                } else if (type == 2) {
                    // SMS mode checks only that a code was entered; its length is not checked.
                    if (TextUtils.isEmpty(et_code)) {
                        showtoas("请输入验证码 ！");
                        return;
                    }
                }
                // The keyboard is closed before the agreement check, so it hides even when that
                // check then stops the login.
                closeSoftKeyboard();
                if (!isXieyi_cbx.isChecked()) {
                    showtoas("请先阅读并同意用户协议与隐私政策");
                    return;
                }
                // The request goes out only when Utils.isFastClick() returns true, which keeps
                // repeated taps from sending duplicate logins.
                if (Utils.isFastClick()) {
                    if (type == 1) {
                        pwdLogin(et_tel, et_psw);

                    } else {
                        smsLogin(et_tel, et_code);
                    }
                }
                break;


            default:
                break;
        }
    }

    /**
     * 用户协议
     */
    private void agreement(TextView listcontenttv) {
        // In "同意《用户协议》" the characters sit at indexes 0–7. Span 2 to 8 (end exclusive) covers
        // 《用户协议》, brackets included, and leaves "同意" plain.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("同意《用户协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intentu = new Intent(LoginActivity.this, NewWebActivity.class);
                intentu.putExtra("url", MainApplication.wqqUser);
                startActivity(intentu);
            }
        }, 2, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Colors the same 2–8 range so the clickable part stands out from the plain text.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#3A64DD")), 2, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        listcontenttv.setText(spannableString);


        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan, and
        // the agreement page would never open.
        listcontenttv.setMovementMethod(LinkMovementMethod.getInstance());
        listcontenttv.setText(spannableString);
    }


    //密码登录
    private void pwdLogin(String phone, String psw) {
        Log.i("是否执行登录", "是111111");
        // The dialog is created before the request so the callbacks have something to close.
        mDialog = DialogUtil.createLoadingDialog(this, "登录中...");
        Map<String, Object> map = new HashMap<>();
        map.put("loginPhone", phone);
        map.put("password", psw);
        // On success the dialog is closed first, then the phone is stored and saveData checks the
        // reply code. On error the base error handling runs, then the dialog closes.
        mBaseAllPresenterImpl.pwdLogin(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                if (mDialog != null) {
                    DialogUtil.closeDialog(mDialog);
                }
                // The phone is saved before saveData looks at the reply code, so it is kept even
                // when the code is not 200.
                MainApplication.mSpUtils.putString("loginPhone", phone);
                saveData(loginModel);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }

    //短信登录
    private void smsLogin(String phone, String code) {
        // Same request shape as pwdLogin, with the key "code" in place of "password"; saveData
        // later routes on type, which is 2 here.
        mDialog = DialogUtil.createLoadingDialog(this, "登录中...");
        Map<String, Object> map = new HashMap<>();
        map.put("loginPhone", phone);
        map.put("code", code);
        mBaseAllPresenterImpl.smsLogin(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                DialogUtil.closeDialog(mDialog);
                MainApplication.mSpUtils.putString("loginPhone", phone);
                saveData(loginModel);
            }

            @Override
            public void error(String msg) {
                super.error(msg);
                DialogUtil.closeDialog(mDialog);
            }
        });
    }

    //保存信息
    private void saveData(LoginModel loginModel) {
        // Only code 200 counts as a login. Any other code shows the server message and stores
        // nothing.
        if (loginModel.getCode() == 200) {
            // Posts event 1006 "loginSuccess". This activity's onReceiveEvent reacts only to
            // "isServerError" under that code, so here the event serves other subscribers.
            EventBusUtils.post(new EventMessage<>(1006, "loginSuccess"));
            Object data = loginModel.getData();
            Gson gson = new Gson();
            // data is converted with toString and parsed by Gson, so its string form must be valid
            // JSON for LoginModelLog.
            LoginModelLog datas = gson.fromJson(data.toString(), LoginModelLog.class);
            String token = datas.getToken();
            // The token is written before the branch below because storeSwitchList reads it back
            // from the store as its Authorization value.
            MainApplication.mSpUtils.putString("tokenId", token);
            MainApplication.mSpUtils.putString("id", datas.getStaff().getId());
            MainApplication.mSpUtils.putString("staffName", datas.getStaff().getStaffName());
            MainApplication.mSpUtils.putString("storeName", datas.getStore().getStoreName());
            MainApplication.mSpUtils.putString("storeId", datas.getStore().getId());
            MainApplication.mSpUtils.putString("avatar", datas.getStaff().getAvatar());
            MainApplication.mSpUtils.putString("isMain", datas.getStaff().getIsMain());
            MainApplication.mSpUtils.putString("storeCode", datas.getStore().getStoreCode());
            MainApplication.mSpUtils.putString("tenantId", datas.getTenantId());
            //判断是否是账号密码登录，进入门店列表
            if (type == 1) {
                storeSwitchList();
            } else {
                if (datas.isHasStore()) {
                    Intent intentm = new Intent(this, StoreListActivity.class);
                    startActivity(intentm);
                } else {
                    Intent intentm = new Intent(this, CompleteInfoActivity.class);
                    startActivity(intentm);

                }

            }

        } else {
            showtoas(loginModel.getMessage());
        }

    }

    /**
     * 获取门店列表
     */
    private void storeSwitchList() {
        //门店列表
        Map<String, Object> smaps = new HashMap<>();
        // The token saved by saveData is passed as the Authorization entry, so this call must run
        // after those writes.
        smaps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenterImpl.storeSwitchList(smaps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // data is parsed as a JSON array. Any entry sends the user to StoreListActivity,
                // and an empty array sends them to CompleteInfoActivity.
                JSONArray jsonArray = JSONArray.parseArray(data.toString());
                /**
                 * 去门店列表
                 */
                if (jsonArray.size() > 0) {
                    Intent intentm = new Intent(LoginActivity.this, StoreListActivity.class);
                    startActivity(intentm);
                } else {
                    startActivity(new Intent(LoginActivity.this, CompleteInfoActivity.class));
                }
                DialogUtil.closeDialog(mDialog);

            }

            @Override
            public void error(String msg) {
                // Failures only show a toast; the user stays on the login screen.
                showtoas(msg);

            }
        });

    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    private void getMsgCode(String phone) {
        // The request carries smsBus "01", the phone, and an empty nested msgMap.
        Map<String, Object> map = new HashMap<>();
        map.put("smsBus", "01");
        map.put("phone", phone);
        Map<String, Object> maps = new HashMap<>();
        map.put("msgMap", maps);
        // Only Success is overridden, so on failure the timer never starts and the button stays
        // usable.
        mBaseAllPresenterImpl.smsSend(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                time.start();//获取验证码成功开始计时60s
            }
        });
    }

    /**
     * Drives the resend button: each tick locks it and shows the seconds left, and onFinish
     * unlocks it and restores the label.
     */
    class TimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            try {
                // Clickable and background are set on every tick, so the button stays locked for
                // the whole countdown.
                tv_msg_code.setClickable(false);
                tv_msg_code.setBackgroundResource(R.drawable.shape_login_sms_no_bg);
                // Integer division drops the fraction, so 59,400 ms left shows "倒计时 59s".
                tv_msg_code.setText("倒计时 " + l / 1000 + "s");
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFinish() {
            tv_msg_code.setText("获取验证码");
            tv_msg_code.setClickable(true);
            tv_msg_code.setBackgroundResource(R.drawable.shape_login_sms_bg);
        }
    }

    private TimeCount time;

    /**
     * A single 60,000 ms timer with 1,000 ms ticks is created once and started again for each sent
     * code.
     */
    private void verifyCodeCountDown() {
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching tv_msg_code after the activity is destroyed.
        if (time != null) {
            time.cancel();
        }
    }

    /**
     * 选择门店dialog
     */
    private void getStoreListdialog() {
        // Shows a full-width dialog at the top of the screen with a store list. Closing it clears
        // storeListModelList, and its login button switches to the store at mposition.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.view_storelist_dialog)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.dialog_animation) //进出动画
                .setBuildChildListener((dialog1, view, position) -> {
                    view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                        storeListModelList.clear();
                        dialog1.dismiss();
                    });

                    view.findViewById(R.id.tv_login).setOnClickListener(v -> {
                        dialog1.dismiss();
                        storeswitch(storeListModelList.get(mposition).getStoreId());
                    });
                    // The list views are taken from the dialog's own layout, so initAdapter1 must
                    // run inside this callback, after they are found.
                    mSwipeLayout1 = view.findViewById(R.id.swipeLayout1);
                    mReleStorelist = view.findViewById(R.id.rele_storelist);

                    initAdapter1();
                })
                .setScreenWidthP(1.0f)//1.0f就是全屏
                .setGravity(Gravity.TOP)
                .show();

    }

    /**
     * 门店列表
     */
    private List<StoreListModel> storeListModelList = new ArrayList<>();

    /**
     * mposition is reset to -1 before the adapter is bound, so the list opens with no store marked
     * as selected.
     */
    private void initAdapter1() {
        mposition = -1;
        mReleStorelist.setLayoutManager(new LinearLayoutManager(this));
        storeListAdapter = new StoreListAdapter(this, storeListModelList);
        storeListAdapter.setOnItemClickListener(storeck);
        storeListAdapter.setpositon(mposition);
        mReleStorelist.setAdapter(storeListAdapter);


    }

    private int mposition = -1;
    /**
     * Only taps on the xuanzhong_lin view count. Such a tap records the position, redraws the list
     * with that row marked, and switches to that store at once.
     */
    private StoreListAdapter.OnItemClickListener storeck = new StoreListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, StoreListAdapter.ViewName viewName, int posi) {

            if (view.getId() == R.id.xuanzhong_lin) {
                mposition = posi;
                storeListAdapter.setpositon(mposition);
                storeListAdapter.notifyDataSetChanged();
                storeswitch(storeListModelList.get(mposition).getStoreId());
            }

        }

        @Override
        public void onItemLongClick(View view) {

        }
    };

    /**
     * 选择门店登录
     *
     * @param storeId
     */
    private void storeswitch(String storeId) {
        // Sends the chosen storeId with the saved token. On code 200 every session key is replaced
        // with the values for that store, including loginPhone taken from the staff record, and
        // then getInfo runs.
        Map<String, Object> maps = new HashMap<>();
        maps.put("storeId", storeId);
        maps.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenterImpl.storeswitch(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                if (loginModel.getCode() == 200) {
                    EventBusUtils.post(new EventMessage<>(1006, "loginSuccess"));
                    Object data = loginModel.getData();
                    Gson gson = new Gson();
                    LoginModelLog datas = gson.fromJson(data.toString(), LoginModelLog.class);
                    String token = datas.getToken();
                    MainApplication.mSpUtils.putString("loginPhone", datas.getStaff().getLoginPhone());
                    MainApplication.mSpUtils.putString("tokenId", token);
                    MainApplication.mSpUtils.putString("id", datas.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName", datas.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("storeName", datas.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId", datas.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar", datas.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain", datas.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode", datas.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId", datas.getTenantId());
                    getInfo();
                } else {
                    // A code other than 200 shows the server message and keeps the previous
                    // session values.
                    showtoas(loginModel.getMessage());
                }

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }

    /**
     * Only event code 1006 with the message "isServerError" closes the loading dialog. The cast
     * assumes the data for code 1006 is always a String.
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        if (1006 == event.getCode()) {
            String message = (String) event.getData();
            switch (message) {
                case "isServerError":
                    DialogUtil.closeDialog(mDialog);
                    break;
            }
        }
    }

    /**
     * 获取个人用户信息
     */
    private void getInfo() {
        //认证信息
        Map<String, Object> sm = new HashMap<>();
        // Uses the token that storeswitch has just stored.
        sm.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

        mBaseAllPresenterImpl.getInfo(sm, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object obj = loginModel.getData();
                Gson gson = new Gson();
                // vipAvailableInfo is nested as a string and parsed a second time. fastjson's
                // getIntValue gives 0 for a missing key, so absent counters are stored as 0.
                JSONObject jsonObject = JSONObject.parseObject(obj.toString());
                JSONObject jsonObject1 = JSONObject.parseObject(jsonObject.getString("vipAvailableInfo"));
                MainApplication.mSpUtils.putString("vipAvailableStartTime", jsonObject1.getString("vipAvailableStartTime"));
                MainApplication.mSpUtils.putString("vipAvailableEndTime", jsonObject1.getString("vipAvailableEndTime"));
                MainApplication.mSpUtils.putInt("availableType", jsonObject1.getIntValue("availableType"));//是否可用
                MainApplication.mSpUtils.putInt("disableType", jsonObject1.getIntValue("disableType"));//禁用原因
                MainApplication.mSpUtils.putInt("isProbation", jsonObject1.getIntValue("isProbation"));//试用
                MainApplication.mSpUtils.putString("probationEndTime", jsonObject1.getString("probationEndTime"));
                MainApplication.mSpUtils.putInt("remainAvailableDay", jsonObject1.getIntValue("remainAvailableDay"));
                MainApplication.mSpUtils.putString("remainAvailableTime", jsonObject1.getString("remainAvailableTime"));
                // finish() removes the login screen, so Back from MainAct does not return here.
                startActivity(new Intent(LoginActivity.this, MainAct.class));
                finish();

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }

    /**
     * 调用一键登录
     */
    public void startAuthorityPage() {
        //设置授权页主题
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getAConfig(getApplicationContext()));
        /**
         * 拉取授权页
         * 第二个参数：授权页拉起状态回调
         * 第三个参数：一键登录获取token回调
         */
        OneKeyLoginManager.getInstance().openLoginAuth(false, new OpenLoginAuthListener() {
            // The authorization theme from ConfigUtils.getAConfig is applied before openLoginAuth.
            // This status callback only logs whether the page opened.
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {

                Log.e("VVV", "弹框： code==" + code + "   result==" + result);//授权页状态

            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {

                Log.e("VVV", "弹框： code==" + code);//一键登录

                // Login is requested only when result is a JSON object that carries a token.
                JSONObject json;
                // A result that is not a JSON object, or one without a non-empty "token", ends the
                // attempt quietly and leaves the manual login form in use.
                try {
                    json = JSONObject.parseObject(result);
                } catch (Exception e) {
                    return;
                }
                String token = json == null ? null : json.getString("token");
                if (TextUtils.isEmpty(token)) {
                    return;
                }
                // The app credentials come from static fields on MainApplication and are sent
                // along with the one-key token.
                loginflash(MainApplication.appId, MainApplication.appKey, token);

            }
        });


    }


    /**
     * A pending jump saved under "isSeeAdv" is handed to JumpruleUtil once, then cleared so it
     * does not run again on the next launch.
     */
    private void isSeeAdv() {
        if (!StringUtils.isEmpty(MainApplication.mSpUtils.getString("isSeeAdv"))) {
            new JumpruleUtil(LoginActivity.this).Jumprule(MainApplication.mSpUtils.getString("isSeeAdv"), "");
            MainApplication.mSpUtils.putString("isSeeAdv", "");
        }

    }

    /**
     * 一键登录接口
     *
     * @param appId
     * @param appKey
     * @param token
     */
    private void loginflash(String appId, String appKey, String token) {
        // Creates no loading dialog. On code 200 it stores the same session keys as saveData, plus
        // loginPhone from the staff record, then routes on hasStore as the SMS login does.
        Map<String, Object> maps = new HashMap<>();
        maps.put("appId", appId);
        maps.put("appKey", appKey);
        maps.put("token", token);
        mBaseAllPresenterImpl.loginflash(maps, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                if (loginModel.getCode() == 200) {
                    EventBusUtils.post(new EventMessage<>(1006, "loginSuccess"));
                    Object data = loginModel.getData();
                    Gson gson = new Gson();
                    LoginModelLog datas = gson.fromJson(data.toString(), LoginModelLog.class);
                    String token = datas.getToken();
                    MainApplication.mSpUtils.putString("tokenId", token);
                    MainApplication.mSpUtils.putString("id", datas.getStaff().getId());
                    MainApplication.mSpUtils.putString("staffName", datas.getStaff().getStaffName());
                    MainApplication.mSpUtils.putString("loginPhone", datas.getStaff().getLoginPhone());
                    MainApplication.mSpUtils.putString("storeName", datas.getStore().getStoreName());
                    MainApplication.mSpUtils.putString("storeId", datas.getStore().getId());
                    MainApplication.mSpUtils.putString("avatar", datas.getStaff().getAvatar());
                    MainApplication.mSpUtils.putString("isMain", datas.getStaff().getIsMain());
                    MainApplication.mSpUtils.putString("storeCode", datas.getStore().getStoreCode());
                    MainApplication.mSpUtils.putString("tenantId", datas.getTenantId());
                    if (datas.isHasStore()) {
                        Intent intentm = new Intent(LoginActivity.this, StoreListActivity.class);
                        startActivity(intentm);
                    } else {
                        Intent intentm = new Intent(LoginActivity.this, CompleteInfoActivity.class);
                        startActivity(intentm);

                    }


                } else {
                    // Other codes show the server message and leave the user on this screen.
                    showtoas(loginModel.getMessage());
                }
            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });

    }


}

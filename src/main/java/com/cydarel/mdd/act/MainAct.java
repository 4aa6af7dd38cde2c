/*
 * Main screen that hosts three tab pages in a pager kept in step with a radio-button tab bar, and
 * runs the app's startup checks. At start it prompts for notification permission, registers a push
 * alias, shows a one-time change-password dialog, re-enables the notification listener service and
 * requests login status and version info; role permissions are fetched again on every resume. The
 * version response either opens an update dialog, whose download runs on a worker thread and
 * passes a signature check before the system installer is launched, or goes straight to an
 * advertising popup. Results are shared through MainApplication preferences, and EventBus messages
 * switch pages, refresh requests or close the screen.
 */
package com.cydarel.mdd.act;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;
import cn.cyvoto.commonbase.PermissionUtil.PermissionTool;
import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.dialoglib.DialogUtil;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.eventbus.EventMessage;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.commonbase.utils.Utils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;
import cn.cyvoto.networkrequest.model.LoginStatusModel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.linkface.utils.Util;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.stx.xhb.xbanner.XBanner;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;
import com.cydarel.mdd.adapter.MainFragmentPagerAdapter;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.HomeLatestFragment;
import com.cydarel.mdd.fragment.InventoryInfoFragment;
import com.cydarel.mdd.fragment.InvitationLatestFragment;
import com.cydarel.mdd.fragment.MineLatestFragment;
import com.cydarel.mdd.fragment.NewHomeLatestFragment;
import com.cydarel.mdd.fragment.NewMineLatestFragment;
import com.cydarel.mdd.fragment.StockLatestFragment;
import com.cydarel.mdd.fragment.WriteOffLatestFragment;
import com.cydarel.mdd.notify.NotifyService;
import com.cydarel.mdd.view.NoScrollViewPager;
import com.cydarel.mdd.view.RenewAppDialog;
import com.cydarel.mdd.view.SetPasswordDialog;
import com.cydarel.mdd.view.UpVersionAppDialog;
import com.cydarel.mdd.view.UpVersionAppProDialog;
import com.cydarel.mdd.ykutils.GetWqqPermissionUtils;
import com.cydarel.mdd.ykutils.JumpruleUtil;
import com.cydarel.mdd.ykutils.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

//主页
public class MainAct extends BaseActivity implements UpVersionAppDialog.OutOnClick, UpVersionAppDialog.RandomUpgradeAppOnClick, SetPasswordDialog.SetPasswordOnClick {

    @BindView(R.id.bill_tabs_rg)
    RadioGroup billTabsRg;
    @BindView(R.id.fragment_vp)
    NoScrollViewPager fragmentVp;
    @BindView(R.id.send_igv)
    ImageView send_igv;
    @BindView(R.id.tv_Shopping_Mall)
    TextView tv_Shopping_Mall;
      /**
       * Reassigned each time the advertising dialog is built, so it points at the banner of the
       * most recent dialog.
       */
      XBanner homeXBanner;
    XBanner mXBanner;


    private FragmentPagerAdapter mAdapter;
    private List<Fragment> mFragments;
    private HomeLatestFragment mHomeFragment;
    private WriteOffLatestFragment mWriteoffFragment;
    private InvitationLatestFragment mInvitationFragment;
    private MineLatestFragment mMineFragment;
    private StockLatestFragment mStockFragment;
    private InventoryInfoFragment inventoryInfoFragment;
    private NewHomeLatestFragment mNewHomeFragment;
    private NewMineLatestFragment mNewMineLatestFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it is 0 until then,
     * so the first press always lands in the toast branch.
     */
    long exitTime = 0;
    private UpVersionAppDialog mUpVersionAppDialog;
    private UpVersionAppProDialog mUpVersionAppProDialog;
    /**
     * Stays "" until a version response with urlType 1 sets it; while empty,
     * OnClickRandomUpgradeApp stops with a toast instead of downloading.
     */
    private String appAndUrl = "";
    private String appAndVersion;
    private String appAndForce;
    private RenewAppDialog mRenewAppDialog;
    private BaseAllPresenterImpl baseAllPresenter;
    private LoginStatusModel mBrandListModles;
    private SetPasswordDialog mSetPasswordDialog;
    /**
     * Overwritten in init from the lock preferences, where a missing value counts as true.
     */
    private boolean isfirstPass = true;

    /**
     * One list reused by getRoleAuthority; it is cleared and refilled on each response before
     * being serialized into preferences.
     */
    private List<String> permissionsList = new ArrayList<>();
    /**
     * 图片的宽度
     */
    private int itemWidth;
    /**
     * 图片的高度
     */
    private int itemHeight;
    /**
     * Created in getData and used when an advertising banner item is tapped.
     */
    private JumpruleUtil jumpruleUtil;

    @Override
    public void init(Bundle savedInstanceState) {
        // Steps run in this order: notification prompt, pager setup with the first two requests,
        // ad sizes, push alias, first-password dialog, then the listener service state.
        checkNotifySetting();
        getData();
        //屏幕宽，标题、边框和边距的高度固定
        itemWidth = Utils.getScreenWidth(this) - Util.dip2px(this, 40) - Util.dip2px(this, 40);
        // itemWidth above is the screen width less two 40 dp amounts in pixels, e.g. 1080 − 120 −
        // 120 = 840 when 40 dp converts to 120 px; the height is a fixed 415 dp, and both size the
        // ad card and its image request.
        itemHeight = Util.dip2px(this, 415);
        // Missing tenantId or id become "", so an empty id gives substring(0, 0) and the alias is
        // the tenant id alone.
        String code = MainApplication.mSpUtils.getString("tenantId") != null ? MainApplication.mSpUtils.getString("tenantId") : "";
        String ids = MainApplication.mSpUtils.getString("id") != null ? MainApplication.mSpUtils.getString("id") : "";
        // The alias is the tenant id followed by the first 16 characters of the stored id. An id
        // shorter than 16 characters is used whole.
        String alias = code + ids.substring(0, Math.min(16, ids.length()));
        // The alias goes to JPush with sequence number 1.
        setJP(alias);
             // A fresh install has no stored flag, reads true and therefore gets the password
             // prompt.
             isfirstPass = MainApplication.mlockSpUtils.getBoolean("isfirstPass", true);
        getisfirstPass();

        // When this package is among the enabled notification listeners, the flag is stored as
        // true and the service component is cycled; otherwise only false is stored.
        if (isNLServiceEnabled()) {
            MainApplication.mSpUtils.putBoolean("isCheckeds", true);
            toggleNotificationListenerService(true);
        } else {
            MainApplication.mSpUtils.putBoolean("isCheckeds", false);
        }
    }

    /**
     * ChangePassword stores false as soon as the dialog opens, so the next launch skips it
     * whatever the user does in the dialog.
     */
    private void getisfirstPass() {
        if (isfirstPass) {
            ChangePassword();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on every resume, so the stored permission list follows the server after
        // returning from other screens.
        getRoleAuthority();
    }

    /**
     * 跳转前往手机通知栏设置页
     */
    private void initClickListener() {
        // The settings intent carries package extras chosen by API level, and below Lollipop it
        // has none. Any exception while building or starting it falls back to the app details page
        // for this package.
        try {
            //弹出 APP通知管理 设置界面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // android 8.0引导
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, getApplicationInfo().uid);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // android 5.0-7.0
                intent.putExtra("app_package", getPackageName());
                intent.putExtra("app_uid", getApplicationInfo().uid);
            }
            startActivity(intent);


        } catch (Exception e) {
            e.printStackTrace();
            //弹出应用信息详情界面
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        }

    }


    private void checkNotifySetting() {
        // The dialog appears only when notifications are off; "设置" dismisses it and opens the
        // settings page, "取消" just dismisses it.
        boolean isOpen = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!isOpen) {
            DialogUtil.createDefaultDialog(MainAct.this, "提示",
                    "还没有开启通知权限，点击去设置",
                    "设置", new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                            initClickListener();
                        }
                    }, "取消", new IDialog.OnClickListener() {
                        @Override
                        public void onClick(IDialog dialog) {
                            dialog.dismiss();
                        }
                    });
        }
    }


    private void getData() {
        // The presenter must be attached before getUpdate and getUpdate2 run at the end of this
        // method, and before onResume calls getRoleAuthority, because all of them send requests
        // through it.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(this);
        // Three pages in this order: new home at 0, write-off at 1, new mine at 2; the
        // setCurrentItem calls elsewhere use these positions.
        mFragments = new ArrayList<>(3);
        //首页
        mNewHomeFragment = new NewHomeLatestFragment();
        mWriteoffFragment = new WriteOffLatestFragment();
        mMineFragment = new MineLatestFragment();
        mNewMineLatestFragment = new NewMineLatestFragment();
        mFragments.add(mNewHomeFragment);
        mFragments.add(mWriteoffFragment);
        mFragments.add(mNewMineLatestFragment);

        mAdapter = new MainFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        fragmentVp.setAdapter(mAdapter);
        fragmentVp.setNoScroll(true);
        // A limit of 3 is more than the two other pages, so all three fragments stay created while
        // switching tabs.
        fragmentVp.setOffscreenPageLimit(3);
        // The two listeners keep the pager and tabs in step: selecting a page checks the matching
        // radio child, and checking a tab moves the pager.
        fragmentVp.addOnPageChangeListener(mPageChangeListener);
        billTabsRg.setOnCheckedChangeListener(mOnCheckedChangeListener);
        fragmentVp.setCurrentItem(0);
        // Must exist before any advertising dialog can be tapped.
        jumpruleUtil=new JumpruleUtil(this);

        // Both requests are sent again when the "AppUpdate" event arrives.
        getUpdate();
        getUpdate2();
    }

    /*
     *
     * 获取登录状态信息
     * */
    private void getUpdate() {
        // The stored tokenId goes under Authorization, as in the other requests in this class.
        Map<String, Object> map = new HashMap();
        //加入token
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.getByLoginStatus(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel getSkuModel) {
                // The response data is turned into a string, parsed with Gson into
                // LoginStatusModel and kept in mBrandListModles. wx and phone are written only
                // when non-null, so older stored values survive, while appAndVersion is always
                // written.
                Object data = getSkuModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                mBrandListModles = gson.fromJson(s, LoginStatusModel.class);
                if (mBrandListModles.getWx() != null) {
                    MainApplication.mSpUtils.putString("appweichat", mBrandListModles.getWx());
                }
                if (mBrandListModles.getPhone() != null) {
                    MainApplication.mSpUtils.putString("telephone", mBrandListModles.getPhone());
                }
                MainApplication.mSpUtils.putString("appAndVersion", mBrandListModles.getAppAndVersion());
            }
        });
    }


    /**
     * 监听Page变化
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The page position is used as the radio group's child index, so its children must be
            // RadioButtons in page order. Checking one fires mOnCheckedChangeListener, which sets
            // the same page again without animation.
            RadioButton childAt = (RadioButton) billTabsRg.getChildAt(position);
            childAt.setChecked(true);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };


    /**
     * 监听RadioButton状态变化
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only two tab ids are mapped, home to 0 and mine to 2; any other id leaves the page
            // as it is. Either way the mall label is recolored on every tab change.
            switch (checkedId) {
                case R.id.home_rb_tab:
                    fragmentVp.setCurrentItem(0, false);
                    break;
                case R.id.mine_rb_tab:
                    fragmentVp.setCurrentItem(2, false);
                    break;
            }
            tv_Shopping_Mall.setTextColor(getResources().getColor(R.color.shape_color2));
        }
    };


    @Override
    public int getContentViewResId() {
        return R.layout.yk_activity_main;
    }


    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true is what routes EventBus messages to onReceiveEvent.
        return true;
    }


    /**
     * 点击两次退出App
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("TAG", "back");
            // Example: a press at 0 ms shows the toast and records 0; a press at 1500 ms exits; a
            // press at 2500 ms instead shows the toast again and records 2500. Back presses always
            // return true, so the default back handling never runs.
            if (System.currentTimeMillis() - exitTime < 2000) {
                MainApplication.getApplication().exitApp(this);
            }
            else {
                showtoas("再按一次退出程序!");
                exitTime = System.currentTimeMillis();
            }
        }
        //监听返回键
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    public void setJP(String code) {
        Log.i("code====", code);
        JPushInterface.setAlias(this, 1, code);

    }

    /**
     * EventBus回调
     *
     * @param event
     */
    @Override
    public void onReceiveEvent(EventMessage event) {
        super.onReceiveEvent(event);
        // Dispatches on the string form of the event data. "FailLogin" replaces this screen with
        // the login screen, "ExitFingerprint" only finishes, "ok" loads member info, and
        // "mainOperationF" and unknown strings do nothing.
        switch (event.getData().toString()) {
            case "loginSuccess":
                fragmentVp.setCurrentItem(0);
                break;
            case "FailLogin":
                startActivity(new Intent(MainAct.this, LoginActivity.class));
                finish();
                break;
            case "ExitFingerprint": //指纹验证直接退出
                finish();
                break;
            case "AppUpdate": //刷新更新状态
                getUpdate();
                getUpdate2();
                break;
            case "mainHome": //跳转首页
                fragmentVp.setCurrentItem(0, false);
                break;
            case "mainDisplay":
                fragmentVp.setCurrentItem(2, false);
                tv_Shopping_Mall.setTextColor(getResources().getColor(R.color.shape_color2));
                break;
            case "mainmainIncome":
                fragmentVp.setCurrentItem(2, false);
                break;
            case "mainMine":
                fragmentVp.setCurrentItem(3, false);
                break;
            case "ok":
                getInfo();
                break;
            case "mainOperationF":
            default:
                break;
        }
    }


    //版本号
    public String getVersion() {
        try {
            // Concatenating with "" turns a null versionName into "null"; a failed lookup returns
            // the resource string. The result is sent as nowVersion.
            return "" + this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return this.getString(R.string.can_not_find_version_name);
        }
    }

    @Override
    public void OutOutOnClick() {
        // Callback from the update dialog; it shows the ad popup and any pending jump, the same as
        // a type 3 version response.
        gethomedialog();
        isSeeAdv();

    }

    //    获取app更新信息
    private void getUpdate2() {
        Map<String, Object> map = new HashMap();
        //加入token
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        map.put("nowVersion", getVersion());
        // osType is sent as "1", together with the token and the current version name.
        map.put("osType", "1");
        baseAllPresenter.appVersion(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel getSkuModel) {
                Object data = getSkuModel.getData();
                String s = data.toString();
                JSONObject jsonObject = JSONObject.parseObject(s);
                // The download address is taken only when urlType is 1; otherwise appAndUrl keeps
                // its earlier value.
                if (jsonObject.getIntValue("urlType") == 1) {
                    appAndUrl = jsonObject.getString("downloadUrl");
                }
                // Types 1 and 2 both open the update dialog with the same version and content and
                // differ only in the boolean passed (true for 1, false for 2). Type 3 skips the
                // dialog and shows the ad. Any other type does nothing.
                switch (jsonObject.getIntValue("type")) {
                    case 1:
                        String versiona = jsonObject.getString("version");
                        String appAndContenta = jsonObject.getString("content");
                        mUpVersionAppDialog = new UpVersionAppDialog(MainAct.this, versiona, true, appAndContenta, MainAct.this, MainAct.this);
                        mUpVersionAppDialog.show();
                        break;
                    case 2:
                        String version = jsonObject.getString("version");
                        String appAndContent = jsonObject.getString("content");
                        mUpVersionAppDialog = new UpVersionAppDialog(MainAct.this, version, false, appAndContent, MainAct.this, MainAct.this);
                        mUpVersionAppDialog.show();
                        break;
                    case 3:
                        gethomedialog();
                        isSeeAdv();
                        break;
                }

            }
        });
    }

    /**
     * 非强制更新Dialog点击升级
     */
    @Override
    public void OnClickRandomUpgradeApp() {
        // With no URL there is only a toast; otherwise the progress dialog is shown first, because
        // the download callbacks update and dismiss it. Exceptions while starting the download are
        // caught and printed.
        if (appAndUrl.equals("")) {
            showtoas("获取下载地址为空，请联系客服人员");
            return;
        }

        showtoas("开始下载");
        mUpVersionAppProDialog = new UpVersionAppProDialog(this);
        mUpVersionAppProDialog.show();
        try {
            RandomUpgradeapp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void OnClickSetPassword() {
        // Opens FindPwdActivity titled for changing the login password.
        Intent intent = new Intent(this, FindPwdActivity.class);
        intent.putExtra("title", "修改登录密码");
        this.startActivity(intent);
    }


    //更新
    public void RandomUpgradeapp() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // OkGo runs the download from a new thread and saves it as "门店端APP.apk". Its
                // callbacks drive mUpVersionAppProDialog, which OnClickRandomUpgradeApp created
                // beforehand.
                OkGo.<File>get(appAndUrl)
                        .execute(new FileCallback("门店端APP.apk") {  //文件下载时，可以指定下载的文件目录和文件名
                            @Override
                            public void onSuccess(final Response<File> response) {
                                //文件下载完成，成功的回调，处理自己的业务即可
                                File file = response.body();
                                // The installer opens only when the archive passes
                                // isSameSignedPackage; otherwise the file is deleted and a toast
                                // shown. The progress dialog is dismissed in both cases.
                                if (isSameSignedPackage(file)) {
                                    installApp(file);
                                } else {
                                    file.delete();
                                    showtoas("安装包校验失败");
                                }
                                Log.d("EasyHttpActivity", "下载完成");
                                mUpVersionAppProDialog.dismiss();

                            }

                            @Override
                            public void downloadProgress(Progress progress) {
                                //这里会回调下载进度(该回调在主线程,可以直接更新ui)
                                super.downloadProgress(progress);
                                // Rounds to two decimals of the fraction, then scales up, e.g.
                                // fraction 0.456 → round(45.6) = 46 → 0.46 → about 46.
                                float percent = Math.round(progress.fraction * 100) / 100f * 100;
                                Log.d("EasyHttpActivity", "当前进度" + percent);
                                // A finished download gives exactly 100 and shows "100%"; other
                                // values are cut to an int before the percent sign is added.
                                if (percent != 100) {
                                    mUpVersionAppProDialog.RandomUpdataProgres((int) percent + "%");
                                } else {
                                    mUpVersionAppProDialog.RandomUpdataProgres("100%");
                                }
                            }

                            @Override
                            public void onError(Response<File> response) {
                                super.onError(response);
                                // A failed download closes the progress dialog and toasts the
                                // exception's message.
                                mUpVersionAppProDialog.dismiss();
                                showtoas(response.getException().getMessage());
                            }

                        });
            }
        }).start();
    }

    private boolean isSameSignedPackage(File file) {
        try {
            PackageManager pm = getPackageManager();
            // Reads the package name and signatures from the downloaded archive; a null result,
            // meaning it could not be parsed, or a different package name yields false.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // True only when the archive has at least one signature and the arrays match the
            // installed ones element by element and in order; any exception yields false.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void installApp(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Adds a "name" extra to the install intent.
        intent.putExtra("name", "yijiaAPP.apk");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri uri;
        // android 8.0 需要本地authorities
        String authorities = getPackageName();
        //FileProvider 强制自带权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//8.0
            // O and up grant read and write on the content Uri, and N grants read; both build it
            // from the authority packageName + ".FileProvider", which must match a declared
            // FileProvider, or getUriForFile throws. Below N a plain file Uri is used.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, authorities + ".FileProvider", file);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(this, authorities + ".FileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // Starts the installer in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    /**
     * 判断是否前台运行
     *
     * @return
     */
    private boolean isForeground() {
        // True only when the top activity of the first running task has exactly the HomeMoreAct
        // class name.
        ActivityManager am = (ActivityManager) getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        ComponentName cn = list.get(0).topActivity;
        String currentActivityName = cn.getClassName(); //当前Activity的类名
        if ("com.cydarel.mdd.act.HomeMoreAct".equals(currentActivityName)) {
            return true;
        }
        return false;
    }

    /**
     * 修改密码
     */
    public void ChangePassword() {
        // This activity receives the dialog's click callback, and the flag is cleared right away
        // so the prompt appears only once.
        mSetPasswordDialog = new SetPasswordDialog(this, this);
        mSetPasswordDialog.show();
        MainApplication.mlockSpUtils.putBoolean("isfirstPass", false);
    }


    /**
     * 点击＋
     *
     * @param view
     */
    public void signClick(View view) {
        // Two permission checks run in order, and a true result from either stops here: the first
        // shows the renewal dialog, the second a no-permission toast. Otherwise it opens
        // NewAddAtemActivity with empty codedContent.
        if (GetWqqPermissionUtils.getWqqPermissionUtils("store:order:cashier")) {
            mRenewAppDialog = new RenewAppDialog(this, "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
            mRenewAppDialog.show();
            return;
        }
        if (GetWqqPermissionUtils.getWqqPermissionUtils("order:create")) {
            showtoas(getString(R.string.no_permission));
            return;
        }

        Intent intent = new Intent(this, NewAddAtemActivity.class);

        intent.putExtra("codedContent", "");
        startActivity(intent);
    }


    private void getPermissionTool() {
        // Requests the two external-storage permissions; the listener callbacks are empty, so the
        // outcome is not acted on here.
        PermissionTool.requestPermission(this, new PermissionTool.PermissionQuestListener() {
            @Override
            public void onGranted() {
            }

            @Override
            public String onAlwaysDeniedData() {
                return null;
            }

            @Override
            public void onDenied(List<String> deniedList) {
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }


    public boolean isNLServiceEnabled() {
        // Enabled means this package appears in the system's set of enabled notification listener
        // packages.
        Set<String> pkgNames = NotificationManagerCompat.getEnabledListenerPackages(this);
        if (pkgNames.contains(getPackageName())) {
            return true;
        }
        return false;
    }

    public void toggleNotificationListenerService(Boolean isCheckeds) {
        PackageManager pm = getPackageManager();
        // The component always ends enabled, and the disable step before it makes sure its state
        // really changes even if it was already enabled. DONT_KILL_APP keeps the process alive
        // through both changes.
        pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NotifyService.class),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }


    private void getRenewalTips() {
        // The renewal button opens OpenMemberActivity with a slide transition and dismisses the
        // dialog; the other button only dismisses it, and tapping outside also closes it.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_renewaltips)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog, view, ZZDialogPage) -> {
                    view.findViewById(R.id.renewal_tv).setOnClickListener(v -> {
                        startActivity(new Intent(this, OpenMemberActivity.class));
                        overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                        dialog.dismiss();

                    });
                    view.findViewById(R.id.no_tv).setOnClickListener(v -> {
                        dialog.dismiss();
                    });

                })
                .setScreenWidthP(1f)
                .setGravity(Gravity.CENTER)
                .show();

    }


    private void getInfo() {
        Map<String, Object> map = new HashMap();
        //加入token
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // The data holds vipAvailableInfo as a nested JSON string, which is parsed again and eight
        // fields are copied into preferences; fastjson getIntValue yields 0 for absent keys.
        // Errors are shown as a toast.
        baseAllPresenter.getInfo(map, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel getSkuModel) {
                Object data = getSkuModel.getData();
                String s = data.toString();
                JSONObject jsonObject = JSONObject.parseObject(s);

                JSONObject jsonObject1 = JSONObject.parseObject(jsonObject.getString("vipAvailableInfo"));
                MainApplication.mSpUtils.putString("vipAvailableStartTime", jsonObject1.getString("vipAvailableStartTime"));
                MainApplication.mSpUtils.putString("vipAvailableEndTime", jsonObject1.getString("vipAvailableEndTime"));
                MainApplication.mSpUtils.putInt("availableType", jsonObject1.getIntValue("availableType"));
                MainApplication.mSpUtils.putInt("disableType", jsonObject1.getIntValue("disableType"));
                MainApplication.mSpUtils.putInt("isProbation", jsonObject1.getIntValue("isProbation"));
                MainApplication.mSpUtils.putString("probationEndTime", jsonObject1.getString("probationEndTime"));
                MainApplication.mSpUtils.putInt("remainAvailableDay", jsonObject1.getIntValue("remainAvailableDay"));
                MainApplication.mSpUtils.putString("remainAvailableTime", jsonObject1.getString("remainAvailableTime"));

            }

            @Override
            public void error(String msg) {
                showtoas(msg);
            }
        });
    }
    private void getRoleAuthority() {
        Map<String, Object> map = new HashMap();
        //加入token
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        // Each array element's string form goes into permissionsList, and the list is stored as
        // JSON under PermissionList, so an empty array stores "[]". Errors go to the base
        // callback.
        baseAllPresenter.roleAuthority(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel getSkuModel) {
                Object data = getSkuModel.getData();
                Gson gson = new Gson();
                String s = data.toString();
                permissionsList.clear();
                JSONArray jsonObject = JSONArray.parseArray(s);
                if (jsonObject.size() > 0) {
                    for (int i = 0; i < jsonObject.size(); i++) {
                        permissionsList.add(jsonObject.get(i).toString());
                    }
                }
                MainApplication.mSpUtils.putString("PermissionList",gson.toJson(permissionsList));
                Log.i("PermissionList----1",MainApplication.mSpUtils.getString("PermissionList"));

            }

            @Override
            public void error(String msg) {
                super.error(msg);
            }
        });
    }

    //获取首页广告图轮播图
    private void gethomedialog() {
        Map<String, Object> map = new HashMap();
        // Requests the advertisement with id 3 using the stored token.
        map.put("id", 3);
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.advertise(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel getSkuModel) {
                Object data = getSkuModel.getData();
                List<String> images = new ArrayList<>();
                String s = data.toString();
                // Returns early only when the data object itself equals the string "null";
                // otherwise it is parsed as a JSON object.
                if (data.equals("null")) {
                    return;
                }
                JSONObject jsonObject = JSONObject.parseObject(s);
                images.clear();
                    // Holds a single URL with the resize width appended, e.g. picture "p.jpg" and
                    // itemWidth 840 give "p.jpg?x-oss-process=image/resize,w_840,limit_0".
                    images.add(jsonObject.getString("picture") + "?x-oss-process=image/resize,w_" + itemWidth + ",limit_0");
                new ZZDialog.Builder(MainAct.this)
                        .setDialogView(R.layout.layout_ad_dialog)
                        .setWindowBackgroundP(0.5f)
                        .setAnimStyle(R.style.dialog_animation)
                        .setBuildChildListener((dialog, view, ZZDialogPage) -> {

                            ImageView iv_close = view.findViewById(R.id.iv_close);
                            CardView card_dialog = view.findViewById(R.id.card_dialog);
                            iv_close.setOnClickListener(v -> {

                                dialog.dismiss();
                            });
                            homeXBanner = view.findViewById(R.id.yk_home_banner);
                            // The card is sized to itemWidth × itemHeight before the banner loads
                            // its image.
                            customizeView(card_dialog, itemWidth, itemHeight);//显示自定义大小的View
                            // The loader picks the URL by banner position from images, which holds
                            // one entry.
                            homeXBanner.loadImage((banner, model, view1, position2) -> {
                                RequestOptions options = new RequestOptions();

                                GlideUtil.GlideUtils(MainAct.this, images.get(position2), (ImageView) view1, options);
                            });
                            // Tapping the banner follows the ad's jumpUrl through jumpruleUtil
                            // with an empty second argument, then closes the dialog.
                            homeXBanner.setOnItemClickListener((banner, model, view1, position) -> {
                                jumpruleUtil.Jumprule(jsonObject.getString("jumpUrl"), "");
                                dialog.dismiss();
                            });
                            homeXBanner.setData(images, null);

                        })
                        .setScreenWidthP(1f)
                        .setGravity(Gravity.CENTER)
                        .show();
            }

        });
    }

    /*
    弹框广告
    * */
    private void isSeeAdv() {
        // The stored jump target is used once and then cleared to "", so later calls do nothing
        // until a new value is stored.
        if (!StringUtils.isEmpty(MainApplication.mSpUtils.getString("isSeeAdv"))) {
            new JumpruleUtil(MainAct.this).Jumprule(MainApplication.mSpUtils.getString("isSeeAdv"), "");
            MainApplication.mSpUtils.putString("isSeeAdv", "");
        }
    }

    /**
     * 动态设置card大小
     */
    private void customizeView(View view, int width, int height) {
        // Changes the view's existing layout params, which must already be set by layout
        // inflation; setting them again makes the view lay out at the new size.
        ViewGroup.LayoutParams localLayoutParams = view.getLayoutParams();
        localLayoutParams.width = width;
        localLayoutParams.height = height;
        view.setLayoutParams(localLayoutParams);
    }
}

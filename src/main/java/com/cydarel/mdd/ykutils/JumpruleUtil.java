/*
 * Turns a menu or banner key into a screen launch. Jumprule either treats the key as a web address
 * marked by an "add" prefix and opens it in NewWebActivity with a query string, or hands it to
 * JumpBuriedPoint, which maps fixed keys to activities. Several keys first ask
 * GetWqqPermissionUtils and stop with a toast or a RenewAppDialog when it returns true.
 * "Collectioncode" asks the server through BaseAllPresenterImpl before choosing between a screen
 * and a dialog. Token, store and gateway values are read from MainApplication.mSpUtils at the
 * moment of each jump, and every launch goes through the Context given to the constructor.
 */
package com.cydarel.mdd.ykutils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import cn.cyvoto.commonbase.dialoglib.DialogUtil;
import cn.cyvoto.commonbase.dialoglib.IDialog;
import cn.cyvoto.commonbase.dialoglib.ZZDialog;
import cn.cyvoto.commonbase.utils.ToastUtils;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.cydarel.mdd.R;
import com.cydarel.mdd.act.AdministrationActivity;
import com.cydarel.mdd.act.BrandZoneActivity;
import com.cydarel.mdd.act.CollectionRecordAct;
import com.cydarel.mdd.act.CostProfitActivity;
import com.cydarel.mdd.act.ExclusiveKefuAct;
import com.cydarel.mdd.act.LossReportingActivity;
import com.cydarel.mdd.act.MoneyActivity;
import com.cydarel.mdd.act.MyCollectionCodeActivity;
import com.cydarel.mdd.act.MyPointsActivity;
import com.cydarel.mdd.act.MyTaskListActivity;
import com.cydarel.mdd.act.NewAllocationActivity;
import com.cydarel.mdd.act.NewPmActivity;
import com.cydarel.mdd.act.NewWarehousingActivity;
import com.cydarel.mdd.act.OpenMemberActivity;
import com.cydarel.mdd.act.OrderListActivity;
import com.cydarel.mdd.act.PerformanceRankingActivity;
import com.cydarel.mdd.act.PointExchangeActivity;
import com.cydarel.mdd.act.PointsMallActivity;
import com.cydarel.mdd.act.PunchClockActivity;
import com.cydarel.mdd.act.PunchStatisticsActivity;
import com.cydarel.mdd.act.QuestionnaireActivity;
import com.cydarel.mdd.act.RechargeRecordActivity;
import com.cydarel.mdd.act.RedEnvelopesActivity;
import com.cydarel.mdd.act.RunErrandsActivity;
import com.cydarel.mdd.act.ShareImgActivity;
import com.cydarel.mdd.act.StoreInvitationActivity;
import com.cydarel.mdd.act.StoreRankingActivity;
import com.cydarel.mdd.act.StoreoperationActivity;
import com.cydarel.mdd.act.inventory.InventoryActivity;
import com.cydarel.mdd.act.member.MemberRevisionActivity;
import com.cydarel.mdd.act.newEexpress.IntraCityExpressActivity;
import com.cydarel.mdd.act.newEexpress.NewExpressRecordActivity;
import com.cydarel.mdd.act.newEexpress.NewMyAddressActivity;
import com.cydarel.mdd.act.smailticket.ConnectPrinterActivity;
import com.cydarel.mdd.act.stockshare.StockShareActivity;
import com.cydarel.mdd.act.writeoff.NewAddAtemActivity;
import com.cydarel.mdd.act.writeoff.WriteOffRecordAct;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.view.RenewAppDialog;
import com.cydarel.mdd.webview.NewWebActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no state besides the context, the base address captured at construction, the presenter and
 * the last renewal dialog, so one instance can serve many jumps.
 */
public class JumpruleUtil {
    /**
     * Used both to build every Intent and to start it, and as the host for all dialogs shown here.
     */
    private Context mContext;
    /**
     * Copied once in the constructor, so a later change to MainApplication.API_BASE_URL_JINGANG is
     * not seen by an existing instance.
     */
    private String urlIp;
    /**
     * Carries the network calls for the collection-code check and the delivery-address check; each
     * call gets its own callback.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Replaced each time a feature is refused for the store's version; only the most recent dialog
     * is kept.
     */
    private RenewAppDialog mRenewAppDialog;

    /**
     * The base address is taken here, while the token and store values are read later, on each
     * jump.
     */
    public JumpruleUtil(Context mContext) {
        this.urlIp = MainApplication.API_BASE_URL_JINGANG;
        this.mBaseAllPresenter = new BaseAllPresenterImpl();
        this.mContext = mContext;
    }

    /**
     * An empty or null key does nothing. A key of more than four characters whose first three
     * characters contain "add" is a web address; any other key goes to the fixed table in
     * JumpBuriedPoint.
     */
    public void Jumprule(String data, String url) {
        if (!TextUtils.isEmpty(data)) {
            // The length check must come before substring(0, 3), which would throw on keys shorter
            // than three characters. With this test "addX" (length 4) is not a web jump: it falls
            // to JumpBuriedPoint, matches no case and does nothing.
            if (data.length() > 4) {
                // A three-character slice can contain "add" only if it equals "add", so this is a
                // prefix test.
                if (data.substring(0, 3).contains("add")) {
                    if (data.contains("?")) {
                        this.JumpSplice(data.substring(3), url);
                    } else {
                        // Without a "?" one is put before url, so the second argument is never
                        // empty here and JumpSplice's default query is not used on this path.
                        this.JumpSplice(data.substring(3), "?" + url);
                    }
                } else {
                    // Keys of five or more characters without the prefix, such as "Member" or
                    // "Storeranking", are looked up in the table.
                    this.JumpBuriedPoint(data);
                }
            } else {
                // Short keys such as "qb", "jf" or "wj" always come here.
                this.JumpBuriedPoint(data);
            }

        }
    }

    /**
     * Opens the web screen on data followed directly by the query text; the caller must supply any
     * "?" or "&" needed between them.
     */
    private void JumpSplice(String data, String paramsData) {
        String paramsUrl;
        // Only when no query is given is one built from the saved tokenId, storeId and id, plus
        // fixed dateType, sort and doType values.
        if (TextUtils.isEmpty(paramsData)) {
            paramsUrl = "Apptoken=Bearer " + MainApplication.mSpUtils.getString("tokenId") +
                    "&dateType=1&sort=1" + "&&doType=3" + "&storeId=" + MainApplication.mSpUtils.getString("storeId") +
                    "&staffId=" + MainApplication.mSpUtils.getString("id");
        } else {
            paramsUrl = paramsData;
        }
        Intent mIntent = new Intent(mContext, NewWebActivity.class);
        // NewWebActivity receives the complete address under the "url" extra.
        mIntent.putExtra("url", data + paramsUrl);
        Log.d("TAG", data);
        mContext.startActivity(mIntent);
    }

    /**
     * Maps a fixed key to a screen. Unknown keys fall to default and do nothing. Keys that need a
     * permission or store version check return early, so no screen opens when the check fails.
     */
    private void JumpBuriedPoint(String data) {
        switch (data) {
            case "Member":
                Intent mInttent = new Intent(mContext, MemberRevisionActivity.class);
                mContext.startActivity(mInttent);
                break;
            case "PurchaseOrders":
                Intent mIntent = new Intent(mContext, OrderListActivity.class);
                mContext.startActivity(mIntent);
                break;
            case "Storeranking":
                Intent storeIntent = new Intent(mContext, StoreRankingActivity.class);
                mContext.startActivity(storeIntent);
                break;
            case "Openstore":
                // The payment gateway saved at login picks which open-store page to load.
                String gateId = MainApplication.mSpUtils.getString("gateId");
                String params = "&Apptoken=Bearer " + MainApplication.mSpUtils.getString("tokenId");
                Intent mInt = new Intent(mContext, NewWebActivity.class);
                String url = null;
                // For "ybwxpay" the Yb variant of the page is used, for "wftpay" the plain one;
                // the token is added after the page's own isAPP=1 parameter.
                if (gateId.equals("ybwxpay")) {
                    url = urlIp + "AppOpenStoresYb?isAPP=1";
                    mInt.putExtra("url", url + params);
                    Log.i("TAG====", url);
                } else if (gateId.equals("wftpay")) {
                    url = urlIp + "AppOpenStores?isAPP=1";
                    mInt.putExtra("url", url + params);
                    Log.i("TAG====", url);
                }
                // Any other gateId leaves url null and nothing opens. The same rule is repeated in
                // ShowCollectionCodeDialog, so a change to it belongs in both places.
                if (url != null) {
                    mContext.startActivity(mInt);
                }
                break;
            case "Storeoperation":
                Intent mStoreoperationActivity = new Intent(mContext, StoreoperationActivity.class);
                mContext.startActivity(mStoreoperationActivity);
                break;
            case "point":
                Intent mPointExchangeActivity = new Intent(mContext, PointExchangeActivity.class);
                mContext.startActivity(mPointExchangeActivity);
                break;
            case "Collectioncode":
                // The screen is chosen only after the server replies; see collectionCode.
                collectionCode();
                break;
            case "share":
                Intent mShareImgActivity = new Intent(mContext, ShareImgActivity.class);
                mContext.startActivity(mShareImgActivity);
                break;
            case "StockPoster":
                Intent stockShareActivity = new Intent(mContext, StockShareActivity.class);
                mContext.startActivity(stockShareActivity);
                break;
            case "performance":
                Intent PerformanceRankingActivity = new Intent(mContext, PerformanceRankingActivity.class);
                mContext.startActivity(PerformanceRankingActivity);
                break;
            case "PurchaseAmount":
                Intent NewWarehousingActivity = new Intent(mContext, NewWarehousingActivity.class);
                mContext.startActivity(NewWarehousingActivity);
                break;
            case "customerService":
            // Both keys lead to the same customer-service screen.
            case "OnlineService":
                Intent ExclusiveKefuAct = new Intent(mContext, ExclusiveKefuAct.class);
                mContext.startActivity(ExclusiveKefuAct);
                break;
            case "Flash":
                Intent mRunErrandsActivity = new Intent(mContext, RunErrandsActivity.class);
                mContext.startActivity(mRunErrandsActivity);
                break;
            case "storeClock":
                Intent punchClock = new Intent(mContext, PunchClockActivity.class);
                mContext.startActivity(punchClock);
                break;
            case "RedEnvelopes":
                Intent RedEnvelopes = new Intent(mContext, RedEnvelopesActivity.class);
                mContext.startActivity(RedEnvelopes);
                break;
            case "CreditCardProcessing":
                // Unlike Openstore, this page also gets the store id and does not depend on the
                // gateway.
                String params2 = "&storeId=" + MainApplication.mSpUtils.getString("storeId") +
                        "&Apptoken=Bearer " + MainApplication.mSpUtils.getString("tokenId");
                mInt = new Intent(mContext, NewWebActivity.class);
                url = urlIp + "CreditCardProcessing?isAPP=1";
                mInt.putExtra("url", url + params2);
                // isCCP=1 marks this web session for NewWebActivity; it is the only web jump here
                // that sets it.
                mInt.putExtra("isCCP", 1);
                Log.i("TAG====", url);
                mContext.startActivity(mInt);
                break;
            case "Inventory":
                Intent mInventoryActivity = new Intent(mContext, InventoryActivity.class);
                mContext.startActivity(mInventoryActivity);
                break;
            case "StockAllocate":
                Intent mNewAllocationActivity = new Intent(mContext, NewAllocationActivity.class);
                mContext.startActivity(mNewAllocationActivity);
                break;
            case "product_management":
                Intent mNewPmActivity = new Intent(mContext, NewPmActivity.class);
                mContext.startActivity(mNewPmActivity);
                break;
            case "product_loss":
                Intent mLossReportingActivity = new Intent(mContext, LossReportingActivity.class);
                mContext.startActivity(mLossReportingActivity);
                break;
            case "YaoYuePage":
                Intent mStoreInvitationActivity = new Intent(mContext, StoreInvitationActivity.class);
                mContext.startActivity(mStoreInvitationActivity);
                break;
            case "SYRecord":
                //核销记录
                if (GetWqqPermissionUtils.getWqqPermissionUtils("order:record")) {
                    ToastUtils.showShortToast(mContext.getString(R.string.no_permission));
                    return;
                }

                Intent writeOffRecord2 = new Intent(mContext, WriteOffRecordAct.class);
                mContext.startActivity(writeOffRecord2);
                break;
            case "ShouYin":
                // availableType 0 shows the renewal prompt instead of checking the cashier
                // permission.
                if (MainApplication.mSpUtils.getInt("availableType") == 0) {
                    getRenewalTips();
                } else {
                    //收银
                    if (GetWqqPermissionUtils.getWqqPermissionUtils("order:create")) {
                        ToastUtils.showShortToast(mContext.getString(R.string.no_permission));
                        return;
                    }

                    Intent writeOffRecord1 = new Intent(mContext, NewAddAtemActivity.class);
                    // An empty codedContent opens the cashier with no scanned code.
                    writeOffRecord1.putExtra("codedContent", "");
                    mContext.startActivity(writeOffRecord1);
                }
                break;
            case "TASK":
                Intent myTaskList = new Intent(mContext, MyTaskListActivity.class);
                mContext.startActivity(myTaskList);
                break;
            case "BrandZone":
                Intent brandZone = new Intent(mContext, BrandZoneActivity.class);
                mContext.startActivity(brandZone);
                break;
            case "btPoint":
                //积分商城
                Intent pointsMall = new Intent(mContext, PointsMallActivity.class);
                mContext.startActivity(pointsMall);
                break;
            case "qb":
                //钱包
                Intent Moneys = new Intent(mContext, MoneyActivity.class);
                mContext.startActivity(Moneys);
                break;
            case "jf":
                //积分
                if (GetWqqPermissionUtils.getWqqPermissionUtils("brand:point")) {
                    ToastUtils.showShortToast(mContext.getString(R.string.no_permission));
                    return;
                }

                Intent myPoints = new Intent(mContext, MyPointsActivity.class);
                myPoints.putExtra("type", 0);
                mContext.startActivity(myPoints);
                break;
            case "syjl":
                //核销记录
                if (GetWqqPermissionUtils.getWqqPermissionUtils("order:record")) {
                    ToastUtils.showShortToast(mContext.getString(R.string.no_permission));
                    return;
                }

                Intent writeOffRecord = new Intent(mContext, WriteOffRecordAct.class);
                mContext.startActivity(writeOffRecord);
                break;
            case "zxsk":
                //在线收款
                Intent collectionRecord = new Intent(mContext, CollectionRecordAct.class);
                mContext.startActivity(collectionRecord);

                break;
            case "shjl":
                //送货记录
                Intent intraCityExpress = new Intent(mContext, NewExpressRecordActivity.class);
                mContext.startActivity(intraCityExpress);
                break;
            case "fhdz":
                //发货地址
                Intent address = new Intent(mContext, NewMyAddressActivity.class);
                mContext.startActivity(address);
                break;
            case "rkdd":
                // 扫码入库
                if (GetWqqPermissionUtils.getWqqPermissionUtils("store:stock:inventory")) {
                    mRenewAppDialog = new RenewAppDialog(mContext, "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                    mRenewAppDialog.show();
                    return;
                }

                if (GetWqqPermissionUtils.getWqqPermissionUtils("stock:inventory")) {
                    ToastUtils.showShortToast(mContext.getString(R.string.no_permission));
                    return;
                }

                // Scan-in lands on OrderListActivity, the same screen as "PurchaseOrders".
                Intent intent2 = new Intent(mContext, OrderListActivity.class);
                mContext.startActivity(intent2);
                break;
            case "qxgl":
                // 权限管理
                if (GetWqqPermissionUtils.getWqqPermissionUtils("auth")) {
                    ToastUtils.showShortToast(mContext.getString(R.string.no_permission));
                    return;
                }

                Intent administration = new Intent(mContext, AdministrationActivity.class);
                mContext.startActivity(administration);
                break;
            case "dkjl":
                // 打卡记录
                if (GetWqqPermissionUtils.getWqqPermissionUtils("store:clerk:sign:in")) {
                    mRenewAppDialog = new RenewAppDialog(mContext, "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                    mRenewAppDialog.show();
                    return;
                }

                Intent punchStatistics = new Intent(mContext, PunchStatisticsActivity.class);
                mContext.startActivity(punchStatistics);
                break;
            case "wj":
                // 问卷
                if (GetWqqPermissionUtils.getWqqPermissionUtils("store:questionnaire:answer")) {
                    mRenewAppDialog = new RenewAppDialog(mContext, "提示", "当前门店版本不包含此功能，如继续使用请您前往开通");
                    mRenewAppDialog.show();
                    return;
                }

                Intent questionnaire = new Intent(mContext, QuestionnaireActivity.class);
                mContext.startActivity(questionnaire);
                break;
            case "czjl":
                Intent rechargeRecord = new Intent(mContext, RechargeRecordActivity.class);
                mContext.startActivity(rechargeRecord);
                break;
            case "xpmb":
                Intent printer = new Intent(mContext, ConnectPrinterActivity.class);
                mContext.startActivity(printer);
                break;
            case "kfzx":
                // Same screen as "customerService" and "OnlineService".
                Intent exclusiveKefuAct = new Intent(mContext, ExclusiveKefuAct.class);
                mContext.startActivity(exclusiveKefuAct);
                break;
            case "costProfit":
                Intent costProfit = new Intent(mContext, CostProfitActivity.class);
                mContext.startActivity(costProfit);
                break;
            default:
                break;
        }

    }

    /**
     * Shows a two-button dialog with no title; both the confirm and the "否" button only dismiss
     * it, so it serves as a notice.
     */
    public void ShowDialog(String content) {
        DialogUtil.createDefaultDialog(mContext, "", content, "完善", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        }, "否", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Asks the server whether the store's collection code is enabled, sending the saved token as
     * Authorization. The reply's data is read as a JSON object: isOpen 1 opens
     * MyCollectionCodeActivity, and any other value, including a missing key, which getIntValue
     * reads as 0, shows a dialog that leads to opening the store.
     */
    private void collectionCode() {
        Map<String, Object> parmarms = new HashMap();
        parmarms.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.collectionCode(parmarms, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // data.toString() must be a JSON object text; parseObject on an array or plain
                // text throws inside this callback.
                if (JSONObject.parseObject(data.toString()).getIntValue("isOpen") == 1) {
                    mContext.startActivity(new Intent(mContext, MyCollectionCodeActivity.class));
                } else {
                    // The dialog tells the user the collection code is not enabled and that
                    // merchant verification comes first.
                    ShowCollectionCodeDialog("您当前未开通收款码，请先进行商家认证。");
                }
            }
        });
    }

    /**
     * The confirm button opens the open-store page picked by gateId, using the same rule as the
     * "Openstore" entry.
     */
    public void ShowCollectionCodeDialog(String content) {
        DialogUtil.createDefaultDialog(mContext, "", content, "好的", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                // Starts as null so the launch below can be skipped when gateId matches neither
                // gateway.
                String url = null;
                String gateId = MainApplication.mSpUtils.getString("gateId");
                String params = "&Apptoken=Bearer " + MainApplication.mSpUtils.getString("tokenId");
                Intent mInt = new Intent(mContext, NewWebActivity.class);
                if (gateId.equals("ybwxpay")) {
                    url = urlIp + "AppOpenStoresYb?isAPP=1";
                    mInt.putExtra("url", url + params);
                } else if (gateId.equals("wftpay")) {
                    url = urlIp + "AppOpenStores?isAPP=1";
                    mInt.putExtra("url", url + params);
                }
                // The dialog is closed before the page starts, and it is closed even when no page
                // opens.
                dialog.dismiss();
                if (url != null) {
                    mContext.startActivity(mInt);
                }
            }
        }, "否", new IDialog.OnClickListener() {
            @Override
            public void onClick(IDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Checks the saved delivery addresses with checkStatus 2. A non-empty array opens the
     * intra-city express screen, and an empty one opens the address screen so the user can add one
     * first.
     */
    private void deliveryaddress() {
        Map<String, Object> parmarms = new HashMap();
        parmarms.put("checkStatus", 2);
        parmarms.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.deliveryaddress(parmarms, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                Gson gson = new Gson();
                // The reply's data must be a JSON array text; its size alone picks the screen.
                JSONArray objects = JSONArray.parseArray(data.toString());
                if (objects.size() > 0) {
                    mContext.startActivity(new Intent(mContext, IntraCityExpressActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, NewMyAddressActivity.class));
                }
            }
        });
    }

    /**
     * Shown when availableType is 0. The layout dialog_renewaltips must contain renewal_tv and
     * no_tv, because both are looked up and given listeners when the dialog view is built.
     */
    private void getRenewalTips() {
        new ZZDialog.Builder(mContext)
                .setDialogView(R.layout.dialog_renewaltips)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((dialog1, itemView, position) -> {
                    // The renewal button starts OpenMemberActivity and then closes the dialog.
                    itemView.findViewById(R.id.renewal_tv).setOnClickListener(v -> {
                        mContext.startActivity(new Intent(mContext, OpenMemberActivity.class));

                        dialog1.dismiss();
                    });

                    // The other button only closes the dialog; touching outside closes it too,
                    // because setCancelableOutSide is true.
                    itemView.findViewById(R.id.no_tv).setOnClickListener(v -> {
                        dialog1.dismiss();
                    });
                })
                .setScreenWidthP(1) //比例
                .setGravity(Gravity.CENTER)
                .show();
    }
}

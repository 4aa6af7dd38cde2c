/*
 * Runs as a started Android service that, given an order id, fetches the store's ticket settings,
 * then the order's details, and prints a receipt on the first printer connection. onStartCommand
 * calls getStoreTicket. Its success callback calls omsOrderId, whose success callback stores the
 * order in instance fields and calls printSample. An error at either request is only logged, and
 * the chain ends there. getReceipt reads those fields to build an ESC command byte sequence, and
 * printSample queues that sequence on the ThreadPool for sending. Every order this instance
 * handles shares the fields, so each finished request replaces the previous order's values.
 */
package com.cydarel.mdd;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.SnCodeListModel;
import com.cydarel.mdd.printer.DeviceConnFactoryManager;
import com.cydarel.mdd.printer.PrinterCommand;
import com.cydarel.mdd.printer.ThreadPool;
import com.cydarel.mdd.ykutils.DataUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class PrintServer extends Service {
    private static final String TAG = "PrintServer";
    private String actualAmt;
    private String cashierMethod;
    private String couponAmt;
    private String createTime;
    private String handAmt;
    private BaseAllPresenterImpl mBaseAllPresenter;
    private String note;
    private String orderId;
    private String reduction;
    private List<SnCodeListModel> snCodeListModelList;
    private ThreadPool threadPool;
    private String userMobile;
    /**
     * Placeholder text kept until a start intent carries an "id" extra; each such start overwrites
     * it.
     */
    private String id = "这是默认信息";
    /**
     * Index into the DeviceConnFactoryManager array; it stays 0, so receipts go only to the first
     * entry.
     */
    private int Poolid = 0;
    String qrCodeUrl;
    String ticketTitle;
    String ticketType;
    /**
     * Holds the QR bitmap decoded by the latest getReceipt call, and is null until one decodes.
     */
    Bitmap bitmap = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can be started but not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate executed");
        this.mBaseAllPresenter = new BaseAllPresenterImpl();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand executed");
        // With no intent or no "id" extra, nothing is fetched. Android passes a null intent when
        // it restarts a sticky service.
        if (intent == null || intent.getStringExtra("id") == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        this.id = intent.getStringExtra("id");
        Log.d(TAG, this.id);
        getStoreTicket(this.id);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy execute");
    }

    /**
     * Requests the ticket settings using the store id and token read from
     * MainApplication.mSpUtils, not the order id. The order id is only carried into the callback
     * for the next request. On error the chain stops after logging.
     */
    private void getStoreTicket(final String id) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", MainApplication.mSpUtils.getString("storeId"));
        hashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        this.mBaseAllPresenter.getStoreTicket(hashMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String message) {
                Log.e(TAG, "getStoreTicket failed for order " + id + ": " + message);
            }

            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                // The response data is turned back into text and reparsed with fastjson. Missing
                // keys come back as null and are passed on as null.
                JSONObject json = JSONObject.parseObject(data.toString());
                PrintServer.this.omsOrderId(id, json.getString("ticketTitle"), json.getString("qrCodeUrl"), json.getString("ticketType"));
            }
        });
    }

    /**
     * Fetches the order by id and copies its fields into the service. printSample is called last
     * because getReceipt reads every one of those fields.
     */
    private void omsOrderId(String id, final String ticketTitle, final String qrCodeUrl, final String ticketType) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        this.mBaseAllPresenter.getomsOrderId(hashMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String message) {
                Log.e(TAG, "getomsOrderId failed: " + message);
            }

            @Override
            public void Success(LoginModel loginModel) {
                Object data = loginModel.getData();
                JSONObject json = JSONObject.parseObject(data.toString());
                PrintServer.this.orderId = json.getString("orderId");
                // If formatting throws, the exception is printed, and createTime keeps the
                // previous order's value, or null for the first order.
                String activityStartTime = DataUtils.getActivityStartTime(json.getString("createTime"));
                try {
                    PrintServer.this.createTime = DataUtils.formatTimeEight(activityStartTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PrintServer.this.userMobile = json.getString("userMobile");
                PrintServer.this.couponAmt = json.getString("couponAmt");
                PrintServer.this.handAmt = json.getString("handAmt");
                PrintServer.this.reduction = json.getString("reduction");
                PrintServer.this.note = json.getString("note");
                PrintServer.this.cashierMethod = json.getString("cashierMethod");
                PrintServer.this.actualAmt = json.getString("actualAmt");
                // snCode holds a JSON array string. Gson fills an array, which Arrays.asList wraps
                // as a fixed-size list with one entry per receipt item.
                PrintServer.this.snCodeListModelList = Arrays.asList(new Gson().fromJson(json.getString("snCode"), SnCodeListModel[].class));
                PrintServer.this.printSample(ticketTitle, qrCodeUrl, ticketType);
            }
        });
    }

    /**
     * Needs omsOrderId's callback to have run first: the order fields come from there, and the
     * item loop throws while snCodeListModelList is still null.
     */
    public Vector<Byte> getReceipt(String ticketTitle, String qrCodeUrl, String ticketType) {
        String unit;
        EscCommand escCommand = new EscCommand();
        escCommand.addInitializePrinter();
        escCommand.addPrintAndFeedLines((byte) 1);
        escCommand.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
        EscCommand.FONT font = EscCommand.FONT.FONTA;
        EscCommand.ENABLE enable = EscCommand.ENABLE.ON;
        // The store name prints centered with two print-mode flags on. The next
        // addSelectPrintModes call turns every flag off for the body text.
        escCommand.addSelectPrintModes(font, EscCommand.ENABLE.OFF, enable, enable, EscCommand.ENABLE.OFF);
        escCommand.addText(MainApplication.mSpUtils.getString("storeName"));
        escCommand.addPrintAndLineFeed();
        escCommand.addPrintAndLineFeed();
        escCommand.addPrintAndLineFeed();
        escCommand.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);
        escCommand.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        escCommand.addText("单号：" + this.orderId + "\n");
        escCommand.addText("时间：" + this.createTime + "\n");
        escCommand.addPrintAndLineFeed();
        escCommand.addText("------------------------------");
        escCommand.addPrintAndLineFeed();
        escCommand.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        escCommand.addText("商品名       数量   应收   实收");
        escCommand.addPrintAndLineFeed();
        escCommand.addText("------------------------------");
        escCommand.addPrintAndLineFeed();
        // Each item takes two lines: the name left-aligned, then a right-aligned amounts line.
        // Unit falls back to "盒" when null, and salesUnit falls back to an empty string.
        for (int i = 0; i < this.snCodeListModelList.size(); i++) {
            if (this.snCodeListModelList.get(i).getUnit() != null) {
                unit = "" + this.snCodeListModelList.get(i).getUnit();
            } else {
                unit = "盒";
            }
            String salesUnit = this.snCodeListModelList.get(i).getSalesUnit() != null ? "" + this.snCodeListModelList.get(i).getSalesUnit() : "";
            // With number 0 only count and unit are shown: count 2, unit 盒, amt 10, actualAmt 9
            // prints "2/盒 10 9". Otherwise number and salesUnit follow, so number 3 with salesUnit
            // 片 prints "2/盒 3/片  10  9".
            if (this.snCodeListModelList.get(i).getNumber().intValue() == 0) {
                escCommand.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                escCommand.addText(this.snCodeListModelList.get(i).getName());
                escCommand.addPrintAndLineFeed();
                escCommand.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                escCommand.addText(this.snCodeListModelList.get(i).getCount() + "/" + unit + " " + this.snCodeListModelList.get(i).getAmt() + " " + this.snCodeListModelList.get(i).getActualAmt());
            } else {
                escCommand.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
                escCommand.addText(this.snCodeListModelList.get(i).getName());
                escCommand.addPrintAndLineFeed();
                escCommand.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);
                escCommand.addText(this.snCodeListModelList.get(i).getCount() + "/" + unit + " " + this.snCodeListModelList.get(i).getNumber() + "/" + salesUnit + "  " + this.snCodeListModelList.get(i).getAmt() + "  " + this.snCodeListModelList.get(i).getActualAmt());
            }
            escCommand.addPrintAndLineFeed();
        }
        escCommand.addPrintAndLineFeed();
        escCommand.addText("------------------------------");
        escCommand.addPrintAndLineFeed();
        escCommand.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        // Null order fields print as the text "null", since they are joined by string
        // concatenation.
        escCommand.addText("会员：" + this.userMobile + "\n");
        escCommand.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        escCommand.addText("优惠券抵扣：" + this.couponAmt + "\n");
        escCommand.addText("优惠金额：" + this.handAmt + "\n");
        escCommand.addText("减免金额：" + this.reduction + "\n");
        escCommand.addPrintAndLineFeed();
        escCommand.addText("备注：" + this.note + "\n");
        escCommand.addPrintAndLineFeed();
        escCommand.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        escCommand.addText("收款方式：" + this.cashierMethod + "\n");
        escCommand.addText("实收总额：" + this.actualAmt + "\n");
        escCommand.addPrintAndLineFeed();
        escCommand.addText("------------------------------");
        escCommand.addPrintAndLineFeed();
        escCommand.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);
        escCommand.addText(ticketTitle + "\n");
        escCommand.addPrintAndLineFeed();
        // Without a qrCodeUrl, the QR image and its caption are left out.
        if (qrCodeUrl != null) {
            try {
                // The QR code arrives as a data URI; the Base64 payload follows the comma
                String[] split = qrCodeUrl.split(",");
                // A value with no comma throws at split[1], and bad Base64 throws from decode. Any
                // exception here is printed, and the receipt goes on without the rest of the QR
                // section.
                byte[] qrCodeBytes = Base64.decode(split[1], Base64.DEFAULT);
                this.bitmap = BitmapFactory.decodeByteArray(qrCodeBytes, 0, qrCodeBytes.length);
                escCommand.addRastBitImage(this.bitmap, 384, 0);
                escCommand.addPrintAndLineFeed();
                escCommand.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);
                escCommand.addText("扫一扫识别二维码");
                escCommand.addPrintAndLineFeed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        escCommand.addPrintAndLineFeed();
        escCommand.addPrintAndFeedLines((byte) 4);
        escCommand.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        escCommand.addCutPaper();
        escCommand.addUserCommand(new byte[]{29, 114, 1});
        return escCommand.getCommand();
    }

    /**
     * Builds the receipt on the calling thread and queues only the finished bytes. A failure while
     * building returns before anything is queued.
     */
    private void printSample(final String ticketTitle, final String qrCodeUrl, final String ticketType) {
        final Vector<Byte> receipt;
        try {
            receipt = getReceipt(ticketTitle, qrCodeUrl, ticketType);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ThreadPool pool = ThreadPool.getInstantiation();
        this.threadPool = pool;
        // The task sends the bytes only when the manager at index Poolid uses the ESC command set.
        // Any other command set leaves the job unsent without notice. Exceptions, such as a
        // missing manager entry, are printed.
        pool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                try {
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[PrintServer.this.Poolid].getCurrentPrinterCommand() == PrinterCommand.ESC) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[PrintServer.this.Poolid].sendDataImmediately(receipt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

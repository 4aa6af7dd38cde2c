/*
 * Listens for status-bar notifications and turns store orders into printed receipts. Notifications
 * posted by the package named by WQQ are only read, removals are handed to NotifyHelper, and a
 * lost listener connection asks the system to rebind. Printing starts in getStoreTicket, whose
 * callback fetches ticket settings and passes them to omsOrderId. That callback copies the order
 * details into instance fields and calls printSample, which builds the bytes with getReceipt and
 * queues them for printer slot id. A speech synthesizer is created on start, and setParam holds
 * its voice settings.
 */
package com.cydarel.mdd.notify;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gprinter.command.EscCommand;
import com.gprinter.command.LabelCommand;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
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

@SuppressLint("OverrideAbstract")
public class NotifyService extends NotificationListenerService {
    private static final int IO_BUFFER_SIZE = 2048;
    public static final String TAG = "NotifyService";
    /**
     * Compared with the exact package name of each notification, so packages that merely start
     * with this string match no case.
     */
    public static final String WQQ = "com.cydarel.mdd";

    String text = "";
    private SpeechSynthesizer mTts; // 语音合成对象
    private String voicer = "xiaoyan"; // 默认发音人
    /**
     * setParam takes the cloud branch only while this equals "cloud"; any other value switches to
     * the local engine with an empty voice.
     */
    private String mEngineType = "cloud"; // 云端/本地选择
    public volatile long mTotalSize = 0;
    /**
     * Speed, pitch and volume are passed to the synthesizer as strings, not numbers.
     */
    private String speedValue = "50";// 默认语速
    private String pitchValue = "50";// 默认音调
    private String volumeValue = "70";// 默认音量

    private BaseAllPresenterImpl mBaseAllPresenter;
    String ticketTitle;
    String qrCodeUrl;
    String ticketType;
    /**
     * Holds the last QR image decoded by getReceipt; each receipt with a QR code overwrites it.
     */
    Bitmap bitmap = null;
    @Override
    public void onCreate() {
        super.onCreate();
        // The synthesizer reports its initialization through mTtsInitListener, which shows a toast
        // on a nonzero code.
        mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        mBaseAllPresenter = new BaseAllPresenterImpl();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Notifications from any package other than WQQ fall through the switch and are ignored.
        switch (sbn.getPackageName()) {
            case WQQ:
                // Only a notification with ticker text is read here.
                if (sbn.getNotification().tickerText != null) {
                    CharSequence tickerText = sbn.getNotification().tickerText;
                    String notificationTagName = tickerText.toString();
                }
                break;
        }
    }



    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        switch (sbn.getPackageName()) {
            case WQQ:
                // Removal is handed to the NotifyHelper singleton only for the WQQ package.
                NotifyHelper.getInstance().onRemoved(sbn);
                break;
        }
    }
    @Override
    public void onListenerDisconnected() {
        // 通知侦听器断开连接 - 请求重新绑定
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Runs only on API 24 and above, where requestRebind exists; on older versions the
            // disconnect is not acted on here.
            requestRebind(new ComponentName(this, NotifyService.class));
        }
    }


    /**
     * 合成回调监听。
     */
    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
            Log.i(TAG,"开始播放");
        }

        @Override
        public void onSpeakPaused() {
            Log.i(TAG,"暂停播放");
        }

        @Override
        public void onSpeakResumed() {
            Log.i(TAG,"继续播放");
        }

        // percent is the share of text synthesized so far, while onSpeakProgress reports the share
        // played; both are only logged.
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
            Log.i(TAG,"合成进度："+percent + "%");
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
            Log.i(TAG,"播放进度："+percent + "%");
        }

        // Completion and errors get no handling, so a failed utterance is neither logged nor
        // retried.
        @Override
        public void onCompleted(SpeechError error) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
    private InitListener mTtsInitListener = new InitListener() {
        @Override
        public void onInit(int code) {
            Log.i(TAG, "InitListener init() code = " + code);
            // Any nonzero code counts as a failure and is shown to the user as a short toast with
            // that code.
            if (code != 0) {

                showTip("初始化失败,错误码："+code);
            }
        }
    };
    private void showTip(final String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }
    /**
     * 参数设置
     */
    private void setParam() {
        // 初始化
        if (mTts == null) {
            // 初始化合成对象
            mTts = SpeechSynthesizer.createSynthesizer(this, mTtsInitListener);
        }
        try {
            // A null value for params resets earlier parameters, so only those set below are in
            // effect.
            mTts.setParameter("params", null);
            // 根据合成引擎设置相应参数
            if (mEngineType.equals("cloud")) {
                mTts.setParameter("engine_type", "cloud");
                mTts.setParameter("tts_data_notify", "1");
                // 设置在线合成发音人
                mTts.setParameter("voice_name", voicer);
                //设置合成语速
                mTts.setParameter("speed", speedValue);
                //设置合成音调
                mTts.setParameter("pitch", pitchValue);
                //设置合成音量
                mTts.setParameter("volume", volumeValue);
            } else {
                // The local engine gets an empty voice name, and none of voicer, speed, pitch or
                // volume are applied.
                mTts.setParameter("engine_type", "local");
                // 设置本地合成发音人
                mTts.setParameter("voice_name", "");
            }
            // 设置播放合成音频是否打断音乐播放
            mTts.setParameter("request_audio_focus", "false");

            // 设置音频保存格式与路径
            mTts.setParameter("audio_format", "pcm");
            // Output goes to msc/tts.pcm under the app-specific external files directory.
            mTts.setParameter("tts_audio_path", this.getExternalFilesDir(null) + "/msc/tts.pcm");
        }catch (Exception e) {
            // Any failure while setting parameters is only printed; the synthesizer keeps whatever
            // was set before the exception.
            e.printStackTrace();
        }
    }

    private ThreadPool threadPool;
    /**
     * Printer slot used by printSample's task; at 0 it selects the first entry of
     * DeviceConnFactoryManager's array.
     */
    private int id = 0;
    private void printSample(final String ticketTitle,final String qrCodeUrl,final String ticketType) {
        // The receipt is built now, from this order's fields, before a later order replaces them.
        final Vector<Byte> receipt;
        try {
            receipt = getReceipt(ticketTitle, qrCodeUrl, ticketType);
        } catch (Exception e) {
            // A receipt that fails to build is dropped and nothing is queued.
            e.printStackTrace();
            return;
        }
        threadPool = ThreadPool.getInstantiation();
        threadPool.addSerialTask(new Runnable() {
            @Override
            public void run() {
                try {
                    // Inside the task, id is this class's field, since printSample takes no id.
                    // Bytes are sent only when that slot's current command set is ESC; a missing
                    // slot throws and is caught below.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getCurrentPrinterCommand() == PrinterCommand.ESC) {/*ESC指令打印*/

                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(receipt);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The id parameter is the order id and is only passed on to omsOrderId; the request's own id
     * is the saved storeId.
     */
    private void getStoreTicket(final String  id) {
        final Map<String, Object> params = new HashMap();
        params.put("id", MainApplication.mSpUtils.getString("storeId"));
        params.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        // Both requests carry the saved tokenId as Authorization; nothing here checks that it is
        // present.
        mBaseAllPresenter.getStoreTicket(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object mData = entity.getData();
                // The data is turned back into text and reparsed with fastjson; a missing key
                // gives a null string, which later prints as "null" or, for qrCodeUrl, skips the
                // image.
                JSONObject jasonObj = JSONObject.parseObject(mData.toString());
                String storeTicketTitle = jasonObj.getString("ticketTitle");
                String storeQrCodeUrl = jasonObj.getString("qrCodeUrl");
                String storeTicketType = jasonObj.getString("ticketType");
                omsOrderId(id,storeTicketTitle,storeQrCodeUrl,storeTicketType);
            }
            @Override
            public void error(String e) {
                // On failure the order is only logged, so no receipt is printed.
                Log.e(TAG, "getStoreTicket failed for order " + id + ": " + e);
            }
        });
    }

    /**
     * The fields below hold the latest order; omsOrderId overwrites them and getReceipt reads
     * them, so they must be set before a receipt is built.
     */
    private String orderId;//订单号
    private String createTime;//下单时间
    private String userMobile;//会员
    private String couponAmt;//优惠卷
    private String handAmt;//优惠手动
    private String reduction;//减免
    private String note;//备注
    private String cashierMethod;//收款方式
    private String actualAmt;//实收总额
    private List<SnCodeListModel> snCodeListModelList;//商品

    private void omsOrderId(String  id,final String ticketTitle,final String qrCodeUrl,final String ticketType) {
        final Map<String, Object> params = new HashMap();
        params.put("id", id);
        params.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getomsOrderId(params, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel entity) {
                Object mData = entity.getData();
                JSONObject jasonObj = JSONObject.parseObject(mData.toString());
                String storeOrderId = jasonObj.getString("orderId");
                orderId =storeOrderId;
                String storeTime = jasonObj.getString("createTime");
                // The time passes through getActivityStartTime and then formatTimeEight; if
                // formatting throws, createTime keeps the previous order's value.
                storeTime = DataUtils.getActivityStartTime(storeTime);
                try {
                    createTime = DataUtils.formatTimeEight(storeTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String storeUserMobile = jasonObj.getString("userMobile");
                userMobile = storeUserMobile;
                String storeCouponAmt = jasonObj.getString("couponAmt");
                couponAmt = storeCouponAmt;
                String storeHandAmt = jasonObj.getString("handAmt");
                handAmt = storeHandAmt;
                String storeReduction = jasonObj.getString("reduction");
                reduction = storeReduction;
                String storenote = jasonObj.getString("note");
                note =storenote;
                String storemethod = jasonObj.getString("cashierMethod");
                cashierMethod = storemethod;
                String storeActualAmt = jasonObj.getString("actualAmt");
                actualAmt = storeActualAmt;
                //商品
                String storesnCode = jasonObj.getString("snCode");
                // snCode holds a JSON array string of items, decoded with Gson into
                // SnCodeListModel objects.
                SnCodeListModel[] snCodes = new Gson().fromJson(storesnCode,SnCodeListModel[].class);
                // Arrays.asList gives a fixed-size list backed by the decoded array.
                snCodeListModelList = Arrays.asList(snCodes);

                // Called only after every field above is assigned, since getReceipt reads them
                // rather than taking them as arguments.
                printSample(ticketTitle,qrCodeUrl,ticketType);
            }
            @Override
            public void error(String e) {
                // A failed lookup leaves the fields from the last order in place and prints
                // nothing.
                Log.e(TAG, "getomsOrderId failed: " + e);
            }
        });
    }

    /**
     * Builds one ESC/POS byte sequence: store name, order number and time, an item table, totals,
     * the ticket title, an optional QR image, then feed, pulse and cut commands. The text comes
     * from the order fields and shared preferences, so the result reflects whichever order was
     * stored last.
     */
    public Vector<Byte> getReceipt(String ticketTitle,String qrCodeUrl,String ticketType) {
        EscCommand esc = new EscCommand();
        esc.addInitializePrinter();

        esc.addPrintAndFeedLines((byte) 1);




        esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);// 设置打印居中

        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.ON, EscCommand.ENABLE.ON, EscCommand.ENABLE.OFF);// 设置为倍高倍宽
        esc.addText(MainApplication.mSpUtils.getString("storeName"));
        esc.addPrintAndLineFeed();

        esc.addPrintAndLineFeed();
        esc.addPrintAndLineFeed();

        /** 标准 */
        esc.addSelectPrintModes(EscCommand.FONT.FONTA, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF, EscCommand.ENABLE.OFF);// 取消倍高倍宽
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText("单号："+orderId+"\n"); // 打印文字
        esc.addText("时间："+createTime+"\n");
        esc.addPrintAndLineFeed();
        esc.addText("------------------------------"); // 打印文字
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印左对齐
        esc.addText("商品名       数量   应收   实收"); // 打印文字
        esc.addPrintAndLineFeed();
        esc.addText("------------------------------"); // 打印文字
        esc.addPrintAndLineFeed();

        // Loops over the list set by omsOrderId; each item prints its name on a left-aligned line
        // and its quantities right-aligned below it.
        for(int i=0;i<snCodeListModelList.size();i++){
            String unit  = "";
            String salesUnit = "";

            // A missing unit defaults to 盒, while a missing sales unit stays empty.
            if(snCodeListModelList.get(i).getUnit() !=null){
                unit +=  snCodeListModelList.get(i).getUnit();
            }else {
                unit = "盒";
            }
            if(snCodeListModelList.get(i).getSalesUnit() !=null){
                salesUnit +=  snCodeListModelList.get(i).getSalesUnit();
            }
            // An item with number 0 prints count/unit amt actualAmt; for example count 2, unit 盒,
            // amt 10 and actualAmt 9 give "2/盒 10 9". Otherwise number and sales unit are
            // inserted, so number 6 with sales unit 瓶 gives "2/盒 6/瓶  10  9", with two spaces
            // before each amount.
            if(snCodeListModelList.get(i).getNumber() ==0){
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印住左对齐
                esc.addText(snCodeListModelList.get(i).getName()); // 打印文字（商品名）
                esc.addPrintAndLineFeed();
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);// 设置打印居右对齐
                esc.addText(snCodeListModelList.get(i).getCount() + "/" + unit + " " + snCodeListModelList.get(i).getAmt() + " " + snCodeListModelList.get(i).getActualAmt()); // 打印文字
            }else {
                esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);// 设置打印住左对齐
                esc.addText(snCodeListModelList.get(i).getName()); // 打印文字（商品名）
                esc.addPrintAndLineFeed();
                esc.addSelectJustification(EscCommand.JUSTIFICATION.RIGHT);// 设置打印居右对齐
                esc.addText(snCodeListModelList.get(i).getCount() + "/" + unit + " " + snCodeListModelList.get(i).getNumber()+"/"+ salesUnit+"  " + snCodeListModelList.get(i).getAmt() + "  " + snCodeListModelList.get(i).getActualAmt()); // 打印文字
            }


            esc.addPrintAndLineFeed();
        }

        esc.addPrintAndLineFeed();
        esc.addText("------------------------------"); // 打印文字
        esc.addPrintAndLineFeed();

        // 设置打印左对齐
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);

        // Values print as received; a null field appears as the text "null".
        esc.addText("会员："+userMobile+"\n"); // 打印文字
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//低靠左
        esc.addText("优惠券抵扣："+couponAmt +"\n"); // 打印文字

        esc.addText("优惠金额："+handAmt+"\n"); // 打印文字

        esc.addText("减免金额："+reduction+"\n"); // 打印文字
        esc.addPrintAndLineFeed();
        esc.addText("备注："+note+"\n"); // 打印文字
        esc.addPrintAndLineFeed();
        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//低靠左


        esc.addText("收款方式："+cashierMethod+"\n"); // 打印文字

        esc.addText("实收总额："+actualAmt+"\n"); // 打印文字

        esc.addPrintAndLineFeed();

        esc.addText("------------------------------"); // 打印文字
        esc.addPrintAndLineFeed();


        esc.addSelectJustification(EscCommand.JUSTIFICATION.LEFT);//低靠左

        esc.addText(ticketTitle +"\n");// 打印文字
        esc.addPrintAndLineFeed();

        // The value is read as a data URI: the piece after the first comma, up to any second
        // comma, is Base64-decoded.
        if(qrCodeUrl!=null){
            try{
                // A string with no comma throws on index 1 and is caught below, so the image and
                // its caption are both skipped.
                String url = qrCodeUrl;
                // 取出 Base64 图片数据并解码
                byte[] iconByte = Base64.decode(url.split(",")[1], Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(iconByte, 0, iconByte.length);
                // The bitmap is rasterized 384 dots wide, and the caption prints only if this step
                // succeeds.
                esc.addRastBitImage(bitmap, 384, 0);//打印图片
                esc.addPrintAndLineFeed();
                esc.addSelectJustification(EscCommand.JUSTIFICATION.CENTER);//居中
                esc.addText("扫一扫识别二维码");// 打印文字
                esc.addPrintAndLineFeed();

            }catch (Exception e){
                e.printStackTrace();
            }

        }
        esc.addPrintAndLineFeed();

        esc.addPrintAndFeedLines((byte) 4);

        /** 打印完纸切刀*/
        esc.addGeneratePlus(LabelCommand.FOOT.F2, (byte) 255, (byte) 255);
        // Anything added after this point follows the cut in the byte stream.
        esc.addCutPaper();

        // 发送 GS r 1 指令
        esc.addUserCommand(new byte[]{0x1d,'r',0x01});

        // Returns the accumulated bytes; nothing reaches the printer until printSample's task
        // sends them.
        return esc.getCommand();
    }

}

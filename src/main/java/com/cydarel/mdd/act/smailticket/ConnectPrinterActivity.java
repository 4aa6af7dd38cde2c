/*
 * Lets a store pick a receipt-printer brand, connect a Bluetooth printer and switch receipt
 * printing on or off. init lists bonded devices, finds the one already connected through
 * reflection, and registers a receiver that adds newly found unbonded devices to the same btList.
 * Tapping a device opens the port for slot id on a serial thread, then fetches the store's ticket
 * settings (type 1) to ask about the ticket template. Confirming that prompt posts the brand
 * label, then either finishes or opens TicketSettingActivity. onResume reloads the saved brand
 * (type 0) and the print flag. mposition, btList, bTposition and bluetoothConnectedMac are shared
 * by the adapters and the network callbacks.
 */
package com.cydarel.mdd.act.smailticket;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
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
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.DateBean;
import com.cydarel.mdd.mymodel.PrinterModel;
import com.cydarel.mdd.notify.NotifyService;
import com.cydarel.mdd.printer.DeviceConnFactoryManager;
import com.cydarel.mdd.printer.ThreadPool;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConnectPrinterActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.bluetooth_permiss)
    Switch bluetooth_permiss;
    @BindView(R.id.selectdevice_rel)
    RelativeLayout selectdevice_rel;
    @BindView(R.id.devicename_tv)
    TextView devicename_tv;
    /**
     * Set only by setSelectDevice, so EquipmentListAdapter's row click can close the brand dialog.
     * settip's lambda parameter of the same name shadows it.
     */
    private IDialog iDialog;
    private EquipmentListAdapter equipmentListAdapter;
    @BindView(R.id.isPrintReceipt_tv)
    Switch isPrintReceipt_tv;
    @BindView(R.id.btlist_recy)
    RecyclerView btlist_recy;
    @BindView(R.id.btBluetoothScan)
    Button btDeviceScan;
    private BluetoothAdapter bluetoothAdapter;
    @BindView(R.id.tv_stutas)
    TextView tv_stutas;
    private BtListAdapter btListAdapter;
    private ListAdapter adapter;
    /**
     * Index into dateBeanList, 0 or 1. EquipmentListAdapter reads it to place the check mark;
     * getStoreTicket(0) and row clicks write it.
     */
    private int mposition = 0;
    private List<DateBean> dateBeanList = new ArrayList<>();
    /**
     * Each entry is "name\naddress". The adapters take the last 17 characters as the MAC address.
     */
    private List<String> btList = new ArrayList<>();
    /**
     * Highlighted row in the Bluetooth list. -1 means no row is highlighted yet.
     */
    private int bTposition = -1;
    /**
     * Stays empty unless getPairBLEAndConnectBLE finds a bonded device that reports itself
     * connected. BtListAdapter compares each row's MAC against it.
     */
    private String bluetoothConnectedMac = "";
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Slot index into DeviceConnFactoryManager's manager array. Nothing in this class reassigns
     * it, so every connection goes to slot 0.
     */
    int id = 0;
    /**
     * Supported models from the server, refilled by printerSupportModel before the dialog shows
     * them.
     */
    private List<PrinterModel> listBeanLists = new ArrayList<PrinterModel>();
    private int isPrintReceipt = 0;
    /**
     * Record id returned by isPrintReceipt and sent back by the switch listener. It is 0 until the
     * first response arrives.
     */
    private int printReceiptId;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_connect_printer;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The title bar gets a top margin so it sits below the status bar, and dark status-bar
        // icons suit the light title background.
        ImmersionBar.with(this).titleBarMarginTop(rly_title).statusBarDarkFont(true).init();
        tvTitle.setText("收银小票机");
        tv_rt_title.setVisibility(View.VISIBLE);
        tv_rt_title.setText("查看支持型号");
        tv_rt_title.setTextColor(getResources().getColor(R.color.blue3a));
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        // Runs before the field assignment below, but setBluetooth and checkBluetoothValid assign
        // bluetoothAdapter themselves, so the field is already set when it is used here.
        getPairBLEAndConnectBLE();
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        dateBeanList.clear();
        dateBeanList.add(new DateBean(0, "芯烨"));
        dateBeanList.add(new DateBean(1, "佳博"));
        // Shows the first brand as a default. getStoreTicket(0) in onResume replaces it with the
        // saved brand once the server answers.
        devicename_tv.setText(dateBeanList.get(mposition).getName());
        // Only ACTION_FOUND is handled in onReceive. The other two actions are delivered but
        // ignored.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(mFindBlueToothReceiver, intentFilter);
        // Programmatic setChecked in isPrintReceipt also triggers this when the state changes,
        // posting back the value just read. The re-read that follows sets the same state, so the
        // switch fires no further callback.
        isPrintReceipt_tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    isPrintReceiptPut(printReceiptId, 1);
                } else {
                    isPrintReceiptPut(printReceiptId, 0);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, for example from TicketSettingActivity, so the
        // brand label and print switch reflect the server's latest values.
        getStoreTicket(0);
        isPrintReceipt();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in init. Skipping it would leak the receiver past
        // this activity.
        unregisterReceiver(mFindBlueToothReceiver);
        super.onDestroy();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.selectdevice_rel, R.id.tv_rt_title, R.id.btBluetoothScan})
    public void onAllClick(View view) {
        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.selectdevice_rel: {//选择设备
                setSelectDevice();
                break;
            }
            case R.id.btBluetoothScan: {
                // The button is hidden so a scan is not restarted by repeated taps. Nothing in
                // this class makes it visible again.
                btDeviceScan.setVisibility(View.GONE);
                discoveryDevice();
                break;
            }
            case R.id.tv_rt_title: {//支持型号
                printerSupportModel();
                break;
            }
        }
    }

    //选择设备
    private void setSelectDevice() {
        // The dialog and its list are rebuilt on every open. The callback keeps the dialog handle
        // in the iDialog field so a row click can dismiss it.
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_warestore).setWindowBackgroundP(0.5f).setCancelableOutSide(true).setAnimStyle(R.style.AnimUp).setBuildChildListener((iDialog, view, position) -> {
            ((TextView) view.findViewById(R.id.title_name)).setText("选择设备型号");
            RecyclerView recyclerView = view.findViewById(R.id.store_address_recy);
            initAdapter(recyclerView);
            this.iDialog = iDialog;
            view.findViewById(R.id.guanbi_img).setOnClickListener(v -> iDialog.dismiss());
        }).setScreenWidthP(1f).setGravity(Gravity.BOTTOM).show();
    }

    private void initAdapter(RecyclerView storeAddressRecy) {
        // A fresh adapter over dateBeanList. Its check mark follows mposition as it stands when
        // the dialog opens.
        equipmentListAdapter = new ConnectPrinterActivity.EquipmentListAdapter(R.layout.item_store_layout, this);
        equipmentListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) storeAddressRecy.getParent());
        storeAddressRecy.setLayoutManager(new LinearLayoutManager(this));
        storeAddressRecy.setAdapter(equipmentListAdapter);
        equipmentListAdapter.setNewData(dateBeanList);
    }

    private void checkBluetoothValid() {
        // Mirrors the adapter's enabled state into the switch. The switch has no listener, so it
        // only displays the state.
        if (bluetoothAdapter == null) {
            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        if (!this.bluetoothAdapter.isEnabled()) {
            bluetooth_permiss.setChecked(false);
            Log.i("biue===2=====", "false");
        } else {
            bluetooth_permiss.setChecked(true);
            Log.i("biue===3=====", "true");
        }
    }

    private ThreadPool threadPool;

    /**
     * Runs only from getPairBLEAndConnectBLE, after the adapter was found non-null.
     */
    public void setBluetooth() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // If Bluetooth is off, the user is asked to enable it with request code 0x001, and the
        // paired list is not filled on this path; the list is still set up for scan results.
        if (!bluetoothAdapter.isEnabled()) {
            //请求用户开启
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 0x001);
            initBtlistAdapter();
        } else {
            getDeviceList();
        }
    }

    /**
     * 蓝牙连接部分
     */
    protected void getDeviceList() {
        // btListAdapter is created here when Bluetooth is enabled, else by setBluetooth. The
        // receiver's ACTION_FOUND branch pushes results into this adapter.
        initBtlistAdapter();
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                btList.add(device.getName() + "\n" + device.getAddress());
            }
            //显示已经配对的设备
            btListAdapter.setNewData(btList);
        } else {
            String noDevices = getResources().getText(R.string.none_paired).toString();
        }
    }

    //    让手机的蓝牙通道开始搜索 做一个蓝牙设备的广播 看看是否搜索到了设备
    private void discoveryDevice() {
        // Cancelling first means a tap during a running scan starts a new one instead of being
        // rejected. Results arrive through mFindBlueToothReceiver's ACTION_FOUND branch.
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        bluetoothAdapter.startDiscovery();//开始搜索
    }

    private void initBtlistAdapter() {
        // The empty view shows in the list's parent until setNewData supplies entries.
        btListAdapter = new ConnectPrinterActivity.BtListAdapter(R.layout.item_bluetooth_layout, this);
        btListAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) btlist_recy.getParent());
        btlist_recy.setLayoutManager(new LinearLayoutManager(this));
        btlist_recy.setAdapter(btListAdapter);
    }

    /**
     * 使用系统方法获取连接到app的蓝牙设备
     */
    private void getPairBLEAndConnectBLE() {
        // Runs the Bluetooth setup only when the device has an adapter. Without one, neither the
        // switch nor the list is initialised.
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> devices = mBluetoothAdapter.getBondedDevices();
            for (BluetoothDevice device : devices) {
                boolean isConnected = false;
                try {
                    // isConnected is not part of BluetoothDevice's public API, so it is looked up
                    // by reflection. Any of the caught failures leaves isConnected false and the
                    // device is treated as not connected.
                    Method method = device.getClass().getMethod("isConnected");
                    isConnected = (boolean) method.invoke(device);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                }
                if (isConnected) {
                    Log.d("markTest", "device2=" + device.getAddress());
                    // If several bonded devices report connected, the last one iterated wins.
                    bluetoothConnectedMac = device.getAddress();
                }
                Log.d("markTest", "device1=" + device.getName());
            }
            checkBluetoothValid();
            setBluetooth();
        }

    }




    private final BroadcastReceiver mFindBlueToothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Bonded devices are skipped because getDeviceList has already listed them.
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {//在发现设备意向中，表明找到 设备 并且获取设备的信息
                BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (bluetoothDevice.getBondState() != BluetoothDevice.BOND_BONDED) {
                    // 不再重复添加已经配对的设备
                    btList.add(bluetoothDevice.getName() + "\n" + bluetoothDevice.getAddress());
                    ////显示扫描后搜索到的设备
                    btListAdapter.setNewData(btList);
                }
            }
        }
    };

    class BtListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context mContext;

        public BtListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, String item) {
            // The layout position indexes btList directly. That works because the adapter has no
            // header rows and the empty view only appears when the list is empty.
            int layoutPosition = holder.getLayoutPosition();
            holder.setText(R.id.bluetoothname_tv, item);
            if (!bluetoothConnectedMac.equals("")) {
                // The MAC is the trailing 17 characters. For example, "Printer\nAA:BB:CC:DD:EE:FF"
                // yields "AA:BB:CC:DD:EE:FF", so the row of the already-connected device becomes
                // bTposition.
                if (bluetoothConnectedMac.equals(btList.get(layoutPosition).substring(btList.get(layoutPosition).length() - 17))) {
                    holder.getView(R.id.img_bg).setBackgroundResource(R.mipmap.xuanz);
                    bTposition = layoutPosition;
                }
            }
            // Exactly one row, the one at bTposition, gets the selected background. Every other
            // row is reset, because recycled views keep their previous background.
            if (layoutPosition == bTposition) {
                holder.getView(R.id.img_bg).setBackgroundResource(R.mipmap.xuanz);
            } else {
                holder.getView(R.id.img_bg).setBackgroundResource(R.drawable.unchoose);
            }
            holder.setOnClickListener(R.id.item_rel, v -> {
                //获取到蓝牙MAC地址
                String macAddress = btList.get(layoutPosition).substring(btList.get(layoutPosition).length() - 17);
                // Registers a Bluetooth connection manager for slot id with the row's MAC.
                // openPort below looks it up by the same index.
                new DeviceConnFactoryManager.Build()
                        .setId(id)
                        .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                        .setMacAddress(macAddress)
                        .build();
                threadPool = ThreadPool.getInstantiation();
                // Opening the port is blocking work, so it runs on the pool's serial queue and not
                // on the UI thread. Queued opens run one after another.
                threadPool.addSerialTask(new Runnable() {
                    @Override
                    public void run() {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
                    }
                });
                bTposition = layoutPosition;
                btListAdapter.notifyDataSetChanged();
                // Type 1 makes the server response open the template prompt and leaves the brand
                // label alone.
                getStoreTicket(1);
            });
        }
    }

    /**
     * Type 2 shows both buttons. Any other type hides the cancel button and its divider. Both
     * buttons post the current brand label: cancel sends 0 and finishes after saving, confirm
     * sends 1 and opens template settings. Each dismisses through the lambda's own iDialog.
     */
    private void settip(String tips, int type, String cancel, String ok) {
        new ZZDialog.Builder(this).setDialogView(R.layout.dialog_fugou).setWindowBackgroundP(0.5f).setCancelableOutSide(false).setAnimStyle(R.style.AnimUp).setBuildChildListener((iDialog, view, position) -> {
            TextView dialog_tips_tv = view.findViewById(R.id.tips_tv);
            TextView cancelname_tv = view.findViewById(R.id.cancelname_tv);
            TextView ok_tv = view.findViewById(R.id.ok_tv);
            LinearLayout no_lin = view.findViewById(R.id.no_lin);
            LinearLayout yes_lin = view.findViewById(R.id.yes_lin);
            View xian_view = view.findViewById(R.id.xian_view);
            dialog_tips_tv.setText(tips);
            cancelname_tv.setText(cancel);
            ok_tv.setText(ok);
            if (type != 2) {
                no_lin.setVisibility(View.GONE);
                xian_view.setVisibility(View.GONE);
            }
            no_lin.setOnClickListener(view1 -> {
                increaseTicketPicture(devicename_tv.getText().toString().trim(), 0);
                iDialog.dismiss();
            });
            yes_lin.setOnClickListener(view12 -> {
                increaseTicketPicture(devicename_tv.getText().toString().trim(), 1);
                iDialog.dismiss();
            });
        }).setScreenWidthP(1f).setGravity(Gravity.CENTER).show();
    }

    // 调用使其重新绑定
    public void toggleNotificationListenerService(Boolean isWebhook) {
        PackageManager pm = getPackageManager();
        // Disabling and then re-enabling NotifyService makes the system drop and rebind the
        // notification listener. DONT_KILL_APP keeps this process running while the component
        // state changes.
        pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NotifyService.class), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(getApplicationContext(), NotifyService.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * 获取商家小票机设备
     */
    private void getStoreTicket(int type) {
        // With type 1 the response only decides which template prompt to show. With any other type
        // it restores the brand label and mposition. Errors are ignored silently here.
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", MainApplication.mSpUtils.getString("storeId"));
        stringMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.getStoreTicket(stringMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
            }

            @Override
            public void Success(LoginModel objectBaseVo) {
                Object data = objectBaseVo.getData();
                // The response data is expected to be a JSON object. Its string form is parsed so
                // that fields can be read by name.
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                if (type == 1) {
                    // A non-empty ticketTitle means a template already exists, so the prompt
                    // offers to edit it rather than create one.
                    if (jsonObject.getString("ticketTitle") != null && !jsonObject.getString("ticketTitle").equals("")) {
                        settip("您已设置小票模板，是否去修改？", 2, "再等等", "去修改");
                    } else {
                        settip("您未设置小票模板，是否去设置", 2, "再等等", "去设置");
                    }
                } else {
                    if (jsonObject.getString("ticketType") != null && !jsonObject.getString("ticketType").equals("")) {
                        // The label shows the server's string as is, even if it matches neither
                        // entry in dateBeanList.
                        devicename_tv.setText(jsonObject.getString("ticketType"));
                        //0 芯烨 1 佳博
                        if (jsonObject.getString("ticketType").equals("佳博")) {
                            mposition = 1;
                        } else {
                            mposition = 0;
                        }
                    }
                }
            }
        });
    }

    /**
     * 修改商家小票机设备
     *
     * @param ticketType
     */
    private void increaseTicketPicture(String ticketType, int type) {
        // Sends the brand with empty ticketTitle and qrCodeUrl values. On success, type 0 closes
        // this screen and type 1 opens TicketSettingActivity with the brand label as "devicename".
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", MainApplication.mSpUtils.getString("storeId"));
        stringMap.put("ticketTitle", "");
        stringMap.put("qrCodeUrl", "");
        stringMap.put("ticketType", ticketType);
        stringMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.increaseTicketPicture(stringMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                showtoas(msg);
            }

            @Override
            public void Success(LoginModel objectBaseVo) {
                Object data = objectBaseVo.getData();
                String datas = data.toString();
                // Rebinds the notification listener after the store's printer settings change on
                // the server.
                toggleNotificationListenerService(true);
                if (type == 0) {
                    finish();
                } else {
                    Intent intent = new Intent(ConnectPrinterActivity.this, TicketSettingActivity.class);
                    intent.putExtra("devicename", devicename_tv.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });
    }

    private void getPrinterModel() {
        // Called only after printerSupportModel has refilled listBeanLists, so the dialog shows
        // the latest server list.
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_printermodel)
                .setWindowBackgroundP(0.5f)
                .setCancelableOutSide(true)
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((iDialog, view, position) -> {
                    RecyclerView recy_list = view.findViewById(R.id.recy_list);
                    initModelAdapter(recy_list);
                    view.findViewById(R.id.kd_ok_btn).setOnClickListener(v -> iDialog.dismiss());
                }).setScreenWidthP(1f).setGravity(Gravity.CENTER).show();
    }

    private void initModelAdapter(RecyclerView payTypeRe) {
        adapter = new ConnectPrinterActivity.ListAdapter(R.layout.item_printermodel_layout, this);
        adapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) payTypeRe.getParent());
        // A vertical, non-reversed layout lists one model per row.
        payTypeRe.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        payTypeRe.setAdapter(adapter);
        adapter.setNewData(listBeanLists);
    }

    class ListAdapter extends BaseQuickAdapter<PrinterModel, BaseViewHolder> {
        private Context mContext;

        public ListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, PrinterModel listBeanList) {
            // The colon is appended after the brand name so the supported-model text reads as its
            // value.
            holder.setText(R.id.name, listBeanList.getName() + ":");
            holder.setText(R.id.supportModel, listBeanList.getSupportModel());

        }
    }


    // 支持型号
    private void printerSupportModel() {
        // Fetches the model array, rebuilds listBeanLists and then opens the dialog. An empty
        // array still opens the dialog, showing the empty view.
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.printerSupportModel(stringMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                showtoas(msg);
            }

            @Override
            public void Success(LoginModel objectBaseVo) {
                Object data = objectBaseVo.getData();
                JSONArray jasonMembers = JSONArray.parseArray(data.toString());
                // Cleared before refilling so that repeated taps do not pile up duplicate entries.
                listBeanLists.clear();
                if (jasonMembers.size() > 0) {
                    for (int i = 0; i < jasonMembers.size(); i++) {
                        JSONObject jsonObject = (JSONObject) jasonMembers.get(i);
                        // Each element is serialised back to text and then bound to PrinterModel
                        // by fastjson's field mapping.
                        PrinterModel printerModel = JSON.parseObject(jsonObject.toJSONString(), PrinterModel.class);
                        listBeanLists.add(printerModel);
                    }
                }
                getPrinterModel();
            }
        });
    }

    /**
     * 是否开启打印小票
     *
     */
    private void isPrintReceipt() {
        // Reads the store's receipt-print setting. The response's id goes into printReceiptId for
        // later updates, and the flag drives the switch.
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.isPrintReceipt(stringMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                showtoas(msg);
            }

            @Override
            public void Success(LoginModel objectBaseVo) {
                Object data = objectBaseVo.getData();
                JSONObject jsonObject = JSONObject.parseObject(data.toString());
                // fastjson's getIntValue returns 0 for a missing key, so a response without id
                // leaves printReceiptId at 0.
                printReceiptId = jsonObject.getIntValue("id");
                // 0 turns the switch off and any other value turns it on.
                if (jsonObject.getIntValue("isPrintReceipt") == 0) {
                    isPrintReceipt_tv.setChecked(false);
                } else {
                    isPrintReceipt_tv.setChecked(true);
                }
            }
        });
    }

    /**
     * 设置小票机是否开启打印小票
     *
     */
    private void isPrintReceiptPut(int id, int isPrintReceipt) {
        // Posts the new flag for the record id, then re-reads it on success so the switch matches
        // what the server stored. On failure only a toast shows and the switch keeps the user's
        // state.
        Map<String, Object> stringMap = new HashMap<>();
        stringMap.put("id", id);
        stringMap.put("isPrintReceipt", isPrintReceipt);
        stringMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.isPrintReceiptPut(stringMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void error(String msg) {
                showtoas(msg);
            }

            @Override
            public void Success(LoginModel objectBaseVo) {
                Object data = objectBaseVo.getData();
                String datas = data.toString();
                isPrintReceipt();
            }
        });
    }

    class EquipmentListAdapter extends BaseQuickAdapter<DateBean, BaseViewHolder> {
        private Context mContext;

        public EquipmentListAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder holder, DateBean labessonse) {
            // The check mark follows mposition, so reopening the dialog marks the brand last
            // chosen or loaded from the server.
            int layoutPosition = holder.getLayoutPosition();
            holder.setText(R.id.storename_tv, labessonse.getName());
            if (layoutPosition == mposition) {
                holder.getView(R.id.xuanze_img).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.xuanze_img).setVisibility(View.GONE);
            }
            // A click changes only the local choice and label. The server receives the brand
            // later, when increaseTicketPicture posts the label text.
            holder.getView(R.id.store_rel).setOnClickListener(v -> {
                mposition = layoutPosition;
                devicename_tv.setText(dateBeanList.get(mposition).getName());
                iDialog.dismiss();
            });
        }
    }
}

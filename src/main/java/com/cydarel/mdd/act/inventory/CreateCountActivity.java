/*
 * Collects a count name and a counter's phone number, plus an optional label picked from a bottom
 * dialog, and submits them to create a "participate" inventory count. On success it opens
 * CountCreatedActivity with the returned id and closes itself. Labels come from the bundled asset
 * "mumber.json": GetData reads it on a worker thread, and the main-thread handler parses it into
 * typeList. The label dialog builds its adapter over that list each time it opens. A row click
 * writes mposition and labelId, and the next-step branch of onAllClick turns labelId into the tag
 * sent with the request.
 */
package com.cydarel.mdd.act.inventory;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.MumberBean.MumbertypeBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateCountActivity extends BaseActivity {
    @BindView(R.id.inventoryname_edit)
    EditText inventoryname_edit;
    @BindView(R.id.checkedbyname_edit)
    EditText checkedbyname_edit;
    @BindView(R.id.next_tv)
    TextView next_tv;
    @BindView(R.id.vi_title)
    View viTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_rt_title)
    ImageView iv_rt_title;
    @BindView(R.id.rly_title)
    RelativeLayout rly_title;
    @BindView(R.id.tv_rt_title)
    TextView tv_rt_title;
    /**
     * Attached to this activity in init. It is needed before the next button can send the create
     * request.
     */
    private BaseAllPresenterImpl mBaseAllPresenter;
    /**
     * Holds the value read from the edit field on the latest next tap, and is passed on to the
     * create request.
     */
    private String inventoryTitle;
    private String inventoryName;
    @BindView(R.id.label_tv)
    TextView label_tv;
    /**
     * Set each time the label dialog builds its view, so that a row click in LabelAdapter can
     * dismiss the same dialog.
     */
    private IDialog iDialog;
    //标签适配器
    private LabelAdapter labelAdapter;
    /**
     * Compared with each row's layout position in convert. Because -1 matches no row, no checkmark
     * shows until a label is picked.
     */
    private int mposition = -1; //标签选中位置
    /**
     * 0 means no label is chosen. The next step sends an empty tag in that case instead of "0".
     */
    private int labelId=0;
    private String inventoryTag="";
    /**
     * The handler clears and refills this list. Each time the dialog opens, initAdapter hands the
     * list's current contents to a new adapter.
     */
    private List<MumbertypeBean> typeList = new ArrayList<>(); //标签集合
    @Override
    public int getContentViewResId() {
        return R.layout.activity_create_count;
    }

    /**
     * Order matters: the presenter is attached before any click can reach inventorycreate, and the
     * label asset load starts last, in the background.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and switches to dark status-bar icons for the
        // light title.
        ImmersionBar.with(this)
                .titleBarMarginTop(rly_title)
                .statusBarDarkFont(true)
                .init();
        tvTitle.setText("库存盘点");

        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        initview();
        GetData();
    }

    private void initview() {
        // Prefills the counter field with the phone number stored under "loginPhone", so the user
        // can usually go straight to next.
        checkedbyname_edit.setText(MainApplication.mSpUtils.getString("loginPhone"));
    }

    @Override
    @OnClick({R.id.iv_back, R.id.next_tv, R.id.label_tv})
    public void onAllClick(View view) {

        super.onAllClick(view);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();

                break;


            case R.id.next_tv: //下一步按钮
                inventoryTitle = inventoryname_edit.getText().toString(); //获取盘点名称
                inventoryName = checkedbyname_edit.getText().toString(); //盘点人手机号

                // Checks run in order (name, phone present, phone length), and the first failure
                // shows a toast and sends nothing. Example: "12345" has length 5, which is under
                // 10, so it is rejected. Any text of 10 or more characters passes.
                if (inventoryTitle.isEmpty()) {
                    showtoas("请输入盘点名称");
                    return;
                }
                if (inventoryName.isEmpty()) {
                    showtoas("请输入盘点人手机号");
                    return;
                } else {
                    if (inventoryName.length() < 10) {
                        showtoas("请输入正确手机号格式");
                        return;
                    }
                }
                // Maps the chosen label id to the request tag. Example: labelId 3 gives "3", and
                // the default 0 gives "".
                int mlabes=labelId;
                if (mlabes==0){
                    inventoryTag="";
                }else {
                    inventoryTag=String.valueOf(mlabes);
                }


                inventorycreate(inventoryTitle, inventoryName,inventoryTag);
                break;
            case R.id.label_tv: //选取标签
                setLabel();
                break;
        }

    }

    /**
     * 创建参加盘点
     *
     * @param inventoryTitle 盘点名称
     * @param inventoryName  盘点人手机号
     * @param inventoryTag   盘点标签id，未选择时为空
     */
    private void inventorycreate(final String inventoryTitle, final String inventoryName,String inventoryTag) {
        // The token stored under "tokenId" goes in the same map as the form fields, under
        // "Authorization".
        Map<String, Object> map = new HashMap<>();
        map.put("inventoryTitle", inventoryTitle); //盘点名称
        map.put("inventoryName", inventoryName); //盘点人手机号
        map.put("inventoryType", 1); //盘点类别  创建参与盘点为1
        map.put("inventoryPage", "participate"); //盘点页面
        map.put("inventoryTag", inventoryTag); //盘点标签id
        map.put("Authorization", MainApplication.mSpUtils.getString("tokenId")); //用户凭证认证
        mBaseAllPresenter.inventorycreate(map, new BaseViewCallback<LoginModel>() {

            @Override
            public void Success(LoginModel loginModel) {
                // The response data is read as the new count's id through its string form.
                // Example: data 42 becomes "42", then 42 in the "id" extra.
                Object data = loginModel.getData();
                String jsonStr = data.toString();
                Intent intent = new Intent(CreateCountActivity.this, CountCreatedActivity.class);
                intent.putExtra("inventoryPage", "participate"); //盘点页面
                intent.putExtra("inventoryTitle", inventoryTitle); //盘点标题
                intent.putExtra("inventoryName", inventoryName); //盘点人手机号
                intent.putExtra("id", Integer.parseInt(jsonStr)); //盘点id
                startActivity(intent);
                // Finishing after the transition removes the form from the back stack, so back
                // from the created screen does not return here.
                overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
                finish();
            }
        });
    }

    /**
     * Shows a full-width bottom dialog with 0.5 background dimming that closes on an outside tap.
     * Its child listener runs once the dialog view exists: it sets the title, binds the label
     * list, stores the dialog for row clicks and wires the close icon.
     */
    private void setLabel() {
        new ZZDialog.Builder(this)
                .setDialogView(R.layout.dialog_warestore)   //设置ContentView
                .setWindowBackgroundP(0.5f)     //透明度
                .setCancelableOutSide(true)     //点击外部Dismiss
                .setAnimStyle(R.style.AnimUp)
                .setBuildChildListener((mdialog, view, position) -> {
                    ((TextView) view.findViewById(R.id.title_name)).setText("选择盘点标签");
                    // A new adapter is created on every open. If the asset has not loaded yet,
                    // typeList is empty and the no-data view appears.
                    initAdapter((RecyclerView) view.findViewById(R.id.store_address_recy));
                    iDialog = mdialog;
                    view.findViewById(R.id.guanbi_img).setOnClickListener(v -> {
                        mdialog.dismiss();
                    });
                }).setScreenWidthP(1.0f)
                .setGravity(Gravity.BOTTOM)
                .show();
    }

    private void initAdapter(RecyclerView recyclerView) {
        labelAdapter = new LabelAdapter(R.layout.item_store_layout, this);
        // The empty view is attached to the RecyclerView's parent container and shows when the
        // list has no labels.
        labelAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) recyclerView.getParent());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(labelAdapter);
        labelAdapter.setNewData(typeList);
    }


    /**
     * Each row shows a label name and a check icon on the row at mposition. A click stores the
     * row's position and id, shows the name in label_tv and closes the dialog through iDialog.
     */
    class LabelAdapter extends BaseQuickAdapter<MumbertypeBean, BaseViewHolder> {
        private Context mContext;

        public LabelAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, MumbertypeBean item) {
            // The position is captured at bind time, and the click listener below stores this
            // captured value.
            int mpositmn = helper.getLayoutPosition();
            helper.setText(R.id.storename_tv, item.getName());
            // Because mposition survives across openings, reopening the dialog marks the
            // previously chosen row again.
            if (mpositmn == mposition) {
                helper.getView(R.id.xuanze_img).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.xuanze_img).setVisibility(View.GONE);
            }
            helper.getView(R.id.store_rel).setOnClickListener(v -> {
                mposition = mpositmn;
                labelId=item.getId();
                label_tv.setText(item.getName());
                iDialog.dismiss();
            });
        }
    }


    //在主线程中接收子线程读取的标签数据
    Handler handler = new Handler() {
        // msg.obj is the trimmed asset text. Its "label" field is parsed as an array, and each
        // element maps to a MumbertypeBean. Example: {"label":[{"id":1,"name":"A"}]} yields one
        // bean with id 1 and name "A".
        @Override
        public void handleMessage(Message msg) {
            String strJson = (String) msg.obj;
            JSONObject jsObj = JSONObject.parseObject(strJson);
            JSONArray jsonArr = JSONArray.parseArray(jsObj.getString("label"));
            //本地刷新的时候先清空一下
            typeList.clear();
            // Clearing first keeps a repeated load from duplicating labels. An empty array leaves
            // the list empty.
            if (jsonArr.size()>0){
                for (int i = 0; i < jsonArr.size(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArr.get(i);
                    MumbertypeBean mumbertypeBean = JSON.parseObject(jsonObject.toJSONString(), MumbertypeBean.class);
                    typeList.add(mumbertypeBean);
                }
            }

        }
    };

    /**
     * The asset is read off the main thread. The text reaches the main thread through the handler,
     * which is created during construction on the main thread and so delivers there.
     */
    private void GetData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String jsonStr = getJson("mumber.json", CreateCountActivity.this);
                Message message = Message.obtain();
                // Trimming drops leading and trailing whitespace before parsing. If the read
                // failed, the message carries an empty string.
                message.obj = jsonStr.trim().toString();
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Reads the asset line by line and joins the lines without separators, which keeps JSON
     * content intact. The try-with-resources closes the reader. On IOException it prints the trace
     * and returns whatever was read so far, possibly "".
     */
    public static String getJson(String fileName, Context context) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        try {
            //获取assets资源管理器
            AssetManager assetManager = context.getAssets();
            //通过管理器打开文件并读取
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}

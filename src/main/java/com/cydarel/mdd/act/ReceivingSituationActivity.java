/*
 * Shows the result of one sent red packet: sender avatar, cover, greeting, total amount, claim
 * counts, and a list of who received it. On start it attaches a network presenter, reads the
 * packet id from the launching intent, sets up the record list, and at once requests the packet
 * details. The success callback turns the response data into a ReceiveDetailModel, fills the
 * header views, and passes the claim list to the adapter. Each row shows one receiver, and a tap
 * on its copy view puts that receiver's phone on the clipboard.
 */
package com.cydarel.mdd.act;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.cyvoto.commonbase.base.BaseActivity;
import cn.cyvoto.commonbase.imageUtil.GlideUtil;
import cn.cyvoto.networkrequest.baseview.BaseAllPresenterImpl;
import cn.cyvoto.networkrequest.baseview.BaseViewCallback;
import cn.cyvoto.networkrequest.model.LoginModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.mymodel.ReceiveDetailModel;
import com.cydarel.mdd.view.ArcImageView;
import com.cydarel.mdd.ykutils.GlideUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceivingSituationActivity extends BaseActivity {
    @BindView(R.id.finsh_lin)
    LinearLayout finsh_lin;
     @BindView(R.id.iv_user_iamge)
    ImageView ivUserIamge;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.arc_img)
    ArcImageView arc_img;
    @BindView(R.id.greetings)
    TextView greetings;
    @BindView(R.id.zhuanfawx)
    LinearLayout zhuanfawx;//转发到微信
    @BindView(R.id.totalAmt)
    TextView totalAmt;
    @BindView(R.id.lingqu_txt)
    TextView lingqu_txt;
    /**
     * Must be created in initAdapter before the first response arrives, because the success
     * callback calls setNewData on it.
     */
    private ReceivingRecordAdapter receivingRecordAdapter;
    @BindView(R.id.recordlist_recy)
    RecyclerView rlvLevel;
    private BaseAllPresenterImpl mBaseAllPresenter;
     private IWXAPI api;
    private String id;
  /**
   * Replaced as a whole by the list from each successful response rather than appended to.
   */
  private List<ReceiveDetailModel.ReceivedListBean> modelList=new ArrayList<>();
    @Override
    public void init(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().init();
        // The presenter is attached before initAdapter runs, because initAdapter leads straight to
        // refresh, which uses it.
        mBaseAllPresenter = new BaseAllPresenterImpl();
        mBaseAllPresenter.attachView(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // The packet id comes from the intent extra "id"; if the extra is missing it is null and
        // is sent as null in the request map.
        id= getIntent().getStringExtra("id");
        setUser();
        initAdapter();
    }
    @BindView(R.id.lingquzong_txt)
    TextView lingquzong_txt;
      private int receivedNum,number;//已领取的红包个数，红包总个数
    private void setUser() {
               MainApplication.mSpUtils.getString("avatar");


    }

    @OnClick({R.id.finsh_lin, R.id.zhuanfawx})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.finsh_lin:
                finish();
                break;
        }
    }

    private void initAdapter() {
        receivingRecordAdapter = new ReceivingRecordAdapter(R.layout.layout_record_red_item, this);
        // The empty view is placed in the RecyclerView's parent, so it is shown whenever the list
        // data is empty.
        receivingRecordAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) rlvLevel.getParent());
        rlvLevel.setLayoutManager(new LinearLayoutManager(this));
        rlvLevel.setAdapter(receivingRecordAdapter);
        refresh();
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_receiving_situation;
    }
    /**
     * Being an inner class, the adapter can call the activity's showtoas from its row click
     * handler.
     */
    class ReceivingRecordAdapter extends BaseQuickAdapter<ReceiveDetailModel.ReceivedListBean, BaseViewHolder> {
        private Context mContext;

        public ReceivingRecordAdapter(int layoutResId, Context context) {
            super(layoutResId);
            mContext = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, final ReceiveDetailModel.ReceivedListBean item) {
           ImageView imageView=helper.getView(R.id.title_img);

            GlideUtils.loadImage(mContext, item.getAvatarUrl(), imageView,50,"#FFFFFF",2);
            helper.setText(R.id.nickName, item.getNickName());
            // The phone is wrapped in parentheses for display, for example "123" shows as "(123)".
            helper.setText(R.id.nickPhone,"("+item.getPhone()+")");
            helper.setText(R.id.receiveTime, item.getReceiveTime());
           helper.setText(R.id.receiveAmt, item.getReceiveAmt());
            View copeView=helper.getView(R.id.cope_txt);
            // The listener is set on every bind, replacing the one from the row's previous item,
            // so a tap always copies the phone of the item currently shown.
            copeView.setOnClickListener(v -> {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(item.getPhone());
                showtoas("复制成功");
            });
        }
    }

    private void refresh() {

        receiveDetail(true, id);
    }
     private void receiveDetail(boolean iNeedShowLoadingView, String mid) {
        // The request carries the packet id and the stored "tokenId" value under the key
        // "Authorization".
        Map<String, Object> infoMap = new HashMap<>();
        infoMap.put("id", mid);
        infoMap.put("Authorization",MainApplication.mSpUtils.getString("tokenId"));
        mBaseAllPresenter.receiveDetail(infoMap, new BaseViewCallback<LoginModel>() {
            @Override

            public void Success(LoginModel response) {

                Object data=response.getData();
                   // The data is turned back into text with toString and then parsed by Gson, so
                   // the result depends on that text being JSON that matches ReceiveDetailModel.
                   ReceiveDetailModel model=new Gson().fromJson(data.toString(),ReceiveDetailModel.class);
                //头像加载
                GlideUtils.loadImage(ReceivingSituationActivity.this,model.getAvatarUrl(),ivUserIamge,50,"#FFFFFF",2);
                //其他信息展示
                GlideUtil.GlideUtils(ReceivingSituationActivity.this,model.getCoverUrl(),arc_img);//红包封面

                nickName.setText(model.getNickName());
                greetings.setText(model.getGreetings());
                totalAmt.setText(model.getTotalAmt());
                // For number 10 and receivedNum 3 this shows "共 10 个红包，3个已被领取".
                lingqu_txt.setText("共 "+model.getNumber()+" 个红包，"+model.getReceivedNum()+"个已被领取");
               lingquzong_txt.setText("已领取"+model.getReceivedNum()+"个红包，共"+model.getTotalAmt()+"元");
               modelList=model.getReceivedList();
                  // setNewData swaps in the server list, so a repeated refresh replaces rows
                  // instead of adding duplicates.
                  receivingRecordAdapter.setNewData(modelList);

                receivedNum=model.getReceivedNum();
                number=model.getNumber();
         }

            @Override
            public void error(String mag) {
                // On failure only the message is shown; the header and list keep whatever they
                // showed before.
                showtoas(mag);

            }
        });
    }
}

/*
 * Shows an activity's questionnaire that is waiting to be published, lets the user rename it and
 * reorder its questions by dragging, and publishes it. Each time the screen resumes, activedetail
 * fetches the activity's name and question list, fills the text field and list, and shows the
 * question count. Tapping release checks the name and that there are 3 to 12 questions, then calls
 * activeupdate. Only when activeupdate succeeds does it call activerelease, which shows the server
 * message and closes the screen. The presenter and the activity id are set in init and shared by
 * all three requests.
 */
package com.cydarel.mdd.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.cydarel.mdd.mymodel.QuestionBankModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields are filled by ToBeReleasedActivity_ViewBinding, and onAllClick is its click
 * target for the back, release and re-edit views.
 */
public class ToBeReleasedActivity extends BaseActivity {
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
    @BindView(R.id.release_lin)
    LinearLayout release_lin;
    @BindView(R.id.tobeSelected_recy)
    RecyclerView tobeSelected_recy;
    @BindView(R.id.tiNum_txt)
    TextView tiNum_txt;
    @BindView(R.id.activityName_txt)
    EditText activityName_txt;
    @BindView(R.id.reedit_lin)
    LinearLayout reedit_lin;
    private ToBeSelectedAdapter toBeSelectedAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The "id" intent extra, or 0 if it is absent. It is sent as "id" to the detail and release
     * requests and as "activeId" to the update request.
     */
    private int id;
    /**
     * Set from the server on each load and from the text field on each release tap. It is passed
     * to ReEditActivity as it stands at that moment.
     */
    private String activityName;
    private BaseAllPresenterImpl baseAllPresenter;
    /**
     * Cleared and refilled on each successful detail load. Its size drives both the 3 to 12 check
     * and the count text.
     */
    private List<QuestionBankModel> listBeanList = new ArrayList<>();

    @Override
    public int getContentViewResId() {
        return R.layout.activity_to_be_released;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar and uses dark status bar icons.
        ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
        tvTitle.setText("待发布问卷");
        // One presenter is created here and reused by the detail, update and release requests.
        baseAllPresenter = new BaseAllPresenterImpl();
        baseAllPresenter.attachView(ToBeReleasedActivity.this);
        id = getIntent().getIntExtra("id", 0);
        initAllAdapter();
    }

    @OnClick({R.id.iv_back, R.id.release_lin, R.id.reedit_lin})
    @Override
    public void onAllClick(View v) {
        super.onAllClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.release_lin:
                // Read at tap time, so any edits made since the last load are what gets sent.
                activityName = activityName_txt.getText().toString();
                if (activityName.isEmpty()) {
                    showtoas("请输入活动名称");
                } else {
                    // The limits are inclusive: 2 questions is rejected, 3 and 12 are accepted,
                    // and 13 is rejected.
                    if (listBeanList.size() < 3) {
                        showtoas("已选题目不能少于3题");
                    } else if (listBeanList.size() > 12) {
                        showtoas("已选题目不能多于12题");
                    } else {
                        // Cleared first so that a repeated tap after a failed request does not
                        // append the ids a second time.
                        questionId.clear();
                        for (int i = 0; i < listBeanList.size(); i++) {
                            // Ids become strings in list order, so the order of the list sets the
                            // order sent.
                            questionId.add("" + listBeanList.get(i).getQuestionBankId());
                        }
                        activeupdate(id, activityName, questionId);
                    }
                }
                break;
            case R.id.reedit_lin:
                // Returning from ReEditActivity triggers onResume, which reloads the detail so any
                // changes appear here.
                Intent intent = new Intent(this, ReEditActivity.class);
                intent.putExtra("id", id);
                intent.putExtra("activityName", activityName);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reused buffer of question ids for the update request. It is rebuilt on every valid release
     * tap.
     */
    private List<String> questionId = new ArrayList<>();

    private void initAllAdapter() {
        toBeSelectedAdapter = new ToBeSelectedAdapter(R.layout.item_selected_layout, this);
        // The empty layout is added to the RecyclerView's parent and appears while the adapter has
        // no data.
        toBeSelectedAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) tobeSelected_recy.getParent());
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        tobeSelected_recy.setLayoutManager(layoutManager);
        tobeSelected_recy.setAdapter(toBeSelectedAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new MyItemTouchHelperCallBack());//创建ItemTouchHelper并实现它的Callback回调
        mItemTouchHelper.attachToRecyclerView(tobeSelected_recy);//调用attachToRecyclerView方法关联Recyclerview
    }

    //继承Callback回调的实现类
    public class MyItemTouchHelperCallBack extends ItemTouchHelper.Callback {
        /**
         * 设置滑动类型标记
         */
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //设置上下和左右的标记，实现拖拽功能
            int flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            // Dragging is allowed in all four directions. The swipe flags are 0, so rows cannot be
            // swiped away.
            return makeMovementFlags(flags, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder src, RecyclerView.ViewHolder target) {
            // Adapter positions of the dragged row and of the row it is over.
            int srcPostion = src.getAdapterPosition();
            int targetPostion = target.getAdapterPosition();
            boolean flag = false;
            ToBeSelectedAdapter mAdapter = (ToBeSelectedAdapter) recyclerView.getAdapter();
            try {
                if (mAdapter != null && mAdapter.getData().size() > 0) {
                    //更新原始数据集
                    if (srcPostion < targetPostion) {
                        for (int i = srcPostion; i < targetPostion; i++) {
                            Collections.swap(mAdapter.getData(), i, i + 1);
                        }
                    } else {
                        for (int i = srcPostion; i > targetPostion; i--) {
                            Collections.swap(mAdapter.getData(), i, i - 1);
                        }
                    }
                    // 通知数据变化
                    mAdapter.notifyItemMoved(srcPostion, targetPostion);
                    flag = true;
                }
            } catch (Exception ex) {
            }
            // Returns false when there is no adapter or no data, or when the swap throws, so the
            // drag does not count as a move.
            return flag;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // 拖拽结束后刷新序号
            if (recyclerView.getAdapter() != null) {
                // Rebinding every row reruns convert, so each serial number matches the row's new
                // position.
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first show and every return from ReEditActivity.
        activedetail(id);
    }

    private void activedetail(int id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        // The token comes from shared preferences under "tokenId".
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activedetail(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object jsonObject = result.getData();
                // The response data is read as a JSON object with an "activityName" string and a
                // "list" array.
                JSONObject object = JSONObject.parseObject(jsonObject.toString());
                activityName = object.getString("activityName");
                activityName_txt.setText(object.getString("activityName"));
                listBeanList.clear();
                JSONArray jsonArray = JSONArray.parseArray(object.getString("list"));
                // When the returned list is empty, the adapter shows no rows and the count text
                // shows "0".
                if (jsonArray.size() > 0) {
                    for (int i = 0; i < jsonArray.size(); i++) {
                        // Each array element is serialized again and mapped onto a
                        // QuestionBankModel.
                        QuestionBankModel courseAllModel = JSON.parseObject(((JSONObject) jsonArray.get(i)).toJSONString(), QuestionBankModel.class);
                        listBeanList.add(courseAllModel);
                    }
                }
                toBeSelectedAdapter.setNewData(listBeanList);
                // Fills the total-questions format string with the list size. For example, 5
                // questions gives that text with "5".
                tiNum_txt.setText(String.format(getResources().getString(R.string.total_number_questions), String.valueOf(listBeanList.size())));

            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }

    // 修改活动
    private void activeupdate(int id, String activityName, List<String> questionId) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The update request uses the key "activeId", while the detail and release requests use
        // "id".
        paramsMap.put("activeId", id);
        paramsMap.put("activityName", activityName);
        paramsMap.put("questionId", questionId);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activeupdate(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                Object jsonObject = result.getData();
                String json = jsonObject.toString();
                // Publishing is attempted only after the update succeeds. If the update fails,
                // only the error toast is shown.
                activerelease(id);
            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }

    // 发布活动
    private void activerelease(int id) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", id);
        paramsMap.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
        baseAllPresenter.activerelease(paramsMap, new BaseViewCallback<LoginModel>() {
            @Override
            public void Success(LoginModel result) {
                // Shows the server's message, then closes the screen.
                String message = result.getMessage();
                showtoas(message.toString());
                finish();
            }

            @Override
            public void error(String e) {
                showtoas(e);
            }
        });
    }

    /**
     * 设置问卷调查列表适配器
     */
    class ToBeSelectedAdapter extends BaseQuickAdapter<QuestionBankModel, BaseViewHolder> {
        private Context mContext;

        public ToBeSelectedAdapter(int layoutResId, Context mContext) {
            super(layoutResId);
            this.mContext = mContext;
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionBankModel item) {
            // Shows a 1-based number from the row's layout position, so the first row shows "1".
            helper.setText(R.id.serialnumber_txt, "" + (helper.getLayoutPosition() + 1));
            helper.setText(R.id.subject_txt, item.getQuestion());
        }
    }

    private void refreshAll() {

    }

}

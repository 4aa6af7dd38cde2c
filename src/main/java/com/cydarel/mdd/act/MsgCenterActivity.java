package com.cydarel.mdd.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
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
import cn.cyvoto.networkrequest.model.MessageModel;
import cn.cyvoto.networkrequest.model.MsgTypeModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.cydarel.mdd.R;
import com.cydarel.mdd.base.MainApplication;
import com.cydarel.mdd.fragment.inventorymanagement.adapter.MessageDataViewAdapter;
import com.cydarel.mdd.mymodel.CountlistModel;
import com.cydarel.mdd.ykutils.JumpruleUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgCenterActivity extends BaseActivity {
	@BindView(R.id.vi_title)
	View viTitle;
	@BindView(R.id.iv_back)
	ImageView ivBack;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tv_rt_title)
	TextView tvRtTitle;
	@BindView(R.id.iv_rt_title)
	ImageView ivRtTitle;
	@BindView(R.id.rly_title)
	RelativeLayout rlyTitle;
	@BindView(R.id.msg_recycler)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;

	@BindView(R.id.ll_fahuo)
	LinearLayout ll_fahuo;
	@BindView(R.id.ll_xitong)
	LinearLayout ll_xitong;
	@BindView(R.id.ll_kefu)
	LinearLayout ll_kefu;

	@BindView(R.id.fahuo_numtv)
	TextView fahuo_numtv;
	@BindView(R.id.xitong_numtv1)
	TextView xitong_numtv;
	@BindView(R.id.kefu_numtv)
	TextView kefu_numtv;

	private Intent intent;
	private JumpruleUtil jumpruleUtil;
	private BaseAllPresenterImpl baseAllPresenter;

	// 下一次请求的页码
	private int mNextRequestPage = 1;

	// 请求分页的数量
	private static final int PAGE_SIZE = 10;

	private MessageDataViewAdapter mMsgTypeAdapter;

	private List<MsgTypeModel.DataBean> mDataLists = new ArrayList<>();

	private List<CountlistModel> countlistModelList = new ArrayList<>();

	/**
	 * 每次回到页面时重新初始化列表并刷新数据
	 */
	@Override
	protected void onResume() {
		super.onResume();
		initAdapter();
	}

	@Override
	public void init(Bundle state) {
		ImmersionBar.with(this).titleBarMarginTop(rlyTitle).statusBarDarkFont(true).init();
		tvTitle.setText("消息中心");
		tvRtTitle.setVisibility(View.GONE);

		jumpruleUtil = new JumpruleUtil(this);
		baseAllPresenter = new BaseAllPresenterImpl();
		baseAllPresenter.attachView(this);
		
	}

	/**
	 * 初始化Adapter
	 */
	private void initAdapter() {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mMsgTypeAdapter = new MessageDataViewAdapter(MsgCenterActivity.this, R.layout.adapter_msg_type_item);
		mMsgTypeAdapter.setEmptyView(R.layout.public_list_no_data, (ViewGroup) mRecyclerView.getParent());
		mRecyclerView.setAdapter(mMsgTypeAdapter);
		mMsgTypeAdapter.setOnClickListener(new MessageDataViewAdapter.OnBrandClickListener() {
			@Override
			public void showMine(String time, String newTote, String id) {
				getIsRead(time,newTote,id);
			}

		});
		mMsgTypeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				loadMore();
			}
		});
		// 初始化SwipeRefreshLayout
		initRefreshLayout();
		// 获取数据
		refresh();

	}

	/**
	 * 初始化SwipeRefreshLayout
	 */
	private void initRefreshLayout() {
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});
	}

	/**
	 * 刷新
	 */
	private void refresh() {
		mNextRequestPage = 1;
		mMsgTypeAdapter.setEnableLoadMore(false);
		getData(true, "", "", "");
		getCountList();
	}

	/**
	 * 获取更多
	 */
	private void loadMore() {
		getData(mNextRequestPage == 0 ? true : false, "", "", "");
	}

	@Override
	@OnClick({ R.id.iv_back, R.id.ll_xitong, R.id.ll_fahuo, R.id.ll_kefu })
	public void onAllClick(View v) {
		super.onAllClick(v);
		switch (v.getId()) {
		case R.id.ll_fahuo: {
			Intent intent = new Intent(MsgCenterActivity.this, ClassificationMsgActivity.class);
			intent.putExtra("megType", "5");
			startActivity(intent);
			overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
			break;
		}
		case R.id.ll_kefu: {
			Intent intent = new Intent(MsgCenterActivity.this, ClassificationMsgActivity.class);
			intent.putExtra("megType", "4");
			startActivity(intent);
			overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
			break;
		}
		case R.id.ll_xitong: {
			Intent intent = new Intent(MsgCenterActivity.this, ClassificationMsgActivity.class);
			intent.putExtra("megType", "3");
			startActivity(intent);
			overridePendingTransition(R.anim.tran_next_enter, R.anim.tran_next_exit);
			break;
		}
		case R.id.iv_back:
			finish();
			break;
		}
	}

	@Override
	public int getContentViewResId() {
		return R.layout.activity_msg_center;
	}

	/**
	 * 获取消息列表信息
	 */
	private void getData(final boolean isRefresh, String endDate, String megType, String startDate) {
		Map<String, Object> map = new HashMap<>();

		map.put("status", "");
		map.put("endDate", endDate);
		map.put("megType", megType);
		map.put("pageNum", mNextRequestPage);
		map.put("pageSize", PAGE_SIZE);
		map.put("startDate", startDate);
		map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));

		baseAllPresenter.megNews(map, new BaseViewCallback<LoginModel>() {
			@Override
			public void Success(LoginModel baseModel) {
				Object mData = baseModel.getData();
				Gson gson = new Gson();
				String json = mData.toString();
				Log.i("status", "Success: " + json);

				MessageModel data = gson.fromJson(json, MessageModel.class);
				List<MessageModel.ListBean> list = data.getList();
				if (isRefresh) {
					setData(isRefresh, list);
					mMsgTypeAdapter.setEnableLoadMore(true);
					swipeLayout.setRefreshing(false);
				} else {
					setData(isRefresh, list);
				}
			}
		});
	}

	/**
	 * 设置消息读与未读
	 */
	private void getIsRead(String time ,String newTote,String id) {
		Map<String, Object> map = new HashMap<>();
		map.put("id", id);
		map.put("status", "1");
		map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
		baseAllPresenter.putMegNews(map, new BaseViewCallback<LoginModel>() {
			@Override
			public void Success(LoginModel baseModel) {
				Object mData = baseModel.getData();

				String json = mData.toString();
				refresh();
				Intent intent = new Intent(MsgCenterActivity.this, MsgDetailActivity.class);
				intent.putExtra("time",time);
				intent.putExtra("newNote",newTote);
				startActivity(intent);
			}
		});
	}
	/**
	 * 处理数据
	 *
	 * @param isRefresh
	 * @param data
	 */
	private void setData(final boolean isRefresh, List<MessageModel.ListBean> data) {
		mNextRequestPage++;
		final int size = data == null ? 0 : data.size();
		if (isRefresh) {
			mMsgTypeAdapter.setNewData(data);
		} else {
			if (size > 0) {
				mMsgTypeAdapter.addData(data);
			}
		}
		// 在上拉加载中如果size小于分页值说明最后一页了
		if (size < PAGE_SIZE) {
			mMsgTypeAdapter.loadMoreEnd(isRefresh);
		} else {
			mMsgTypeAdapter.loadMoreComplete();
		}
		mMsgTypeAdapter.setEnableLoadMore(true);
		swipeLayout.setRefreshing(false);
	}

	/**
	 * 获取各类型消息的数量
	 */
	private void getCountList() {
		Map<String, Object> map = new HashMap<>();
		map.put("Authorization", MainApplication.mSpUtils.getString("tokenId"));
		baseAllPresenter.getCountList(map, new BaseViewCallback<LoginModel>() {
			@Override
			public void Success(LoginModel baseModel) {
				final Object mData = baseModel.getData();
				final String json = mData.toString();
				countlistModelList.clear();
				JSONArray lsi = JSONArray.parseArray(json);
				if (lsi.size() > 0) {
					for (int i = 0; i < lsi.size(); i++) {
						JSONObject item = (JSONObject) lsi.get(i);
						CountlistModel goodsmodel = JSON.parseObject(item.toJSONString(), CountlistModel.class);
						countlistModelList.add(goodsmodel);
					}
				}
				fahuo_numtv.setVisibility(View.GONE);
				xitong_numtv.setVisibility(View.GONE);
				kefu_numtv.setVisibility(View.GONE);
				if (countlistModelList.size() > 0) {
					for (int i = 0; i < countlistModelList.size(); i++) {
						int badgeIndex = -1;
						switch (countlistModelList.get(i).getMegType()) {
						case "3": // 系统
							badgeIndex = 1;
							break;
						case "4": // 客服
							badgeIndex = 2;
							break;
						case "5": // 发货
							badgeIndex = 0;
							break;
						}
						switch (badgeIndex) {
						case 0:
							fahuo_numtv.setVisibility(View.VISIBLE);
							fahuo_numtv.setText(countlistModelList.get(i).getCount());
							break;
						case 1:
							xitong_numtv.setVisibility(View.VISIBLE);
							xitong_numtv.setText(countlistModelList.get(i).getCount());
							break;
						case 2:
							kefu_numtv.setVisibility(View.VISIBLE);
							kefu_numtv.setText(countlistModelList.get(i).getCount());
							break;
						}
					}
				} else {
					fahuo_numtv.setVisibility(View.GONE);
					xitong_numtv.setVisibility(View.GONE);
					kefu_numtv.setVisibility(View.GONE);
				}

			}
		});
	}

}

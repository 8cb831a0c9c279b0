/*
 * Shows merchant statistics in three sections that load in a fixed chain. getcountBussinfoSurvey
 * fills the paid, processSucc and rate texts, then on any response calls getmeal. getmeal fills
 * mealListView and then calls getdata, which fills datatopListView. Two rows of three buttons set
 * the shared strings time1 (for the survey) and time (for the meal list) to "0", "1" or "2" and
 * restart the chain from their own section, so a survey-row tap reloads all three sections while a
 * meal-row tap reloads the last two. Each filtered request remembers the filter it was sent with
 * and ignores a reply whose filter has since changed.
 */
package com.ui.module.home.statisticalanalysis;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.CountBussinfoSurveyBean;
import com.bean.MealBean;
import com.bean.MerchantDataMonthTopBean;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ui.adapter.MerchantDataMonthTopAdapter;
import com.ui.adapter.MerchantMealAdapter;
import com.ui.module.BaseActivity;
import com.ui.util.CustomProgressDialog;
import com.ui.util.DynamicTimeFormat;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/** 
 * 商户数据
 */
public class MerchantsDataActivity extends BaseActivity {
	@Bind(R.id.mealListView)
	ListView mealListView;
	@Bind(R.id.datatopListView)
	ListView datatopListView;
	@Bind(R.id.paid)
	TextView paid;
	@Bind(R.id.processSucc)
	TextView processSucc;
	@Bind(R.id.rate)
	TextView rate;

	@Bind(R.id.yesTxt1)
	TextView yesTxt1;
	@Bind(R.id.yes1Bn)
	LinearLayout yes1Bn;
	@Bind(R.id.todayTxt1)
	TextView todayTxt1;
	@Bind(R.id.today1Bn)
	LinearLayout today1Bn;
	@Bind(R.id.leijiTxt1)
	TextView leijiTxt1;
	@Bind(R.id.totalBn)
	LinearLayout totalBn;

	@Bind(R.id.yesTxt)
	TextView yesTxt;
	@Bind(R.id.yesBn)
	LinearLayout yesBn;
	@Bind(R.id.todayTxt)
	TextView todayTxt;
	@Bind(R.id.todayBn)
	LinearLayout todayBn;
	@Bind(R.id.leijiTxt)
	TextView leijiTxt;
	@Bind(R.id.total2Bn)
	LinearLayout total2Bn;


	int currentPage=1;
	/**
	 * Filter parameter for getmeal. The values "0", "1" and "2" go with yesBn, todayBn and
	 * total2Bn, and the initial "0" matches the highlight set in onCreate.
	 */
	String time="0";
	/**
	 * Uses the same scheme for getcountBussinfoSurvey, with yes1Bn, today1Bn and totalBn.
	 */
	String time1="0";
	/**
	 * Assigned in initView and used by the survey callbacks to end the refresh, so initView must
	 * run before the first survey request is sent.
	 */
	private RefreshLayout mRefreshLayout;
	private ClassicsHeader mClassicsHeader;
	private Drawable mDrawableProgress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.merchantdatas);
		ButterKnife.bind(this);

		// Highlights the buttons that match the initial "0" filters, using the same styling
		// onButterKnifeBtnClick applies, without sending a request of its own.
		yes1Bn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
		yesTxt1.setTextColor(Color.parseColor("#FF5900"));
		yesBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
		yesTxt.setTextColor(Color.parseColor("#FF5900"));
		initView();
		getcountBussinfoSurvey();
	}

	/**
	 * On any response, even an empty or stale one, this continues with getdata. A failure shows a
	 * toast and stops the chain there, leaving the top list unchanged.
	 */
	public void getmeal(){
		Map<String, String> requestParam = new HashMap<String, String>();
		requestParam.put("time", time + "");
		// Stale-reply check: if the user taps todayBn (time "1") and then total2Bn (time "2")
		// before the first reply arrives, that reply carries "1", fails the equals test and is not
		// shown.
		final String requestTime = time;
		HttpUtils.getInstance().get("https://api.merchant-stats.example/globalData/meal", requestParam, new XCallBack() {
			@Override
			public void onResponse(String result) {
				if (!TextUtils.isEmpty(result)) {
					MealBean parseData = FastJsonUtil.getObject(result, MealBean.class);
					if (null != parseData && requestTime.equals(time)) {
						List<MealBean.DataBean> mList = parseData.getData();
						mealListView.setAdapter(new MerchantMealAdapter(MerchantsDataActivity.this,mList));
						CustomProgressDialog.setListViewHeightBasedOnChildren(mealListView);
					}
				}
				getdata();
			}

			@Override
			public void onFail(String errorMsg) {
				ToathUtil.ToathShow(MerchantsDataActivity.this, "您的网络不给力，请稍后再试");
			}
		});
	}

	/**
	 * Sends no filter, so it needs no stale-reply check. Within this class it is called only after
	 * getmeal's response, and null data keeps the previous adapter.
	 */
	public void getdata(){
		Map<String, String> requestParam = new HashMap<String, String>();
		HttpUtils.getInstance().get("https://api.merchant-stats.example/globalData/data", requestParam, new XCallBack() {
			@Override
			public void onResponse(String result) {
				if (!TextUtils.isEmpty(result)) {
					MerchantDataMonthTopBean parseData = FastJsonUtil.getObject(result, MerchantDataMonthTopBean.class);
					if (null != parseData && null != parseData.getData()) {
						List<MerchantDataMonthTopBean.DataBean.TearmTopBean> mList = parseData.getData().getTearmTop();
						datatopListView.setAdapter(new MerchantDataMonthTopAdapter(MerchantsDataActivity.this,mList));
						CustomProgressDialog.setListViewHeightBasedOnChildren(datatopListView);
					}
				}
			}

			@Override
			public void onFail(String errorMsg) {
				ToathUtil.ToathShow(MerchantsDataActivity.this, "您的网络不给力，请稍后再试");
			}
		});
	}

	/**
	 * Start of the load chain. Both callbacks end the pull-to-refresh, and only a successful
	 * response goes on to getmeal.
	 */
	public void getcountBussinfoSurvey(){
		Map<String, String> requestParam = new HashMap<String, String>();
		requestParam.put("time", time1 + "");
		final String requestTime1 = time1;
		HttpUtils.getInstance().get("https://api.merchant-stats.example/globalData/countBussinfoSurvey", requestParam, new XCallBack() {
			@Override
			public void onResponse(String result) {
				mRefreshLayout.finishRefresh();
				if (!TextUtils.isEmpty(result)) {
					CountBussinfoSurveyBean parseData = FastJsonUtil.getObject(result, CountBussinfoSurveyBean.class);
					// Same guard as in getmeal, keyed on time1. A dropped reply still continues
					// the chain below.
					if (null != parseData && null != parseData.getData() && requestTime1.equals(time1)) {
						paid.setText(parseData.getData().getPaid());
						processSucc.setText(parseData.getData().getProcessSucc());
						rate.setText(parseData.getData().getRate());
					}
				}
				getmeal();
			}

			@Override
			public void onFail(String errorMsg) {
				mRefreshLayout.finishRefresh();
				ToathUtil.ToathShow(MerchantsDataActivity.this, "您的网络不给力，请稍后再试");
			}
		});
	}
	@Override
	protected void onResume() {
		super.onResume();
	}
	private void initView() {
		mRefreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		// A random offset under 604,800,000 ms (one week), so the header first shows a last-update
		// time somewhere in the past week.
		int deltaTime = new Random().nextInt(7 * 24 * 60 * 60 * 1000);
		mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
		mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis() - deltaTime));
		mClassicsHeader.setTimeFormat(new SimpleDateFormat("更新于 MM-dd HH:mm", Locale.CHINA));
		mClassicsHeader.setTimeFormat(new DynamicTimeFormat("更新于 %s"));
		// 3 is the id the header assigns to its progress image
		mDrawableProgress = ((ImageView) mClassicsHeader.findViewById(3)).getDrawable();
		if (mDrawableProgress instanceof LayerDrawable) {//兼容矢量图
			mDrawableProgress = ((LayerDrawable) mDrawableProgress).getDrawable(0);
		}
		// A pull reloads with the current time1 and time values, and the button highlights stay as
		// they are.
		mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				getcountBussinfoSurvey();
			}
		});
		mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Nothing is requested here; load-more is ended at once.
				refreshLayout.finishLoadMore();
			}
		});
	}


	/**
	 * Each row acts as a radio group. The tapped button gets the orange-bordered background and
	 * #FF5900 text, while the other two in its row get the black-bordered background and #333333
	 * text. Row one (yes1Bn, today1Bn, totalBn) then sets time1 to "0", "1" or "2" and reloads
	 * from the survey. Row two (yesBn, todayBn, total2Bn) sets time the same way and reloads from
	 * the meal list. Tapping the already selected button still resends its request.
	 */
	@OnClick({R.id.yes1Bn, R.id.today1Bn, R.id.totalBn, R.id.yesBn, R.id.todayBn, R.id.total2Bn})
	public void onButterKnifeBtnClick(View view) {
		switch (view.getId()) {
			case R.id.yes1Bn:
				yes1Bn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
				yesTxt1.setTextColor(Color.parseColor("#FF5900"));
				today1Bn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				todayTxt1.setTextColor(Color.parseColor("#333333"));
				totalBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				leijiTxt1.setTextColor(Color.parseColor("#333333"));
				// Set before the call, because getcountBussinfoSurvey reads time1 both for the
				// request parameter and for its guard.
				time1="0";
				getcountBussinfoSurvey();
				break;
			case R.id.today1Bn:
				yes1Bn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				yesTxt1.setTextColor(Color.parseColor("#333333"));
				today1Bn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
				todayTxt1.setTextColor(Color.parseColor("#FF5900"));
				totalBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				leijiTxt1.setTextColor(Color.parseColor("#333333"));
				time1="1";
				getcountBussinfoSurvey();
				break;
			case R.id.totalBn:
				yes1Bn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				yesTxt1.setTextColor(Color.parseColor("#333333"));
				today1Bn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				todayTxt1.setTextColor(Color.parseColor("#333333"));
				totalBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
				leijiTxt1.setTextColor(Color.parseColor("#FF5900"));
				time1="2";
				getcountBussinfoSurvey();
				break;
			case R.id.yesBn:
				yesBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
				yesTxt.setTextColor(Color.parseColor("#FF5900"));
				todayBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				todayTxt.setTextColor(Color.parseColor("#333333"));
				total2Bn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				leijiTxt.setTextColor(Color.parseColor("#333333"));
				time="0";
				getmeal();
				break;
			case R.id.todayBn:
				yesBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				yesTxt.setTextColor(Color.parseColor("#333333"));
				todayBn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
				todayTxt.setTextColor(Color.parseColor("#FF5900"));
				total2Bn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				leijiTxt.setTextColor(Color.parseColor("#333333"));
				time="1";
				getmeal();
				break;
			case R.id.total2Bn:
				yesBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				yesTxt.setTextColor(Color.parseColor("#333333"));
				todayBn.setBackgroundResource(R.drawable.bord_line_all_black_white);
				todayTxt.setTextColor(Color.parseColor("#333333"));
				total2Bn.setBackgroundResource(R.drawable.bord_line_all_orange_white);
				leijiTxt.setTextColor(Color.parseColor("#FF5900"));
				time="2";
				getmeal();
				break;
		}
	}
}

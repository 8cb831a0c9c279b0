/*
 * Renders one row per coupon, turning each bean's numeric coupon type into a label and a benefit
 * line, then filling in the spending threshold, the validate type, the per-person use limit and
 * the issued count. getView either reuses a recycled row, whose ViewHolder sits in the view's tag,
 * or inflates the item layout and caches its TextViews in a new holder. It then binds the bean at
 * that position from the inherited mList. For the four condition fields, a value of zero or less
 * is shown as "no threshold" or "unlimited" (不限) instead of a number.
 */
package com.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bean.CouponBean;
import com.quaneza.assetapp.R;
import com.ui.util.PayUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CouponListAdapter extends AbstractListAdapter<CouponBean.DataBean.RowsBean> {


	Activity activity;

	public CouponListAdapter(Activity activity, List<CouponBean.DataBean.RowsBean> list) {
		super(activity, list);
		this.activity = activity;
	}

	/**
	 * Holds the six TextViews looked up once when a row is inflated, so recycled rows skip
	 * findViewById; it travels with the row as its tag.
	 */
	public static class ViewHolder {
		TextView Name;
		TextView reduceAmount;
		TextView minAmount;
		TextView validateType;
		TextView usableTimes;
		TextView totalCount;

	}




	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		View view;
		// A non-null convertView is a row this method returned earlier, so its tag is already a
		// ViewHolder and the cast holds.
		if (convertView != null) {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		} else {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.couponlist_item, parent, false);
			viewHolder.Name = view.findViewById(R.id.Name);
			viewHolder.reduceAmount = view.findViewById(R.id.reduceAmount);
			viewHolder.minAmount = view.findViewById(R.id.minAmount);
			viewHolder.validateType = view.findViewById(R.id.validateType);
			viewHolder.usableTimes = view.findViewById(R.id.usableTimes);
			viewHolder.totalCount = view.findViewById(R.id.totalCount);

			view.setTag(viewHolder);
			// Scaling runs only on freshly inflated rows, so a recycled row is never scaled a
			// second time.
			AutoUtils.autoSize(view);
		}
		try {
			CouponBean.DataBean.RowsBean merchantCouponRespDto = mList.get(position);
			// Recycled rows keep their old text, and types 3, 6 and 7 never set reduceAmount, so
			// without this reset a new-user coupon could show the previous row's cash amount.
			viewHolder.reduceAmount.setText("");
			if (merchantCouponRespDto.getCouponType() == 0) {//兑换券 custom
				viewHolder.Name.setText("兑换券");
				viewHolder.reduceAmount.setText("兑换商品：" + merchantCouponRespDto.getGoodsName());
			} else if (merchantCouponRespDto.getCouponType() == 1) {//现金券 cash
				viewHolder.Name.setText("现金券");
				viewHolder.reduceAmount.setText("立减：" + PayUtils.getNoZeroValue("" + PayUtils.formatAmountFTY(merchantCouponRespDto.getReduceAmount() + "")) + "元");
			} else if (merchantCouponRespDto.getCouponType() == 2) {//满减券 reduce
				viewHolder.Name.setText("满减券");
				viewHolder.reduceAmount.setText("立减：" + PayUtils.getNoZeroValue("" + PayUtils.formatAmountFTY(merchantCouponRespDto.getReduceAmount() + "")) + "元");
			} else if (merchantCouponRespDto.getCouponType() == 3) {//新人券  new
				viewHolder.Name.setText("新人券");
			} else if (merchantCouponRespDto.getCouponType() == 6) {//免单券 singleFree
				viewHolder.Name.setText("免单券");
			} else if (merchantCouponRespDto.getCouponType() == 7) {//包邮券 freeShipping
				viewHolder.Name.setText("包邮券");
			} else if (merchantCouponRespDto.getCouponType() == 5) {//折扣券 discount
				viewHolder.Name.setText("折扣券");
				try {
					// The discount is divided by 100 as a double before formatting, e.g. 850
					// becomes "8.5", which then gets the 折 suffix.
					viewHolder.reduceAmount.setText("折扣：" + PayUtils.getNoZeroValue(merchantCouponRespDto.getDiscount() / 100d + "") + "折");
				} catch (Exception e) {
					e.printStackTrace();
					// Returning here skips the condition block below, so the threshold, time,
					// times and count fields keep whatever the row showed before.
					return view;
				}

			}
			// This inner try means a failure in the condition fields still leaves the name and
			// benefit line already set for this row.
			try {
				String minAmount = PayUtils.getNoZeroValue(PayUtils.formatAmountFTY(merchantCouponRespDto.getMinAmount() + ""));
				// The formatted threshold is parsed back to a number, e.g. 0 shows "使用条件：无门槛" and
				// 50 shows "使用条件：消费满50".
				if (Double.parseDouble(minAmount) <= 0) {
					viewHolder.minAmount.setText("使用条件：无门槛");
				} else {
					viewHolder.minAmount.setText("使用条件：消费满" + minAmount);
				}
				if (merchantCouponRespDto.getValidateType() <= 0) {
					viewHolder.validateType.setText("活动时间：不限");

				} else {
					viewHolder.validateType.setText("活动时间：" + merchantCouponRespDto.getValidateType());
				}
				if (merchantCouponRespDto.getUsableTimes() <= 0) {
					viewHolder.usableTimes.setText("使用次数：不限");

				} else {
					// A positive limit is shown per person, e.g. 3 becomes "使用次数：每人限3次".
					viewHolder.usableTimes.setText("使用次数：每人限" + merchantCouponRespDto.getUsableTimes() + "次");

				}
				if (merchantCouponRespDto.getTotalCount() <= 0) {
					viewHolder.totalCount.setText("发放数量：不限");

				} else {
					viewHolder.totalCount.setText("发放数量：" + merchantCouponRespDto.getTotalCount() + "张");

				}
			} catch (Exception e) {
				e.printStackTrace();
			}


		} catch (Exception e) {
			e.printStackTrace();
		}

		return view;
	}

}

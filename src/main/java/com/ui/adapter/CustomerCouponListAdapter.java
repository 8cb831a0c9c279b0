/*
 * Binds a customer's coupons into rows showing name, threshold, face value with its unit, validity
 * days and an expandable rule description. It colours every row from one adapter-wide status that
 * the owner sets with setStatus. Whether a row's description is open lives in each bean's
 * isopenrule flag rather than in the view, so the state survives row recycling. Tapping the
 * description header flips that flag and calls notifyDataSetChanged, and getView then redraws the
 * row from the new flag. A DoRefresh callback is passed in at construction and kept in a field.
 */
package com.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bean.MerchantCouponBean;
import com.quaneza.assetapp.R;
import com.ui.util.PayUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CustomerCouponListAdapter extends AbstractListAdapter<MerchantCouponBean.DataBean.RowsBean> {


	Activity activity;
	CustomerCouponListAdapter.DoRefresh DoRefresh;

	public CustomerCouponListAdapter(Activity activity, List<MerchantCouponBean.DataBean.RowsBean> list, CustomerCouponListAdapter.DoRefresh DoRefresh) {
		super(activity, list);
		this.activity = activity;
		this.DoRefresh = DoRefresh;
	}

	/**
	 * 0 可用 1 已使用
	 */

	int status = 0;

	public void setStatus(int status) {
		this.status = status;
	}

	public static class ViewHolder {
		TextView name;
		TextView usebn;
		TextView unit;
		TextView minAmount;
		TextView value;
		TextView validate;
		TextView sygz;
		TextView descriptiondetail;
		ImageView imgarrow;
		ImageView unuserImg;
		LinearLayout opendescriptionLayout;
		LinearLayout description;

	}


	/**
	 * Single-method callback supplied by the adapter's owner at construction.
	 */
	public interface DoRefresh {
		public void refresh();

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		View view;
		if (convertView != null) {
			view = convertView;
			viewHolder = (ViewHolder) view.getTag();
		} else {
			viewHolder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(R.layout.customercoupon_item, parent, false);
			viewHolder.name = view.findViewById(R.id.name);
			viewHolder.usebn = view.findViewById(R.id.usebn);
			viewHolder.unit = view.findViewById(R.id.unit);
			viewHolder.minAmount = view.findViewById(R.id.minAmount);
			viewHolder.value = view.findViewById(R.id.value);
			viewHolder.validate = view.findViewById(R.id.validate);
			viewHolder.sygz = view.findViewById(R.id.sygz);
			viewHolder.descriptiondetail = view.findViewById(R.id.descriptiondetail);
			viewHolder.imgarrow = view.findViewById(R.id.imgarrow);
			viewHolder.unuserImg = view.findViewById(R.id.unuserImg);
			viewHolder.opendescriptionLayout = view.findViewById(R.id.opendescriptionLayout);
			viewHolder.description = view.findViewById(R.id.description);
			view.setTag(viewHolder);
			AutoUtils.autoSize(view);
		}
		try {
			final MerchantCouponBean.DataBean.RowsBean merchantCouponRespDto = mList.get(position);
			viewHolder.name.setText(merchantCouponRespDto.getName());
			// Three cases: a positive threshold shows "满X元使用", zero shows "无门槛", and a negative
			// one hides the field with INVISIBLE, which keeps its space in the layout.
			if (merchantCouponRespDto.getMinAmount() > 0) {
				String minAmount = PayUtils.formatNum(merchantCouponRespDto.getMinAmount() + "", false);
				// formatNum already shows 10000 and more in 万, e.g. 12345 as 1.2万, and less as it is.
				viewHolder.minAmount.setText("满" + minAmount + "元使用");
				viewHolder.minAmount.setVisibility(View.VISIBLE);
			} else if (merchantCouponRespDto.getMinAmount() == 0) {
				viewHolder.minAmount.setText("无门槛");
				viewHolder.minAmount.setVisibility(View.VISIBLE);
			} else {
				viewHolder.minAmount.setVisibility(View.INVISIBLE);
			}

			String values=PayUtils.formatNum(merchantCouponRespDto.getValue() + "", false);
			viewHolder.value.setText("" +values);

			// A null description becomes "" before Html.fromHtml, and any HTML tags in the
			// template text render as styled text.
			viewHolder.descriptiondetail.setText(Html.fromHtml(merchantCouponRespDto.getTemplateDescription() == null ? "" : merchantCouponRespDto.getTemplateDescription()));
			viewHolder.validate.setText("有效期：领取" + merchantCouponRespDto.getValidate() + "天内有效");
			// This reads the value text set just above, so it must stay after that assignment. The
			// 万 marker moves from the value into the unit: "1.2万" shows as "1.2" with the unit
			// 万元.
			if (viewHolder.value.getText().toString().contains("万")) {
				viewHolder.value.setText("" + viewHolder.value.getText().toString().replaceAll("万", ""));
				viewHolder.unit.setText("万元");
			} else {
				viewHolder.unit.setText("元");
			}
			// Status 0 (usable) enables the use button and shows it; 1 (used) hides the button and
			// shows unuserImg in grey; any other value gets the same grey look and image but
			// leaves the button's text and enabled state as they were.
			if (status == 0) {
				viewHolder.usebn.setEnabled(true);
				viewHolder.usebn.setVisibility(View.VISIBLE);
				viewHolder.unuserImg.setVisibility(View.GONE);
				viewHolder.usebn.setText("使用");
				viewHolder.name.setTextColor(Color.parseColor("#333333"));
				viewHolder.unit.setTextColor(Color.parseColor("#D24331"));
				viewHolder.minAmount.setTextColor(Color.parseColor("#D24331"));
				viewHolder.value.setTextColor(Color.parseColor("#D24331"));
				
				viewHolder.validate.setTextColor(Color.parseColor("#999999"));
				viewHolder.sygz.setTextColor(Color.parseColor("#999999"));
			} else if (status == 1) {
				viewHolder.usebn.setVisibility(View.GONE);
				viewHolder.unuserImg.setVisibility(View.VISIBLE);
				viewHolder.usebn.setText("已使用");
				viewHolder.usebn.setEnabled(false);
				viewHolder.name.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.unit.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.minAmount.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.value.setTextColor(Color.parseColor("#cccccc"));

				viewHolder.validate.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.sygz.setTextColor(Color.parseColor("#cccccc"));
			} else {
				viewHolder.unuserImg.setVisibility(View.VISIBLE);
				viewHolder.usebn.setVisibility(View.GONE);
				viewHolder.name.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.unit.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.minAmount.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.value.setTextColor(Color.parseColor("#cccccc"));

				viewHolder.validate.setTextColor(Color.parseColor("#cccccc"));
				viewHolder.sygz.setTextColor(Color.parseColor("#cccccc"));
			}
			// Visibility is taken from the bean on every bind, so a recycled view never carries
			// over another coupon's open state.
			viewHolder.description.setVisibility(merchantCouponRespDto.isIsopenrule() ? View.VISIBLE : View.GONE);
			// An open rule shows an up arrow and a closed one a down arrow; any status other than
			// 0 uses the grey "_1" drawables.
			if (merchantCouponRespDto.isIsopenrule()) {
				if (status == 0) {
					viewHolder.imgarrow.setImageResource(R.drawable.arrow_up);
				} else {
					viewHolder.imgarrow.setImageResource(R.drawable.arrow_up_1);
				}
			} else {
				if (status == 0) {
					viewHolder.imgarrow.setImageResource(R.drawable.arrow_down);
				} else {
					viewHolder.imgarrow.setImageResource(R.drawable.arrow_down_1);
				}
			}
			// With no description there is nothing to expand, so the arrow and header are hidden
			// and the header is disabled against taps.
			if (TextUtils.isEmpty(merchantCouponRespDto.getTemplateDescription())) {
				viewHolder.imgarrow.setVisibility(View.GONE);
				viewHolder.opendescriptionLayout.setVisibility(View.GONE);
				viewHolder.opendescriptionLayout.setEnabled(false);
			} else {
				viewHolder.imgarrow.setVisibility(View.VISIBLE);
				viewHolder.opendescriptionLayout.setVisibility(View.VISIBLE);
				viewHolder.opendescriptionLayout.setEnabled(true);
			}

			switch (merchantCouponRespDto.getType()) {
				case 1:
					break;
				case 2:
					break;
				case 3:
					break;
				case 4:// 折
					// Type 4 overrides the 元/万元 unit set earlier with 折, so this switch must run
					// after the unit assignment.
					viewHolder.unit.setText("折");

					break;
			}
			viewHolder.usebn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			// The anonymous listener needs a final reference. The listener is re-attached on every
			// bind, so it always acts on the current bean, not on the one the recycled row showed
			// before.
			final ViewHolder holder = viewHolder;
			viewHolder.opendescriptionLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The views are updated right away, then the flag is flipped and
					// notifyDataSetChanged makes getView rebind the row. The final description and
					// arrow therefore follow getView's mapping from the new flag.
					if (merchantCouponRespDto.isIsopenrule()) {
						holder.description.setVisibility(View.GONE);
						if (status == 0) {
							holder.imgarrow.setImageResource(R.drawable.arrow_up);
						} else {
							holder.imgarrow.setImageResource(R.drawable.arrow_up_1);
						}
					} else {
						holder.description.setVisibility(View.VISIBLE);
						if (status == 0) {
							holder.imgarrow.setImageResource(R.drawable.arrow_down);
						} else {
							holder.imgarrow.setImageResource(R.drawable.arrow_down_1);
						}
					}
					merchantCouponRespDto.setIsopenrule(!merchantCouponRespDto.isIsopenrule());
					CustomerCouponListAdapter.this.notifyDataSetChanged();
				}
			});
		} catch (Exception e) {
			// Any failure while binding is logged, and the partly filled row is still returned.
			Log.e("CustomerCouponListAdapter", "getView failed", e);
		}

		return view;
	}

}

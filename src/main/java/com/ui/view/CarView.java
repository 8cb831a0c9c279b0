package com.ui.view;

import com.bean.GetCartBean;

import java.util.List;

/**
 * Cart screen callbacks: the cart's stores with their items, or a failure message.
 */
public interface CarView {
    void onCarSuccess(List<GetCartBean.DataBean> datas, List<List<GetCartBean.DataBean.ListBean>> childDatas);

    void onCarFailed(String msg);
}

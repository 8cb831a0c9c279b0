package com.bean;

import java.util.List;

/**
 * Shop photos of a merchant; name tells the kind (LOGO, 码牌照, 价格照, 产品照, 环境照).
 */
public class ShopPicBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}

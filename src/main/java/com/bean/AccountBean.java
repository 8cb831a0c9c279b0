package com.bean;

/**
 * Reply of the user-permission query (Java style); data.publicAgent 2 hides the agent-level row.
 */
public class AccountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int publicAgent;

        public int getPublicAgent() {
            return publicAgent;
        }

        public void setPublicAgent(int publicAgent) {
            this.publicAgent = publicAgent;
        }
    }
}

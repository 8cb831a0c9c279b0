// Stand-in for ShareSDK's Platform (cn.sharesdk.framework): a share target. No share client is
// installed here, so every share reports an error to the listener.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException(name + " 客户端未安装"));
        }
    }

    /** What is shared; nothing is sent, so it is not kept. */
    public static class ShareParams {
        public void setTitle(String title) {}

        public void setTitleUrl(String titleUrl) {}

        public void setText(String text) {}

        public void setImageUrl(String imageUrl) {}

        public void setUrl(String url) {}

        public void setComment(String comment) {}

        public void setWxUserName(String wxUserName) {}

        public void setWxPath(String wxPath) {}

        public void setShareType(int shareType) {}
    }
}

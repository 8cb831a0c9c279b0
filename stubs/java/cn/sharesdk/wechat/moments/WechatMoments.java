// Stand-in for ShareSDK's WechatMoments platform (cn.sharesdk.wechat.moments): only its name is used.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

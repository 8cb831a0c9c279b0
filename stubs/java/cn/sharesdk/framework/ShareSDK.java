// Stand-in for ShareSDK's entry point (cn.sharesdk.framework): hands out the share targets by name.
package cn.sharesdk.framework;

public class ShareSDK {
    public static Platform getPlatform(String name) {
        return new Platform(name);
    }
}

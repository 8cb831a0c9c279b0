/*
 * Shows a full-screen bottom popup of share targets and sends the data in a ShareVPBean to the
 * chosen platform through ShareSDK. show builds the popup and stores it in PaypopupWindow. The
 * shared click listener dismisses that window and maps the tapped view id to a platform name.
 * sendContent then fills the share parameters from the bean and calls share with a listener that
 * shows a toast for the outcome. show must run before any tap, since both click listeners read
 * PaypopupWindow. OpenMiniWX is a separate public path that shares the bean's mini-program path to
 * WeChat.
 */
package com.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.app.Contants;
import com.bean.ShareVPBean;
import com.quaneza.assetapp.R;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.ui.util.ToathUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.HashMap;

public class ShareUtils {
    private IWXAPI api;
    /**
     * Defaults to true; only the three-argument constructor changes it.
     */
    boolean isMini=true;

    /**
     * Supplies every shared field; the one-argument constructor leaves it null, and in show its
     * presence decides whether some options are hidden.
     */
    ShareVPBean shareVPBean;
    Activity context;

    public ShareUtils(Activity context) {
        this.context = context;
    }

    public ShareUtils(Activity context,ShareVPBean shareVPBean) {
        this.context = context;
        this.shareVPBean=shareVPBean;
    }

    public ShareUtils(Activity context, ShareVPBean shareVPBean, boolean isMini) {
        this.context = context;
        this.shareVPBean = shareVPBean;
        this.isMini = isMini;
    }

    /**
     * Replaced on every show call and read by both click listeners, so it must be assigned before
     * any option is tapped.
     */
    PopupWindow PaypopupWindow = null;
    public void show(View v) {
        api= WXAPIFactory.createWXAPI(context, Contants.APP_ID_WX);

        View popupView = LayoutInflater.from(context).inflate(
                R.layout.share_main_pop_layout, null);
        LinearLayout wxLayout=(LinearLayout)popupView.findViewById(R.id.wxLayout);
        LinearLayout wxCircleLayout=(LinearLayout)popupView.findViewById(R.id.wxCircleLayout);
        LinearLayout qqLayout=(LinearLayout)popupView.findViewById(R.id.qqLayout);
        LinearLayout qqzoneLayout=(LinearLayout)popupView.findViewById(R.id.qqzoneLayout);
        LinearLayout secondbarLayout=(LinearLayout)popupView.findViewById(R.id.SecondbarLayout);
        LinearLayout dxLayout=(LinearLayout)popupView.findViewById(R.id.dxLayout);
        // With a bean supplied, the QZone option and the second bar row are hidden.
        if (shareVPBean!=null){
            secondbarLayout.setVisibility(View.GONE);
            qqzoneLayout.setVisibility(View.GONE);
        }
        wxLayout.setOnClickListener(onClickListener);
        wxCircleLayout.setOnClickListener(onClickListener);
        qqLayout.setOnClickListener(onClickListener);
        qqzoneLayout.setOnClickListener(onClickListener);
        dxLayout.setOnClickListener(onClickListener);
        Button canceltn = (Button) popupView.findViewById(R.id.canclebn);

        // The window is looked up only when the button is tapped, after it has been assigned
        // below, so this listener can be wired before the popup exists.
        canceltn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PaypopupWindow.dismiss();
            }
        });

        PaypopupWindow = new PopupWindow(context);

        // A background drawable together with outside-touchable lets a tap outside the content
        // close the window; focusable lets it receive key events such as back.
        PaypopupWindow.setBackgroundDrawable(new BitmapDrawable());
        PaypopupWindow.setTouchable(true);
        PaypopupWindow.setOutsideTouchable(true);
        PaypopupWindow.setFocusable(true);// 获取焦点

        // 设置PopupWindow的View
        PaypopupWindow.setContentView(popupView);
        // 设置PopupWindow弹出窗体的宽
        PaypopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置PopupWindow弹出窗体的高
        PaypopupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        PaypopupWindow.setAnimationStyle(R.style.mystyle);

        // Anchored to the bottom of v's window with no offset; with MATCH_PARENT width and height
        // it covers the screen.
        PaypopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        AutoUtils.autoSize(popupView);
    }

    View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Dismissing first closes the picker whether or not the id matches; an unknown id
            // falls to default and nothing is shared.
            PaypopupWindow.dismiss();
            switch (v.getId()) {

                case R.id.wxLayout:
                    shareWX();
                    break;
                case R.id.wxCircleLayout:
                    shareWXCircle();
                    break;
                case R.id.qqLayout:
                    shareQQ();
                    break;
                case R.id.qqzoneLayout:
                    shareQZong();
                    break;
                case R.id.dxLayout:
                    shareSMS();
                    break;
                default:
                    break;
            }
        }
    };


    private void  shareQQ(){
      sendContent(QQ.NAME);
    }
    private void  shareQZong(){
        sendContent(QZone.NAME);
    }
   private void shareWX(){
       sendContent(Wechat.NAME);
    }
    /**
     * Reads shareVPBean directly, so the bean must be set; the mini-program user name and share
     * type 12 are fixed values, and the outcome toasts match those in sendContent.
     */
    public  void OpenMiniWX(){
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setWxUserName("YOUR_WX_MINI_PROGRAM_ID");
        sp.setWxPath(shareVPBean.getMinipath());
        sp.setTitle(shareVPBean.getTitle());
        sp.setText(shareVPBean.getTitle());
        sp.setImageUrl(shareVPBean.getImgurl());
        sp.setUrl(shareVPBean.getUrl());
        sp.setShareType(12);
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        try {
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform arg0, int arg1, Throwable arg2) {
                    ToathUtil.ToathShow(context,"分享失败");
                }

                @Override
                public void onComplete(Platform arg0, int arg1,
                                       HashMap<String, Object> arg2) {
                    ToathUtil.ToathShow(context,"分享成功");
                }

                @Override
                public void onCancel(Platform arg0, int arg1) {
                    ToathUtil.ToathShow(context,"分享取消");
                }
            });
        }catch (Exception e){

        }
        // share is called outside the try, so it runs even if setting the listener threw.
        platform.share(sp);
    }

    private void shareWX2(){
        sendContent(Wechat.NAME);
    }

    private  void shareWXCircle(){

        sendContent(WechatMoments.NAME);
    }
    private void shareSMS() {
    }

    Bitmap thumb;
    String imgurl;

    /**
     * Builds ShareParams from shareVPBean, then shares to the named platform. Example:
     * WechatMoments with a non-null imgurl gets title, text, image, urls and share type 4, while
     * QQ with the same bean gets those fields but no share type. Wechat with a null imgurl gets
     * type 2 and the bean's path as its image.
     */
    private void sendContent(String platformName) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // A non-null image url gives a share with title, text, urls and comment; otherwise only an
        // image taken from getPath is sent.
        if (shareVPBean.getImgurl()!=null){
            String shareurl =shareVPBean.getUrl();

            sp.setTitle(shareVPBean.getTitle());
            sp.setTitleUrl(shareurl);
            sp.setText(shareVPBean.getContent());
            sp.setImageUrl(shareVPBean.getImgurl());
            sp.setUrl(shareurl);
            sp.setComment(shareVPBean.getTitle());
// 微信 中间2种分享类型
            if (platformName.equals(Wechat.NAME)||
                    platformName.equals(WechatMoments.NAME)) {
                sp.setShareType(4);
            }
        }
        else {

            if (platformName.equals(Wechat.NAME)||platformName.equals(WechatMoments.NAME)) {
                sp.setShareType(2);
            }
            sp.setImageUrl(shareVPBean.getPath());

        }


        // Each call registers a fresh listener on the platform before sharing; it toasts failure,
        // success or cancel on context.
        Platform platform = ShareSDK.getPlatform(platformName);
        try {
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onError(Platform arg0, int arg1, Throwable arg2) {
                    ToathUtil.ToathShow(context,"分享失败");
                }

                @Override
                public void onComplete(Platform arg0, int arg1,
                                       HashMap<String, Object> arg2) {
                    ToathUtil.ToathShow(context,"分享成功");
                }

                @Override
                public void onCancel(Platform arg0, int arg1) {
                    ToathUtil.ToathShow(context,"分享取消");
                }
            });
        }catch (Exception e){

        }

        platform.share(sp);
    }


}

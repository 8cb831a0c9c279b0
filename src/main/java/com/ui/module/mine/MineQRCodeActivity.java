/*
 * Shows a QR code image fetched from the server and lets the user share it. onCreate binds the
 * views and then calls getUserQRCode, whose response fills shareBean and loads the QR image URL
 * into imgQrPic. onshareBnClick later reads shareBean, so sharing works only after a response with
 * data has arrived. The static helpers can also build a QR bitmap locally with ZXing and overlay a
 * logo, and saveImageToGallery writes a bitmap to external storage and the media gallery.
 */
package com.ui.module.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bean.ShareBean;
import com.bean.ShareVPBean;
import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.http.HttpUtils;
import com.http.XCallBack;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;
import com.utils.FastJsonUtil;
import com.utils.ShareUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Hashtable;

/**
 * 类功能说明：
 * 二维码界面
 */
public class MineQRCodeActivity extends BaseActivity {
    @Bind(R.id.img_qr_pic)
    ImageView imgQrPic;
    ShareBean shareBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        setContentView(R.layout.mineqrcodeactivity);
        // Binding must follow setContentView so the views exist, and must come before
        // getUserQRCode so imgQrPic is set before its response can load into it.
        ButterKnife.bind(this);
        getUserQRCode();
    }


    /**
     * Sends no parameters. An empty or unparsable result, or one with null data, leaves the image
     * and shareBean as they were.
     */
    public void getUserQRCode() {
        HashMap<String, String> params = new HashMap<>();
        HttpUtils.getInstance().get("https://api.shop-backend.example/UserQRCode", params, new XCallBack() {
            @Override
            public void onResponse(String result) {
                if (!TextUtils.isEmpty(result)) {
                    // The field is replaced whenever the body is non-empty, so a parse that yields
                    // null clears any earlier value and the share button then does nothing.
                    shareBean = FastJsonUtil.getObject(result, ShareBean.class);
                    if (shareBean != null && shareBean.getData()!=null){
                        Glide.with(MineQRCodeActivity.this)
                                .load(shareBean.getData().getQrCodeUrl())
                                .into(imgQrPic);
                    }

                }
            }

            @Override
            public void onFail(String error) {
                // Failure only shows a toast, so shareBean keeps its earlier value and sharing
                // stays as it was.
                ToathUtil.ToathShow(MineQRCodeActivity.this, "您的网络不给力，请稍后再试");
            }
        });
    }



    static Bitmap imgQRimage;

    /**
     * 生成二维码
     */
    private static Bitmap createQRImage(String url, final int width, final int height, Bitmap bitmaplogo) {

        try {

            // This first encoding, with default hints, is only measured and printed; the bitmap is
            // built from bit1 below.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height);

            System.out.println("w:" + matrix.getWidth() + "h:" + matrix.getHeight());
            // UTF-8 lets non-ASCII text be encoded, and a margin of 0 removes the quiet zone so
            // the code fills the requested size.
            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);//设置间距
            BitMatrix bit1 = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, width, height, hints);//2.生成二维码矩阵信息
            // getEnclosingRectangle returns left, top, width and height of the set modules; the
            // loop copies that region into resMatrix from 0,0, so for a region starting at 4,4,
            // bit1(4,4) maps to resMatrix(0,0).
            int[] rec = bit1.getEnclosingRectangle();
            int resWidth = rec[2] + 1;
            int resHeight = rec[3] + 1;
            BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
            resMatrix.clear();


            for (int i = 0; i < resWidth; i++) {
                for (int j = 0; j < resHeight; j++) {

                    if (bit1.get(i + rec[0], j + rec[1]))

                        resMatrix.set(i, j);

                }

            }

            // The bitmap is drawn from bit1 at the full requested size in row-major order: with
            // width 300, module (x=5, y=2) becomes pixels[2*300+5] = pixels[605], opaque black,
            // and unset modules are opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bit1.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }//3.二维码矩阵转为二维码图片
            Bitmap bitmap =Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();

        }
        // An encoding failure, such as text too long for a QR code, returns null; addLogo passes
        // that null through.
        return null;
    }

    /**
     * 添加 logo 图标
     *
     * @return 修改后图片
     */
    private static Bitmap addLogo(Bitmap qrBitmap, Bitmap logoBitmap) {
        // A missing or zero-size QR bitmap yields null, while a missing or zero-size logo returns
        // the QR bitmap unchanged, so callers get either null or a usable image.
        if (qrBitmap == null) {
            return null;
        }
        if (logoBitmap == null) {
            return qrBitmap;
        }

        // 二维码大小
        int qrWidth = qrBitmap.getWidth();
        int qrHeight = qrBitmap.getHeight();

        // logo大小
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        if (qrWidth == 0 || qrHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return qrBitmap;
        }
        //logo缩放为二维码宽度的1/7
        float scaleFactor = qrWidth * 1.0f / 7 / logoWidth;
        // Drawing goes into a new ARGB bitmap so the input bitmap is left untouched; if drawing
        // throws, null is returned.
        Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(qrBitmap, 0, 0, null);
            canvas.scale(scaleFactor, scaleFactor, qrWidth / 2, qrHeight / 2);
            canvas.drawBitmap(logoBitmap, (qrWidth - logoWidth) / 2, (qrHeight - logoHeight) / 2, null);

            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            bitmap = null;
            e.getStackTrace();
        }

        return bitmap;
    }


    public static Bitmap getbmpLogo(BaseActivity context) {
        Bitmap bmpLogo = BitmapFactory.decodeResource(context.getResources(), R.drawable.applogo);
        return bmpLogo;
    }

    public void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStorageDirectory(), "shopalbum");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // Quality 100 keeps the JPEG as close to the bitmap as the format allows; if writing
            // throws, the method returns before the gallery insert, broadcast and toast.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // 其次把文件插入到系统图库
        try {
            // This is attempted only after the file above was written.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
        Toast.makeText(MineQRCodeActivity.this, "图片已保存到相册", Toast.LENGTH_SHORT).show();
    }


    @OnClick(R.id.back)
    public void onBackButtonClick(View view) {
        finish();
    }

    @OnClick(R.id.shareBn)
    public void onshareBnClick(View view) {
        // Nothing happens until getUserQRCode has stored data, so a tap before the response
        // arrives is ignored; the shared image URL is the same QR URL shown on screen.
        if (shareBean!=null && shareBean.getData() != null) {
            ShareVPBean shareVPBean=new ShareVPBean();
            shareVPBean.setTitle(shareBean.getData().getShareTitle());
            shareVPBean.setContent(shareBean.getData().getShareText());
            shareVPBean.setUrl(shareBean.getData().getShareUrl());
            shareVPBean.setImgurl(shareBean.getData().getQrCodeUrl());
            ShareUtils shareUtils = new ShareUtils(this,shareVPBean);
            shareUtils.show(view);
        }
    }

    public void initdata() {
    }
}

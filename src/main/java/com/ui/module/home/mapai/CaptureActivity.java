/*
 * Reads a QR code from a photo. The activity asks for the camera permission if needed, starts the
 * system camera to write a picture into a cache file, then decodes that file with ZXing. Each
 * outcome shown here, whether denied, cancelled, found or not found, goes through answer, which
 * reports to the static listener and finishes the activity. Start it through show() so the
 * listener is set before any outcome arrives.
 */
package com.ui.module.home.mapai;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.ui.module.BaseActivity;
import com.ui.util.CustomFileProvider;
import com.ui.util.ToathUtil;

import java.io.File;
import java.util.Collections;

/**
 * 扫一扫
 * Takes a picture with the system camera and reads the QR code in it. The text goes to the
 * listener given to show(), then the screen closes.
 */
public class CaptureActivity extends BaseActivity {
    /**
     * One request code serves both the permission request and the camera intent, and the handlers
     * below do not check it.
     */
    static final int REQUEST_CAMERA = 1;
    /**
     * Static so show() can hand it across the startActivity call. Each show() replaces the
     * previous listener, and answer() calls it directly, so it must be set before any result comes
     * back.
     */
    static CallBackListener callBackListener;
    File photoFile;

    public interface CallBackListener {
        void selected(boolean result, String code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rebuilt on every onCreate, so after recreation the camera result still finds the same
        // cache path.
        photoFile = new File(getCacheDir(), "capture.jpg");
        if (savedInstanceState != null) {
            // On recreation the earlier permission request or camera intent is still pending, so
            // nothing starts again, and its result arrives in the handlers below.
            return;
        }
        // The camera intent needs the CAMERA permission, since the manifest declares it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePicture();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    private void takePicture() {
        // The authority has to match the file provider declared for the app, or no content URI can
        // be built for the cache file.
        Uri uri = CustomFileProvider.getUriForFile(this, "com.ui.util.app.mly.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the photo through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as when the request is interrupted, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePicture();
        } else {
            ToathUtil.ToathShow(this, "请允许使用相机");
            answer(false, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture also reports false, with an empty code.
        if (resultCode != RESULT_OK) {
            answer(false, "");
            return;
        }
        String code = decode(photoFile.getPath());
        if (code == null) {
            ToathUtil.ToathShow(this, "未识别到二维码");
            answer(false, "");
        } else {
            answer(true, code);
        }
    }

    /**
     * Returns the text of the QR code in the picture, or null when none is found.
     */
    private String decode(String path) {
        // Large photos are read at about 1000-2000 pixels on the long side.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 3000 x 2000 photo gives 3000 / 1024 = 2, so it is decoded at 1500 x 1000. A
        // photo under 1024 pixels on the long side gives 0, which is raised to 1 for full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A missing or unreadable file gives null here and counts as no code found.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // RGBLuminanceSource wants one ARGB int per pixel, row after row, which is what getPixels
        // with stride width fills in.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            // MultiFormatReader tries every barcode format it supports, and TRY_HARDER makes it
            // search the still image more thoroughly.
            return new MultiFormatReader().decode(binaryBitmap, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    private void answer(boolean result, String code) {
        // Reports first and then closes, so the listener runs while this activity is still alive.
        callBackListener.selected(result, code);
        finish();
    }

    public static void show(Context context, CallBackListener listener) {
        // Set before startActivity, so every outcome of this launch reports to this listener.
        callBackListener = listener;
        context.startActivity(new Intent(context, CaptureActivity.class));
    }
}

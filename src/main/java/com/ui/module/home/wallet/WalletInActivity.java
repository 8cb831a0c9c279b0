/*
 * Shows the logged-in user's token address as text and as a QR code, and copies that address to
 * the clipboard on request. onCreate reads the address from the App-held user bean and sizes the
 * code to half the screen width less 30 pixels. It then passes the address to createQRImage, which
 * encodes it with ZXing and turns the module matrix into a black-and-white ARGB bitmap.
 */
package com.ui.module.home.wallet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.App;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quaneza.assetapp.R;
import com.ui.module.BaseActivity;
import com.ui.util.ToathUtil;

import java.util.Hashtable;

public class WalletInActivity  extends BaseActivity {
	@Bind(R.id.address)
	TextView address;
	@Bind(R.id.qrCodeBn)
	ImageView qrCodeBn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initBar();
		setContentView(R.layout.activity_walletin);
		App.instance.addTempActivity(this);
		ButterKnife.bind(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
		address.setText(App.instance.getUserBean().getData().getTokenAddress());
		// For example, a 1080-pixel-wide screen gives a 510 by 510 bitmap; a null result from
		// createQRImage is passed straight to the image view.
		Bitmap qrbitmap=	createQRImage(App.instance.getUserBean().getData().getTokenAddress(),(dm.widthPixels/2 -30),(dm.widthPixels/2 -30),null);
		qrCodeBn.setImageBitmap(qrbitmap);

	}
	private static Bitmap createQRImage(String url, final int width, final int height,Bitmap logoBitmap) {
		try {
			QRCodeWriter writer = new QRCodeWriter();
			// This first encode uses the default hints, which include ZXing's default quiet-zone
			// margin; only its size is printed.
			BitMatrix m = writer.encode(url, BarcodeFormat.QR_CODE, width, height);
			System.out.println("w:" + m.getWidth() + "h:" + m.getHeight());
			/**生成矩阵的宽高为原始大小，如果想要调整大小,有以下几步:
			 * 1.编码时指定大小,不要生成后再调整.
			 * 2.或者生成后对图像进行放大,不过会模糊.
			 */
			Hashtable hints=new Hashtable();
			hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
			hints.put(EncodeHintType.MARGIN, 0); // 空白边距
			// The second encode uses UTF-8 and a zero margin, so the code fills the requested size
			// with no white border; this matrix drives the pixel loop below.
			BitMatrix m2 = writer.encode(url, BarcodeFormat.QR_CODE, width, height,hints);
			//生成的矩阵宽高为原始大小，不能直接对图像进行放大,这样会模糊.
			int[] rec = m2.getEnclosingRectangle();//获取二维码图案的属性
			int resWidth = rec[2] + 1; //矩阵宽度2
			int resHeight = rec[3] + 1; //矩阵高度3
			BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);//设置需要的大小
			resMatrix.clear();
			// Copies the enclosing rectangle of dark modules into resMatrix at the origin, reading
			// the old matrix offset by rec[0] and rec[1].
			for (int i = 0; i < resWidth; i++) {
				for (int j = 0; j < resHeight; j++) {
					if (m2.get(rec[0] + i, rec[1] + j))//利用二维码属性在旧矩阵中读数据
						resMatrix.set(i, j);//在新矩阵中写数据.
				}
			}
			int[] pixels = new int[width * height];
			// 下面这里按照二维码的算法，逐个生成二维码的图片，
			// 两个for循环是图片横列扫描的结果
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					if (m2.get(x, y)) {
						// Pixels are stored row by row, so cell (x, y) goes to index y * width +
						// x; with width 510, cell (2, 1) is index 512.
						pixels[y * width + x] = 0xff000000;
					} else {
						pixels[y * width + x] = 0xffffffff;
					}
				}
			}
			// 生成二维码图片的格式，使用ARGB_8888
			Bitmap bitmap = Bitmap.createBitmap(width, height,
					Bitmap.Config.ARGB_8888);
			bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
			return bitmap;
		} catch (WriterException e) {
			e.printStackTrace();
		}
		// Reached only when encoding throws WriterException, after the stack trace has been
		// printed.
		return null;
	}

	int screenWidth;
	int screenHeight;
	@Override
	protected void onResume() {
		super.onResume();
	}
	@OnClick({R.id.back,R.id.btn_next})
	public void onButterKnifeBtnClick(View v){
		switch (v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.btn_next:

				ClipboardManager c = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
				// Copies whatever the address view shows, which onCreate set to the token address.
				ClipData mClipData = ClipData.newPlainText("Label", address.getText().toString());
				c.setPrimaryClip(mClipData);
				ToathUtil.ToathShow(WalletInActivity.this,"复制成功");
				break;
		}
	}
}

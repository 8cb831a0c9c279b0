/*
 * Full-screen image gallery that pages through a list of image URLs passed in the launching
 * intent. It shows the 1-based index of the current image and the total count. onCreate reads the
 * "imglist" list and the "index" string, then adds a HackyViewPager to a layout container. It
 * attaches SamplePagerAdapter, jumps to the starting page and registers itself as the page
 * listener. Each page is a PhotoView that xUtils loads from its URL; onPageSelected keeps the
 * counter text in step with swipes. Both the back and close buttons finish the activity.
 */
package com.ui.module;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaneza.assetapp.R;
import com.ui.view.gallery.HackyViewPager;
import com.ui.view.gallery.PhotoView;

import java.util.List;

import org.xutils.image.ImageOptions;
import org.xutils.x;

public class PicGalleryActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    private String picNum = "";
    private String selectNum = "";
    private String tempSelectNum = "";
    private TextView pic_num;
    private TextView select_num;
    private TextView select_img_time;
    private ImageView close_dlg;
    private ImageView back;

    HackyViewPager viewPager;
    LinearLayout viewpager_layout;
    List<String> imageLists = null;

    /**
     * Pager adapter over imageLists; getCount reads the list directly, so the adapter is only set
     * when the list is non-null.
     */
    public class SamplePagerAdapter extends PagerAdapter {
        /**
         * Shared load options: fit-center scaling, no circular crop, fade-in; built once per
         * adapter and reused for every page.
         */
        ImageOptions options = new ImageOptions.Builder().setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .setCircular(false)
                .setFadeIn(true)
                .build();
        @Override
        public int getCount() {
            return imageLists.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a fresh PhotoView added to the container; the view itself is returned
            // as the page key, which isViewFromObject compares by identity.
            PhotoView photoView = new PhotoView(container.getContext());
            String url = imageLists.get(position);
            x.image().bind(photoView, url, options);
            container.addView(photoView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view when the pager drops it, so only pages near the current one
            // stay attached.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Screen size captured in onCreate into static fields, so it is shared by every instance and
     * overwritten on each launch.
     */
    public static int w;
    public static int h;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_gallery);
        Display display = getWindowManager().getDefaultDisplay();
        w = display.getWidth();
        h = display.getHeight();
        imageLists = (List<String>) this.getIntent().getSerializableExtra("imglist");
        selectNum = this.getIntent().getStringExtra("index");
        pic_num = (TextView) findViewById(R.id.pic_num);
        select_num = (TextView) findViewById(R.id.select_num);
        select_img_time = (TextView) findViewById(R.id.select_img_time);
        viewpager_layout = (LinearLayout) findViewById(R.id.viewpager_layout);
        viewPager = new HackyViewPager(this);
        viewpager_layout.addView(viewPager);
        // "index" must be a decimal integer string, or parseInt throws and onCreate fails; e.g.
        // "2" selects the third image and displays "3".
        int selectCurrentPosition = Integer.parseInt(selectNum);
        select_num.setText("" + (selectCurrentPosition + 1));

        // Without an image list, the pager gets no adapter and the total count stays empty, though
        // the selected index is still shown.
        if (imageLists != null) {
            picNum = "" + imageLists.size();
            pic_num.setText(picNum);
            viewPager.setAdapter(new SamplePagerAdapter());
            viewPager.setCurrentItem(selectCurrentPosition);
            viewPager.setOnPageChangeListener(this);
        }
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        close_dlg = (ImageView) findViewById(R.id.close_dlg);
        close_dlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }

        });
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Converts the 0-based page to the displayed 1-based number: page 0 shows "1".
        tempSelectNum = "" + (arg0 + 1);
        select_num.setText(tempSelectNum);
    }
}

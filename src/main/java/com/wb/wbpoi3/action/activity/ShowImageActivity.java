/*
 * Full-screen image pager. onCreate reads the URL array, defaulting to an empty one.
 * ImagePagerAdapter then builds one ImageView per page as the ViewPager asks and loads that page's
 * URL through the shared MImageLoader.
 */
package com.wb.wbpoi3.action.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.wb.wbpoi3.BaseActivity;
import com.wb.wbpoi3.R;
import com.wb.wbpoi3.util.MImageLoader;

/**
 * 查看图片：extra "urls"（String[]）逐页显示，点击图片关闭
 */
public class ShowImageActivity extends BaseActivity {

    private String[] urls;
    private MImageLoader mImageLoader = new MImageLoader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        urls = getIntent().getStringArrayExtra("urls");
        // Without the extra the pager simply has zero pages instead of failing in getCount.
        if (urls == null) {
            urls = new String[0];
        }
        ViewPager pager = (ViewPager) findViewById(R.id.show_image_pager);
        pager.setAdapter(new ImagePagerAdapter());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key returned by instantiateItem is the ImageView itself, so identity tells which
            // view belongs to a page.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // The view is in the container before loading starts; destroyItem takes it out when
            // the page leaves the pager's range.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mImageLoader.loadImage(urls[position], imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

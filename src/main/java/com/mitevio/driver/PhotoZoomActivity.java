/*
 * Full-screen image viewer: it takes a list of image URLs and a start index from the launching
 * intent and shows one zoomable PhotoView per URL in a pager. It keeps a 'n/total' counter in step
 * with the page. initView fills the fields and attaches an adapter over an empty list, then
 * setView builds the pages into that list and jumps to the start page. Tapping any photo closes
 * the screen.
 */
package com.mitevio.driver;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.mitevio.driver.adapter.ViewPagerAdapter;
import com.mitevio.driver.customerview.ViewPagerFixed;
import com.mitevio.driver.image.PhotoView;
import com.mitevio.driver.image.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看大图
 */
public class PhotoZoomActivity extends BaseActivity implements PhotoViewAttacher.OnPhotoTapListener {

    @BindView(R.id.mViewPager)
    ViewPagerFixed mViewPager;
    @BindView(R.id.current)
    TextView current;
    @BindView(R.id.total)
    TextView total;
    private ViewPagerAdapter adapter;
    private List<View> views;
    private List<String> datas;
    private int currentItem;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photozoom);
    }

    @Override
    protected void initView() {
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: page index 2 shows "3" next to "/5".
                current.setText("" + (position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        datas = getIntent().getStringArrayListExtra("datas");
        // A missing extra becomes an empty list, so total reads "/0" and no pages are built.
        if (datas == null) {
            datas = new ArrayList();
        }
        currentItem = getIntent().getIntExtra("current", 0);
        total.setText("/" + datas.size());
        views = new ArrayList<>();
        adapter = new ViewPagerAdapter(views);
        mViewPager.setAdapter(adapter);
        setView();
    }

    void setView() {
        for (String url : datas) {
            PhotoView img = new PhotoView(this);
            img.setBackgroundColor(Color.BLACK);
            img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(this)
                    .load(url)
                    .thumbnail(0.2f)
                    .into(img);
            img.setOnPhotoTapListener(this);
            views.add(img);
        }
        adapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(currentItem);
        // Reads back the pager's position instead of currentItem, so the label shows the page
        // actually selected; it also sets the label when no page-change callback fires, for
        // example when the pager stays on page 0.
        current.setText("" + (mViewPager.getCurrentItem() + 1));
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }
}

/*
 * Entry screen that either runs a three-page image guide or shows a launch image and moves on
 * after two seconds, chosen by the stored "is_first" flag. In the guide, the pager's scroll
 * callback keeps one indicator dot highlighted for each page and swaps the dots for an enter
 * button on the last page. Pressing that button stores the flag as true, so later starts take the
 * timed path. Both exits open MainActivity when UserInfo.getInstance returns non-null and
 * LoginActivity otherwise, then finish this activity.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.mitevio.driver.adapter.ViewPagerAdapter;
import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

//欢迎页
public class SplashActivity extends BaseActivity {
    @BindView(R.id.viewpager)
    ViewPager mPager;
    @BindView(R.id.iv)
    ImageView mImageView;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.enterBtn)
    Button enterBtn;

    /**
     * data holds the pager pages and is created only on the guide path; itemViews holds the
     * indicator dots, one per page at the same index.
     */
    private List<View> data, itemViews = new ArrayList<>();
    private int[] ImgRes = {R.mipmap.splash1, R.mipmap.splash2, R.mipmap.splash3};
    /**
     * Created with the activity on the main thread, so delayed runnables run there and can touch
     * views.
     */
    private Handler handler = new Handler();

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void initView() {
        // With false passed as the default, a flag that was never written sends the user through
        // the guide.
        boolean isFirst = (boolean) SPUtils.get(context, "is_first", false);
        mPager = (ViewPager) findViewById(R.id.viewpager);
        mImageView = (ImageView) findViewById(R.id.iv);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        enterBtn = (Button) findViewById(R.id.enterBtn);
        if (!isFirst) {
            mImageView.setVisibility(View.GONE);
            mPager.setVisibility(View.VISIBLE);
            data = new ArrayList<>();
            addData();
            mPager.setAdapter(new ViewPagerAdapter(data));
            mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    if (itemViews.size() != 0) {
                        setItemViewsBg();
                        // Every dot is reset first and then the one at the scrolled position is
                        // marked, so exactly one stays selected.
                        itemViews.get(position).setBackgroundResource(R.drawable.viewpage_bottom_circle_selected);
                        // Index 2 is the last of the three guide images; INVISIBLE hides the dots
                        // but keeps their space.
                        if (mPager.getCurrentItem() == 2) {
                            enterBtn.setVisibility(View.VISIBLE);
                            bottomLayout.setVisibility(View.INVISIBLE);
                        } else {
                            enterBtn.setVisibility(View.GONE);
                            bottomLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }

                @Override
                public void onPageSelected(int position) {
                }
            });
        } else {
            mPager.setVisibility(View.GONE);
            mImageView.setVisibility(View.VISIBLE);
            mImageView.setBackgroundResource(R.mipmap.launch);
            // After 2000 ms the launch image gives way to the main or login screen.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (UserInfo.getInstance(context) != null) {
                        startActivity(new Intent(context, MainActivity.class));
                    } else {
                        startActivity(new Intent(context, LoginActivity.class));
                    }
                    finish();
                }
            }, 2000);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the launch image with Back cancels the delayed start.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.enterBtn)
    public void onClick() {
        if (UserInfo.getInstance(context) != null) {
            startActivity(new Intent(context, MainActivity.class));
        } else {
            startActivity(new Intent(context, LoginActivity.class));
        }
        // Marking the guide as seen makes the next launch show the timed launch image instead.
        SPUtils.put(context, "is_first", true);
        finish();
    }

    private void addData() {
        for (int resId : ImgRes) {
            ImageView iv = new ImageView(context);
            iv.setBackgroundResource(resId);
            data.add(iv);
            TextView tv = new TextView(context);
            // Each dot is a 30x30 TextView with 5-unit side margins; these sizes are raw pixels,
            // not dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(30, 30);
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            tv.setLayoutParams(layoutParams);
            bottomLayout.addView(tv);
            itemViews.add(tv);
        }
    }

    protected void setItemViewsBg() {
        for (View v : itemViews) {
            v.setBackgroundResource(R.drawable.viewpage_bottom_circle_normal);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards this activity's resume to JPush; onPause below does the same for pause.
        JPushInterface.onResume(context);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(context);
    }
}

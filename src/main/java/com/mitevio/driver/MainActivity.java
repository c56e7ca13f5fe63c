/*
 * Hosts the driver's home screen: three tabs in a RadioGroup, each backed by a fragment in the
 * content frame. setContentView also starts GuardService. initView runs UpdateManager's check,
 * sets the push alias, selects tab 1 and shows its fragment. selecte adds a fragment on its first
 * selection, otherwise shows it, and hides the others in the same transaction. The select field
 * records the tab chosen through the listener, and initData uses it to refresh that tab's
 * fragment.
 */
package com.mitevio.driver;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.fragment.Main1Fragment;
import com.mitevio.driver.fragment.Main2Fragment;
import com.mitevio.driver.fragment.Main3Fragment;
import com.mitevio.driver.service.GuardService;
import com.mitevio.driver.utils.T;
import com.mitevio.driver.utils.UpdateManager;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.content)
    FrameLayout content;


    /**
     * Each fragment stays null until its tab is first selected.
     */
    Main1Fragment main1Fragment;
    Main2Fragment main2Fragment;
    Main3Fragment main3Fragment;
    /**
     * Set only in onCheckedChanged, so it stays 0 until the user first changes tab.
     */
    private int select;

    @Override
    protected void setContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
        Intent intent = new Intent(context, GuardService.class);
        startService(intent);
    }

    @Override
    protected void initView() {
        UpdateManager updateManager = new UpdateManager(context);
        updateManager.isUpdate();
        setAliase();
        // The check runs before the listener is registered, so it triggers no callback, and tab 1
        // is shown by the explicit selecte(1).
        rg.check(R.id.rb1);
        rg.setOnCheckedChangeListener(this);
        selecte(1);
    }

    @Override
    protected void initData() {
        super.initData();
        // Only tabs 1 and 2 are refreshed, because tab 3 has no init call.
        if(select==1){
            main1Fragment.init();
        }else if(select==2){
            main2Fragment.init();
        }
    }

    private void selecte(int i) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        hideFm(ft, i);
        switch (i) {
            case 1:
                // A newly added fragment does not get init here. init is called only when an
                // existing fragment is shown again.
                if (main1Fragment == null) {
                    main1Fragment = new Main1Fragment();
                    ft.add(R.id.content, main1Fragment);
                } else {
                    // The isVisible check skips show and init when the tab is already on screen.
                    if(!main1Fragment.isVisible()) {
                        ft.show(main1Fragment);
                        main1Fragment.init();
                    }
                }
                break;
            case 2:
                if (main2Fragment == null) {
                    main2Fragment = new Main2Fragment();
                    ft.add(R.id.content, main2Fragment);
                } else {
                    if(!main2Fragment.isVisible()) {
                        ft.show(main2Fragment);
                        main2Fragment.init();
                    }
                }
                break;
            case 3:
                if (main3Fragment == null) {
                    main3Fragment = new Main3Fragment();
                    ft.add(R.id.content, main3Fragment);
                } else {
                    if(!main3Fragment.isVisible()) {
                        ft.show(main3Fragment);
                    }
                }
                break;
        }
        // Hiding and showing are committed together in one transaction.
        ft.commit();
    }

    private void hideFm(FragmentTransaction ft, int i) {
        // hideFm hides every created fragment except the target; fragments never created are
        // skipped.
        if (main1Fragment != null && i != 1) {
            ft.hide(main1Fragment);
        }
        if (main2Fragment != null && i != 2) {
            ft.hide(main2Fragment);
        }
        if (main3Fragment != null && i != 3) {
            ft.hide(main3Fragment);
        }
    }

    private void setAliase() {
        UserInfo userInfo = UserInfo.getInstance(context);
        // The driver id from the stored UserInfo becomes the JPush alias, with tags passed as
        // null.
        JPushInterface.setAliasAndTags(context, userInfo.getDriver_id(), null);
    }

    /**
     * Both entries start at 0, so the first press compares against 0 and shows the hint unless
     * uptime is under 3000 ms.
     */
    long[] backPressTimes = new long[2];

    @Override
    public void onBackPressed() {
        // Shift the older time left so backPressTimes holds the uptimes of the last two back
        // presses. For example, presses at 10000 and 11500 give backPressTimes = {10000, 11500}.
        // The gap of 1500 is under 3000, so the screen finishes.
        System.arraycopy(backPressTimes, 1, backPressTimes, 0, backPressTimes.length - 1);
        backPressTimes[backPressTimes.length - 1] = SystemClock.uptimeMillis();
        if (backPressTimes[backPressTimes.length - 1] - backPressTimes[0] < 3000) {
            finish();
        } else {
            T.showShort(context, "再点一次退出");
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id leaves select unchanged, and selecte then reselects the current tab.
        switch (checkedId) {
            case R.id.rb1:
                select=1;
                break;
            case R.id.rb2:
                select=2;
                break;
            case R.id.rb3:
                select=3;
                break;
        }
        selecte(select);
    }



}

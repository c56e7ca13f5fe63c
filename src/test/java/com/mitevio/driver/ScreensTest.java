package com.mitevio.driver;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.mitevio.driver.bean.UserInfo;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Every activity of the manifest opens for a logged-in driver: its layout holds every view its
 * binder needs. Those that the app opens only with data in their extras are opened by the job tests.
 */
public class ScreensTest extends AppTest {
    private static final List<String> NEED_EXTRAS = Arrays.asList("AffirmTurnGoodsActivity", "BillActivity",
            "BillOfDataActivity", "TaskReceiveActivity");

    @Test
    public void everyActivityOpens() throws Exception {
        UserInfo user = new UserInfo();
        user.setDriver_id("1");
        user.setToken("t");
        ActivityInfo[] all = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.mitevio.driver", PackageManager.GET_ACTIVITIES).activities;
        StringBuilder failed = new StringBuilder();
        for (ActivityInfo info : all) {
            if (NEED_EXTRAS.contains(info.name.substring(info.name.lastIndexOf('.') + 1))) continue;
            UserInfo.saveUserInfo(RuntimeEnvironment.getApplication(), user); // the login screen drops it
            try {
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class)).create();
            } catch (Throwable t) {
                failed.append(info.name).append(": ").append(t).append('\n');
            }
        }
        if (failed.length() > 0) throw new AssertionError(failed.toString());
    }
}

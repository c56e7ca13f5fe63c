/*
 * Drives the app's entry and home screens under Robolectric against the AppTest server. It covers
 * the splash guide versus the launch image, SMS login, the home tab's counters and buttons, the
 * update dialog and its download, logging out from the profile tab, and the message list. Each
 * test logs in or opens a screen, then idles the main looper or uses waitFor until the
 * asynchronous reply shows. It then checks the next started activity or the latest dialog, toast
 * or view text.
 */
package com.mitevio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.dialog.UpdateDialog;
import com.mitevio.driver.utils.CountDown;
import com.mitevio.driver.utils.SPUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start, login, home tab, update, profile, message centre. */
public class StartAndHomeTest extends AppTest {

    /**
     * Idles the main looper first so a dialog posted from a callback is shown, then reads the
     * message of the latest dialog. The cast throws if that dialog is not an AlertDialog, and
     * String.valueOf turns a null message into the text "null" instead of failing.
     */
    private static String dialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    /**
     * Returns only the class name so tests can compare it with SomeActivity.class.getName().
     */
    private static String started() {
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void firstStartShowsGuideThenLaterStartsShowLaunchImage() {
        // Before the is_first flag is set, the splash shows the three-page guide pager and hides
        // the launch image.
        SplashActivity a = open(SplashActivity.class, intent(SplashActivity.class));
        assertTrue(shown(a.mPager) && !shown(a.mImageView));
        assertEquals(3, a.mPager.getAdapter().getCount());
        // Jumps to the last page (index 2 of 3) without animation; once the page-change work runs
        // on idle, the enter button replaces the bottom layout.
        a.mPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(a.enterBtn) && !shown(a.bottomLayout));
        // Entering starts login, finishes the splash and sets is_first, so the next start takes
        // the launch-image path.
        a.enterBtn.performClick();
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(a.isFinishing() && (boolean) SPUtils.get(a, "is_first", false));

        // Second start: the launch image shows, and after the 2000 ms delay login opens because no
        // user is stored yet.
        a = open(SplashActivity.class, intent(SplashActivity.class));
        assertTrue(shown(a.mImageView) && !shown(a.mPager));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(LoginActivity.class.getName(), started());
        // A separate splash is backed out of and destroyed before its delay ends, so idling the
        // same 2000 ms must start nothing.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class, intent(SplashActivity.class)).setup();
        left.get().onBackPressed(); // Back on the launch image: no screen opens after it
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With a user stored, the same delay leads to the main screen instead of login.
        login();
        open(SplashActivity.class, intent(SplashActivity.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void loginWithSmsCode() {
        LoginActivity a = open(LoginActivity.class, intent(LoginActivity.class));
        // Ten digits are refused with a dialog, and the server records no code for that number.
        a.phoneEt.setText("1380013800");
        a.verificationTv.performClick();
        assertEquals("电话号码格式不正确", dialogText());
        assertNull(server.lastCode("1380013800"));

        a.phoneEt.setText(PHONE);
        a.verificationTv.performClick();
        // A valid number starts the resend countdown: the label ends with the retry suffix and
        // stops taking clicks.
        waitFor(() -> a.verificationTv.getText().toString().endsWith("秒后重试"));
        assertFalse(a.verificationTv.isClickable());
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        // Cancels the static countdown so its timer does not run on into later tests.
        CountDown.cancleTimer();

        String code = server.lastCode(PHONE);
        // Picks a code sure to differ from the one sent: "1111" when the real code is "0000",
        // otherwise "0000".
        a.verificationEt.setText(code.equals("0000") ? "1111" : "0000");
        a.findViewById(R.id.commit).performClick();
        waitFor(() -> "验证码错误".equals(dialogText()));
        assertNull(UserInfo.getInstance(a));

        // The right code finishes login, opens the main screen and stores the server's real name
        // with this phone.
        a.verificationEt.setText(code);
        a.findViewById(R.id.commit).performClick();
        waitFor(a::isFinishing);
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("张师傅", UserInfo.getInstance(a).getReal_name());
        assertEquals(PHONE, UserInfo.getInstance(a).getPhone());
    }

    @Test
    public void homeTabShowsCountersAndOpensItsScreens() {
        login();
        MainActivity a = open(MainActivity.class, intent(MainActivity.class));
        // Waits on the monthly count, since all four counters come in the same reply, then checks
        // the other three read 1, 1 and 0.
        waitFor(() -> text(a, R.id.month_count).equals("2"));
        assertEquals("1 1 0", text(a, R.id.count) + " " + text(a, R.id.send_count) + " " + text(a, R.id.turn_count));
        // Each button is paired by index with the screen it must start.
        int[] buttons = {R.id.btn1, R.id.btn2, R.id.btn3};
        Class<?>[] screens = {WorkActivity.class, ReceiveRecordActivity.class, SettingActivity.class};
        for (int i = 0; i < 3; i++) {
            a.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes clicks again after a main-loop turn
            assertEquals(screens[i].getName(), started());
        }
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() {
        login();
        // The server now reports version code 2, and the test expects the main screen to answer
        // with an UpdateDialog fragment.
        server.setAppCode(2);
        MainActivity a = open(MainActivity.class, intent(MainActivity.class));
        // A one-element array lets the lambda hand the found fragment out; the wait also needs the
        // fragment's view, so its fields can be read.
        UpdateDialog[] ud = new UpdateDialog[1];
        waitFor(() -> (ud[0] = (UpdateDialog) a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UpdateDialog).findFirst().orElse(null)) != null && ud[0].getView() != null);
        assertEquals("1.0 版：上门接货、送货上门、开单与转货。", ((TextView) ud[0].getView().findViewById(R.id.desc)).getText().toString());
        // Update downloads the package and then starts a view intent with the APK MIME type for
        // the saved file.
        ud[0].getView().findViewById(R.id.update).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent i = nextStarted();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("application/vnd.android.package-archive", i.getType());
        File apk = new File(i.getData().getPath());
        assertTrue(apk.getName().equals("spwl.apk") && apk.length() > 0);
        assertEquals(a.getExternalFilesDir(null), apk.getParentFile()); // the app's own folder, not shared storage
    }

    @Test
    public void profileShowsDriverAndGoingOffDutyLogsOut() {
        login();
        MainActivity a = open(MainActivity.class, intent(MainActivity.class));
        // rb3 switches to the profile tab; idling lets the fragment create its view.
        a.findViewById(R.id.rb3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.main3Fragment.getView();
        assertEquals("张师傅", ((TextView) v.findViewById(R.id.name)).getText().toString());
        assertEquals(PHONE, ((TextView) v.findViewById(R.id.phone)).getText().toString());
        // Tapping msg here logs out: the main screen finishes and login starts, and once that
        // login screen is opened no user is stored.
        v.findViewById(R.id.msg).performClick();
        waitFor(a::isFinishing);
        Intent i = nextStarted();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        open(LoginActivity.class, i);
        assertNull(UserInfo.getInstance(a));
    }

    @Test
    public void messageCentreListsServerMessages() {
        login();
        MsgCenterActivity a = open(MsgCenterActivity.class, intent(MsgCenterActivity.class));
        ListView list = a.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 1 is built straight from the adapter, so its texts can be read without laying the
        // list out.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("转货提醒", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("2024-03-01 09:00:00", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("接货完成后请当天将货物送至中转站并上传转货凭证。", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
    }
}

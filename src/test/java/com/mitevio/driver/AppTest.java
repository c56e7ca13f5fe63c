package com.mitevio.driver;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mitevio.backend.BackendServer;
import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.interfaces.CallBack;
import com.zhy.http.okhttp.OkHttpUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests: a fresh backend stand-in per test, reached as the JVM's HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String PHONE = "13800138000";
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        proxyTo(server.port());
    }

    /** Sends the app's requests through the proxy at this port, on new connections. */
    protected static void proxyTo(int port) {
        OkHttpUtils.getInstance().getOkHttpClient().connectionPool().evictAll();
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @After
    public void stopServer() {
        // ButterKnife ignores clicks until a posted runnable runs; let it run before the looper is reset.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs the main looper, advancing its clock, until the condition holds or 20 s have passed. */
    protected static void waitFor(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) fail("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** What the request hands its callback; fails on an error. */
    protected static <T> T fetch(Consumer<CallBack<T>> request) {
        List<T> got = new ArrayList<>();
        request.accept(new CallBack<T>() {
            @Override public void onSucces(T data) { got.add(data); }

            @Override public void onErr(int code, String msg) { fail(msg); }
        });
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    /** Logs the seed driver in through the login screen with the code from the server's log. */
    protected void login() {
        login(PHONE);
    }

    protected void login(String phone) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.phoneEt.setText(phone);
        a.verificationTv.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click only after this
        waitFor(() -> server.lastCode(phone) != null);
        a.verificationEt.setText(server.lastCode(phone));
        a.findViewById(R.id.commit).performClick();
        waitFor(() -> UserInfo.getInstance(a) != null);
        nextStarted();
    }

    protected static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    protected static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /** The next activity the app started, or fails. */
    protected static Intent nextStarted() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", i);
        return i;
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, then runs the main looper: ButterKnife takes clicks again only after that. */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the pull-to-refresh list to its end and drags upwards on it. */
    protected static void pullUp(ViewGroup pullToRefresh) {
        ListView list = (ListView) pullToRefresh.getChildAt(0);
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}})
            pullToRefresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
    }

    protected static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}

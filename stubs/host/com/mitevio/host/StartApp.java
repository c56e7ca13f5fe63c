package com.mitevio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mitevio.backend.BackendServer;
import com.mitevio.driver.SplashActivity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Start host, not part of the app: starts the backend stand-in, points the JVM's HTTP proxy at it,
 * opens the launcher activity under Robolectric (the app's host here) and prints each screen that
 * opens. Lines on standard input drive the app: "tap ID", "type ID TEXT", "back", "wait SECONDS".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    private final Deque<Activity> screens = new ArrayDeque<>();

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.out.println("backend stand-in on 127.0.0.1:" + server.port());
        screens.push(Robolectric.buildActivity(SplashActivity.class).setup().get());
        settle(1);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            Activity a = screens.peek();
            if (w[0].equals("tap")) view(a, w[1]).performClick();
            else if (w[0].equals("type")) ((EditText) view(a, w[1])).setText(w.length > 2 ? w[2] : "");
            else if (w[0].equals("back")) a.onBackPressed();
            settle(w[0].equals("wait") ? Integer.parseInt(w[1]) : 1);
            print();
        }
        server.stop();
    }

    /** Lets the app run for the given seconds of its clock, opening the screens it starts. */
    private void settle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                Class<? extends Activity> c = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(c, next).setup().get());
            }
            while (screens.size() > 1 && screens.peek().isFinishing()) screens.pop();
        }
    }

    private View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    private void print() {
        Activity a = screens.peek();
        System.out.println("== " + a.getClass().getSimpleName());
        texts(a.getWindow().getDecorView());
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            System.out.println("-- dialog");
            texts(d.getWindow().getDecorView());
        }
    }

    private void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            ViewPager p = (ViewPager) v;
            System.out.println("  [" + id + "] page " + (p.getCurrentItem() + 1) + " of " + p.getAdapter().getCount());
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) System.out.println("  [" + id + "] " + s);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}

package com.mitevio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mitevio.backend.BackendServer;
import com.mitevio.driver.SplashActivity;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Start host, not part of the app: starts the backend stand-in, points the JVM's HTTP proxy at it,
 * opens the launcher activity under Robolectric (the app's host here) and prints each screen that
 * opens, with the toasts, printed pages and other apps' intents since the last one. It does the
 * host's part: screens are paused, stopped, resumed and given their results as on Android, started
 * services run, Bluetooth is on with one paired label printer, and a camera can be played. Lines on
 * standard input drive the app; see HELP.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h880dp")
public class StartApp {
    private static final String HELP = "commands: tap ID|TEXT [N], type ID|HINT [N] TEXT, back, swipe ID, "
            + "pull ID up|down, camera, wait SECONDS";

    /** An open screen: its controller, the request code it was started with (-1: none) and its state. */
    private static class Screen {
        final ActivityController<? extends Activity> c;
        final int requestCode;
        boolean resumed = true;

        Screen(ActivityController<? extends Activity> c, int requestCode) {
            this.c = c;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Screen> screens = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final List<String> news = new ArrayList<>();
    private IntentForResult capture;
    private Activity captureFor;
    private int toasts, printed, starts;

    public static void main(String[] args) {
        JUnitCore.main(StartApp.class.getName());
    }

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(Integer.getInteger("backend.port", 0));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.out.println("backend stand-in on 127.0.0.1:" + server.port());
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("LPK130");
        shadowOf(bt).setBondedDevices(Collections.singleton(printer));
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        screens.push(new Screen(Robolectric.buildActivity(SplashActivity.class).setup(), -1));
        settle(1);
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; !screens.isEmpty() && (line = in.readLine()) != null; ) {
            List<String> w = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
            int seconds = 1;
            try {
                seconds = command(w);
            } catch (RuntimeException e) {
                System.out.println("!! " + e.getMessage());
            }
            settle(seconds);
            print();
        }
        for (ServiceController<? extends Service> s : services.values()) s.destroy();
        server.stop();
    }

    /** Runs one command line; answers the seconds to let the app run after it. */
    private int command(List<String> w) throws Exception {
        String c = w.remove(0);
        boolean type = c.equals("type");
        int at = type ? 1 : w.size() - 1; // N, if given: after the view for "type" (its text follows), else last
        int n = at > 0 && w.size() > at + (type ? 1 : 0) && w.get(at).matches("\\d{1,2}") ? Integer.parseInt(w.remove(at)) : 0;
        switch (c) {
            case "tap":
                tap(find(String.join(" ", w), n, false));
                return 1;
            case "type":
                ((EditText) find(w.get(0), n, true)).setText(String.join(" ", w.subList(1, w.size())));
                return 1;
            case "back":
                Dialog d = dialog();
                if (d != null) d.onBackPressed();
                else top().onBackPressed();
                return 1;
            case "swipe": // as a settled swipe: the next page, with its page listener called
                ViewPager p = (ViewPager) find(w.get(0), 0, false);
                p.setCurrentItem(p.getCurrentItem() + 1, false);
                return 1;
            case "pull":
                pull((ViewGroup) find(w.get(0), 0, false), w.get(1).equals("up"));
                return 1;
            case "camera":
                camera();
                return 1;
            case "wait":
                return Integer.parseInt(w.get(0));
            default:
                System.out.println(HELP);
                return 0;
        }
    }

    /** Lets the app run for the given seconds of its clock, doing the host's part as it asks. */
    private void settle(int seconds) throws Exception {
        for (int i = 0; i < seconds * 10 && !screens.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
            for (IntentForResult r; (r = shadowOf(top()).getNextStartedActivityForResult()) != null; ) open(r);
            for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                ServiceController<? extends Service> sc = services.get(s.getComponent().getClassName());
                if (sc == null) services.put(s.getComponent().getClassName(),
                        sc = Robolectric.buildService(Class.forName(s.getComponent().getClassName()).asSubclass(Service.class), s).create());
                sc.withIntent(s).startCommand(0, ++starts);
            }
            close();
            List<ShadowLog.LogItem> page = ShadowLog.getLogsForTag("LPK130");
            for (; printed < page.size(); printed++) news.add("printer: " + page.get(printed).msg);
            List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
            for (; toasts < shown.size(); toasts++)
                news.add("toast: " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
    }

    /** A screen of the app: the one under it is paused, the new one shown, then the one under stopped. */
    private void open(IntentForResult r) throws Exception {
        if (r.intent.getComponent() == null) { // another app's: printed; a capture waits for "camera"
            news.add("other app: " + r.intent.getAction() + (r.intent.getData() == null ? "" : " " + r.intent.getData()));
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(r.intent.getAction())) {
                capture = r;
                captureFor = top();
            }
            return;
        }
        Screen under = screens.peek();
        if (under.resumed) under.c.pause();
        Class<? extends Activity> c = Class.forName(r.intent.getComponent().getClassName()).asSubclass(Activity.class);
        screens.push(new Screen(Robolectric.buildActivity(c, r.intent).setup(), r.requestCode));
        if (under.resumed) under.c.stop();
        under.resumed = false;
    }

    /**
     * Closes finished screens. The top one is paused, its result goes to the one under it, which
     * restarts and resumes; only then is the finished one stopped and destroyed.
     */
    private void close() {
        for (Iterator<Screen> it = screens.iterator(); it.hasNext(); ) {
            Screen s = it.next();
            if (!s.c.get().isFinishing()) continue;
            it.remove();
            if (s.resumed) {
                s.c.pause();
                Screen under = screens.peek();
                if (under != null && !under.c.get().isFinishing()) {
                    under.c.restart();
                    if (s.requestCode >= 0)
                        shadowOf(under.c.get()).callOnActivityResult(s.requestCode, shadowOf(s.c.get()).getResultCode(),
                                shadowOf(s.c.get()).getResultIntent());
                    under.c.resume();
                    under.resumed = true;
                }
                s.c.stop();
            }
            s.c.destroy();
        }
    }

    /** Plays the camera for the last capture intent: a small picture where it points, RESULT_OK. */
    private void camera() throws Exception {
        if (capture == null) throw new IllegalStateException("no camera was asked for");
        File f = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        f.getParentFile().mkdirs();
        BufferedImage picture = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 48; y++) picture.setRGB(x, y, 0x4682B4);
        ImageIO.write(picture, "jpg", f);
        shadowOf(captureFor).callOnActivityResult(capture.requestCode, Activity.RESULT_OK, null);
        capture = null;
    }

    /** Scrolls a pull-to-refresh list to its end (up) or top (down) and drags it that way. */
    private static void pull(ViewGroup ptr, boolean up) {
        ListView list = (ListView) ptr.getChildAt(0);
        list.setSelection(up ? list.getCount() - 1 : 0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 200}, {MotionEvent.ACTION_MOVE, up ? 100 : 300}, {MotionEvent.ACTION_UP, up ? 100 : 300}};
        for (int[] e : moves) ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
    }

    /** As a finger: the nearest clickable view from the one tapped up, or the row's item click. */
    private static void tap(View v) {
        for (View x = v; x != null; x = x.getParent() instanceof View ? (View) x.getParent() : null) {
            if (x.isClickable() || x.hasOnClickListeners()) {
                x.performClick();
                return;
            }
            if (x.getParent() instanceof AdapterView) {
                AdapterView<?> l = (AdapterView<?>) x.getParent();
                int i = l.getPositionForView(x);
                l.performItemClick(x, i, l.getItemIdAtPosition(i));
                return;
            }
        }
        v.performClick();
    }

    private Activity top() {
        return screens.peek().c.get();
    }

    private Dialog dialog() {
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--) {
            Dialog d = l.get(i);
            if (d.isShowing() && (d.getOwnerActivity() == null || d.getOwnerActivity() == top())) return d;
        }
        return null;
    }

    /** The N-th visible view, the showing dialog's first, with that id name, else that text (or hint). */
    private View find(String x, int n, boolean hint) {
        List<View> ids = new ArrayList<>(), texts = new ArrayList<>();
        Dialog d = dialog();
        if (d != null) collect(d.getWindow().getDecorView(), x, hint, ids, texts);
        collect(top().getWindow().getDecorView(), x, hint, ids, texts);
        List<View> hits = ids.isEmpty() ? texts : ids;
        if (n >= hits.size()) throw new IllegalArgumentException("no view " + x + (n > 0 ? " " + n : ""));
        return hits.get(n);
    }

    private static void collect(View v, String x, boolean hint, List<View> ids, List<View> texts) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (x.equals(name(v))) ids.add(v);
        if (v instanceof TextView && x.equals(String.valueOf(hint ? ((TextView) v).getHint() : ((TextView) v).getText()).trim().replaceAll("\\s+", " ")))
            texts.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), x, hint, ids, texts);
    }

    private static String name(View v) {
        int pkg = v.getId() >>> 24; // ids of the app's and Android's resources; a library's own are not named
        return pkg == 0x7f || pkg == 0x01 ? v.getResources().getResourceEntryName(v.getId()) : "";
    }

    private void print() {
        for (String s : news) System.out.println(">> " + s);
        news.clear();
        if (screens.isEmpty()) {
            System.out.println("== (the app has closed)");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName());
        texts(top().getWindow().getDecorView());
        Dialog d = dialog();
        if (d != null) {
            System.out.println("-- dialog");
            texts(d.getWindow().getDecorView());
        }
    }

    private static void texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = name(v);
        if (v instanceof ViewPager && ((ViewPager) v).getAdapter() != null) {
            ViewPager p = (ViewPager) v;
            System.out.println("  [" + id + "] page " + (p.getCurrentItem() + 1) + " of " + p.getAdapter().getCount());
        }
        if (v instanceof TextView) { // with its hint when empty; a check box or radio button with its state
            TextView t = (TextView) v;
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint() == null ? "" : t.getHint();
            String state = v instanceof CompoundButton ? ((CompoundButton) v).isChecked() ? "(x) " : "( ) " : "";
            if (s.length() > 0 || v instanceof EditText || !state.isEmpty()) System.out.println("  [" + id + "] " + state + s);
        }
        if (v instanceof ImageView && v.getId() >>> 24 == 0x7f && ((ImageView) v).getDrawable() != null) { // the app's own
            int res = shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId();
            if (res != 0) System.out.println("  [" + id + "] image " + v.getResources().getResourceEntryName(res));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}

/*
 * Checks the input validators in Testing, and how RootCallback and the network helpers turn
 * replies and failures into callback calls, dialogs and a forced logout. Validator tests read each
 * rejection's text from the latest dialog after idling the main looper. The callback test records
 * every onErr and success call in order. Reply-shape tests answer every request from a local
 * HttpServer whose body can be swapped between calls.
 */
package com.mitevio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.CheckBox;

import com.alibaba.fastjson.JSON;
import com.mitevio.driver.bean.Address;
import com.mitevio.driver.bean.ChargeStandar;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.bean.Responses;
import com.mitevio.driver.bean.Root;
import com.mitevio.driver.bean.TurnAddress;
import com.mitevio.driver.bean.TurnGoodsBar;
import com.mitevio.driver.bean.UserInfo;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.interfaces.RootCallback;
import com.mitevio.driver.net.AddressNet;
import com.mitevio.driver.net.BillNet;
import com.mitevio.driver.utils.Testing;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rules: the input validators and how RootCallback and the requests route replies and failures to the screen. */
public class RoutingRulesTest extends AppTest {

    private static String dialogText() {
        // Dialogs are shown through the main looper, so it is idled before the latest one is read;
        // a missing message turns into "null".
        shadowOf(Looper.getMainLooper()).idle();
        return String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
    }

    @Test
    public void validatorsAcceptValidInputAndExplainTheRest() {
        // A bare FragmentActivity is enough as the context the validators show their dialogs on.
        FragmentActivity c = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(Testing.isMobileNO(PHONE, c) && Testing.isMobileNO("028-85550101", c) && Testing.isMobileNO("02885550101", c));
        assertFalse(Testing.isMobileNO("12800138000", c));
        assertEquals("电话号码格式不正确", dialogText());
        // The variant without a context accepts mobiles only, so the landline that passed above
        // fails here.
        assertTrue(Testing.isMobileNO("19912345678") && !Testing.isMobileNO("028-85550101"));
        assertTrue(Testing.isGoodsName("茶叶_A1", c));
        assertFalse(Testing.isGoodsName("茶叶 礼盒", c));
        assertEquals("商品标题只允许中文，数字和字母", dialogText());
        assertFalse(Testing.isPwd("", c));
        assertEquals("请输入密码", dialogText());
        // Lengths 2 and 17 fail while 3 passes, which pins the password length limits from both
        // sides.
        assertFalse(Testing.isPwd("ab", c) || Testing.isPwd("abcdefghijklmnopq", c));
        assertEquals("密码格式不正确", dialogText());
        assertTrue(Testing.isPwd("abc", c) && Testing.repeatPwd("abc", "abc", c));
        assertFalse(Testing.repeatPwd("abc", "abd", c));
        assertEquals("两次密码输入不一致", dialogText());
        // The code is checked as text, so a leading zero still counts as one of the four digits.
        assertTrue(Testing.isCode("0123", c));
        assertFalse(Testing.isCode("123", c));
        assertEquals("请正确输入四位数的验证码", dialogText());
        assertFalse(Testing.isCheckBoxChecked(new CheckBox(c), c));
        assertEquals("您还未同意协议", dialogText());
        assertFalse(Testing.isHaveBitmap(new ArrayList<>(), c));
        assertEquals("请正确设置图片", dialogText());
    }

    @Test
    public void rootCallbackRoutesEntryFailuresEmptyRepliesAndNetworkErrors() {
        AboutSysActivity a = open(AboutSysActivity.class, intent(AboutSysActivity.class));
        List<String> got = new ArrayList<>();
        RootCallback cb = new RootCallback(new CallBack<String>() {
            public void onSucces(String data) {
            }

            public void onErr(int code, String msg) {
                got.add(code + " " + msg);
                // Besides recording the error, the callback shows it on screen, which is where
                // dialogText() reads it.
                a.showMsg(code, msg);
            }
        }, null) {
            public void onResponseSucces(Responses r) {
                got.add("ok " + r);
            }
        };
        // The first entry has flag 0, so onErr gets code 0 and its message. The following entry
        // with flag 1 is never passed on, as the recorded list shows.
        cb.onResponse(JSON.parseObject("{global:{flag:1},responses:[{flag:0,message:'该任务已处理'},{flag:1}]}", Root.class));
        assertEquals("该任务已处理", dialogText());
        // With no entries, onResponseSucces is still called, with null.
        cb.onResponse(JSON.parseObject("{global:{flag:1},responses:[]}", Root.class));
        // A closed socket records nothing.
        cb.onError(null, new IOException("Socket closed"));
        cb.onError(null, new UnknownHostException("Unable to resolve host: No address associated with hostname"));
        // For an unknown host, the dialog shows a general network message rather than the
        // exception text; the callback gets code -9999.
        assertEquals("网络连接请求错误，请重试！", dialogText());
        // Any other IOException reaches onErr as -8888 with its own message.
        cb.onError(null, new IOException("timeout"));
        assertEquals(Arrays.asList("0 该任务已处理", "ok null", "-9999 Unable to resolve host: No address associated with hostname",
                "-8888 timeout"), got);
    }

    @Test
    public void repliesWithoutEntriesOrRecordsReachTheCallerAsNothing() throws Exception {
        String[] reply = {"{global:{flag:1},responses:[]}"};
        // Port 0 lets the system choose a free port. The array holds a body that the handler reads
        // on each request, so the loop below can swap it.
        HttpServer other = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        other.createContext("/", ex -> {
            byte[] b = reply[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        other.start();
        proxyTo(other.getAddress().getPort());
        try {
            UserInfo user = new UserInfo();
            user.setToken("t");
            UserInfo.saveUserInfo(RuntimeEnvironment.getApplication(), user);
            AboutSysActivity a = open(AboutSysActivity.class, intent(AboutSysActivity.class));
            ReceivAddress address = new ReceivAddress();
            assertNull(AppTest.<List<Address>>fetch(c -> AddressNet.querAddress(a, "0", "", c)));
            assertNull(AppTest.<List<TurnAddress>>fetch(c -> AddressNet.querTurnAddress(a, "0", "", c)));
            assertNull(AppTest.<List<TurnGoodsBar>>fetch(c -> AddressNet.querAllwaysTurnAddress(a, "1", c)));
            assertNull(AppTest.<List<TurnGoodsBar>>fetch(c -> AddressNet.querTurnAddressBar(a, "1", c)));
            assertNull(AppTest.<String>fetch(c -> AddressNet.saveAddress(a, address, c)));
            assertNull(AppTest.<String>fetch(c -> AddressNet.updateAddress(a, address, c)));
            // Saving with an existing id "7" returns that id even though the reply has no entries.
            assertEquals("7", AppTest.<String>fetch(c -> BillNet.saveBill(a, "7", "", "", "", "", "", new ArrayList<>(), "", "", "", "", "",
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", c)));
            // Both a reply with no entries and an entry with empty items must give null for
            // single-record queries.
            for (String body : new String[]{reply[0], "{global:{flag:1},responses:[{flag:1,items:[]}]}"}) {
                reply[0] = body;
                assertNull(AppTest.<ReceivAddress>fetch(c -> BillNet.getReceivAdreess(a, "1", c)));
                assertNull(AppTest.<ChargeStandar>fetch(c -> BillNet.getChargeStandar(a, "1", c)));
                assertNull(AppTest.<WayBill>fetch(c -> BillNet.querWayBill(a, "1", c)));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            other.stop(0);
        }
    }

    @Test
    public void rejectedTokenLogsOutToLogin() {
        UserInfo user = new UserInfo();
        user.setDriver_id("1");
        user.setToken("stale");
        UserInfo.saveUserInfo(RuntimeEnvironment.getApplication(), user);
        MsgCenterActivity a = open(MsgCenterActivity.class, intent(MsgCenterActivity.class));
        // A rejected token must close the screen, start LoginActivity, drop the stored user and
        // tell the driver.
        waitFor(a::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(UserInfo.getInstance(a));
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}

/*
 * Exercises the driver's work flow under Robolectric against the AppTest server: going on and off
 * duty, location uploads, task offers raised by GuardService, pickup and delivery task screens,
 * and the task record tabs. Tests open a screen with an intent and wait until the server's reply
 * fills a field such as info, task or datas. They then click and check dialogs, toasts and started
 * intents. Dialogs are found as DialogFragments by tag ("testing", "task_dialog", "task_refuse"),
 * and record rows are read straight from the list adapter. ShadowLog is shared, so driverInfoReply
 * clears it before each read and returns only the newest reply.
 */
package com.mitevio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.model.LatLng;
import com.mitevio.driver.bean.TaskNew;
import com.mitevio.driver.service.GuardService;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Work screen, pickup task, delivery task, task records. */
public class TaskTest extends AppTest {

    /**
     * Waits until some activity has been started, since starts here mostly follow an asynchronous
     * reply, then takes it.
     */
    private static Intent started() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return nextStarted();
    }

    /**
     * Finds the DialogFragment by tag; returns null when no fragment has that tag, and the
     * fragment's own dialog can still be null before it is created.
     */
    private static AlertDialog dialog(FragmentActivity a, String tag) {
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        return f == null ? null : (AlertDialog) f.getDialog();
    }

    /**
     * Reads the fragment again on each check because it can be added or replaced between polls;
     * returns once its dialog is showing.
     */
    private static AlertDialog waitDialog(FragmentActivity a, String tag) {
        waitFor(() -> dialog(a, tag) != null && dialog(a, tag).isShowing());
        return dialog(a, tag);
    }

    /**
     * Idling after the click lets the work it posts and the dismissal run before the test goes on.
     */
    private static void press(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the intent a task screen gets from an offer: a TaskNew carrying only id, external id
     * and type, under the "tasknew" extra.
     */
    private static Intent taskNew(String id, String externalId, int type, Class<?> screen) {
        TaskNew t = new TaskNew();
        t.setTask_id(id);
        t.setTask_external_id(externalId);
        t.setTask_type(type);
        return intent(screen).putExtra("tasknew", t);
    }

    /**
     * The records ListView is the first child of listview; the row at position is built through
     * the adapter, so rows off screen can be read too.
     */
    private static String row(ReceiveRecordActivity a, int position, int id) {
        ListView lv = (ListView) a.listview.getChildAt(0);
        return ((TextView) lv.getAdapter().getView(position, null, lv).findViewById(id)).getText().toString();
    }

    /**
     * Waits for the first load before switching tabs, then until exactly rows entries are loaded
     * for tab; any other count keeps waiting until waitFor gives up.
     */
    private ReceiveRecordActivity records(int tab, int rows) {
        ReceiveRecordActivity a = open(ReceiveRecordActivity.class, intent(ReceiveRecordActivity.class));
        waitFor(() -> a.datas.size() > 0);
        a.findViewById(tab).performClick();
        waitFor(() -> a.datas.size() == rows);
        return a;
    }

    /** What the app logged (RootCallback logs each reply) while the screen asked for the driver's info. */
    private static String driverInfoReply(WorkActivity w) {
        // Clearing the logs and info first means the wait ends on this reply and the returned log
        // text holds only it.
        ShadowLog.clear();
        w.info = null;
        w.getInfo();
        waitFor(() -> w.info != null);
        return ShadowLog.getLogsForTag("driver").toString();
    }

    /** A location fix at 30.66, 104.06 with the error code (an AMapLocation keeps its first non-zero code). */
    private static AMapLocation fix(int errorCode) {
        // Fixed coordinates let the reply be checked for the exact latitude and longitude strings.
        AMapLocation l = new AMapLocation("gps");
        l.setLatitude(30.66);
        l.setLongitude(104.06);
        l.setErrorCode(errorCode);
        return l;
    }

    @Test
    public void goingOnAndOffDutyChangesScreenAndServer() {
        login();
        proxyTo(1); // the driver's info doesn't come: no network
        // Offline, the dialog tagged testing still shows and is dismissed, then the proxy points
        // back at the server before the duty buttons are used.
        WorkActivity offline = open(WorkActivity.class, intent(WorkActivity.class));
        waitDialog(offline, "testing").dismiss();
        proxyTo(server.port());
        // Going on and off duty works even from a screen whose driver info never loaded, and the
        // online time starts at 0 minutes.
        click(offline.onWork);
        waitFor(() -> shown(offline.workTv));
        assertEquals("0分钟", offline.onlineTime.getText().toString());
        click(offline.offWork);
        waitFor(() -> shown(offline.onWork));

        // A fresh screen reads the off-duty state: only the on-work button shows and the testing
        // dialog asks the driver to go on duty.
        WorkActivity w = open(WorkActivity.class, intent(WorkActivity.class));
        waitFor(() -> w.info != null);
        assertTrue(shown(w.onWork) && !shown(w.offWork) && !shown(w.workTv));
        assertEquals("您处于下班状态，处于不接单状态，请您设置上班？", shadowOf(waitDialog(w, "testing")).getMessage());

        click(w.onWork);
        waitFor(() -> shown(w.workTv));
        assertTrue(shown(w.offWork) && !shown(w.onWork));
        assertEquals("0分钟", w.onlineTime.getText().toString());
        // A screen opened after going on duty shows the on-duty view, so the state comes back from
        // the server and is not held only by the first screen.
        WorkActivity again = open(WorkActivity.class, intent(WorkActivity.class));
        waitFor(() -> again.info != null);
        assertTrue(shown(again.workTv));

        click(again.offWork);
        waitFor(() -> shown(again.onWork));
        WorkActivity third = open(WorkActivity.class, intent(WorkActivity.class));
        waitFor(() -> third.info != null);
        assertTrue(shown(third.onWork) && !shown(third.workTv));
    }

    @Test
    public void locationFixIsSavedAsTheDriversPositionButAFailedFixIsNot() {
        login();
        WorkActivity w = open(WorkActivity.class, intent(WorkActivity.class));
        waitFor(() -> w.info != null);
        // A non-zero error code is a failed fix: the next info reply has no latitude at all.
        w.mLocationListener.onLocationChanged(fix(12));
        assertFalse(driverInfoReply(w).contains("latitude"));
        // Code 0 is a good fix; after the driver log shows the upload succeeded, the next info
        // reply holds the fix as strings.
        w.mLocationListener.onLocationChanged(fix(0));
        waitFor(() -> ShadowLog.getLogsForTag("driver").toString().contains("地址上传成功"));
        String reply = driverInfoReply(w);
        assertTrue(reply, reply.contains("\"latitude\":\"30.66\"") && reply.contains("\"longitude\":\"104.06\""));
    }

    @Test
    public void guardServiceTimerOffersPendingTasksWhichOpenTheirScreens() {
        login();
        MainActivity m = open(MainActivity.class, intent(MainActivity.class));
        // Opening the main screen starts GuardService; Robolectric does not run it, so it is built
        // and started by hand from that intent.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(GuardService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(GuardService.class, service).create().startCommand(0, 1);
        // btn1 opens the work screen, and going on duty there brings up the offer for pending
        // pickup task 201.
        click(m.findViewById(R.id.btn1));
        WorkActivity w = open(WorkActivity.class, started());
        waitFor(() -> w.info != null);
        click(w.onWork);
        AlertDialog offer = waitDialog(w, "task_dialog");
        assertEquals("您有一个新的上门接货任务", shadowOf(offer).getTitle());
        assertEquals("任务编号：201", shadowOf(offer).getMessage());

        // Accepting opens the pickup screen; taking the task there finishes the screen, opens the
        // records and removes the offer fragment.
        press(offer);
        TaskReceiveActivity r = open(TaskReceiveActivity.class, started());
        waitFor(() -> r.task != null);
        click(r.btn1);
        waitFor(r::isFinishing);
        assertEquals("接单成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(ReceiveRecordActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(dialog(w, "task_dialog"));

        // No tap: the service's next broadcast makes the work screen offer the next pending task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        offer = waitDialog(w, "task_dialog");
        assertEquals("您有一个新的送货上门任务", shadowOf(offer).getTitle());
        press(offer);
        // Accepting the second offer opens the delivery screen with task 202 under the tasknew
        // extra.
        Intent send = started();
        assertEquals(TaskSendActivity.class.getName(), send.getComponent().getClassName());
        assertEquals("202", ((TaskNew) send.getSerializableExtra("tasknew")).getTask_id());
    }

    @Test
    public void refusingAPickupTaskNeedsAReason() {
        login();
        // Unlike task 302, this pickup task leaves the map view hidden.
        TaskReceiveActivity r = open(TaskReceiveActivity.class, taskNew("201", "301", 1, TaskReceiveActivity.class));
        waitFor(() -> r.task != null);
        assertEquals("四川省成都市武侯区科华北路1号", r.addQ.getText().toString());
        assertEquals("服装 5件", r.goodsName.getText() + " " + r.goodsCount.getText());
        assertFalse(shown(r.mapView));
        // Round 0 sends an empty reason and round 1 a real one on a fresh screen; in both rounds
        // the screen finishes, and each round's toast differs.
        String[] reasons = {"", "客户不在家"};
        String[] toasts = {"请填写拒绝原因", "拒绝成功!"};
        for (int i = 0; i < 2; i++) {
            TaskReceiveActivity a = i == 0 ? r : open(TaskReceiveActivity.class, taskNew("201", "301", 1, TaskReceiveActivity.class));
            waitFor(() -> a.task != null);
            click(a.btn2);
            // The reason field is the first child of the dialog's custom view.
            AlertDialog d = waitDialog(a, "task_refuse");
            ((EditText) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0)).setText(reasons[i]);
            press(d);
            waitFor(a::isFinishing);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        // The refused task then sits first on the rb2 tab, which holds two rows, with the reason
        // as its remark.
        ReceiveRecordActivity rec = records(R.id.rb2, 2);
        assertEquals("客户不在家", row(rec, 0, R.id.remark));
    }

    @Test
    public void acceptedPickupTaskCallsNavigatesListsWaybillsAndCompletes() {
        login();
        // Opened with a taskId instead of a TaskNew, so the screen loads task 302 from the server
        // itself.
        TaskReceiveActivity r = open(TaskReceiveActivity.class, intent(TaskReceiveActivity.class).putExtra("taskId", "302"));
        waitFor(() -> r.task != null);
        assertTrue(shown(r.mapView));
        assertEquals("地图(已校验)", r.mapTv.getText().toString());
        // The phone button opens the dialer with the shipper's number; ACTION_DIAL does not place
        // the call.
        click(r.findViewById(R.id.tel));
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL + " tel:13900139002", call.getAction() + " " + call.getData());
        // The address is changed locally first to show that navigation sends it unchanged, #
        // included, as poiid next to the task's coordinates.
        r.task.setShipper_address("一环路北3段6号#2单元");
        click(r.findViewById(R.id.btn_daohang));
        Intent nav = nextStarted();
        assertEquals("com.autonavi.minimap", nav.getPackage());
        assertEquals("一环路北3段6号#2单元 30.620 104.070", String.join(" ", nav.getData().getQueryParameter("poiid"),
                nav.getData().getQueryParameter("lat"), nav.getData().getQueryParameter("lon")));

        // The detail screen lists the task's single waybill, with its receiver and piece count.
        click(r.findViewById(R.id.detail));
        TaskReceiveDetailActivity d = open(TaskReceiveDetailActivity.class, nextStarted());
        waitFor(() -> d.datas.size() == 1);
        View row = d.listview.getAdapter().getView(0, null, d.listview);
        assertEquals("收货人:赵六 4件", ((TextView) row.findViewById(R.id.name)).getText() + " "
                + ((TextView) row.findViewById(R.id.count)).getText());

        // On an accepted task btn2 completes it; the rb1 records tab then holds one row.
        click(r.btn2);
        waitFor(r::isFinishing);
        assertEquals("接货任务完成成功，请及时将货物运送至门店进行转货操作。", ShadowToast.getTextOfLatestToast());
        ReceiveRecordActivity rec = records(R.id.rb1, 1);
        assertEquals("送货上门任务", row(rec, 0, R.id.task_type));
    }

    @Test
    public void tasksTheServerNoLongerHasLeaveTheirButtonsIdle() {
        login();
        // Task 999 gets an error reply; the buttons on both screens are clicked anyway, and none
        // of those clicks may start an activity.
        TaskReceiveActivity r = open(TaskReceiveActivity.class, intent(TaskReceiveActivity.class).putExtra("taskId", "999"));
        waitFor(() -> "服务器数据异常.".equals(ShadowToast.getTextOfLatestToast()));
        for (int id : new int[]{R.id.tel, R.id.btn_map, R.id.btn_daohang, R.id.btn_xiaoyan, R.id.detail}) click(r.findViewById(id));
        // Resetting the toasts lets the wait below see the delivery screen's own error toast, not
        // the earlier one.
        ShadowToast.reset();
        TaskSendActivity s = open(TaskSendActivity.class, intent(TaskSendActivity.class).putExtra("taskId", "999"));
        waitFor(() -> "服务器数据异常.".equals(ShadowToast.getTextOfLatestToast()));
        click(s.detail);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void checkedAddressComesBackToThePickupTask() {
        login();
        TaskReceiveActivity r = open(TaskReceiveActivity.class, intent(TaskReceiveActivity.class).putExtra("taskId", "302"));
        waitFor(() -> r.task != null);
        // The address check is started for a result, with the request code the task screen expects
        // back.
        click(r.findViewById(R.id.btn_xiaoyan));
        ShadowActivity.IntentForResult check = shadowOf(r).getNextStartedActivityForResult();
        assertEquals(0x1689, check.requestCode);
        CheckAddress c = open(CheckAddress.class, check.intent);
        // right_btn confirms the map point and returns it as a LatLng under latLng with RESULT_OK.
        c.findViewById(R.id.right_btn).performClick();
        waitFor(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        LatLng checked = shadowOf(c).getResultIntent().getParcelableExtra("latLng");

        // Before the result arrives, the task still holds the server's latitude.
        assertEquals("30.620", r.task.getLatitude());
        // Delivering the result updates the task's coordinates, and a fresh screen reads the same
        // latitude back from the server, compared as a double to within 1e-9.
        shadowOf(r).receiveResult(check.intent, Activity.RESULT_OK, shadowOf(c).getResultIntent());
        assertEquals(checked.latitude + "," + checked.longitude, r.task.getLatitude() + "," + r.task.getLongitude());
        TaskReceiveActivity again = open(TaskReceiveActivity.class, intent(TaskReceiveActivity.class).putExtra("taskId", "302"));
        waitFor(() -> again.task != null);
        assertEquals(checked.latitude, Double.parseDouble(again.task.getLatitude()), 1e-9);
    }

    @Test
    public void deliveryTaskShowsItsDataFormAndWaybill() {
        login();
        // The delivery screen shows address, counts, name and phone; the form stays hidden until
        // btn1 swaps it in for the bottom bar.
        TaskSendActivity s = open(TaskSendActivity.class, taskNew("202", "401", 2, TaskSendActivity.class));
        waitFor(() -> s.task != null);
        assertEquals("四川省成都市金牛区一环路北3段6号 1单 6件 王女士 13700137001", String.join(" ",
                s.address.getText(), s.totalCount.getText(), s.count.getText(), s.name.getText(), s.phone.getText()));
        assertTrue(shown(s.bottomLayout) && !shown(s.formView));
        click(s.btn1);
        assertTrue(shown(s.formView) && !shown(s.bottomLayout));

        // Details open the waybill screen with both ends' network and contact, one goods line, and
        // the piece and money totals.
        click(s.detail);
        TaskSendBillActivity b = open(TaskSendBillActivity.class, started());
        assertEquals("重庆市渝中网点 陈先生  13500135001 成都市金牛网点 王女士  13700137001", String.join(" ",
                b.addQ.getText(), b.linkmanQ.getText(), b.addZ.getText(), b.linkmanZ.getText()));
        assertEquals("火锅底料  纸箱  6件", b.listview.getAdapter().getItem(0));
        assertEquals("6件 ￥60", b.totalCount.getText() + " " + b.costMoney.getText());
    }

    @Test
    public void recordTabsListWhatTheServerFiltersAndPullUpLoadsTheNextPage() {
        login();
        // rb1 lists two tasks, the first a pickup in progress; rb2 then lists one, whose remark is
        // read.
        ReceiveRecordActivity a = records(R.id.rb1, 2);
        assertEquals("上门接货任务 正在进行 四川省成都市武侯区人民南路4段8号",
                row(a, 0, R.id.task_type) + " " + row(a, 0, R.id.task_status) + " " + row(a, 0, R.id.address));
        assertEquals("送货上门任务", row(a, 1, R.id.task_type));
        a.findViewById(R.id.rb2).performClick();
        waitFor(() -> a.datas.size() == 1);
        assertEquals("车辆故障", row(a, 0, R.id.remark));
        a.findViewById(R.id.rb1).performClick(); // left for 已完成 before its reply comes
        ListView lv = (ListView) a.listview.getChildAt(0);
        lv.layout(lv.getLeft(), lv.getTop(), lv.getRight(), lv.getBottom() - 1); // its parent lays it out again
        // rb3's page of ten completed tasks must be what shows even though rb1 was asked for just
        // before; the wait also needs every shown dialog closed.
        a.findViewById(R.id.rb3).performClick();
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing) && a.datas.size() > 0);
        assertEquals(10, a.datas.size());
        assertEquals("已完成", row(a, 0, R.id.task_status));

        // A pull up loads the next page, two more rows, and the no-data view stays hidden.
        pullUp(a.listview);
        waitFor(() -> a.datas.size() == 12);
        assertFalse(shown(a.noDataView));
    }

    @Test
    public void emptyTabsShowTheirMessages() {
        // This second driver has no tasks, so each tab shows its own empty message and hides the
        // list.
        login("13800138002");
        ReceiveRecordActivity a = open(ReceiveRecordActivity.class, intent(ReceiveRecordActivity.class));
        int[] tabs = {R.id.rb1, R.id.rb2, R.id.rb3};
        String[] msgs = {"您暂时没有进行中任务", "您暂时没有未接任务", "您暂时没有已完成任务"};
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                // The message is blanked before switching tabs so the wait cannot pass on the
                // previous tab's text.
                a.noDataMsg.setText("");
                a.findViewById(tabs[i]).performClick();
            }
            waitFor(() -> shown(a.noDataView) && a.noDataMsg.length() > 0);
            assertEquals(msgs[i], a.noDataMsg.getText().toString());
            assertFalse(shown(a.listview));
        }
    }
}

/*
 * Robolectric tests that take a pickup task's waybill through the real screens, tapping through
 * them as a driver would. Each test starts from bill() or view() and opens each child screen from
 * the intent nextStarted() returns. Robolectric does not deliver a finished activity's result by
 * itself, so back() passes each result up by hand. Outcomes are checked three ways: on the views,
 * by fetching the saved waybill again through BillNet, and in what the printers emitted. That is
 * the LPK130 log read by printed(), or the text the Gprinter stub decodes.
 */
package com.mitevio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.util.stream.Collectors.joining;
import static java.util.stream.Collectors.toList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.fujitsu.sdk.LPK130;
import com.gprinter.aidl.GpService;
import com.mitevio.driver.bean.Goods;
import com.mitevio.driver.bean.NoTurnGoods;
import com.mitevio.driver.bean.ReceivAddress;
import com.mitevio.driver.bean.TaskReceiveDetail;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.net.BillNet;
import com.mitevio.driver.net.TurnGoodsNet;
import com.mitevio.driver.net.WorkNet;
import com.mitevio.driver.utils.BluetoothUtils;
import com.mitevio.driver.utils.FujitsuUtils;
import com.mitevio.driver.utils.SPUtils;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Writing a waybill (开单) for a pickup task, and a saved waybill's view. */
public class BillTest extends AppTest {

    /** The bill screen of accepted pickup task 302 (周女士, member M1002), opened from the task screen. */
    private BillActivity bill() {
        login();
        TaskReceiveActivity t = open(TaskReceiveActivity.class, intent(TaskReceiveActivity.class).putExtra("taskId", "302"));
        // The bill screen is reached through the task screen, so it gets the extras the task
        // screen puts on its intent. Waiting for t.task means task 302 has loaded before btn1 is
        // tapped.
        waitFor(() -> t.task != null);
        click(t, R.id.btn1);
        BillActivity b = open(BillActivity.class, nextStarted());
        // The shipper side must already be filled from the task. linkman_q carries both name and
        // phone with its own padding, and texts() adds one more space between the two views.
        assertEquals("四川省成都市武侯区人民南路4段8号 周女士      13900139002", texts(b, R.id.add_q, R.id.linkman_q));
        return b;
    }

    /** The view of the first waybill in a pickup task's waybill list, opened from that list. */
    private BillOfDataActivity view(String indent, boolean complete) {
        login();
        TaskReceiveDetailActivity t = open(TaskReceiveDetailActivity.class, intent(TaskReceiveDetailActivity.class)
                .putExtra("id", indent).putExtra("isComplete", complete));
        // Item 0 can only be clicked once the detail list has loaded at least one waybill.
        waitFor(() -> t.listview.getAdapter().getCount() > 0);
        t.listview.performItemClick(null, 0, 0);
        // peekNextStartedActivity leaves the intent in place, so nextStarted() can still take it
        // on the next line.
        waitFor(() -> shadowOf(t).peekNextStartedActivity() != null);
        return open(BillOfDataActivity.class, nextStarted());
    }

    private static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /**
     * Passing a null convertView makes the adapter build a fresh row, so tests can inspect a row
     * without the list being laid out.
     */
    private static View row(AdapterView<?> list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Hands a finished screen's result back to the screen that started it for a result. */
    private static void back(Activity caller, Intent started, Activity done) {
        ShadowActivity s = shadowOf(done);
        // Only a finishing screen hands back a result, so a screen that set a result but stayed
        // open fails here.
        assertTrue(done.isFinishing());
        // The result is replayed using the same Intent that started the child, which lets
        // Robolectric match it to the caller's request code.
        shadowOf(caller).receiveResult(started, s.getResultCode(), s.getResultIntent());
    }

    /** Waits for a network-point grid to load, searches it for the name and taps the one match. */
    private static void pick(Activity a, String name) {
        GridView g = a.findViewById(R.id.gridview);
        waitFor(() -> g.getAdapter().getCount() > 0);
        ((EditText) a.findViewById(R.id.edit_query)).setText(name);
        assertEquals(1, g.getAdapter().getCount());
        row(g, 0).findViewById(R.id.name).performClick();
        // A pick must finish the chooser. The province, city and area choosers then open one after
        // another from the same starting screen.
        assertTrue(a.isFinishing());
    }

    private static Goods goods(String name, String packge, int number) {
        Goods g = new Goods();
        g.setGoods_name(name);
        g.setPackge(packge);
        g.setNumber(number);
        return g;
    }

    /** The texts of the views, space-separated. */
    private static String texts(View in, int... ids) {
        // Every id must name a TextView or the cast fails. Texts are joined by one space, so
        // expected strings hold the views' own padding plus that separator.
        return Arrays.stream(ids).mapToObj(id -> ((TextView) in.findViewById(id)).getText()).collect(joining(" "));
    }

    private static String texts(Activity a, int... ids) {
        return texts(a.getWindow().getDecorView(), ids);
    }

    private static String describe(List<Goods> goods) {
        return goods.stream().map(g -> g.getGoods_name() + "/" + g.getPackge() + "/" + g.getNumber()).collect(joining(" "));
    }

    private static String printed() {
        // Each logged message becomes one line. Tests look for substrings such as "printed on
        // <mac>" or "text (15,282) 货一" in the result.
        return ShadowLog.getLogsForTag("LPK130").stream().map(l -> l.msg).collect(joining("\n"));
    }

    /** A Gprinter service answering with a status; keeps the text of the ESC/POS it is sent, read as the printer does. */
    private static class Gprinter implements GpService {
        /**
         * Returned as the printer status. A negative value also makes openPort throw, which is how
         * a dead service is imitated.
         */
        int status;
        /**
         * Null until a command arrives; tests wait on it to know printing happened.
         */
        String text;

        public int openPort(int printerId, int portType, String address, int port) throws RemoteException {
            if (status < 0) throw new RemoteException("service died");
            return 0;
        }

        public int queryPrinterStatus(int printerId, int timeout) {
            return status;
        }

        public int sendEscCommand(int printerId, String base64Command) {
            // Decoding as GBK means assertions on Chinese labels only pass if the receipt was
            // encoded in GBK.
            text = new String(Base64.decode(base64Command, Base64.DEFAULT), Charset.forName("GBK"));
            return 0;
        }
    }


    @Test
    public void consigneeIsSearchedDeletedEditedAndPicked() {
        BillActivity b = bill();
        click(b, R.id.address_add);
        Intent toList = nextStarted();
        HistoryAddreessListActivity h = open(HistoryAddreessListActivity.class, toList);
        waitFor(() -> h.listview.getCount() == 2);
        // Searching the phone fragment narrows the two saved consignees to one, so the delete
        // below hits a known entry.
        h.editQuery.setText("136002");
        click(h, R.id.select);
        waitFor(() -> h.listview.getCount() == 1);
        row(h.listview, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> h.listview.getCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Clearing the search and querying again reloads from the server. This shows the delete
        // was stored there and not just removed from the list.
        h.editQuery.setText("");
        click(h, R.id.select);
        waitFor(() -> h.listview.getCount() == 1); // 钱七 is gone from the server, 赵六 is left
        row(h.listview, 0).findViewById(R.id.edit).performClick();
        Intent toEdit = nextStarted();
        AddReceivAddressActivity e = open(AddReceivAddressActivity.class, toEdit);
        // A screen opened from a row's edit button labels its commit button 修改 instead of offering
        // an add.
        assertEquals("修改", text(e, R.id.commit));
        e.edit1.setText("赵小六");
        e.edit3.setText("金牛大道1号");
        click(e, R.id.commit);
        waitFor(e::isFinishing);
        // Results go back innermost first: the edit screen to the list, then the list to the bill
        // screen.
        back(h, toEdit, e);
        back(b, toList, h);
        assertEquals("金牛网点 赵小六      13600136001 金牛大道1号", texts(b, R.id.add_z, R.id.linkman_z, R.id.add_a));
        // The fee scale for the picked point arrives after the consignee is set, so the test waits
        // for it.
        waitFor(() -> text(b, R.id.chargeTv).equals("首件10元，续件5元/件"));
        click(b, R.id.address_add); // the server keeps the edit; the picked one is marked
        HistoryAddreessListActivity again = open(HistoryAddreessListActivity.class, nextStarted());
        waitFor(() -> again.listview.getCount() == 1);
        View r = row(again.listview, 0);
        assertEquals("赵小六 13600136001", texts(r, R.id.name, R.id.phone));
        assertEquals("金牛大道1号", ((ReceivAddress) again.listview.getItemAtPosition(0)).getAddress());
        // On reopening, the edited consignee is both stored and marked as the current pick.
        assertTrue(shown(r.findViewById(R.id.selected)));
    }

    @Test
    public void newConsigneeIsAddedAtANetworkPoint() {
        BillActivity b = bill();
        click(b, R.id.address_add);
        Intent toList = nextStarted();
        HistoryAddreessListActivity h = open(HistoryAddreessListActivity.class, toList);
        click(h, R.id.right_btn);
        Intent toAdd = nextStarted();
        AddReceivAddressActivity a = open(AddReceivAddressActivity.class, toAdd);
        // tv_1 starts the chain of province, city and network-point choosers; each pick() finishes
        // its screen before the next one opens.
        click(a, R.id.tv_1);
        pick(open(ProvinceActivity.class, nextStarted()), "四川省");
        pick(open(CityActivity.class, nextStarted()), "绵阳市");
        pick(open(AreaActivity.class, nextStarted()), "涪城网点");
        shadowOf(Looper.getMainLooper()).idle(); // the broadcast of the picked point
        assertEquals("涪城网点", text(a, R.id.tv_1));
        a.edit1.setText("孙八");
        a.edit2.setText("13600136009");
        a.edit3.setText("临园路8号");
        click(a, R.id.commit);
        waitFor(a::isFinishing);
        back(h, toAdd, a);
        back(b, toList, h);
        assertEquals("涪城网点 孙八      13600136009 临园路8号", texts(b, R.id.add_z, R.id.linkman_z, R.id.add_a));
        waitFor(() -> text(b, R.id.chargeTv).equals("首件15元，续件8元/件"));
        click(b, R.id.address_add); // the server now lists it for the shipper
        HistoryAddreessListActivity again = open(HistoryAddreessListActivity.class, nextStarted());
        // Three entries now: the two seeded consignees plus the new one, which comes first and
        // carries the selected mark.
        waitFor(() -> again.listview.getCount() == 3);
        assertTrue(shown(row(again.listview, 0).findViewById(R.id.selected)));
        assertEquals("临园路8号", ((ReceivAddress) again.listview.getItemAtPosition(0)).getAddress());
    }

    @Test
    public void goodsComeFromTheShippersHistoryWithAPackageType() {
        BillActivity b = bill();
        click(b, R.id.add_goods);
        Intent toGoods = nextStarted();
        AddGoodsActivity g = open(AddGoodsActivity.class, toGoods);
        click(g, R.id.choise);
        Intent toHistory = nextStarted();
        ChoiseGoodsPriceActivity c = open(ChoiseGoodsPriceActivity.class, toHistory);
        ListView l = c.findViewById(R.id.listview);
        waitFor(() -> l.getCount() == 2); // 茶叶 and 茶具 from the waybills of her phone
        View r = row(l, 1);
        // A history row shows name, count and price taken from the shipper's earlier waybills.
        assertEquals("茶具 1件 ￥30", texts(r, R.id.tv1, R.id.tv2, R.id.tv3));
        r.performClick();
        back(g, toHistory, c);
        assertEquals("茶具", g.nameEt.getText().toString());
        click(g, R.id.type);
        // The type button offers package types in a dialog; item 1 is expected to be 木箱.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("木箱", g.typeTv.getText().toString());
        g.countEt.setText("2");
        click(g, R.id.save);
        back(b, toGoods, g);
        assertEquals("茶具 木箱 2件", texts(row(b.listview, 0), R.id.name, R.id.type, R.id.count));
        // The total counts pieces, so the single row with count 2 gives 共2件.
        assertEquals("共2件", text(b, R.id.total_count));
    }

    @Test
    public void savedWaybillComesBackAndPrintsOnThePickedPrinter() {
        BillActivity b = bill();
        click(b, R.id.print);
        // Printing is refused with a dialog until the waybill has been saved.
        assertEquals("请先保存运单", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(b, R.id.address_add);
        Intent toList = nextStarted();
        HistoryAddreessListActivity h = open(HistoryAddreessListActivity.class, toList);
        waitFor(() -> h.listview.getCount() == 2);
        // Clicking a row selects that consignee and finishes the list.
        h.listview.performItemClick(null, 1, 1); // 钱七 at 涪城网点
        back(b, toList, h);
        // An empty charge text means the fee scale for 涪城网点 has not arrived yet.
        waitFor(() -> !text(b, R.id.chargeTv).isEmpty());
        // The goods are handed straight to onActivityResult instead of going through the goods
        // screens.
        b.onActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("goods", goods("茶叶", "纸箱", 3)));
        b.freightEt.setText("40");
        b.receivGoodEt.setText("5");
        b.nowPayCb.setChecked(true);
        b.nowPayEt.setText("45");
        b.protectPriceMoneyEt.setText("1000"); // not ticked: sent as 0
        b.remarkEt.setText("易碎");
        click(b, R.id.save);
        // The id is set only when the save reply arrives, which is what the wait relies on.
        waitFor(() -> b.bill.getWaybill_id() != null);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        WayBill w = fetch(c -> BillNet.querWayBill(b, b.bill.getWaybill_id(), c));
        assertEquals("钱七 茶叶/纸箱/3 绵阳市 涪城网点 首件15元，续件8元/件 易碎", String.join(" ", w.getConsignee(),
                describe(w.getGoodsInfo()), w.getE_station_city(), w.getE_station_br(), w.getFee_scale(), w.getWaybill_remark()));
        // Total 45 is freight 40 plus receive fee 5. The unticked insured value adds nothing, and
        // cautionmoney is 0.
        assertEquals("40 5 45 0 45", String.join(" ", w.getFreight(), w.getDelivery_fee(), w.getPay_now(),
                w.getCautionmoney(), w.getTotal_amount()));

        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        // With Bluetooth on and one bonded device, the device list has a single row at position 0.
        shadowOf(bt).setBondedDevices(Collections.singleton(ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")));
        click(b, R.id.print);
        // No printer address is stored yet, so printing first asks for one.
        assertEquals("请选择蓝牙打印机", ShadowToast.getTextOfLatestToast());
        Intent toPrinters = nextStarted();
        BluetoothDeviceList d = open(BluetoothDeviceList.class, toPrinters);
        ((ListView) d.findViewById(R.id.listview)).performItemClick(null, 0, 0);
        back(b, toPrinters, d);
        // The chosen address is kept in preferences under "mac" so later prints skip the chooser.
        assertEquals("00:11:22:33:44:55", SPUtils.get(b, "mac", ""));
        waitFor(() -> printed().contains("printed on 00:11:22:33:44:55"));
        String page = printed();
        assertTrue(page, page.contains("姓名:钱七") && page.contains(") 茶叶\n") && page.contains("费用合计:45元"));
        FujitsuUtils.printList(b, "999"); // a waybill the server doesn't know: the printer is let go
        waitFor(() -> "运单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With the log cleared, the wait below can only be met by a new print after the failed
        // one.
        ShadowLog.clear();
        click(b, R.id.print);
        waitFor(() -> printed().contains("printed on 00:11:22:33:44:55"));
    }

    @Test
    public void gprinterIsSentTheWaybillReceiptAndItsStatusIsNamed() {
        BillOfDataActivity v = view("302", false); // waybill 1001 to 赵六
        Gprinter p = new Gprinter();
        // The stub receives the receipt for waybill 1001.
        BluetoothUtils.printText(v, p, "1001");
        waitFor(() -> p.text != null);
        // Fees add up as 30 + 0 + 5 + 0 = 35, and the capital line spells that same 35.
        assertTrue(p.text, p.text.contains("运单号:SP1001\n") && p.text.contains("收货人:赵六\n")
                && p.text.contains("茶叶      纸箱      3       ") && p.text.contains("茶具      木箱      1       ")
                && p.text.contains("运费:30 送货费:0 接货费:5 保价费:0\n") && p.text.contains("费用合计:35\n") && p.text.contains("大写:叁拾伍元整\n"));
        // Status 0 reads as normal; each status value is named by getPrinterStatus.
        assertEquals("打印机正常", BluetoothUtils.getPrinterStatus(p));
        p.status = 2;
        assertEquals("打印机 缺纸", BluetoothUtils.getPrinterStatus(p));
        p.status = -1; // the service has died
        SPUtils.put(v, "mac", "00:11:22:33:44:55");
        // A saved address leads connectDevice to openPort. The stub throws there, and the failure
        // surfaces as the toast.
        BluetoothUtils.connectDevice(v, p);
        assertEquals("失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void waybillViewShowsItAndCancelRemovesIt() {
        BillOfDataActivity v = view("302", false); // waybill 1001 to 赵六
        // The consignee's point text appears only once the waybill has loaded.
        waitFor(() -> text(v, R.id.add_z).equals("金牛网点"));
        assertEquals(2, v.listview.getCount());
        // 共4件 is the sum of the two rows' counts, 3 + 1.
        assertEquals("赵六      13600136001 共4件 30 5 轻放",
                texts(v, R.id.linkman_z, R.id.total_count, R.id.freight_et, R.id.receiv_good_et, R.id.remark_et));
        assertTrue(v.nowPayCb.isChecked() && shown(v.nowPayView) && !v.backPayCb.isChecked());
        assertTrue(shown(v.cancle) && shown(v.save));
        // Cancelling is allowed only while the task is not complete; it must finish the screen.
        click(v, R.id.cancle);
        waitFor(v::isFinishing);
        assertEquals("运单已取消", ShadowToast.getTextOfLatestToast());
        // After the cancel, task 302 has no waybills left, and only 1002 still waits to be handed
        // over.
        assertNull(AppTest.<List<TaskReceiveDetail>>fetch(c -> WorkNet.getReceiveTaskDetail(v, "302", "1", c)));
        List<NoTurnGoods> toHandOver = fetch(c -> TurnGoodsNet.getNoTurnList(v, 1, 0, "", c));
        assertEquals(Collections.singletonList("1002"), toHandOver.stream().map(NoTurnGoods::getWaybill_id).collect(toList()));
    }

    @Test
    public void completedWaybillHidesCancelAndSave() {
        BillOfDataActivity v = view("303", true); // waybill 1002, with a receipt, cod 48
        // A completed task's waybill keeps print but hides both cancel and save.
        assertFalse(shown(v.cancle) || shown(v.save));
        assertTrue(shown(v.print) && v.isBackOrderCb.isChecked());
        assertEquals("48", v.carryPayEt.getText().toString());
    }

    @Test
    public void goodsAreJoinedWithCommasOnlyBetweenThem() {
        BillActivity b = bill();
        List<Goods> goods = Arrays.asList(goods("茶叶", "纸箱", 3), goods("茶具", "木箱", 1), goods("瓷器", "托盘", 2));
        // saveBill is called directly with positional fields; only goods, consignee and freight
        // matter here.
        String id = fetch(c -> BillNet.saveBill(b, "", "302", "赵六", "13600136001", "周女士", "13900139002", goods,
                "30", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "", "", "", "", "", "", "", "601", "", c));
        WayBill w = fetch(c -> BillNet.querWayBill(b, id, c));
        assertEquals("茶叶,茶具,瓷器", w.getGoods_name());
        assertEquals(describe(goods), describe(w.getGoodsInfo()));
        // Six pieces is the sum 3 + 1 + 2 of the saved goods.
        assertEquals("6", w.getGoods_total_num());
    }

    @Test
    public void atMostThreeGoodsRowsArePrinted() {
        WayBill w = new WayBill();
        w.setIs_receipt("0");
        w.setIs_withhold("0");
        w.setGoods_total_num("4");
        w.setGoodsInfo(Arrays.asList(goods("货一", "纸箱", 1), goods("货二", "纸箱", 1), goods("货三", "纸箱", 1), goods("货四", "纸箱", 1)));
        LPK130 printer = new LPK130();
        // The device must be opened before printOrderList so its output reaches the LPK130 log.
        printer.openDevice("00:11:22:33:44:55");
        FujitsuUtils.printOrderList(printer, w);
        String page = printed();
        assertTrue(page, page.contains("text (15,282) 货一") && page.contains("text (15,354) 货三"));
        // Only the first three goods are printed even though goods_total_num says 4.
        assertFalse(page.contains("货四"));
    }
}

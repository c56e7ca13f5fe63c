/*
 * Covers the waybill and transfer screens against the AppTest server. These are the my-waybills
 * tab with its search and two lists, and the path from picking waybills through province, city and
 * station to a confirmed transfer. They also include the transfer detail with proof photos, zoom
 * and cancel, and the order settings with their count rule. Screens are reached by clicking and
 * then taking the matching started intent, and lists are read by building each row through its
 * adapter. ShadowToast and the shown-dialog list are shared across calls, so helpers reset or
 * count them before acting.
 */
package com.mitevio.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.mitevio.driver.fragment.Main2Fragment;
import com.mitevio.driver.utils.IMGUtils;
import com.mitevio.host.MediaScanner;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My waybills, transfer, transfer detail, order settings; then their rules. */
public class TransferTest extends AppTest {

    @Test
    public void myWaybillsListsSearchesPagesAndOpens() {
        login();
        View f = myWaybills().getView();
        // Each list is wrapped: the ListView is the first child of a pull-to-refresh view; no
        // holds untransferred waybills and yes the transfer lists.
        ListView no = list(f.findViewById(R.id.listview)), yes = list(f.findViewById(R.id.listview2));
        waitFor(() -> no.getAdapter().getCount() == 2);
        assertEquals("运单号:   1001|运单号:   1002", rows(no, R.id.no_num));
        assertEquals("4件|4件", rows(no, R.id.no_count));
        EditText edit = f.findViewById(R.id.edit);
        // Search filters by destination: one match, then none, which shows the empty view with its
        // message; an empty search brings both rows and the list back.
        edit.setText("绵阳");
        click(f.findViewById(R.id.find));
        waitFor(() -> no.getAdapter().getCount() == 1);
        assertEquals("到站:   绵阳市", rows(no, R.id.no_bar));
        edit.setText("拉萨");
        click(f.findViewById(R.id.find));
        waitFor(() -> shown(f.findViewById(R.id.no_data_view)));
        assertEquals("您暂时没有未转货订单", ((TextView) f.findViewById(R.id.no_data_msg)).getText().toString());

        edit.setText("");
        click(f.findViewById(R.id.find));
        waitFor(() -> no.getAdapter().getCount() == 2 && shown(f.findViewById(R.id.listview)));
        // Opening a waybill shows its data read-only, with the save button hidden.
        click(row(no, R.id.no_num, "1001"));
        BillOfDataActivity bill = open(BillOfDataActivity.class, started(BillOfDataActivity.class));
        waitFor(() -> text(bill, R.id.linkman_z).startsWith("赵六"));
        assertFalse(shown(bill.save));

        // The second tab lists transfer lists (istransfer 1), ten a page; a pull up adds the next page.
        click(f.findViewById(R.id.rb2));
        waitFor(() -> yes.getAdapter().getCount() == 10);
        assertTrue(rows(yes, R.id.yes_bar).startsWith("转货网点:   武侯中转站|转货网点:   双楠中转站"));
        assertTrue(rows(yes, R.id.yes_count).startsWith("总件数:   2件|"));
        assertTrue(rows(yes, R.id.is_pic).startsWith("未传凭证|"));
        // The pull goes to the list's parent, the refresh view, and adds one more transfer list.
        pullUp((ViewGroup) yes.getParent());
        waitFor(() -> yes.getAdapter().getCount() == 11);
        // Search applies to this tab too; its single hit opens the transfer detail with id 701.
        edit.setText("武侯");
        click(f.findViewById(R.id.find));
        waitFor(() -> yes.getAdapter().getCount() == 1);
        click(row(yes, R.id.yes_bar, "武侯"));
        assertEquals("701", started(TurnGoodsDetailActivity.class).getStringExtra("id"));
    }

    @Test
    public void transferMovesSelectedWaybillsToATransferList() {
        login();
        click(myWaybills().getView().findViewById(R.id.right_btn));
        TurnGoodsActivity t = open(TurnGoodsActivity.class, started(TurnGoodsActivity.class));
        waitFor(() -> list(t.listview).getAdapter().getCount() == 2);
        // Transfer with nothing checked is refused with a dialog; checking select-all then lets it
        // go on.
        click(t.findViewById(R.id.turn));
        waitFor(() -> "请选择您要转货的运单.".equals(msg()));
        click(t.checkbox);
        click(t.findViewById(R.id.turn));

        // Province, city and station are chosen in turn; picking a district in the bar screen
        // reloads the station grid for that district alone.
        TurnProvinceActivity p = open(TurnProvinceActivity.class, started(TurnProvinceActivity.class));
        waitFor(() -> p.gridview.getAdapter().getCount() == 2);
        click(row(p.gridview, R.id.name, "四川省").findViewById(R.id.name));
        TurnCityActivity c = open(TurnCityActivity.class, started(TurnCityActivity.class));
        waitFor(() -> c.gridview.getAdapter().getCount() == 1);
        click(row(c.gridview, R.id.name, "成都市").findViewById(R.id.name));
        TurnGoodsBarActivity b = open(TurnGoodsBarActivity.class, started(TurnGoodsBarActivity.class));
        waitFor(() -> rows(b.gridview, R.id.name).equals("武侯中转站|双楠中转站"));
        click(row(b.listview, R.id.name, "锦江区").findViewById(R.id.name));
        waitFor(() -> rows(b.gridview, R.id.name).equals("锦江中转站"));
        click(row(b.gridview, R.id.name, "锦江中转站").findViewById(R.id.name));

        AffirmTurnGoodsActivity a = open(AffirmTurnGoodsActivity.class, started(AffirmTurnGoodsActivity.class));
        // The confirm screen joins the chosen places into one address and totals the pieces of
        // both waybills, 4 + 4 = 8.
        assertEquals("四川省成都市锦江区锦江中转站", text(a, R.id.address));
        assertEquals("总件数:8件", text(a, R.id.total_count));
        click(a.findViewById(R.id.commit));
        waitFor(a::isFinishing);
        assertEquals("转货成功！请及时上传转货凭证图片", ShadowToast.getTextOfLatestToast());

        // Afterwards no untransferred waybill is left, and the new transfer list heads the second
        // tab with its 8 pieces.
        View f = myWaybills().getView();
        waitFor(() -> shown(f.findViewById(R.id.no_data_view)));
        click(f.findViewById(R.id.rb2));
        ListView yes = list(f.findViewById(R.id.listview2));
        waitFor(() -> yes.getAdapter().getCount() == 10);
        assertTrue(rows(yes, R.id.yes_bar).startsWith("转货网点:   锦江中转站|"));
        assertTrue(rows(yes, R.id.yes_count).startsWith("总件数:   8件|"));
    }

    @Test
    public void transferDetailTakesProofShowsItZoomsAndCancels() throws Exception {
        login();
        // Transfer 701 starts with one tile, the camera tile, and one waybill.
        TurnGoodsDetailActivity d = detail("701");
        waitFor(() -> d.recycler.getAdapter().getItemCount() == 1);
        assertEquals("武侯中转站 2件 1", text(d, R.id.address) + " " + text(d, R.id.total_count) + " " + d.listview.getCount());
        takePhoto(d);
        assertEquals(2, d.recycler.getAdapter().getItemCount());
        // Saving sends the proof and hides save; a fresh detail shows the saved picture as its
        // only tile, with no camera tile and no save.
        click(d.save);
        waitFor(() -> !shown(d.save));

        TurnGoodsDetailActivity e = detail("701");
        waitFor(() -> e.recycler.getAdapter().getItemCount() == 1 && !shown(e.save));
        click(tile(e.recycler, 0));
        PhotoZoomActivity zoom = open(PhotoZoomActivity.class, started(PhotoZoomActivity.class));
        assertEquals("1/1", text(zoom, R.id.current) + text(zoom, R.id.total));

        // The print button cancels this transfer; opening it again then reports that it no longer
        // exists.
        click(e.findViewById(R.id.print));
        waitFor(e::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        detail("701");
        waitFor(() -> "转货单不存在".equals(msg()));
    }

    @Test
    public void orderSettingsLoadRefuseABadCountAndSave() {
        login();
        SettingActivity s = open(SettingActivity.class, intent(SettingActivity.class));
        // Settings load from the server with count 3 and both switches off; a non-number is
        // refused first.
        waitFor(() -> s.count.getText().toString().equals("3"));
        assertFalse(s.isAutoReceive.isChecked() || s.isAutoRefuse.isChecked());
        refused(s, "abc");
        s.count.setText("5");
        click(s.isAutoReceive);
        click(s.findViewById(R.id.save));
        waitFor(s::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        SettingActivity again = open(SettingActivity.class, intent(SettingActivity.class));
        waitFor(() -> again.count.getText().toString().equals("5"));
        assertTrue(again.isAutoReceive.isChecked() && !again.isAutoRefuse.isChecked());
    }

    // ---- rules ----

    /** Proof needs a photo; up to three are taken, and TurnGoodsNet joins their URLs into one list. */
    @Test
    public void proofPicturesAreJoinedAndLimitedToThree() throws Exception {
        login();
        TurnGoodsDetailActivity d = detail("701");
        waitFor(() -> d.recycler.getAdapter().getItemCount() == 1);
        // Saving with no photo is refused with a toast.
        click(d.save);
        assertEquals("请拍摄凭证图片", ShadowToast.getTextOfLatestToast());
        // Three photos give four tiles; tapping the last, the camera tile, shows the limit dialog
        // instead of the camera.
        for (int n = 0; n < 3; n++) takePhoto(d);
        click(tile(d.recycler, 3));
        waitFor(() -> "最多上传三张图片".equals(msg()));
        click(d.save);
        waitFor(() -> !shown(d.save));

        TurnGoodsDetailActivity e = detail("701");
        waitFor(() -> e.recycler.getAdapter().getItemCount() == 3);
        // Tapping the second tile opens zoom at index 1 with three distinct uploaded URLs, so the
        // saved list came back as three separate pictures.
        click(tile(e.recycler, 1));
        Intent z = started(PhotoZoomActivity.class);
        assertEquals(1, z.getIntExtra("current", -1));
        assertEquals(3, z.getStringArrayListExtra("datas").stream().filter(u -> u.startsWith("http://files.example/")).distinct().count());
    }

    /** The total is the sum of the checked rows' pieces; unchecking a row also unchecks select-all. */
    @Test
    public void transferTotalCountsCheckedWaybillsOnly() {
        login();
        TurnGoodsActivity t = open(TurnGoodsActivity.class, intent(TurnGoodsActivity.class));
        ListView l = list(t.listview);
        waitFor(() -> l.getAdapter().getCount() == 2);
        // Select-all checks both rows; unchecking 1001 then clears select-all and leaves only 1002
        // in the goods passed on.
        click(t.checkbox);
        click(row(l, R.id.no_num, "1001").findViewById(R.id.checkbox));
        assertFalse(t.checkbox.isChecked());
        click(t.findViewById(R.id.turn));
        Intent picked = started(TurnProvinceActivity.class);
        // The picked goods go straight to the confirm screen with a station id, skipping the place
        // steps; 4 pieces is 1002 alone.
        AffirmTurnGoodsActivity a = open(AffirmTurnGoodsActivity.class, intent(AffirmTurnGoodsActivity.class)
                .putExtra("goods", picked.getSerializableExtra("goods")).putExtra("id", "503"));
        assertEquals("总件数:4件", text(a, R.id.total_count));
        assertEquals("运单号:   1002", rows(a.listview, R.id.no_num));
    }

    /** The count must be a whole number from 0 up; anything else is refused before any request. */
    @Test
    public void settingCountRule() {
        login();
        SettingActivity s = open(SettingActivity.class, intent(SettingActivity.class));
        waitFor(() -> s.count.getText().toString().equals("3"));
        // An empty count and a negative one are refused; " 0 " with spaces is then saved and reads
        // back as 0.
        for (String bad : new String[]{"", "-1"}) refused(s, bad);
        s.count.setText(" 0 ");
        click(s.findViewById(R.id.save));
        waitFor(s::isFinishing);
        SettingActivity again = open(SettingActivity.class, intent(SettingActivity.class));
        waitFor(() -> again.count.getText().toString().equals("0"));
    }

    // ---- helpers ----

    /** MainActivity's second tab, "我的运单". */
    private static Main2Fragment myWaybills() {
        // Clicks rb2 and waits until the fragment exists and has built its view.
        MainActivity m = open(MainActivity.class, intent(MainActivity.class));
        click(m.rg.findViewById(R.id.rb2));
        waitFor(() -> m.main2Fragment != null && m.main2Fragment.getView() != null);
        return m.main2Fragment;
    }

    private static TurnGoodsDetailActivity detail(String id) {
        return open(TurnGoodsDetailActivity.class, intent(TurnGoodsDetailActivity.class).putExtra("id", id));
    }

    /** Plays the camera for the last tile: writes a picture where the app asked, returns RESULT_OK. */
    private static void takePhoto(TurnGoodsDetailActivity d) throws Exception {
        // Resetting lets the wait below see this upload's toast, not an earlier one; MediaScanner
        // is registered under the MediaStore authority before the tile is tapped.
        ShadowToast.reset();
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        // The last tile is the camera tile; it must start image capture with request code 0.
        click(tile(d.recycler, d.recycler.getAdapter().getItemCount() - 1));
        ShadowActivity.IntentForResult cam = shadowOf(d).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE + " 0", cam.intent.getAction() + " " + cam.requestCode);
        // The picture is written where the app's camera URI points, its folder made first; an 8 by
        // 8 PNG is enough to upload.
        File file = new File(IMGUtils.imageUriFromCamera.getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // No data intent comes back, so the picture exists only in that file.
        shadowOf(d).receiveResult(cam.intent, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void refused(SettingActivity s, String count) {
        // Counts the shown dialogs before saving so the wait ends only on a new one; the bad count
        // is the assertion message, so a failure names it.
        int shown = ShadowDialog.getShownDialogs().size();
        s.count.setText(count);
        click(s.findViewById(R.id.save));
        waitFor(() -> ShadowDialog.getShownDialogs().size() > shown);
        assertEquals(count, "请正确输入叠加接单数量", msg());
        assertFalse(s.isFinishing());
    }

    /** The next started activity of that class (others started meanwhile are skipped). */
    private static Intent started(Class<?> c) {
        // Takes started activities one at a time and drops those of other classes until one of
        // class c appears; the dropped ones are gone for later checks.
        Intent[] hit = new Intent[1];
        waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) hit[0] = i;
            return hit[0] != null;
        });
        return hit[0];
    }

    /**
     * Returns null when no dialog has been shown or the latest one is not an AlertDialog.
     */
    private static String msg() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog ? String.valueOf(shadowOf((AlertDialog) d).getMessage()) : null;
    }

    /**
     * The view passed in is a wrapper whose first child is the ListView.
     */
    private static ListView list(View pullToRefresh) {
        return (ListView) ((ViewGroup) pullToRefresh).getChildAt(0);
    }

    /**
     * Joins the text of view id from every row with "|", in adapter order, building each row
     * without a layout pass.
     */
    private static String rows(AbsListView l, int id) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < l.getAdapter().getCount(); i++)
            s.append(i > 0 ? "|" : "").append(((TextView) l.getAdapter().getView(i, null, l).findViewById(id)).getText());
        return s.toString();
    }

    /**
     * Returns the first row whose id text contains text; an AssertionError makes a missing row
     * fail the test with its text named.
     */
    private static View row(AbsListView l, int id, String text) {
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            View r = l.getAdapter().getView(i, null, l);
            if (((TextView) r.findViewById(id)).getText().toString().contains(text)) return r;
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A RecyclerView builds no item views until it is laid out, so the tile is created and bound
     * through the adapter directly; raw types let any adapter's holder be bound.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View tile(RecyclerView r, int i) {
        RecyclerView.Adapter a = r.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(r, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

}

/*
 * Connects to a Bluetooth printer through the LPK130 SDK and prints a waybill page.
 * getBluetoothDevice checks the adapter, the saved printer address and the printer state. When a
 * check fails it shows a message, or sends the user to enable Bluetooth or to pick a device.
 * printList connects first, then fetches the waybill and passes it to printOrderList, which lays
 * out a 545 by 770 dot page, prints it and closes the device. Each print call creates its own
 * LPK130, so no connection is kept between calls.
 */
package com.mitevio.driver.utils;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import com.fujitsu.sdk.LPK130;
import com.mitevio.driver.BluetoothDeviceList;
import com.mitevio.driver.bean.Goods;
import com.mitevio.driver.bean.WayBill;
import com.mitevio.driver.interfaces.CallBack;
import com.mitevio.driver.net.BillNet;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class FujitsuUtils {

    // Intent request codes
    public static final int REQUEST_ENABLE_BT = 521;
    /**
     * The calling Activity gets the enable-Bluetooth and device-picker results in onActivityResult
     * under these two codes, so they must differ from its other request codes.
     */
    public static final int REQUEST_CONNECT_DEVICE = 522;

    /**
     * 初始设备
     */
    private static boolean getBluetoothDevice(Context context,LPK130 apk130,String mac){
        // Returns true only when Bluetooth is on, a MAC is given, openDevice returns a
        // non-negative status, and the printer state is neither 2 nor 3. Any other state counts as
        // ready. Every false path first shows a message or starts an Activity, so context must be
        // an Activity.
        int status;
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            T.showShort(context, "您的设备不支持蓝牙功能");
            return false;
        }
        // Returns false right after asking for Bluetooth instead of waiting, so the user has to
        // start printing again after enabling it.
        if (!mBluetoothAdapter.isEnabled()) {
            // If BT is not on, request that it be enabled.
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            ((Activity) context).startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            return false;
        } else {
            // The empty default from printList's SPUtils lookup lands here, so the device list
            // opens for the user to choose a printer.
            if (mac == null || mac.equals("")) {
                T.showLong(context, "请选择蓝牙打印机");
                Intent serverIntent = new Intent(context, BluetoothDeviceList.class);
                ((Activity) context).startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                return false;
            } else {
                //连接已选择mac
                status = apk130.openDevice(mac);
                if (status >= 0) {
                    status = apk130.NFCP_printerState(2000);
                    // Example: state 2 shows the out-of-paper message and returns false, while 0,
                    // or any value other than 2 and 3, falls to default and returns true.
                    switch (status) {
                        case 2:
                            T.showShort(context, "打印机缺纸！");
                            return false;
                        case 3:
                            T.showShort(context, "纸舱盖打开");
                            return false;
                        default:
                            return true;
                    }
                } else {
                    // A negative openDevice status sends the user back to the device list to
                    // choose another printer.
                    T.showLong(context, "打印机连接失败，请选择打印机");
                    Intent serverIntent = new Intent(context, BluetoothDeviceList.class);
                    ((Activity) context).startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE);
                    return false;
                }
            }
        }
    }

    /**
     * 运单打印
     * @param context
     * @param waybillNum
     */
    public static void printList(final Context context, final String waybillNum) {
        // A new LPK130 is made per call. It connects before the waybill is fetched; printOrderList
        // closes it after the page, and a failed query closes it here.
        final LPK130 apk130 = new LPK130();
        String mac = (String) SPUtils.get(context, "mac", "");
        if(getBluetoothDevice(context,apk130,mac)){
            T.showShort(context, "连接成功");
            BillNet.querWayBill(context, waybillNum, new CallBack<WayBill>() {
                @Override
                public void onSucces(WayBill data) {
                    // A null WayBill counts as a failed fetch, so the device is closed without
                    // printing.
                    if (data != null) {
                        printOrderList(apk130, data);
                    } else {
                        apk130.closeDevice();
                        T.showShort(context, "获取运单失败");
                    }
                }

                @Override
                public void onErr(int code, String msg) {
                    apk130.closeDevice();
                    T.showLong(context, msg);
                }
            });
        }
    }
    /**
     * 标签打印
     * @param context
     * @param waybillNum
     */
    public static void printLable(final Context context, final String waybillNum) {
        final LPK130 apk130 = new LPK130();
        String mac = (String) SPUtils.get(context, "mac", "");
        // Only connects and checks paper and cover state, then closes; nothing is sent to the
        // printer here.
        if(getBluetoothDevice(context,apk130,mac)){
            T.showShort(context, "连接成功");
            apk130.closeDevice();
        }
    }
    /**
     * 打印运单
     * @param aLPK130
     */
    public static void printOrderList( LPK130 aLPK130,WayBill bill) {
        // The caller must have opened the device, because this method only draws and prints. It
        // closes the device at the end, so the LPK130 needs another openDevice before it can print
        // again.
        aLPK130.NFCP_createPage(545, 770);       // 创建一页宽威力加倍打印机的空白版面，宽545点，高770点
        // Goods rows go at y = (row + 5) * lineHeight + start + text2line. Row 0 gives 5*36 + 96 +
        // 6 = 282, just under the table line at 276.
        int start = 96;
        int lineHeight = 36;
        int text2line = 6;
        int shapeTextType=12;
        int textTypeZiku=2;
        int barCodeW = 2;
        int barCodeH = 72;
        int companyTextType = 3;
        // An UnsupportedEncodingException from any setText or drawBar call skips the rest of the
        // layout. Printing and closing come after the catch, so the partly filled page is still
        // printed.
        try {
            aLPK130.NFCP_Page_setText(65, 5, "快捷达.{示例速递}货物运输单", companyTextType, 0, 1, false,
                    false);
            aLPK130.NFCP_Page_setText(10, 44, "货号:" + bill.getBale_no(), textTypeZiku, 0, 1, false, false);
            aLPK130.NFCP_Page_setText(10, 92, "到站:广元", textTypeZiku, 0, 1, false, false);
            // The bale number appears as text at the left and as a barcode at x 245, y 46, both
            // above the first table line at y 132.
            aLPK130.NFCP_Page_drawBar(245, 46, bill.getBale_no(), shapeTextType, 0, barCodeW, barCodeH);
            //画线的x,y坐标点定义
            Point[][] points = new Point[][]{{new Point(10, 132), new Point(535, 132)}
                    , {new Point(10, 168), new Point(535, 168)}
                    , {new Point(10, 240), new Point(535, 240)}
                    , {new Point(10, 276), new Point(535, 276)}
                    , {new Point(10, 312), new Point(402, 312)}
                    , {new Point(10, 348), new Point(402, 348)}
                    , {new Point(10, 384), new Point(535, 384)}
                    , {new Point(10, 420), new Point(535, 420)}
                    , {new Point(10, 636), new Point(535, 636)}
                    , {new Point(10, 672), new Point(535, 672)}};
            //画线的x,y坐标点定义
            Point[][] cpoints = new Point[][]{{new Point(10, 132), new Point(10, 672)}
                    , {new Point(136, 240), new Point(136, 384)}
                    , {new Point(269, 132), new Point(269, 384)}
                    , {new Point(335, 420), new Point(335, 636)}
                    , {new Point(402, 240), new Point(402, 420)}
                    , {new Point(535, 132), new Point(535, 672)}};
            // The loop bounds 10 and 6 are written out and must equal the lengths of points and
            // cpoints. A line added to either array without raising its bound is never drawn.
            for (int i = 0; i < 10; i++) {
                aLPK130.NFCP_Page_drawLine(barCodeW, points[i][0].x, points[i][0].y, points[i][1].x, points[i][1].y);
            }
            // Vertical lines at x 10 and 535 frame the table from y 132 to 672. x 269 splits
            // shipper from consignee down to 384. x 136 and 402 split the goods columns. x 335
            // divides the fee lines from the QR code area between y 420 and 636.
            for (int i = 0; i < 6; i++) {
                aLPK130.NFCP_Page_drawLine(barCodeW, cpoints[i][0].x, cpoints[i][0].y, cpoints[i][1].x, cpoints[i][1].y);
            }
            aLPK130.NFCP_Page_setText(116, 138, "发货人", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(382, 138, "收货人", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 174, "姓名:"+bill.getShipper_name(), textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 210, "电话:"+bill.getShipper_phone(), textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(284, 174, "姓名:"+bill.getConsignee(), textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(284, 210, "电话:"+bill.getConsignee_phone(), textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(46, 246, "品名", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(179, 246, "包装", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(312, 246, "件数", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(433, 246, "总件数", textTypeZiku, 0, 0, false, false);
            List<Goods> goodsCollection = bill.getGoodsInfo();
            // 最多打印三行货物
            for(int i=0; i<goodsCollection.size(); i++){

                aLPK130.NFCP_Page_setText(15, (i + 5) * lineHeight + start + text2line, goodsCollection.get(i).getGoods_name(), textTypeZiku, 0, 0, false, false);
                aLPK130.NFCP_Page_setText(143, (i + 5) * lineHeight + start + text2line, goodsCollection.get(i).getPackge(), textTypeZiku, 0, 0, false, false);
                aLPK130.NFCP_Page_setText(312, (i + 5) * lineHeight + start + text2line, goodsCollection.get(i).getNumber()+"", textTypeZiku, 0, 0, false, false);
                // Breaking after index 2 limits the output to three rows. Row 2 lands at y 354,
                // between the lines at 348 and 384. A fourth row would fall at (3+5)*36 + 102 =
                // 390, on top of the remark line.
                if(i==2){
                    break;
                }
            }
            // The total count is written once at y 318, in the second goods band (312 to 348) of
            // the column right of x 402.
            aLPK130.NFCP_Page_setText(433, 318, bill.getGoods_total_num(), textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 390, "备注:"+bill.getWaybill_remark(), textTypeZiku, 0, 0, false, false);
            // The flag is compared with the string "1": "1" prints √ and any other value prints ×.
            // The withhold flag on the line at y 498 follows the same rule.
            aLPK130.NFCP_Page_setText(409, 390, "回单: "+(bill.getIs_receipt().equals("1")? "√":"×"), textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 426, "费用合计:"+bill.getTotal_amount()+"元", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 462, "现付:"+bill.getPay_now()+"元", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 498, "提付:"+bill.getCod()+"元(代扣:"+(bill.getIs_withhold().equals("1")? "√":"×")+")", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 534, "回单付:" + bill.getReceipt_pay() + "元", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 570, "代收款:"+bill.getAgent_money()+"元", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 606, "保价金额:"+bill.getCautionmoney()+"元", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 642, "开单时间:"+bill.getDate(), textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 678, "服务热线:55501234", textTypeZiku, 0, 0, false, false);
            // The QR code sits right of the divider at x 335. The four single characters at x 349
            // are stacked beside it, 36 dots apart, from y 462 to 570.
            aLPK130.NFCP_Page_printQrCode(389, 462, 0, 4, 0, "示例速递");
            aLPK130.NFCP_Page_setText(384, 432, "运单实时跟踪", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(384, 600, "轻松取代收款", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(349, 462, "关", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(349, 498, "注", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(349, 534, "微", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(349, 570, "信", textTypeZiku, 0, 0, false, false);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        aLPK130.NFCP_printPage(0, 1);
        aLPK130.closeDevice();
    }

    /**
     * Draws a grid of four horizontal and three vertical lines, filled with fixed literal text and
     * no bill data. Like printOrderList, it needs a device that is already open and closes it
     * afterwards.
     */
    public static void printOrderLable( LPK130 aLPK130) {
        aLPK130.NFCP_createPage(545, 770);       // 创建一页宽威力加倍打印机的空白版面，宽545点，高770点
        int textTypeZiku=2;
        int barCodeW = 2;
        int companyTextType = 3;
        try {
            aLPK130.NFCP_Page_setText(65, 10, "快捷达.{示例速递}货物标签", companyTextType, 0, 1, false,
                    false);

            Point[][] points = new Point[][]{{new Point(10, 119), new Point(535, 119)}
                    , {new Point(10, 191), new Point(535, 191)}
                    , {new Point(10, 263), new Point(535, 263)}
                    , {new Point(10, 335), new Point(535, 335)}
                          };
            //画线的x,y坐标点定义
            Point[][] cpoints = new Point[][]{{new Point(10, 119), new Point(10, 335)}
                    , {new Point(178, 119), new Point(178, 335)}
                    , {new Point(535, 119), new Point(535, 335)}};
            for (int i = 0; i < 4; i++) {
                aLPK130.NFCP_Page_drawLine(barCodeW, points[i][0].x, points[i][0].y, points[i][1].x, points[i][1].y);
            }
            for (int i = 0; i < 3; i++) {
                aLPK130.NFCP_Page_drawLine(barCodeW, cpoints[i][0].x, cpoints[i][0].y, cpoints[i][1].x, cpoints[i][1].y);
            }
            // Each row's text sits 24 dots below its top line (119+24 = 143, 191+24 = 215, 263+24
            // = 287). The left column starts at x 15 and the right at x 193, past the divider at
            // 178.
            aLPK130.NFCP_Page_setText(15, 143, "广元", companyTextType, 0, 1, false, false);
            aLPK130.NFCP_Page_setText(193, 143, "习近平", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(15, 215, "茶叶", textTypeZiku, 0, 0, false, false);
            aLPK130.NFCP_Page_setText(193, 215, "55/99(当前数/总件数)", textTypeZiku, 0, 1, false, false);
            aLPK130.NFCP_Page_setText(15, 287, "300060466319", textTypeZiku, 0, 1, false, false);
            aLPK130.NFCP_Page_setText(193, 287, "EI0629-12-10", textTypeZiku, 0, 1, false, false);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        aLPK130.NFCP_printPage(0, 1);
        aLPK130.closeDevice();
    }
}

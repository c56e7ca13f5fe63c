// Stand-in for Fujitsu's LPK130 SDK (Bluetooth label printer, device): keeps the page's texts,
// barcodes and QR codes and writes the printed page to the log (tag "LPK130").
package com.fujitsu.sdk;

import android.bluetooth.BluetoothAdapter;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LPK130 {
    private static final String TAG = "LPK130";
    private String device;
    private final List<String> page = new ArrayList<>();
    private int lines;

    /** Printers with an open connection: a printer takes one at a time. */
    private static final Set<String> OPEN = new HashSet<>();

    /** 0 when the device at this Bluetooth address is open, -1 for a malformed address or one already held open. */
    public int openDevice(String mac) {
        if (!BluetoothAdapter.checkBluetoothAddress(mac) || !OPEN.add(mac)) return -1;
        device = mac;
        return 0;
    }

    /** 0: ready; -1: not open. */
    public int NFCP_printerState(int timeout) {
        return device != null ? 0 : -1;
    }

    public void NFCP_createPage(int width, int height) {
        page.clear();
        lines = 0;
        page.add("page " + width + "x" + height);
    }

    /** The text as the printer gets it (GBK). */
    public void NFCP_Page_setText(int x, int y, String text, int textType, int rotate, int bold, boolean underline,
                                  boolean reverse) throws UnsupportedEncodingException {
        page.add("text (" + x + "," + y + ") " + new String(text.getBytes("GBK"), "GBK"));
    }

    public void NFCP_Page_drawBar(int x, int y, String data, int type, int rotate, int lineWidth, int height) {
        page.add("barcode (" + x + "," + y + ") " + data);
    }

    public void NFCP_Page_drawLine(int width, int x0, int y0, int x1, int y1) {
        lines++;
    }

    public void NFCP_Page_printQrCode(int x, int y, int rotate, int size, int level, String data) {
        page.add("qrcode (" + x + "," + y + ") " + data);
    }

    public void NFCP_printPage(int rotate, int copies) {
        if (device == null) {
            Log.w(TAG, "printer not open, page not printed");
            return;
        }
        Log.i(TAG, "printed on " + device + ", " + copies + " copy, " + lines + " lines:");
        for (String item : page) Log.i(TAG, item);
    }

    public void closeDevice() {
        OPEN.remove(device);
        device = null;
    }
}

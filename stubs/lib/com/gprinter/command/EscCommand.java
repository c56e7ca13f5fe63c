// Stand-in for the Gprinter SDK's EscCommand: collects ESC/POS command bytes (text in GBK).
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

public class EscCommand {
    // The ordinal of each constant is the value sent to the printer.
    public enum JUSTIFICATION { LEFT, CENTER }

    public enum FONT { FONTA }

    public enum ENABLE { OFF, ON }

    private final Vector<Byte> command = new Vector<>();

    private void add(int... bytes) {
        for (int b : bytes) command.add((byte) b);
    }

    /** ESC d n: print and feed n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** ESC a n. */
    public void addSelectJustification(JUSTIFICATION j) {
        add(0x1B, 0x61, j.ordinal());
    }

    /** ESC ! n: font (bit 0), emphasized (3), double height (4), double width (5), underline (7). */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        add(0x1B, 0x21, font.ordinal() | emphasized.ordinal() << 3 | doubleHeight.ordinal() << 4
                | doubleWidth.ordinal() << 5 | underline.ordinal() << 7);
    }

    /** ESC { n. */
    public void addTurnUpsideDownModeOnOrOff(ENABLE e) {
        add(0x1B, 0x7B, e.ordinal());
    }

    /** ESC E n. */
    public void addTurnEmphasizedModeOnOrOff(ENABLE e) {
        add(0x1B, 0x45, e.ordinal());
    }

    /** ESC M n. */
    public void addSelectCharacterFont(FONT font) {
        add(0x1B, 0x4D, font.ordinal());
    }

    public void addText(String text) {
        for (byte b : text.getBytes(Charset.forName("GBK"))) command.add(b);
    }

    /**
     * GS v 0: the bitmap scaled to width dots (rounded up to whole bytes) and height dots (0 keeps
     * its aspect ratio), a dot printed where the pixel is dark.
     */
    public void addRastBitImage(Bitmap bitmap, int width, int height) {
        int w = (width + 7) / 8 * 8;
        int h = height > 0 ? height : Math.max(1, bitmap.getHeight() * w / bitmap.getWidth());
        Bitmap b = Bitmap.createScaledBitmap(bitmap, w, h, true);
        add(0x1D, 0x76, 0x30, 0, w / 8 & 0xFF, w / 8 >> 8, h & 0xFF, h >> 8);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x += 8) {
                int bits = 0;
                for (int i = 0; i < 8; i++) {
                    int p = b.getPixel(x + i, y);
                    int grey = (Color.red(p) * 30 + Color.green(p) * 59 + Color.blue(p) * 11) / 100;
                    if (Color.alpha(p) >= 128 && grey < 128) bits |= 0x80 >> i;
                }
                add(bits);
            }
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}

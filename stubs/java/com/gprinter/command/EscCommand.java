// Stand-in for the Gprinter SDK command builders (com.gprinter.command), which no registry here serves: only the members the app uses.
package com.gprinter.command;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.charset.Charset;
import java.util.Vector;

/**
 * Builds an ESC/POS receipt as bytes (text in GB18030); getCommand() gives the bytes to send to
 * a printer. Building needs no printer.
 */
public class EscCommand {

    public enum ENABLE {
        OFF, ON
    }

    public enum FONT {
        FONTA
    }

    public enum JUSTIFICATION {
        LEFT(0), CENTER(1), RIGHT(2);

        private final int value;

        JUSTIFICATION(int value) {
            this.value = value;
        }
    }

    private static final Charset TEXT = Charset.forName("GB18030");
    private final Vector<Byte> command = new Vector<>();

    private void add(int... bytes) {
        for (int b : bytes) {
            command.add((byte) b);
        }
    }

    /** ESC @: reset the printer. */
    public void addInitializePrinter() {
        add(0x1B, 0x40);
    }

    /** LF: print the line buffer and feed one line. */
    public void addPrintAndLineFeed() {
        add(0x0A);
    }

    /** ESC d n: print and feed n lines. */
    public void addPrintAndFeedLines(byte n) {
        add(0x1B, 0x64, n);
    }

    /** ESC a n: 0 left, 1 centre, 2 right. */
    public void addSelectJustification(JUSTIFICATION justification) {
        add(0x1B, 0x61, justification.value);
    }

    /** ESC ! n: font A, bold 0x08, double height 0x10, double width 0x20, underline 0x80. */
    public void addSelectPrintModes(FONT font, ENABLE emphasized, ENABLE doubleHeight, ENABLE doubleWidth, ENABLE underline) {
        int n = 0;
        if (emphasized == ENABLE.ON) {
            n |= 0x08;
        }
        if (doubleHeight == ENABLE.ON) {
            n |= 0x10;
        }
        if (doubleWidth == ENABLE.ON) {
            n |= 0x20;
        }
        if (underline == ENABLE.ON) {
            n |= 0x80;
        }
        add(0x1B, 0x21, n);
    }

    public void addText(String text) {
        if (text == null) {
            return;
        }
        for (byte b : text.getBytes(TEXT)) {
            command.add(b);
        }
    }

    /**
     * GS v 0 m: the bitmap scaled to nWidth dots wide (rounded down to whole bytes), one bit per
     * dot, dark pixels (luminance below 128, not transparent) printed.
     */
    public void addRastBitImage(Bitmap bitmap, int nWidth, int mode) {
        if (bitmap == null) {
            return;
        }
        int width = nWidth / 8 * 8;
        int height = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int rowBytes = width / 8;
        add(0x1D, 0x76, 0x30, mode & 0xFF, rowBytes & 0xFF, rowBytes >> 8 & 0xFF, height & 0xFF, height >> 8 & 0xFF);
        int[] pixels = new int[width];
        for (int y = 0; y < height; y++) {
            scaled.getPixels(pixels, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x += 8) {
                int b = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int p = pixels[x + bit];
                    int lum = (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
                    if (Color.alpha(p) > 127 && lum < 128) {
                        b |= 0x80 >> bit;
                    }
                }
                add(b);
            }
        }
    }

    /** ESC p m t1 t2: pulse the cash-drawer pin, on for t1 x 2 ms and off for t2 x 2 ms. */
    public void addGeneratePlus(LabelCommand.FOOT foot, byte t1, byte t2) {
        add(0x1B, 0x70, foot.getValue(), t1, t2);
    }

    /** GS V 0: full cut. */
    public void addCutPaper() {
        add(0x1D, 0x56, 0x00);
    }

    public void addUserCommand(byte[] bytes) {
        for (byte b : bytes) {
            command.add(b);
        }
    }

    public Vector<Byte> getCommand() {
        return command;
    }
}

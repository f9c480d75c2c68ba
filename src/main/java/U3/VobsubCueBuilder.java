/*
 * Holds the state of one VobSub cue and decodes its interlaced run-length bitmap. Header data
 * fills the palette d, the area g and the field offsets h and i. Then b is called once per field
 * to fill every other row of pixels, with each run coloured through the four-entry table a, whose
 * entries a and c help to build.
 */
package U3;

import android.graphics.Rect;

/** A VobSub cue in the making: colours (a), whether a plane size (b) and colours (c) came, the palette (d), plane
 * size (e, f), area (g) and the offsets of the even (h) and odd (i) lines. */
public final class VobsubCueBuilder {
    /**
     * Four colours, one for each 2-bit index that b decodes.
     */
    public final int[] a = new int[4];
    public boolean b;
    public boolean c;
    /**
     * Null until a palette is set.
     */
    public int[] d;
    public int e;
    public int f;
    /**
     * Null until an area is read.
     */
    public Rect g;
    /**
     * Both offsets start at -1, meaning no offset yet.
     */
    public int h = -1;
    public int i = -1;

    /** A palette colour, opaque black past the palette's end. */
    public static int a(int[] palette, int index) {
        return index < palette.length ? palette[index] : 0xFF000000;
    }

    /** The colour with a 4-bit alpha. */
    public static int c(int color, int alpha) {
        // Multiplying by 17 spreads a 4-bit alpha over 0 to 255: 15 gives 255 and 8 gives 136. The
        // result replaces the colour's top byte.
        return (color & 0xFFFFFF) | ((alpha * 17) << 24);
    }

    /** Decodes the run-length lines of one field into pixels. */
    public void b(M2.ParsableBitArray bits, boolean isEven, Rect area, int[] pixels) {
        int width = area.width();
        // The even field fills rows 0, 2, 4 and so on; the odd field fills rows 1, 3, 5 and so on.
        for (int y = isEven ? 0 : 1; y < area.height(); y += 2) {
            int x = 0;
            while (x < width) {
                // Each further h(4) value is shifted in below the earlier ones while the code is
                // below 0x4, 0x10 or 0x40. Example: values 0, 0, 5 and 2 give 0x52, so run = 20
                // and colour index = 2; a first value of 9 stops at once, giving run = 2 and
                // colour index = 1.
                int v = bits.h(4);
                if (v < 0x4) {
                    v = (v << 4) | bits.h(4);
                    if (v < 0x10) {
                        v = (v << 4) | bits.h(4);
                        if (v < 0x40) {
                            v = (v << 4) | bits.h(4);
                        }
                    }
                }
                // The high bits hold the run length and the low two bits pick the colour in a.
                int run = v >> 2;
                // A run of zero fills the rest of the row; any other run is clipped at the row's
                // width.
                int end = run == 0 ? width : Math.min(width, x + run);
                // pixels is row-major with the area's width as its stride, so it needs at least
                // width × height entries.
                java.util.Arrays.fill(pixels, y * width + x, y * width + end, a[v & 3]);
                x = end;
            }
            // Called after each row, before the row two lines down starts.
            bits.c();
        }
    }
}

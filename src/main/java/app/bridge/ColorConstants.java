/*
 * Holds one shared RgbaColor, BLACK, built from 0, 0, 0, 1.0.
 */
package app.bridge;

public abstract class ColorConstants {
    public static final RgbaColor BLACK = new RgbaColor(0f, 0f, 0f, 1.0f);
}

/*
 * Holds a color as four float channels, red, green, blue and alpha, fixed when made.
 */
package app.bridge

class RgbaColor(val red: Float, val green: Float, val blue: Float, val alpha: Float)

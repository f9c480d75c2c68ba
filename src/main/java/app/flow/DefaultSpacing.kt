/*
 * Holds one spacing value for callers, zero dp.
 */
package app.flow

object DefaultSpacing {
    /** The default spacing, in dp. */
    @JvmField
    val size = 0f
}

/*
 * The private constructor makes fallback the only instance.
 */
package app.flow

/** How a child is brought into view on a device without the leanback feature. */
class TvFeatureAbsent private constructor() {
    companion object {
        @JvmField
        val fallback = TvFeatureAbsent()
    }
}

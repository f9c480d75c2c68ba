/*
 * Looks up view managers by name and resolves lengths given in points or percent.
 */
package com.facebook.react.uimanager

/** Finds view managers by name (G) and lists the names it knows (H). */
interface ViewManagerResolver {
    fun G(viewManagerName: String): ViewManager<*, *>?

    fun H(): Collection<String>
}

/** How a length is given: in points or as a percentage. */
enum class LengthPercentageType { POINT, PERCENT }

/** A length (c) in points or percent (b); a resolves it against a reference length. */
class LengthPercentage(@JvmField val c: Float, @JvmField val b: LengthPercentageType) {
    /**
     * E.g. 50 PERCENT of 300 gives 150, while POINT returns c unchanged whatever the reference.
     */
    fun a(reference: Float) = if (b == LengthPercentageType.PERCENT) c * reference / 100f else c
}

package com.facebook.react.uimanager

/** Finds view managers by name (G) and lists the names it knows (H). */
interface b0_2 {
    fun G(viewManagerName: String): ViewManager<*, *>?

    fun H(): Collection<String>
}

/** How a length is given: in points or as a percentage. */
enum class l { POINT, PERCENT }

/** A length (c) in points or percent (b); a resolves it against a reference length. */
class k_2(@JvmField val c: Float, @JvmField val b: l) {
    fun a(reference: Float) = if (b == l.PERCENT) c * reference / 100f else c
}

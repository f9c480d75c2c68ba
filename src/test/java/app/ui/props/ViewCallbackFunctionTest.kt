/*
 * Calls ViewCallbackFunction, a one-argument function whose behavior is chosen by an integer kind,
 * across many kinds: child filters on compose views, semantics setters, saver restore functions,
 * drawing and node helpers, and small utilities. Each test passes the argument shape a kind
 * expects and checks its result or side effect. Badly shaped input throws instead of being
 * converted.
 */
package app.ui.props

import android.support.v4.media.session.DrawContext
import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.SlotView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewCallbackFunctionTest {
    private fun f(k: Int, a: Any?) = ViewCallbackFunction(k)(a)

    @Test fun childFiltersOfComposeViews() {
        val ctx = RuntimeEnvironment.getApplication()
        val slot = SlotView(ctx).apply { slotName = "placeholder" }
        val v = ExpoComposeView(ctx).apply { addView(SlotView(ctx)); addView(slot) }
        // Kinds 1, 3 and 13 answer false for the SlotView and true for the ExpoComposeView.
        assertEquals(listOf(false, false, false, true, true, true), listOf(slot, v).flatMap { a -> listOf(1, 3, 13).map { f(it, a) } })
        // Kind 2 finds the child slot named placeholder, and gives null when the view has no such
        // child.
        assertEquals(listOf(slot, null), listOf(f(2, v), f(2, ExpoComposeView(ctx))))
    }

    @Test fun semanticsBlocks() {
        val r = o1.SemanticsConfiguration()
        // Each of the five semantics kinds returns Unit and writes into the shared configuration;
        // together they leave the three entries checked below.
        for (k in listOf(0, 4, 7, 8, 9)) assertEquals(Unit, f(k, r))
        assertEquals(mapOf(o1.y_2.a to true, o1.SemanticsSetters.role to 8, o1.x_2.y to Unit), r.properties)
    }

    @Test fun saverRestores() {
        // Kind 5 restores a pager state from a list of page, offset fraction and page count.
        val p = f(5, listOf(3, 0.25f, 7)) as j0.RestoredPagerState
        assertEquals(listOf(3, 0.25f, 7), listOf(p.currentPage.intValue, p.offsetFraction.floatValue, p.pageCount()))
        assertEquals(9, (f(6, listOf(1, 0f, 9)) as j0.RestoredCarouselPagerState).pageCount())
        assertEquals(listOf(true, false), listOf(r1.TextAnnotation(), r1.LinkAnnotation()).map { f(20, it) })
        // Kind 21 formats a range as half-open text.
        assertEquals("[2, 5)", f(21, r1.AnnotatedRange("x", 2, 5)))
        assertEquals(r1.TextLinkStyles(r1.SpanStyle(5L), null, null, r1.SpanStyle(6L)), f(22, listOf(5L, false, null, 6L)))
        assertEquals(r1.AnnotatedString(listOf(r1.AnnotatedRange("u", 0, 2)), "hi"), f(23, listOf("hi", listOf(listOf("u", 0, 2)))))
        // A false in place of the range list restores an AnnotatedString with null ranges.
        assertEquals(r1.AnnotatedString(null, "hi"), f(23, listOf("hi", false)))
        assertEquals(
            listOf(C1.TextDecoration(1), C1.TextGeometricTransform(1.5f, 0.25f), v1.FontWeight(700), C1.BaselineShift(0.5f)),
            listOf(f(24, 1), f(25, listOf(1.5f, 0.25f)), f(27, 700), f(28, 0.5f)),
        )
        // Packs the pair's type code 1 above the float's raw bits, which matches how kind 26
        // encodes each indent entry.
        val u = { v: Float -> (1L shl 32) or v.toRawBits().toLong() }
        assertEquals(C1.TextIndent(u(2f), u(4f)), f(26, listOf(listOf(2f, 1), listOf(4f, 1))))
        // Kind 99 packs start 2 and end 5 into one Long, with the start in the upper 32 bits.
        assertEquals(r1.TextRange((2L shl 32) or 5L), f(99, listOf(2, 5)))
    }

    @Test fun restoresRejectMissingEntries() {
        // A null entry makes a restore throw NullPointerException, and a float where an Int
        // belongs makes it throw ClassCastException.
        assertThrows(NullPointerException::class.java) { f(29, listOf(2, null)) }
        assertThrows(NullPointerException::class.java) { f(26, listOf(null, listOf(4f, 1))) }
        assertThrows(ClassCastException::class.java) { f(5, listOf(0.5f, 1, 2)) }
    }

    @Test fun drawingAndNodeHelpers() {
        val n = k0.ModifierNode()
        // Kind 10 returns false, leaves p false and marks the node's drawing invalidated.
        assertEquals(listOf(false, false, true), listOf(f(10, n), n.p, n.drawInvalidated))
        val c = DrawContext(42L)
        val before = c.R().clip
        var seen: Any? = null
        // Kind 11 runs the block with the clip widened to an unbounded rectangle, then restores
        // the previous clip and size.
        f(11, g1.ContentDrawScope(g1.ContentDrawScope.Pass(c)) { seen = c.R().clip; c.size = 1L })
        assertEquals(listOf(-Float.MAX_VALUE, 0f, Float.MAX_VALUE, Float.MAX_VALUE), seen)
        assertEquals(listOf(before, 42L), listOf(c.R().clip, c.size))
        // The clip is restored even when the block throws.
        assertThrows(IllegalStateException::class.java) { f(11, g1.ContentDrawScope(g1.ContentDrawScope.Pass(c)) { error("x") }) }
        assertEquals(before, c.R().clip)
    }

    @Test fun smallUtilities() {
        // Kind 12 wraps the float in a curve spec with a fixed easing, a null third field and kind
        // 12.
        val s = (f(12, 0.3f) as m0.CurveAnimationSpec).a
        assertEquals(listOf(0.3f, x.Easings.j, null, 12), listOf(s.a, s.b, s.c, s.kind))
        var calls = 0
        f(14, o0.CallbackHolder { calls++ })
        // A holder with a null callback is skipped, so calls stays at one.
        f(14, o0.CallbackHolder(null))
        assertEquals(1, calls)
        val file = File.createTempFile("vcf", ".txt").apply { writeText("abc"); deleteOnExit() }
        // Kind 15 answers true for the temp file and false for its directory, and kind 16 gives
        // the file's length of 3 bytes.
        assertEquals(listOf(true, 3L, false), listOf(f(15, file), f(16, file), f(15, file.parentFile)))
        // Kind 17 returns an iterator over the sequence's items.
        assertEquals(listOf(1, 2), (f(17, pf.ListSequence(listOf(1, 2))) as Iterator<*>).asSequence().toList())
        // Kind 18 tests for null, and kind 19 returns its argument unchanged.
        assertEquals(listOf(true, false, "x"), listOf(f(18, null), f(18, 0), f(19, "x")))
    }
}

/*
 * Packs many unrelated one-argument callbacks into one class, with kind picking the branch on
 * every call. The branches set semantics, test that a view is not a SlotView, restore pager and
 * text values from saved lists, wrap a draw pass, build an animation spec, and check files. Each
 * branch casts arg to the type it expects, so a mismatched argument throws.
 */
package app.ui.props

import expo.modules.kotlin.views.ExpoComposeView
import expo.modules.ui.SlotView
import java.io.File

/**
 * kind is fixed at construction. Values 0 to 28 have their own branch; any other value, negative
 * ones included, falls to the TextRange branch at the end.
 */
class ViewCallbackFunction(@JvmField val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (arg as o1.SemanticsConfiguration).b(o1.y_2.a, true)
            Unit
        }
        // Kinds 1, 3 and 13 share this test: it is true for every ExpoComposeView that is not a
        // SlotView.
        1 -> (arg as ExpoComposeView) !is SlotView
        2 -> o4.a_2.B(arg as ExpoComposeView, "placeholder")
        3 -> (arg as ExpoComposeView) !is SlotView
        4 -> {
            o1.SemanticsSetters.l(arg as o1.SemanticsConfiguration, 8)
            Unit
        }
        5 -> {
            // The saved list holds the page index at position 0 and the offset as a Float at
            // position 1. The whole list also goes to N.SavedPageCount, with tag 1 here and tag 2
            // in kind 6.
            val list = arg as List<*>
            val index = list[0] as Int
            val offset = list[1] as Float
            j0.RestoredPagerState(index, offset, N.SavedPageCount(1, list))
        }
        6 -> {
            val list = arg as List<*>
            val index = list[0] as Int
            val offset = list[1] as Float
            j0.RestoredCarouselPagerState(index, offset, N.SavedPageCount(2, list))
        }
        7 -> {
            arg as o1.SemanticsConfiguration
            Unit
        }
        8 -> {
            (arg as o1.SemanticsConfiguration).b(o1.x_2.y, Unit)
            Unit
        }
        9 -> {
            arg as o1.SemanticsConfiguration
            Unit
        }
        10 -> {
            val node = arg as k0.ModifierNode
            // The node's p flag is cleared before DrawInvalidation.p runs on it, and this branch
            // always returns false.
            node.p = false
            g1.DrawInvalidation.p(node)
            false
        }
        11 -> {
            val drawScope = arg as g1.ContentDrawScope
            val drawContext = drawScope.a.b
            // The size read here is put back in the finally block, so it is restored even when
            // drawScope.b() throws.
            val previousSize = drawContext.b0()
            drawContext.R().f()
            try {
                ((drawContext.b as V4.c_2).a as android.support.v4.media.session.DrawContext).R()
                    .p(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
                drawScope.b()
            } finally {
                o0.i0_2.w(drawContext, previousSize)
            }
            Unit
        }
        12 -> {
            val value = arg as Float
            m0.CurveAnimationSpec(x.AnimationCurve(value, x.Easings.j, null, 12))
        }
        13 -> (arg as ExpoComposeView) !is SlotView
        14 -> {
            (arg as o0.CallbackHolder).a?.invoke()
            Unit
        }
        15 -> (arg as File).isFile
        16 -> (arg as File).length()
        17 -> (arg as pf.ListSequence).iterator()
        18 -> arg == null
        19 -> arg
        20 -> (arg as r1.TextAnnotation) !is r1.LinkAnnotation
        21 -> {
            val range = arg as r1.AnnotatedRange
            com.horcrux.svg.E0_2.j(StringBuilder("[").append(range.b).append(", "), range.c, ')')
        }
        22 -> {
            val list = arg as List<Any?>
            val restore = r1.TextSaverRestorers.i.c as Function1<Any?, Any?>
            val first = list[0]
            // Each of the four slots is restored only when it is neither null nor false; both of
            // those give null in TextLinkStyles.
            val firstValue = if (first == false || first == null) null else restore(first) as r1.SpanStyle?
            val second = list[1]
            val secondValue = if (second == false || second == null) null else restore(second) as r1.SpanStyle?
            val third = list[2]
            val thirdValue = if (third == false || third == null) null else restore(third) as r1.SpanStyle?
            val fourth = list[3]
            val fourthValue = if (fourth == false || fourth == null) null else restore(fourth) as r1.SpanStyle?
            r1.TextLinkStyles(firstValue, secondValue, thirdValue, fourthValue)
        }
        23 -> {
            val list = arg as List<Any?>
            val second = list[1]
            val saver = r1.TextSaverRestorers.b
            // The saved form is [text, items]. Items are restored only when they are not null or
            // false, and a null text fails at text!!.
            val items = if (second == false || second == null) {
                null
            } else {
                (saver.c as Function1<Any?, Any?>).invoke(second) as List<*>?
            }
            val first = list[0]
            val text = first as String?
            r1.AnnotatedString(items, text!!)
        }
        24 -> C1.TextDecoration(arg as Int)
        25 -> {
            val list = arg as List<Float>
            C1.TextGeometricTransform(list[0], list[1])
        }
        26 -> {
            val list = arg as List<Any>
            val restore = r1.TextSaverRestorers.x.b
            val first: Any? = list[0]
            // Both entries must restore to a non-null TextUnit, or the !! throws
            // NullPointerException; only their packed a values reach TextIndent.
            val firstUnit = if (first != null) restore.invoke(first) as D1.TextUnit? else null
            val firstPacked = firstUnit!!.a
            val second: Any? = list[1]
            val secondUnit = if (second != null) restore.invoke(second) as D1.TextUnit? else null
            val secondPacked = secondUnit!!.a
            C1.TextIndent(firstPacked, secondPacked)
        }
        27 -> v1.FontWeight(arg as Int)
        28 -> C1.BaselineShift(arg as Float)
        else -> {
            // Expects [start, end] as two non-null Ints, which TextRangePacking.b combines into
            // the single value given to TextRange.
            val list = arg as List<Any>
            val first: Any? = list[0]
            val start = (first as Int?)!!
            val second: Any? = list[1]
            val end = (second as Int?)!!
            r1.TextRange(r1.TextRangePacking.b(start, end))
        }
    }
}

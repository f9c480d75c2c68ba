/*
 * Packs four unrelated callbacks into one function object. The kind value is fixed at construction
 * and picks the branch of invoke. The four Any? slots hold that branch's captured values and are
 * cast back on each call, so a wrong slot type fails only when the task runs. Kind 0 calls into a
 * React host and instance and then a callback, kind 1 draws a row of commands, and kind 2 builds
 * an enter/exit transition pair. Any other kind records a placeable and computes the vertical room
 * left in the window.
 */
package app.dispatch

import adapter.Adapter
import android.graphics.Rect
import androidx.compose.runtime.MutableState
import com.facebook.react.bridge.Callback
import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import drawing.DrawCommand
import drawing.DrawScope
import drawing.LayoutScope
import drawing.Placeable
import geometry.Bounds
import geometryutil.RectBuilder
import layout.LayoutData
import layout.LayoutSpec
import lookup.Lookup
import mapping.Mapper
import numeric.MathUtil
import offset.OffsetHolder
import size.SizeUtil
import spec.Item
import state.IntState
import state.StateHolder
import transition.ItemSpec
import transition.LayoutFactory
import transition.Notifier
import transition.Provider
import transition.ResourceProvider
import transition.Sized
import transition.ValueSource
import transition.Weighted
import ui.ConstraintMode
import ui.ViewHolder

// One function object for several captured tasks; kind picks the body that runs.
class MultiTask(
    val index: Int,
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
) : (Any?) -> Any? {
    /**
     * Builds a kind-3 task; no branch matches 3, so it runs the else branch, which casts the slots
     * to exactly these types.
     */
    constructor(first: ViewHolder, index: Int, second: MutableState<*>, third: StateHolder, fourth: StateHolder) : this(index, 3, first, second, third, fourth)

    /**
     * Builds a kind-2 task; index is the fourth parameter here, so the last Item goes into the
     * fourth slot and later serves as the size spec.
     */
    constructor(first: Item, second: Item, third: Item, index: Int, fourth: Item) : this(index, 2, first, second, third, fourth)
/**
 * The caller must pass the input type the chosen branch casts to: ReactInstance, DrawScope,
 * ValueSource or Placeable.
 */
override fun invoke(input: Any?): Any? {
    when (kind) {
        0 -> {
            val host = first as ReactHostImpl
            val instance = input as ReactInstance
            host.n.k(second as String, "Execute")
            instance.f(index, third as String)
            (fourth as Callback).invoke()
            return Unit
        }
        1 -> {
            val commands = first as Array<DrawCommand?>
            val holder = second as LayoutSpec
            val scope = third as LayoutScope
            val positions = fourth as IntArray
            val drawScope = input as DrawScope
            var i = 0
            val length = commands.size
            var positionIndex = 0
            // positionIndex always equals i, so positions needs at least as many entries as
            // commands or the lookup throws; a null command fails at the !! below.
            while (i < length) {
                val drawCommand = commands[i]!!
                val nextIndex = positionIndex + 1
                val sig = drawCommand.sig
                val layoutData = sig as? LayoutData
                val layoutDir = scope.layoutDirection
                val measurer = layoutData?.measurer
                // Use the child's own measurer when it has one, else the spec's fallback.
                val size = if (measurer != null) {
                    measurer.measure(index, drawCommand.id, layoutDir)
                } else {
                    holder.fallback.measure(drawCommand.id, index, layoutDir)
                }
                drawScope.draw(drawCommand, size, positions[positionIndex])
                i++
                positionIndex = nextIndex
            }
            return Unit
        }
        2 -> {
            val slideSpec = first as Item
            val enterSpec = second as Item
            val exitSpec = third as Item
            val sizeSpec = fourth as Item
            val alignmentFlag = ((input as ValueSource).value() as ConstraintMode).value
            // A flag of 1 puts the OffsetHolder-based provider on the exit side and the
            // Lookup-based one on the enter side; any other value swaps them, and the combine
            // order of the exit pair flips too.
            val transform = if (alignmentFlag == 1) {
                val lookup = Lookup(19)
                val enter = Sized(ItemSpec(null, Provider(Mapper(lookup, 2), slideSpec), null, null, null, 125))
                    .combine(LayoutFactory.sized(enterSpec, 0.0f, 2))
                val exit = LayoutFactory.weighted(exitSpec, 0.0f, 2)
                    .combine(Weighted(ItemSpec(null, Provider(Mapper(OffsetHolder(index, 2), 4), slideSpec), null, null, null, 125)))
                ResourceProvider(enter, exit)
            } else {
                val enter = Sized(ItemSpec(null, Provider(Mapper(OffsetHolder(index, 2), 2), slideSpec), null, null, null, 125))
                    .combine(LayoutFactory.sized(enterSpec, 0.0f, 2))
                val exit = Weighted(ItemSpec(null, Provider(Mapper(Lookup(19), 4), slideSpec), null, null, null, 125))
                    .combine(LayoutFactory.weighted(exitSpec, 0.0f, 2))
                ResourceProvider(enter, exit)
            }
            // Set after the branch, so both results carry a notifier built from sizeSpec.
            transform.notifier = Notifier(Adapter(21, sizeSpec))
            return transform
        }
        else -> {
            val holder = first as ViewHolder
            val placeableState = second as MutableState<Placeable?>
            val sizeState = third as IntState
            val availableState = fourth as IntState
            placeableState.value = input as Placeable
            // Keeps the upper 32 bits of the packed size as the value pushed to sizeState.
            val measuredSize = (input as Placeable).packedSize shr 32
            sizeState.update(measuredSize.toInt())
            val view = holder.view
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val top = rect.top
            val bottom = rect.bottom
            val placeable = placeableState.value
            val boundsRect = if (placeable != null && placeable.hasBounds) RectBuilder.fromOffsetAndSize(
                placeable.offsetAt(0L),
                SizeUtil.unpack(placeable.packedSize)
            ) else Bounds.EMPTY
            // index acts as a margin trimmed from both edges of the visible frame.
            val upper = top + index
            val lower = bottom - index
            // Space left inside the visible frame on the larger side of the bounds.
            val available: Int = if (!(boundsRect.start > bottom) && !(boundsRect.end < top)) {
                // Example: top 100, bottom 900 and index 20 give upper 120 and lower 880; bounds
                // 300..500 overlap the frame, so the result is max(180, 380) = 380, while bounds
                // wholly outside the frame yield 880 - 120 = 760.
                MathUtil.roundToInt(Math.max(boundsRect.start - upper, lower - boundsRect.end))
            } else {
                lower - upper
            }
            // Negative room, as when the bounds reach past the trimmed margins, is clamped to 0.
            availableState.update(maxOf(available, 0))
            return Unit
        }
    }
}
}

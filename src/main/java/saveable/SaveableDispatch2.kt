/*
 * Supplies a two-argument function whose behaviour is chosen by kind. It covers saver save halves,
 * fold steps, per-key map readers, a view insets handler, a comparator, a file copy and composable
 * bodies. The first argument is a scope, accumulator, map, view, composer or left operand
 * depending on kind. Kind 1 walks the registry's hash-map slots group by group and asks each entry
 * to save. Kind 2 is the identity half of the default saver.
 */
package saveable

import android.view.View
import android.widget.FrameLayout
import androidx.core.view.WindowInsetsCompat
import autosave.SaveableCompositionLocals
import com.facebook.react.bridge.DynamicFromMap
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.y_2
import coroutines.CombinedContext
import coroutines.ContextElement
import coroutines.ContextKey
import coroutines.CoroutineContextAcc
import coroutines.CoroutineElement
import coroutines.EmptyCoroutineContext
import java.nio.file.Files
import java.io.File
import app.flow.Orientation
import holder.MapHolder
import layout.LayoutScopeChild
import layout.LayoutSpan
import material.FloatRangeValues
import material.SlotContent
import runtime.ComposerImpl
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import runtime.SnapshotStateEntry
import scroll.FieldMeasure
import slider.SliderState
import snapshot.ParcelableMutableState
import textfield.TextFieldState
import timing.TimedValue
import java.nio.file.StandardCopyOption

class SaveableDispatch2(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val state = p2 as MutableState<*>
                // Only a ParcelableMutableState is accepted. Its value goes through the autoSaver
                // save function along with the first argument, and a null result means nothing is
                // saved for this state.
                if (state !is ParcelableMutableState) {
                    throw IllegalArgumentException(
                        "If you use a custom MutableState implementation you have to " +
                            "write a custom Saver and pass it as a saver param to " +
                            "rememberSaveable()",
                    )
                }
                val value = state.value
                val autoSaver = SaveableCompositionLocals.autoSaver.saveFunction as Function2<Any?, Any?, Any?>
                val saved = autoSaver.invoke(p1, value)
                if (saved != null) {
                    // The state's policy is kept so that SaveableDispatch1 kind 0 can pass the
                    // same policy on when restoring.
                    SnapshotStateEntry(saved, state.policy as SnapshotMutationPolicy<Any?>)
                } else {
                    null
                }
            }
            1 -> {
                val contents = p2 as SaveableRegistryContents
                val savedValues = contents.savedValues
                val registries = contents.registries
                val keys = registries.keys
                val values = registries.values
                val metadata = registries.metadata
                // Metadata holds one word per group of eight slots, and the last word is never
                // read. A size of 3 therefore scans groups 0 and 1.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    // Walk the hash map's control bytes; a byte below 0x80 marks an occupied slot
                    while (true) {
                        var word = metadata[group]
                        // Shifting the inverse left by 7 puts the complement of each byte's bit 0
                        // under its bit 7. The result equals the mask only when every byte has bit
                        // 7 set and bit 0 clear; such a group has no occupied slot and is skipped.
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Every group before the last gets eight slots and the last gets
                            // seven. With lastGroup 1, group 0 gives (-1).inv() ushr 31 = 0, while
                            // group 1 gives (0).inv() = -1, and ushr 31 turns that into 1.
                            val slots = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slots) {
                                if ((word and 0xffL) < 128L) {
                                    // The slot index is group times eight plus slot; for example,
                                    // group 2 slot 3 gives 19.
                                    val index = (group shl 3) + slot
                                    val key = keys[index]
                                    val saved = (values[index] as SaveableRegistryEntry).performSave()
                                    // An entry whose save comes back empty loses its key, so
                                    // values from an earlier save do not linger.
                                    if (saved.isEmpty()) {
                                        savedValues.remove(key)
                                    } else {
                                        savedValues.put(key, saved)
                                    }
                                }
                                word = word shr 8
                            }
                            // A scanned group with fewer than eight slots is the last one, so the
                            // walk ends.
                            if (slots != 8) {
                                break
                            }
                        }
                        if (group == lastGroup) {
                            break
                        }
                        group++
                    }
                }
                // An all-empty save returns null rather than an empty map.
                if (savedValues.isEmpty()) null else savedValues
            }
            2 -> p2
            3 -> {
                val state = p2 as TextFieldState
                y_2.T(state.selection.start.intValue, state.selection.end.intValue)
            }
            4 -> LayoutSpan(1)
            5 -> {
                val child = p2 as LayoutScopeChild
                y_2.T(child.position.index.intValue, child.position.offset.intValue)
            }
            6 -> {
                // Follows the same rule as kind 1: an empty save returns null.
                val saved = (p2 as MapHolder).performSave()
                if (saved.isEmpty()) null else saved
            }
            7 -> {
                val state = p2 as SliderState
                y_2.T(
                    (state.position.index as IntState).intValue,
                    y_2.s((state.position.fraction as FloatState).floatValue, -0.5f, 0.5f),
                    state.count(),
                )
            }
            8 -> {
                val acc = p1 as String
                val element = p2 as CoroutineElement
                // Joins element text with commas; for example, "" and A give "A", then "A" and B
                // give "A, B".
                if (acc.length == 0) element.toString() else "$acc, $element"
            }
            9 -> {
                val acc = p1 as CoroutineContextAcc
                val element = p2 as CoroutineElement
                var result: CoroutineContextAcc = element
                // Any element with the same key is dropped from the accumulator, so the new
                // element replaces it.
                val removed = acc.minusKey(element.key)
                val empty = EmptyCoroutineContext.INSTANCE
                // If the accumulator is left empty, the result is the element alone.
                if (removed !== empty) {
                    val interceptorKey = ContextKey.INSTANCE
                    val interceptor = removed.get(interceptorKey) as ContextElement?
                    result = if (interceptor == null) {
                        CombinedContext(element, removed)
                    } else {
                        val rest = removed.minusKey(interceptorKey)
                        if (rest === empty) {
                            CombinedContext(interceptor, result)
                        } else {
                            CombinedContext(interceptor, CombinedContext(element, rest))
                        }
                    }
                }
                result
            }
            10 -> {
                val measure = p2 as FieldMeasure
                y_2.T(measure.offset.floatValue, measure.orientation.value as Orientation == Orientation.Vertical)
            }
            // Kinds 11 to 18 each pass the map and the key string to a different DynamicFromMap
            // function. An argument that is not a ReadableMap or String fails the cast.
            11 -> DynamicFromMap.b(p1 as ReadableMap, p2 as String)
            12 -> DynamicFromMap.g(p1 as ReadableMap, p2 as String)
            13 -> DynamicFromMap.c(p1 as ReadableMap, p2 as String)
            14 -> DynamicFromMap.f(p1 as ReadableMap, p2 as String)
            15 -> DynamicFromMap.d(p1 as ReadableMap, p2 as String)
            16 -> DynamicFromMap.e(p1 as ReadableMap, p2 as String)
            17 -> DynamicFromMap.a(p1 as ReadableMap, p2 as String)
            18 -> DynamicFromMap.h(p1 as ReadableMap, p2 as String)
            19 -> {
                val view = p1 as View
                val windowInsets = p2 as WindowInsetsCompat
                val insets = windowInsets.a.i(647)
                // The view must already have FrameLayout.LayoutParams, otherwise the cast throws.
                // Each margin is set to the matching edge of the insets returned by
                // windowInsets.a.i(647).
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(insets.left, insets.top, insets.right, insets.bottom)
                WindowInsetsCompat.b
            }
            20 -> {
                val first = p1 as TimedValue
                val second = p2 as TimedValue
                // Long.signum gives -1, 0 or 1; for example, timestamps 3 and 5 give -1.
                java.lang.Long.signum(first.timestamp - second.timestamp)
            }
            21 -> {
                val src = p1 as File
                val dst = p2 as File
                val path = (src as File).toPath()
                val target = (dst as File).toPath()
                // REPLACE_EXISTING overwrites an existing target instead of failing, and other
                // failures surface as an IOException from Files.copy.
                Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING)
                Unit
            }
            22 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Kinds 22 to 27 share this body. The composer receives changed and 1, plus
                // whether changed and 3 differs from 2; for example, changed 2 gives (0, false).
                // The group is skipped when the composer declines.
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            23 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            24 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            25 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            26 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            27 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                if (!composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            28 -> {
                val composer = p1 as ComposerImpl
                val changed = p2 as Int
                // Uses the same test as kinds 22 to 27, but when it passes, SlotContent.instance
                // is rendered with 6.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    SlotContent.instance.render(composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Any other kind reads a FloatRangeValues and passes start, value and end in that
                // order.
                val values = p2 as FloatRangeValues
                y_2.T(
                    values.start.floatValue,
                    values.value.floatValue,
                    values.end.floatValue,
                )
            }
        }
    }
}

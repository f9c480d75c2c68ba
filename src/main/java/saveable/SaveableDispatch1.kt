/*
 * Supplies a single-argument function whose behaviour is chosen by the kind number in a when, so
 * one class provides many small callbacks: a saver restore half, registry setup, constant
 * predicates and values, a feature lookup and factories. Kind 0 runs the autoSaver restore
 * function, while SaveableDispatch2 kind 0 runs its save function. Kind 2 is the identity half of
 * the default saver. An instance holds only kind.
 */
package saveable

import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

import autosave.SaveableCompositionLocals

import app.flow.DefaultSpacing
import app.flow.TvFeatureAbsent
import app.flow.TvFeatures

import java.util.concurrent.ConcurrentHashMap

import nodes.ScrollState

import kotlin.jvm.internal.ClassReference

import runtime.CompositionLocalScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import runtime.SnapshotStateEntry
import runtime.ThrowHelpers

import snapshot.ParcelableMutableState
import snapshot.SaveableRegistry

import theme.ThemeHolder

import typeinfo.TypeInfo

class SaveableDispatch1(@JvmField val kind: Int) : Function1<Any?, Any?> {

    /**
     * The extra argument is dropped, so this instance behaves exactly like one built from kind
     * alone.
     */
    constructor(kind: Int, captured: Any?) : this(kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val autoSaver = SaveableCompositionLocals.autoSaver
                // The argument must be a ParcelableMutableState. A null value skips
                // restoreFunction and stays null, and the state's own policy is reused.
                val state = p1 as MutableState<*>
                if (state !is ParcelableMutableState) {
                    throw IllegalArgumentException("Failed requirement.")
                }
                var restored: Any? = null
                if (state.value != null) {
                    val value = state.value
                    restored = (autoSaver.restoreFunction as Function1<Any?, Any?>).invoke(value!!)
                }
                SnapshotStateEntry(restored, state.policy as SnapshotMutationPolicy<Any?>)
            }
            1 -> {
                val map = p1 as Map<Any?, Any?>
                SaveableRegistryContents(map)
            }
            2 -> p1
            3 -> {
                // Observers are called while SaveableRegistry.lock is held, in list order, each
                // with the same argument.
                synchronized(SaveableRegistry.lock) {
                    val observers = SaveableRegistry.observers as List<*>
                    for (index in 0 until observers.size) {
                        (observers[index] as Function1<Any?, Any?>).invoke(p1)
                    }
                }
                Unit
            }
            4 -> {
                SaveableRegistry.noOpObserver
                Unit
            }
            // Halves the float; for example, 10f gives 5f.
            5 -> (p1 as Float) / 2f
            6 -> true
            7 -> Float.NaN
            8 -> true
            9 -> {
                val context = (p1 as CompositionLocalScope).consume(AndroidCompositionLocals_androidKt.b) as Context
                // Chooses the leanback features only when the Context taken from the composition
                // local reports FEATURE_LEANBACK.
                if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
                    TvFeatureAbsent.fallback
                } else {
                    TvFeatures.leanback
                }
            }
            10 -> {
                DefaultSpacing.size
                Unit
            }
            11 -> true
            // A null scroll state yields true, because null?.kind is null and differs from 2.
            12 -> (p1 as ScrollState?)?.kind != 2
            13 -> Unit
            14 -> {
                if (p1 == null) {
                    throw NullPointerException("it")
                }
                throw ClassCastException()
            }
            15 -> {
                if (p1 == null) {
                    throw NullPointerException("it")
                }
                throw ClassCastException()
            }
            16 -> {
                if (p1 == null) {
                    throw NullPointerException("it")
                }
                throw ClassCastException()
            }
            17 -> throw ThrowHelpers.castFailure(p1)
            18 -> throw ThrowHelpers.castFailure(p1)
            19 -> Unit
            20 -> throw ThrowHelpers.castFailure(p1)
            21 -> throw ThrowHelpers.castFailure(p1)
            22 -> throw ThrowHelpers.castFailure(p1)
            23 -> throw ThrowHelpers.castFailure(p1)
            24 -> throw ThrowHelpers.castFailure(p1)
            25 -> (p1 as ThemeHolder).value
            // Kinds 26 and 27 differ only in the boolean passed to TypeInfo.
            26 -> TypeInfo(ClassReference(p1 as Class<*>), false, null)
            27 -> TypeInfo(ClassReference(p1 as Class<*>), true, null)
            // Each call returns a new, empty map.
            28 -> ConcurrentHashMap<Any, Any>()
            else -> ConcurrentHashMap<Any, Any>()
        }
    }
}

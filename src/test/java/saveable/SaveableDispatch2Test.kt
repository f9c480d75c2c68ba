/*
 * Checks each kind of SaveableDispatch2, a two-argument function object whose behavior is picked
 * by the integer kind given at construction; the first argument is a map, view, composer or file
 * where a kind needs one and null otherwise. CombinedContext's string form and plus are checked
 * too.
 */
package saveable

import android.graphics.Insets
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.core.view.WindowInsetsCompat
import app.flow.Orientation
import com.facebook.react.bridge.ReadableMap
import coroutines.CombinedContext
import coroutines.ContextElement
import coroutines.ContextKey
import coroutines.CoroutineElement
import holder.MapHolder
import layout.LayoutScopeChild
import layout.LayoutSpan
import material.FloatRangeValues
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import runtime.ComposerConstants
import runtime.ComposerImpl
import runtime.SnapshotStateEntry
import scroll.FieldMeasure
import slider.SliderState
import textfield.TextFieldState
import timing.TimedValue
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SaveableDispatch2Test {
    private fun d2(kind: Int) = SaveableDispatch2(kind)

    /**
     * A context element with a chosen key that prints its name, so combined contexts print
     * readably.
     */
    private class El(override val key: Any, val name: String) : CoroutineElement {
        override fun toString() = name
    }

    private class Interceptor : ContextElement {
        override val key: Any = ContextKey.INSTANCE
    }

    @Test
    fun savesOnlyParcelableState() {
        val p = structuralEqualityPolicy<Any?>()
        // Kind 0 saves a SnapshotStateEntry as an entry with the same value and policy, but
        // returns null when the value is null.
        val s = d2(0)(null, SnapshotStateEntry(7, p)) as SnapshotStateEntry
        assertEquals(7, s.value)
        assertSame(p, s.policy)
        assertNull(d2(0)(null, SnapshotStateEntry(null, p)))
        val e = assertThrows(IllegalArgumentException::class.java) { d2(0)(null, mutableStateOf(7)) }
        assertEquals("If you use a custom MutableState implementation you have to write a custom Saver and pass it as a saver param to rememberSaveable()", e.message)
    }

    @Test
    fun savesEveryChildRegistry() {
        // Kind 1 saves each child registry under its key; B now saves nothing, so neither B nor
        // its old "stale" value appears.
        val c = SaveableRegistryContents(mapOf("B" to "stale"))
        for (i in 0 until 9) {
            c.registries["A$i"] = StateRegistry(mapOf("k" to listOf<Any?>(i)))
        }
        c.registries["B"] = StateRegistry(null)
        val saved = d2(1)(null, c) as Map<*, *>
        assertEquals((0 until 9).associate { "A$it" to mapOf("k" to listOf(it)) }, saved)
        // With no children and no saved values the result is null, not an empty map.
        assertNull(d2(1)(null, SaveableRegistryContents(emptyMap())))
    }

    @Test
    fun identity() = assertEquals("x", d2(2)(null, "x"))

    @Test
    fun packsStateIntoLists() {
        assertEquals(listOf(2, 5), d2(3)(null, TextFieldState(2, 5)))
        assertEquals(listOf(4, 120), d2(5)(null, LayoutScopeChild(4, 120)))
        // Kind 7 writes 0.5 in the middle, not the 0.8 the slider held, and kind 10 writes the
        // vertical orientation as true.
        assertEquals(listOf(3, 0.5f, 10), d2(7)(null, SliderState(3, 0.8f, 10)))
        assertEquals(listOf(12.5f, true), d2(10)(null, FieldMeasure(12.5f, Orientation.Vertical)))
        assertEquals(listOf(0f, 0.3f, 1f), d2(29)(null, FloatRangeValues(0f, 0.3f, 1f)))
    }

    /**
     * With both arguments null, kind 4 builds a LayoutSpan of 1.
     */
    @Test
    fun gridSpanOfOne() = assertEquals(1, (d2(4)(null, null) as LayoutSpan).span)

    @Test
    fun savesMapHolder() {
        // Kind 6 saves the registry inside a MapHolder, giving null when it holds nothing.
        assertNull(d2(6)(null, MapHolder(StateRegistry(null))))
        val m = mapOf("a" to listOf<Any?>(1))
        assertEquals(m, d2(6)(null, MapHolder(StateRegistry(m))))
    }

    @Test
    fun contextToString() {
        val (a, b, c) = listOf("a", "b", "c").map { El(it, it) }
        // The outer element c prints last, after the nested pair's a and b.
        assertEquals("[a, b, c]", CombinedContext(c, CombinedContext(b, a)).toString())
    }

    @Test
    fun contextPlusReplacesAndKeepsInterceptorOutermost() {
        val a = El("A", "a")
        val a2 = El("A", "a2")
        val b = El("B", "b")
        val i = Interceptor()
        // Adding an element with an existing key replaces the old one, leaving only a2.
        assertSame(a2, a + a2)
        // The interceptor ends up outermost although b was added after it, and b then wraps a.
        val r = (a + i + b) as CombinedContext
        assertSame(i, r.element)
        val rest = r.left as CombinedContext
        assertSame(b, rest.element)
        assertSame(a, rest.left)
    }

    @Test
    fun readableMapGetters() {
        val m = mapOf("d" to 1.5, "i" to 3, "s" to "x", "l" to 4L, "b" to true, "n" to null)
        val rm = object : ReadableMap {
            override fun hasKey(name: String) = name in m
            override fun isNull(name: String) = m[name] == null
            override fun getBoolean(name: String) = m[name] as Boolean
            override fun getDouble(name: String) = m[name] as Double
            override fun getInt(name: String) = m[name] as Int
            override fun getLong(name: String) = m[name] as Long
            override fun getString(name: String) = m[name] as String?
            override fun getMap(name: String) = m[name] as ReadableMap?
        }
        // Kind 11 plus k reads the k-th key: 11 gets 1.5 from "d", 13 gets 3, 14 gets "x", 15 gets
        // 4L and 16 gets null.
        val got = listOf("d", "d", "i", "s", "l", "n", "b", "n").mapIndexed { k, n -> d2(11 + k)(rm, n) }
        assertEquals(listOf(1.5, true, 3, "x", 4L, null, true, true), got)
    }

    @Test
    fun appliesBarAndCutoutInsetsAsMargins() {
        val v = View(RuntimeEnvironment.getApplication())
        // Kind 19 writes margins into the view's layout params, so the view needs margin-capable
        // params first.
        v.layoutParams = FrameLayout.LayoutParams(1, 1)
        // The 900 px ime inset is set as well, but the margins leave it out: only the 63 px top
        // and 126 px bottom bars apply.
        val w = WindowInsets.Builder()
            .setInsets(WindowInsets.Type.statusBars(), Insets.of(0, 63, 0, 0))
            .setInsets(WindowInsets.Type.navigationBars(), Insets.of(0, 0, 0, 126))
            .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 900))
            .build()
        assertSame(WindowInsetsCompat.b, d2(19)(v, WindowInsetsCompat(w)))
        val lp = v.layoutParams as FrameLayout.LayoutParams
        assertEquals(listOf(0, 63, 0, 126), listOf(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin))
    }

    @Test
    fun ordersByTimestamp() {
        // Kind 20 compares by timestamp, so sorting puts 100 before 250.
        val sorted = listOf(TimedValue(250), TimedValue(100)).sortedWith { x, y -> d2(20)(x, y) as Int }
        assertEquals(listOf(100L, 250L), sorted.map { it.timestamp })
    }

    @Test
    fun copiesFileReplacingTarget() {
        val a = File.createTempFile("src", ".txt").apply { writeText("hi") }
        val b = File.createTempFile("dst", ".txt").apply { writeText("old") }
        // Kind 21 copies the first file over the second, replacing its "old" text.
        d2(21)(a, b)
        assertEquals("hi", b.readText())
        a.delete()
        b.delete()
    }

    @Test
    fun slotBodiesSkipUnlessChanged() {
        val c = ComposerImpl(0, emptyMap())
        c.compose { it.rememberedValue(); it.updateRememberedValue("x") }
        for (k in 22..28) {
            // With 2 as the second argument, each of kinds 22 to 28 leaves the next
            // rememberedValue reading ComposerConstants.empty.
            assertSame(ComposerConstants.empty, c.compose { d2(k)(it, 2); it.rememberedValue() })
        }
        // With 0, kind 22 leaves the stored "x" readable.
        assertEquals("x", c.compose { d2(22)(it, 0); it.rememberedValue() })
    }
}

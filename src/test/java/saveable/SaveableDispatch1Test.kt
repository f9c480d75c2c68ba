/*
 * Checks each kind of SaveableDispatch1, a single-argument function object whose behavior is
 * picked by the integer kind given at construction; Robolectric supplies the application and
 * package manager that kind 9 reads.
 */
package saveable

import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.flow.TvFeatureAbsent
import app.flow.TvFeatures
import nodes.ScrollState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.jvm.internal.ClassReference
import runtime.ComposerImpl
import runtime.SnapshotStateEntry
import snapshot.SaveableRegistry
import theme.ThemeHolder
import typeinfo.TypeInfo
import java.util.concurrent.ConcurrentHashMap

@RunWith(RobolectricTestRunner::class)
class SaveableDispatch1Test {
    private fun d1(kind: Int) = SaveableDispatch1(kind)

    @Test
    fun restoresState() {
        val p = structuralEqualityPolicy<Any?>()
        // Kind 0 rebuilds a SnapshotStateEntry holding the same value and the very same policy
        // object.
        val r = d1(0)(SnapshotStateEntry(7, p)) as SnapshotStateEntry
        assertEquals(7, r.value)
        assertSame(p, r.policy)
        assertNull((d1(0)(SnapshotStateEntry(null, p)) as SnapshotStateEntry).value)
        // Any other MutableState fails a plain require, hence Kotlin's default message.
        val e = assertThrows(IllegalArgumentException::class.java) { d1(0)(mutableStateOf(7)) }
        assertEquals("Failed requirement.", e.message)
    }

    @Test
    fun restoresHolder() {
        val saved = mapOf<Any?, Any?>("screenA" to mapOf("k" to listOf(1)))
        // Kind 1 wraps the saved map in SaveableRegistryContents as its savedValues.
        assertEquals(saved, (d1(1)(saved) as SaveableRegistryContents).savedValues)
    }

    @Test
    fun identityAndConstants() {
        assertEquals("x", d1(2)("x"))
        val got = listOf(6, 7, 8, 11, 13, 19, 4, 10).map { d1(it)(null) }
        // Lists compare boxed floats with equals, under which NaN equals NaN, so kind 7's NaN can
        // match.
        assertEquals(listOf(true, Float.NaN, true, true, Unit, Unit, Unit, Unit), got)
    }

    @Test
    fun broadcastsToObserversInOrder() {
        val seen = ArrayList<String>()
        // Kind 3 calls each observer in list order with its argument; observers is global, so
        // finally restores an empty list for other tests.
        SaveableRegistry.observers = listOf({ x: Any? -> seen.add("f$x") }, { x: Any? -> seen.add("g$x") })
        try {
            assertEquals(Unit, d1(3)("s"))
        } finally {
            SaveableRegistry.observers = emptyList()
        }
        assertEquals(listOf("fs", "gs"), seen)
    }

    @Test
    fun halvesFloat() = assertEquals(12f, d1(5)(24f))

    @Test
    fun tvAwareDefault() {
        val app = RuntimeEnvironment.getApplication()
        val c = ComposerImpl(0, mapOf(AndroidCompositionLocals_androidKt.b to app))
        // Without the leanback feature kind 9 returns the fallback; once the shadow package
        // manager reports it, the same composer gives TvFeatures.leanback.
        assertSame(TvFeatureAbsent.fallback, d1(9)(c))
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_LEANBACK, true)
        assertSame(TvFeatures.leanback, d1(9)(c))
    }

    @Test
    fun scrollPredicate() =
        assertEquals(listOf(true, false, true), listOf(null, ScrollState(2), ScrollState(0)).map { d1(12)(it) })

    @Test
    fun failingCastsThrow() {
        for (k in listOf(14, 15, 16, 17, 18, 20, 21, 22, 23, 24)) {
            assertThrows(ClassCastException::class.java) { d1(k)("a") }
        }
        for (k in 14..16) {
            // Kinds 14 to 16 also refuse null, so they cast to non-null types.
            assertThrows(NullPointerException::class.java) { d1(k)(null) }
        }
    }

    @Test
    fun readsThemeValue() = assertEquals("dark", d1(25)(ThemeHolder("dark")))

    @Test
    fun typeFromClass() {
        // Kind 27 wraps the Java class in a ClassReference with true as the TypeInfo's second
        // argument; kind 26 gives one whose isMarkedNullable is false.
        assertEquals(TypeInfo(ClassReference(String::class.java), true, null), d1(27)(String::class.java))
        assertFalse((d1(26)(String::class.java) as TypeInfo).isMarkedNullable)
    }

    @Test
    fun newEmptyConcurrentMap() {
        val m = d1(28)(null)
        // Each call of kind 28 makes a new empty map, and kind 99 also yields a ConcurrentHashMap.
        assertTrue(m is ConcurrentHashMap<*, *> && m.isEmpty())
        assertNotSame(m, d1(28)(null))
        assertTrue(d1(99)(null) is ConcurrentHashMap<*, *>)
    }
}

/*
 * Exercises rememberSaveable in a ComposerImpl whose StateRegistry comes through
 * SaveableLocals.localRegistry, keyed by the composite hash written in base 36.
 */
package saveable

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import runtime.ComposerImpl

class RememberSaveableKtTest {
    /**
     * The default hash 1295 is "zz" in base 36, the key the first test pre-fills.
     */
    private fun composer(reg: StateRegistry, hash: Int = 1295) = ComposerImpl(hash, mapOf(SaveableLocals.localRegistry to reg))

    @Test
    fun remembersAcrossRecompositionAndRestore() {
        val reg = StateRegistry(mapOf("zz" to listOf<Any?>(7)))
        val c = composer(reg)
        // The first pass restores 7 rather than running init, and the recomposition keeps it.
        repeat(2) { assertEquals(7, c.compose { rememberSaveable(arrayOf(1), { 0 }, it, 0) }) }
        assertEquals(mapOf("zz" to listOf(7)), reg.performSave())
        // Changing the inputs from 1 to 2 drops the remembered value and runs init, giving 0.
        assertEquals(0, c.compose { rememberSaveable(arrayOf(2), { 0 }, it, 0) })
        val restored = composer(StateRegistry(reg.performSave()))
        // The new registry holds the 0 saved above, so init's 5 is never used.
        assertEquals(0, restored.compose { rememberSaveable(arrayOf(), { 5 }, it, 0) })
    }

    @Test
    fun refusesWhatTheRegistryCannotSave() {
        val o = Any()
        val e = assertThrows(IllegalArgumentException::class.java) {
            composer(StateRegistry(null)).compose { rememberSaveable(arrayOf(), { o }, it, 0) }
        }
        assertEquals(unsupportedMessage(o), e.message)
        assertEquals("X cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().", unsupportedMessage("X"))
    }

    @Test
    fun saversRoundTrip() {
        // Save adds one and formats, restore parses, so "42" restores as 42 and saving writes
        // "43".
        val s = saverOf<Int, String>({ (it + 1).toString() }, { it.toInt() })
        val reg = StateRegistry(mapOf("1" to listOf<Any?>("42")))
        assertEquals(42, composer(reg, 1).compose { rememberSaveable(arrayOf(), s, { 0 }, it, 0) })
        assertEquals(mapOf("1" to listOf("43")), reg.performSave())
        val h = SaveHolder(defaultSaver, null, "k", null, arrayOf())
        assertEquals("a", defaultSaver.restore(defaultSaver.save(h, "a")!!))
    }
}

/*
 * Tests AudioNotificationProvider, which implements many separate roles, one role per test. The
 * roles are media-session connect and custom commands, notification text and icon, Content-Range
 * parsing, enum mapping, subtitle and Ogg stubs, an empty chunk iterator, screen event names and
 * native-library recovery. Most tests use SimplePlayer as the player and only read what a single
 * call returns. The native-loader test sets a global holder and clears it in finally, so later
 * tests start from a clean state.
 */
package app.media.session

import android.graphics.Bitmap
import android.os.Bundle
import com.facebook.soloader.NativeLoadError
import com.facebook.soloader.UnpackingSoSource
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import l8.MediaItem
import l8.MediaMetadata
import l8.SimplePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AudioNotificationProviderTest {
    private val a = AudioNotificationProvider()
    private val p = SimplePlayer()

    @Test
    fun connectingControllerGetsItsCommands() {
        val r = a.onConnect(Z3.PlayerMediaSession(p), Z3.ControllerInfo("app"))
        val flags = r.availablePlayerCommands.flags.flags
        assertTrue(r.isAccepted)
        // Controller command bits 5, 11 and 12 are granted and 6 to 9 are withheld. The numbers
        // are used as they stand.
        assertEquals(listOf(true, true, true), listOf(5, 11, 12).map { flags.get(it) })
        assertEquals(listOf(false, false, false, false), listOf(6, 7, 8, 9).map { flags.get(it) })
        // Only the two seek custom actions are offered to a connecting controller.
        assertEquals(setOf("expo.modules.audio.action.SEEK_BACKWARD", "expo.modules.audio.action.SEEK_FORWARD"), r.availableSessionCommands.commands.map { it.customAction }.toSet())
    }

    @Test
    fun seekCommandsMoveTenSeconds() {
        // Starting at 3000, one forward step of ten seconds lands on 13000.
        val s = Z3.PlayerMediaSession(p.apply { setItems(listOf(MediaItem(null))); seekTo(3000) })
        val c = Z3.ControllerInfo("app")
        fun send(action: String) = a.onCustomCommand(s, c, Z3.SessionCommand(Bundle.EMPTY, "expo.modules.audio.action.$action"), Bundle.EMPTY).get()
        // The forward command's future completes with -6.
        assertEquals(-6, send("SEEK_FORWARD"))
        assertEquals(13000L, p.getCurrentPosition())
        // From 13000, two backward steps would reach -7000. After them and an unknown action the
        // position is asserted as 0.
        send("SEEK_BACKWARD")
        send("SEEK_BACKWARD")
        send("OTHER")
        assertEquals(0L, p.getCurrentPosition())
    }

    @Test
    fun notificationTextsAndIcon() {
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        p.setMetadata(MediaMetadata("Song", null, "Band", "", png.toByteArray()))
        // The title comes from the first metadata field and the subtitle from the third. E decodes
        // the artwork bytes into the 2x2 bitmap.
        assertEquals(listOf("Song", "Band"), listOf(a.j(p), a.l(p)))
        assertEquals(2, a.E(p, null)!!.width)
        assertNull(a.G(p))
        // When the first and third fields are null, the title falls back to the fourth field and
        // the subtitle to the second.
        p.setMetadata(MediaMetadata(null, "Artist", null, "Shown", null))
        assertEquals(listOf("Shown", "Artist"), listOf(a.j(p), a.l(p)))
        assertNull(a.E(p, null))
        // Once the player lacks command 18, the title is "", and the subtitle and icon are null.
        p.commands.remove(18)
        assertEquals(listOf("", null, null), listOf(a.j(p), a.l(p), a.E(p, null)))
    }

    @Test
    fun contentRangeParseAndFormat() {
        // An end of 999 with length 1000 reaches the last byte, so it becomes an open end,
        // Int.MAX_VALUE. An end of 499 is kept as is.
        val r = AudioNotificationProvider.parseByteRange("bytes 500-999/1000")!!
        assertEquals(listOf(500, Int.MAX_VALUE), listOf(r.a, r.b))
        assertEquals(499, AudioNotificationProvider.parseByteRange("bytes 0-499/1000")!!.b)
        assertNull(AudioNotificationProvider.parseByteRange(null))
        // formatOptionalInt writes Int.MAX_VALUE as an empty string.
        assertEquals(listOf("499", ""), listOf(499, Int.MAX_VALUE).map(AudioNotificationProvider::formatOptionalInt))
    }

    @Test
    fun badContentRangesNameTheHeader() {
        // These are rejected in turn for an empty span, an end past the length, a unit other than
        // bytes, a non-numeric end and a missing length. Each message quotes the header.
        for (h in listOf("bytes 5-5/10", "bytes 0-9/9", "items 0-1/2", "bytes 0-x/9", "bytes 0-1")) {
            val e = assertThrows(IllegalArgumentException::class.java) { AudioNotificationProvider.parseByteRange(h) }
            assertEquals("Invalid Content-Range header value: \"$h\"", e.message)
        }
    }

    @Test
    fun spacingTypeToEdge() {
        // Types 0 to 11 map in order onto every SpacingEdge entry, and 12 is out of range.
        assertEquals(H7.SpacingEdge.entries, (0..11).map(AudioNotificationProvider::spacingForType))
        val e = assertThrows(IllegalArgumentException::class.java) { AudioNotificationProvider.spacingForType(12) }
        assertEquals("Unknown spacing type: 12", e.message)
    }

    @Test
    fun ordinalToCode() {
        // The first four levels all map to 3, and the next four map to 4 through 7. OFF has no
        // branch.
        assertEquals(listOf(3, 3, 3, 3, 4, 5, 6, 7), Vb.LogLevel.entries.take(8).map(AudioNotificationProvider::mapTypeToCode))
        assertThrows(B7.NoWhenBranchMatchedException::class.java) { AudioNotificationProvider.mapTypeToCode(Vb.LogLevel.OFF) }
    }

    @Test
    fun subtitleFactorySupportsNothing() {
        // The subtitle factory supports no format, and asking it for a parser throws.
        assertEquals(listOf(false, 1), listOf(a.h(null), a.m(null)))
        val e = assertThrows(IllegalStateException::class.java) { a.p(J2.Format()) }
        assertEquals("This SubtitleParser.Factory doesn't support any formats.", e.message)
    }

    @Test
    fun oggSeekerCannotSeek() {
        a.f(5)
        assertEquals(-1L, a.g(null))
        // The seek map that c returns is unseekable and carries this fixed value.
        assertEquals(-9223372036854775807L, (a.c() as t8.UnseekableSeekMap).a)
    }

    @Test
    fun chunkIteratorIsEmpty() {
        // The iterator never has an element, so both accessors throw.
        assertFalse(a.next())
        assertTrue(a.n())
        assertThrows(NoSuchElementException::class.java) { a.b() }
        assertThrows(NoSuchElementException::class.java) { a.d() }
    }

    @Test
    fun screenEventNames() {
        assertEquals(listOf("topWillDisappear", "onWillDisappear"), listOf(a.getEventName(), a.t()))
    }

    @Test
    fun recoveryMarksSourcesMissingALibrary() {
        // The temp directory holds only libA.so, so a source that also lists libB.so is missing
        // one library.
        val dir = Files.createTempDirectory("so").toFile().apply { File(this, "libA.so").createNewFile() }
        fun src(vararg names: String) = UnpackingSoSource(dir, "lib", names.map { UnpackingSoSource.Dso(it) }.toTypedArray())
        val full = src("libA.so")
        val missing = src("libA.so", "libB.so")
        val skipped = com.facebook.soloader.ApkSoSource(dir, "apk", arrayOf(UnpackingSoSource.Dso("libC.so")))
        // i returns true once it marks a source. Only the source missing libB.so gets prepareFlags
        // 2, and the ApkSoSource is skipped.
        assertTrue(a.i(NativeLoadError("x"), arrayOf(full, skipped, missing)))
        assertEquals(listOf(0, 0, 2), listOf(full, skipped, missing).map { it.prepareFlags })
        assertFalse(a.i(NativeLoadError("x"), arrayOf(full)))
        // Only a NativeLoadError triggers recovery.
        assertFalse(a.i(UnsatisfiedLinkError("x"), arrayOf(missing)))
        val broken = object : UnpackingSoSource(dir, "bad", arrayOf()) { override fun f() = throw IllegalStateException() }
        // A source whose f throws makes i return false, even when another source needs preparing.
        assertFalse(a.i(NativeLoadError("x"), arrayOf(missing, broken)))
        assertTrue(ShadowLog.getLogsForTag("SoLoader").any { it.msg == "Missing libB.so from lib, will force prepare." })
    }

    @Test
    fun nativeLoadIsGuarded() {
        // With no loader installed, loading fails with UnsatisfiedLinkError. With one installed,
        // the failure becomes a NullPointerException.
        assertThrows(UnsatisfiedLinkError::class.java) { a.loadNativeLibrary(0, "/nonexistent.so") }
        f8.NativeLoaderHolder.a.set(arrayOf(f8.NativeLoader()))
        try {
            assertThrows(NullPointerException::class.java) { a.loadNativeLibrary(0, "/nonexistent.so") }
        } finally {
            f8.NativeLoaderHolder.a.set(null)
        }
    }

    @Test
    fun inertCallbacks() {
        a.e(null, true)
        a.shutdown()
        assertFalse(a.B(null) || a.isSubtitleSupported("x"))
        assertNull(AudioNotificationProvider.instance)
    }
}

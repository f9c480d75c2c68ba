/*
 * Bundles many unrelated callback implementations in one open class. Its media parts accept
 * session controllers with an adjusted player-command set plus two custom seek commands, and
 * onCustomCommand runs those seeks. E, j and l read artwork, title and subtitle from the player's
 * metadata when command 18 is available. Companion helpers parse a Content-Range value into
 * o6.BytesRange, format optional ints, and map integer codes to SpacingEdge values or log codes.
 * i() checks unpacking native-library sources for missing files after a load error, while most
 * other members return constants, do nothing or throw.
 */
package app.media.session

import C8.NamedEvent

import F4.Shutdownable

import H7.SpacingEdge

import J2.PlayerCommands
import J2.Format

import Jd.LazyValue

import M3.SubtitleParserFactory

import S8.MediaChunkIterator

import Z3.MediaSessionCallback
import Z3.SessionConnectionResult
import Z3.ControllerInfo
import Z3.PlayerMediaSession
import Z3.SessionCommand
import Z3.SessionCommands

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.SparseBooleanArray

import com.facebook.soloader.SoSource
import com.facebook.soloader.UnpackingSoSource
import com.facebook.soloader.NativeLoadError

import g8.OggSeeker

import java.io.File
import java.util.HashSet
import java.util.NoSuchElementException
import java.util.regex.Pattern

import k9.MediaDescriptionAdapter

import l8.PlayerEngine

import p.MenuPresenterCallback

import t8.SeekMap

import ta.ImmutableList

import u9.BitmapCallback

import v1.r_2

import ya.ImmediateFuture

open class AudioNotificationProvider : NamedEvent, Shutdownable, MediaSessionCallback, SubtitleParserFactory, MediaChunkIterator, OggSeeker, MediaDescriptionAdapter, MenuPresenterCallback, r_2, ib.NativeLoadRecoveryStrategy {

    override fun onConnect(session: PlayerMediaSession, controller: ControllerInfo?): SessionConnectionResult {
        return try {
            // The result is the default player commands with 5, 11 and 12 added and 6, 7, 8 and 9
            // removed.
            val defaultCommands = SessionConnectionResult.DEFAULT_PLAYER_COMMANDS
            val builder = J2.FlagSetBuilder(0)
            // Removals are written straight into the builder's SparseBooleanArray, each after an
            // ee.Preconditions.A call on !builder.buildCalled, so they must happen before build().
            val flags: SparseBooleanArray = builder.flags
            builder.addAll(defaultCommands.flags)
            builder.add(5)
            builder.add(12)
            builder.add(11)
            ee.Preconditions.A(!builder.buildCalled)
            flags.delete(6)
            ee.Preconditions.A(!builder.buildCalled)
            flags.delete(8)
            ee.Preconditions.A(!builder.buildCalled)
            flags.delete(7)
            ee.Preconditions.A(!builder.buildCalled)
            flags.delete(9)
            val playerCommands = PlayerCommands(builder.build())
            // A mutable copy of the default session commands, so adding the two custom commands
            // leaves the shared default set untouched.
            val sessionCommands = HashSet<SessionCommand>(SessionConnectionResult.DEFAULT_SESSION_COMMANDS.commands)
            val extras = Bundle.EMPTY
            // These action strings must match the ones handled in onCustomCommand(), or the buttons get only the
            // default handling.
            sessionCommands.add(SessionCommand(extras, "expo.modules.audio.action.SEEK_BACKWARD"))
            sessionCommands.add(SessionCommand(extras, "expo.modules.audio.action.SEEK_FORWARD"))
            SessionConnectionResult(true, SessionCommands(sessionCommands), playerCommands, null, null, null)
        } catch (e: Exception) {
            // Any exception while building the result rejects the controller with empty command
            // sets instead of propagating.
            SessionConnectionResult(false, SessionCommands.EMPTY, PlayerCommands.EMPTY, ImmutableList.e, ImmutableList.e, Bundle.EMPTY)
        }
    }

    /**
     * Artwork is decoded synchronously from the metadata's bytes, and the callback is not used.
     * The result is null when command 18 is unavailable, when no artwork bytes exist, or when
     * BitmapFactory cannot decode them.
     */
    override fun E(
        player: PlayerEngine,
        callback: BitmapCallback?
    ): Bitmap? {
        if (player.isCommandAvailable(18)) {
            val artwork = player.getMediaMetadata().artworkData
            if (artwork != null) {
                return BitmapFactory.decodeByteArray(artwork, 0, artwork.size)
            }
        }
        return null
    }

    companion object {
        @JvmField
        var instance: AudioNotificationProvider? = null

        @JvmStatic
        fun formatOptionalInt(value: Int): String {
            val c: LazyValue = o6.BytesRange.c
            // Int.MAX_VALUE yields an empty string; any other value yields its decimal form, so 42
            // gives "42".
            return if (value != Int.MAX_VALUE) {
                value.toString()
            } else ""
        }

        /**
         * A null header yields null. Any other input must split into exactly four parts: the word
         * bytes, the first position, the last position and the complete length.
         */
        @JvmStatic
        fun parseByteRange(rangeHeader: String?): o6.BytesRange? {
            if (rangeHeader == null) {
                return null
            }
            try {
                val parts = (o6.BytesRange.c.value as Pattern).split(rangeHeader)
                if (parts.size != 4) {
                    throw IllegalArgumentException()
                }
                val unit = parts[0]
                if ("bytes" != unit) {
                    throw IllegalArgumentException()
                }
                // A non-numeric part throws NumberFormatException, which is an
                // IllegalArgumentException and so is rewrapped below with the header text.
                val firstBytePosition = parts[1].toInt()
                val lastBytePosition = parts[2].toInt()
                val completeLength = parts[3].toInt()
                // Requires first < last < complete length; equal values are rejected too.
                if (lastBytePosition <= firstBytePosition) {
                    throw IllegalArgumentException()
                }
                if (completeLength <= lastBytePosition) {
                    throw IllegalArgumentException()
                }
                // A range that reaches the final byte gets Int.MAX_VALUE as its end: parts 0, 199,
                // 200 give (0, Int.MAX_VALUE), while 0, 99, 200 give (0, 99).
                return o6.BytesRange(
                    firstBytePosition,
                    if (lastBytePosition < completeLength - 1) lastBytePosition else Int.MAX_VALUE
                )
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("Invalid Content-Range header value: \"$rangeHeader\"", e)
            }
        }

        @JvmStatic
        fun spacingForType(type: Int): SpacingEdge {
            // Codes 0 to 11 map one to one onto the edges; any other code throws.
            return when (type) {
                0 -> SpacingEdge.LEFT
                1 -> SpacingEdge.TOP
                2 -> SpacingEdge.RIGHT
                3 -> SpacingEdge.BOTTOM
                4 -> SpacingEdge.START
                5 -> SpacingEdge.END
                6 -> SpacingEdge.HORIZONTAL
                7 -> SpacingEdge.VERTICAL
                8 -> SpacingEdge.ALL
                9 -> SpacingEdge.BLOCK
                10 -> SpacingEdge.BLOCK_END
                11 -> SpacingEdge.BLOCK_START
                else -> throw IllegalArgumentException("Unknown spacing type: $type")
            }
        }

        @JvmStatic
        fun mapTypeToCode(type: Vb.LogLevel): Int {
            // Ordinals 0 to 3 all collapse to 3, while 4 to 7 map to the same number; an ordinal
            // above 7 throws.
            return when (type.ordinal) {
                0, 1, 2, 3 -> 3
                4 -> 4
                5 -> 5
                6 -> 6
                7 -> 7
                else -> throw B7.NoWhenBranchMatchedException(0)
            }
        }
    }

    override fun getEventName(): String {
        return "topWillDisappear"
    }

    /**
     * next() always returns false, and b() and d() always throw NoSuchElementException.
     */
    override fun next(): Boolean {
        return false
    }

    override fun e(menu: p.MenuBuilder?, closing: Boolean) {
        return
    }

    /**
     * Throws for every format, including null.
     */
    override fun p(format: Format?): M3.SubtitleParser {
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun shutdown() {
        return
    }

    /**
     * Always reports -1 without reading the input.
     */
    override fun g(input: t8.ExtractorInput?): Long {
        return -1L
    }

    override fun h(format: Format?): Boolean {
        return false
    }

    override fun G(player: PlayerEngine?): PendingIntent? {
        return null
    }

    override fun t(): String {
        return "onWillDisappear"
    }

    open fun isSubtitleSupported(sequence: CharSequence?): Boolean = false

    override fun m(format: Format?): Int = 1

    override fun B(menu: p.MenuBuilder?): Boolean {
        return false
    }

    open fun loadNativeLibrary(index: Int, path: String?) {
        var loaders = f8.NativeLoaderHolder.a.get()
        if (loaders != null && loaders.size > 0) {
            // Fails whenever a loader is registered.
            throw NullPointerException()
        }
        // The check in finally runs even when System.load throws, and an exception from it
        // replaces the one from the load. A null path makes System.load throw
        // NullPointerException.
        try {
            System.load(path)
        } finally {
            loaders = f8.NativeLoaderHolder.a.get()
            if (loaders != null && loaders.size > 0) {
                throw NullPointerException()
            }
        }
    }

    override fun b(): Long {
        throw NoSuchElementException()

    }

    override fun c(): SeekMap {
        return t8.UnseekableSeekMap(-9223372036854775807L)
    }

    override fun d(): Long {
        throw NoSuchElementException()
    }

    override fun f(positionUs: Long) {
        return
    }
    /**
     * Only NativeLoadError errors trigger recovery. Each UnpackingSoSource source other than MediaDescriptionAdapter is checked file by file,
     * and the first missing dependency marks it with d(2).
     */
    override fun i(e: UnsatisfiedLinkError?, libraries: Array<SoSource>): Boolean {
        // Any other UnsatisfiedLinkError, or null, returns false without inspecting the sources.
        if (e !is NativeLoadError) {
            return false
        }
        Log.e("SoLoader", "Checking /data/data missing libraries.")
        var gotMissing = false
        for (soSource in libraries) {
            if (soSource !is UnpackingSoSource || soSource is com.facebook.soloader.ApkSoSource) {
                continue
            }
            val unpackedSoSource = soSource
            try {
                val deps = unpackedSoSource.f()
                for (soRecord in deps) {
                    // Each recorded dependency is looked up by soRecord.a under
                    // unpackedSoSource.a, and only the file's existence is checked.
                    val soFile = File(unpackedSoSource.a, soRecord.a)
                    val gotDep = soFile.exists()

                    if (!gotDep) {
                        Log.e(
                            "SoLoader",
                            "Missing " + soRecord.a + " from " + unpackedSoSource.b() + ", will force prepare."
                        )
                        unpackedSoSource.d(2)
                        gotMissing = true
                        // Only the first missing file in each source is logged, and checking moves
                        // on to the next source.
                        break
                    }
                }
            } catch (ex: Exception) {
                // One failing source ends the whole scan with false, even if earlier sources were
                // already marked with d(2).
                Log.e("SoLoader", "Encountered an exception while recovering from /data/data failure ", ex)
                return false
            }
        }
        // Returns true once at least one source was marked, however many others had no missing
        // files.
        return if (gotMissing) {
            Log.e("SoLoader", "Successfully recovered from /data/data disk failure.")
            true
        } else {
            Log.e("SoLoader", "No libraries missing from unpacking so paths while recovering /data/data failure")
            false
        }
    }

    override fun n(): Boolean {
        return true
    }

    /**
     * The title falls back from displayTitle to title, then to an empty string. Without command 18 it is
     * always empty.
     */
    override fun j(player: PlayerEngine): CharSequence {
        return if (player.isCommandAvailable(18)) {
            val title = player.getMediaMetadata().displayTitle
            if (!TextUtils.isEmpty(title)) {
                title
            } else {
                // The result is never null, unlike that of l().
                player.getMediaMetadata().title ?: ""
            }
        } else {
            ""
        }
    }

    /**
     * The subtitle falls back to albumArtist when artist is empty, and is null when command 18 is
     * unavailable.
     */
    override fun l(player: PlayerEngine): CharSequence? {
        if (!player.isCommandAvailable(18)) return null
        val subtitle = player.getMediaMetadata().artist
        return if (!TextUtils.isEmpty(subtitle)) {
            subtitle
        } else {
            // albumArtist is returned as is, so the result can be null or empty when both fields
            // are.
            player.getMediaMetadata().albumArtist
        }
    }

    override fun onCustomCommand(session: PlayerMediaSession, controller: ControllerInfo, command: SessionCommand, args: Bundle): ImmediateFuture {
        // Seeks move 10000 from getCurrentPosition(), so 3000 seeking backward passes -7000 to seekTo. Every command,
        // handled here or not, then goes to the default handling.
        when (command.customAction) {
            "expo.modules.audio.action.SEEK_BACKWARD" -> session.getPlayer().seekTo(session.getPlayer().getCurrentPosition() - 10000L)
            "expo.modules.audio.action.SEEK_FORWARD" -> session.getPlayer().seekTo(session.getPlayer().getCurrentPosition() + 10000L)
        }
        // Its future is returned unchanged, and the seek result does not affect it.
        return super<MediaSessionCallback>.onCustomCommand(session, controller, command, args)
    }
}

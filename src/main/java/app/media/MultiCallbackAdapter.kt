/*
 * Bundles many single-method callback interfaces into one object that holds a kind and a target.
 * Each override casts target to the type it needs, so a wrong target throws ClassCastException.
 * Only d, invoke and apply look at kind to pick a branch; every other method depends on target
 * alone. The secondary constructors keep one object as target and throw away the rest of their
 * arguments.
 */
package app.media

import android.app.usage.UsageStatsManager
import android.content.ClipData
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.RatingCompat
import android.util.Log
import android.view.Display
import com.drpogodin.reactnativefs.ReactNativeFsModule
import com.facebook.animated.gif.GifImage
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback
import io.appmetrica.analytics.impl.StandbyBucketReader
import io.appmetrica.analytics.impl.PermissionRequestLog
import io.appmetrica.analytics.impl.ActivationBarrierWaiter
import io.appmetrica.analytics.impl.PermissionRequester
import io.appmetrica.analytics.impl.UsageStatsReader
import java.io.IOException
import Z3.MediaControllerConnection
import Z3.MediaControllerTask
import Z3.SessionPlayerTask
import Z3.SessionCommandTask
import Z3.SessionResultSender
import Z3.SessionPlayer
import Z3.ControllerInfo
import Z3.SessionResult
import Z3.MediaSessionImpl

class MultiCallbackAdapter(
    val kind: Int,
    val target: Any
) : MediaControllerTask,
    SessionCommandTask,
    SessionPlayerTask,
    sa.MappingFunction,
    s6.EncodedImageDecoder,
    c3.CodecScoreProvider,
    q.OnCloseListener,
    l9.k_2,
    s8.MediaMetadataProvider,
    g2.OnCommitContentListener,
    FunctionWithThrowable<Any?, Any?>,
    PermissionRequester,
    ActivationBarrierCallback,
    k3.TrackInfoFactory,
    n9.ListenerSetEvent,
    g.ActivityResultCallback,
    ea.h_2,
    v5.Predicate<q5.CacheKey> {

    /**
     * Only data is kept, as the target for kind 23, which copies its a into m8.PlaybackStats.v.
     */
    constructor(
        origin: m8.EventTime,
        info: Q8.j_2,
        data: Q8.MediaLoadData,
        error: IOException,
        canceled: Boolean
    ) : this(23, data)

    /**
     * origin is dropped, and the arguments are passed on in the primary constructor's order.
     */
    constructor(origin: m8.EventTime, target: Any, kind: Int) : this(kind, target)

    /**
     * target must be the array of permission strings handed to PermissionRequestLog.b.
     */
    override fun a() = PermissionRequestLog.b(target as Array<out String>)

    /**
     * The match is decided by the key's own a, given the Uri held in target.
     */
    override fun apply(value: q5.CacheKey): Boolean {
        val uri = target as Uri
        return value.a(uri)
    }

    /**
     * Turns content committed from an input method into a payload for the view held in target. It
     * returns true only if Q_2.l returns null for that payload.
     */
    override fun b(info: b6.b_2, flags: Int, opts: Bundle?): Boolean {
        val image = target as q.RichContentEditText
        val sdk = Build.VERSION.SDK_INT
        var extras = opts

        // On API 25 and up, with flag bit 0x1 set, e() runs first; if it throws, the error is
        // logged and the commit is refused with false.
        if (sdk >= 25 && (flags and 0x1) != 0) {
            try {
                (info.a as g2.InputContentInfoCompat).e()
            } catch (exception: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", exception)
                return false
            }
            val inputContentInfo = (info.a as g2.InputContentInfoCompat).h() as Parcelable

            // The caller's Bundle is copied rather than changed, so the parcelable goes into a new
            // Bundle.
            if (extras == null) {
                extras = Bundle()
            } else {
                extras = Bundle(extras)
            }
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        val view = info.a as g2.InputContentInfoCompat
        val clipData = ClipData(view.getDescription(), ClipData.Item(view.d()))
        // On API 31 and up the payload comes from V4.c_2; below that, the legacy builder gets the
        // same clip and the value 2 set directly.
        val builder: androidx.core.view.ContentPayloadBuilder = if (sdk >= 31) {
            V4.c_2(clipData, 2)
        } else {
            val compat = androidx.core.view.LegacyContentPayloadBuilder(0)
            compat.b = clipData
            compat.c = 2
            compat
        }

        builder.u(view.f())
        builder.setExtras(extras)

        return androidx.core.view.Q_2.l(image, builder.build()) == null
    }

    /**
     * Builds one TrackInfo for each track index in the group and pairs index i with p2[i]. p2
     * needs at least p1.a entries, or the loop throws.
     */
    override fun c(p0: Int, p1: J2.TrackGroup, p2: IntArray): ta.ImmutableList<*> {
        val c = target as k3.TrackSelectionParameters
        val builder = ta.ImmutableListBuilder.q()

        for (index in 0 until p1.a) {
            builder.c(k3.TrackInfo(p0, p1, index, c, p2[index]))
        }

        return builder.g()
    }

    override fun d(): Boolean {
        when (kind) {
            7 -> {
                val runner = target as cb.CustomSearchView
                // A missing E0 counts as false.
                val result = runner.E0?.d() ?: false
                val pending = runner.G0

                // The pending callback's g() runs once for each time the flag is set, because a is
                // cleared right after. It runs whatever result is.
                if (pending.a) {
                    val request = pending.d as H6.BackPressedCallback
                    request.g()
                    pending.a = false
                }
                return result
            }
            else -> {
                // Every kind other than 7 calls SearchBarView.i and always returns false.
                cb.SearchBarView.i(target as cb.SearchBarView)
                return false
            }
        }
    }

    /**
     * Builds session metadata from the notification manager's current item. Each key is written
     * only when its source is non-null, except duration, which is always written.
     */
    override fun e(player: l8.PlayerEngine): MediaMetadataCompat {
        val notification = (target as f5.NotificationManagerHolder).f
        val action = notification.b
        val current = action.s()?.d

        return MediaMetadataCompat(
            n6.MediaMetadataBuilder(26).apply {
                notification.c(null)?.let {
                    T("android.media.metadata.ARTIST", it)
                }

                notification.g(null)?.let {
                    T("android.media.metadata.TITLE", it)
                    T("android.media.metadata.DISPLAY_TITLE", it)
                }

                current?.f?.let {
                    T("android.media.metadata.DISPLAY_SUBTITLE", it.toString())
                }

                current?.g?.let {
                    T("android.media.metadata.DISPLAY_DESCRIPTION", it.toString())
                }

                // Album comes from the item's c field and falls back to a value found through
                // RadialGradientSize.s.
                val albumItem = action.s()
                (albumItem?.d?.c?.toString()
                    ?: albumItem?.let { J5.RadialGradientSize.s(it).a?.f })?.let {
                    T("android.media.metadata.ALBUM", it)
                }

                action.s()?.d?.D?.toString()?.let {
                    T("android.media.metadata.GENRE", it)
                }

                // p.h wins when present. Otherwise, if P() holds or getDuration() returns
                // -9223372036854775807, the value comes from RadialGradientSize.s(item).a.h, or -1
                // if that is missing; in other cases it is getDuration().
                val durationItem = action.s()
                R(
                    "android.media.metadata.DURATION",
                    if (action.P() || action.getDuration() == -9223372036854775807L) {
                        notification.p?.h ?: (durationItem?.let { J5.RadialGradientSize.s(it).a?.h } ?: -1L)
                    } else {
                        notification.p?.h ?: action.getDuration()
                    }
                )

                notification.e()?.let {
                    T("android.media.metadata.ART_URI", it)
                }

                // The same art value fills both ALBUM_ART and DISPLAY_ICON.
                e5.MediaNotificationManager.d(notification)?.let { art ->
                    Q("android.media.metadata.ALBUM_ART", art)
                    Q("android.media.metadata.DISPLAY_ICON", art)
                }

                RatingCompat.a(action.s()?.d?.h)?.let {
                    S("android.media.metadata.RATING", it)
                }
            }.b
        )
    }

    /**
     * The consumer in target gets the player, and controller is not used.
     */
    override fun run(player: SessionPlayer, controller: ControllerInfo) {
        (target as M2.ValueConsumer<SessionPlayer>).accept(player)
    }

    /**
     * Both paths return the same ImmediateFuture.b, so the caller cannot tell from it whether the
     * task ran.
     */
    override fun run(session: MediaSessionImpl, controller: ControllerInfo, seq: Int): Any {
        val source = target as SessionPlayerTask
        val started = ya.ImmediateFuture.b

        // When session.isReleased() holds, run is not called and started is returned at once.
        if (session.isReleased()) {
            return started
        }

        // The result with code 0 goes to the controller under seq, and only after the wrapped
        // task's run returns.
        source.run(session.player, controller)
        SessionResultSender.sendSessionResult(session, controller, seq, SessionResult(0))
        return started
    }

    override fun h(
        image: u6.EncodedImage,
        length: Int,
        quality: u6.QualityInfo,
        options: o6.ImageDecodeOptions
    ): u6.DecodedImage {
        val factory = target as AnimatedFactoryV2Impl
        // factory.e is created on the first call and kept on the factory, so later calls reuse it.
        if (factory.e == null) {
            factory.e = i6.AnimatedImageFactory(
                app.clicks.AnimatedBackendSupplier(1, factory),
                factory.a,
                factory.k
            )
        }

        val fastFactory = factory.e
        val config = options.b

        // Throws as soon as the static AnimatedImageFactory.b is null, before any buffer reference
        // is taken.
        if (i6.AnimatedImageFactory.b == null) {
            throw UnsupportedOperationException(
                "To encode animated webp please add the dependency to the animated-webp module"
            )
        }

        val reference = n6.ValueRef.c(image.a)

        // The finally closes the reference even when decoding throws.
        try {
            val pooled = reference.p() as w6.PooledByteBuffer
            // Decodes from b() when it is non-null, otherwise from c() together with p().
            val decoded = if (pooled.b() != null) {
                GifImage.a(pooled.b(), options)
            } else {
                GifImage.b(pooled.c(), pooled.p(), options)
            }

            return i6.AnimatedImageFactory.a(image.k, options, decoded)
        } finally {
            reference.close()
        }
    }

    override fun run(p0: MediaControllerConnection) {
        val controller = p0.a
        val options = target as Bundle
        // Nothing happens unless p0.p() holds. t is recomputed from the new options first, because
        // D then reads the new t to derive u.
        if (p0.p()) {
            val previousState = p0.t
            val previousOptions = p0.u
            p0.I = options
            p0.t = MediaControllerConnection.E(
                p0.s,
                p0.r,
                p0.v,
                p0.y,
                options
            )
            p0.u = MediaControllerConnection.D(
                p0.t,
                p0.r,
                p0.I,
                p0.v,
                p0.y
            )
            // Each change is found with an equals check against the value saved before
            // recomputing.
            val playbackStateChanged = p0.t != previousState
            val optionsChanged = p0.u != previousOptions

            // Preconditions.A checks that the current thread's looper is the controller's f.looper
            // before any listener is called.
            ee.Preconditions.A(Looper.myLooper() == controller.f.looper)

            val listeners = controller.e

            // Listeners are told only of what actually changed.
            if (playbackStateChanged) {
                listeners.r()
            }
            if (optionsChanged) {
                listeners.q()
            }
        }
    }

    /**
     * Depending on kind, either hands target to a player event listener or writes it into
     * PlaybackStats.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            17 -> {
                val track = target as l8.MediaMetadata
                (p1 as l8.PlayerEventListener).C(track)
            }
            18 -> {
                val frame = target as n8.VideoSize
                (p1 as l8.PlayerEventListener).s(frame)
            }
            19 -> {
                val text = target as Z8.CueGroup
                (p1 as l8.PlayerEventListener).z(text)
            }
            20 -> {
                // Kind 20 passes wrapper.a.Y rather than the wrapper itself.
                val wrapper = target as l8.p_2
                (p1 as l8.PlayerEventListener).C(wrapper.a.Y)
            }
            21 -> {
                val imagery = target as G8.TimedMetadata
                (p1 as l8.PlayerEventListener).t(imagery)
            }
            23 -> {
                val provider = target as Q8.MediaLoadData
                (p1 as m8.PlaybackStats).v = provider.a
            }
            24 -> {
                val provider = target as l8.PlaybackException
                (p1 as m8.PlaybackStats).n = provider
            }
            else -> {
                // Any kind not matched above adds the counters' h and f into x and y, so the
                // totals build up across calls.
                val stats = target as T2.DecoderCounters
                p1 as m8.PlaybackStats
                p1.x += stats.h
                p1.y += stats.f
            }
        }
    }

    fun j(display: Display?) {
        val helper = target as o9.VideoFrameReleaseHelper
        if (display != null) {
            // Frame period in nanoseconds; the offset is 80% of it.
            helper.vsyncDurationNs = (1000000000.0 / display.refreshRate).toLong()
            // At 60 Hz: 1e9 / 60 gives vsyncDurationNs = 16,666,666 ns, and vsyncOffsetNs = 16,666,666 * 80 / 100 =
            // 13,333,332 ns.
            helper.vsyncOffsetNs = (helper.vsyncDurationNs * 80L) / 100L
        } else {
            n9.SntpClientState.L("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            // With no display, both fields get -9223372036854775807 in place of a measured period.
            helper.vsyncDurationNs = -9223372036854775807L
            helper.vsyncOffsetNs = -9223372036854775807L
        }
    }

    override fun m(value: Any?) {
        val module = target as ReactNativeFsModule
        // value is cast to Uri, so any other type throws.
        ReactNativeFsModule.a(module, value as Uri)
    }

    override fun onWaitFinished() {
        val secondWait = target as ActivationBarrierWaiter
        // The stored waiter is handed to ActivationBarrierWaiter.a once the barrier wait ends.
        ActivationBarrierWaiter.a(secondWait)
    }

    override fun x(): l9.l {
        // Returns target itself, cast to l9.L_2.
        return target as l9.L_2
    }

    /**
     * Scores a codec for the format in target: 1 when the mime matches and both capability checks
     * pass, 0 otherwise.
     */
    override fun a(p0: Any?): Int {
        val format = target as J2.Format
        val codec = p0 as c3.CodecInfo
        val mime = codec.b
        // A mime that equals neither format.n nor CodecUtil.b(format) gives 0 before the
        // capability checks run.
        if (mime != format.n && mime != c3.CodecUtil.b(format)) {
            return 0
        }
        if (codec.c(format, false) && codec.d(format)) {
            return 1
        }
        return 0
    }

    override fun apply(input: Any?): Any? {
        // Kind 3 shrinks a bitmap, and every other kind passes target and input to
        // StandbyBucketReader.b.
        when (kind) {
            3 -> {
                val settings = target as E.BitmapSizeLimit
                var bitmap = input as Bitmap
                val maxSize = settings.b
                // Downscale so that neither side exceeds the limit.
                if (bitmap.width > maxSize || bitmap.height > maxSize) {
                    val limit = maxSize.toFloat()
                    val width = bitmap.width.toFloat()
                    val height = bitmap.height.toFloat()
                    // Example: with a limit of 1000 and a 4000x2000 bitmap, scale is min(0.25,
                    // 0.5) = 0.25, which gives 1000x500 and keeps the aspect ratio.
                    val scale = Math.min(limit / width, limit / height)
                    bitmap = Bitmap.createScaledBitmap(bitmap, (width * scale).toInt(), (height * scale).toInt(), true)
                }
                // On API 31 and up, asShared is applied to the returned bitmap, whether it was
                // scaled or not.
                return if (Build.VERSION.SDK_INT >= 31) bitmap.asShared() else bitmap
            }
            else -> return StandbyBucketReader.b(target as UsageStatsReader, input as UsageStatsManager)
        }
    }
}

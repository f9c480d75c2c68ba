/*
 * Adapts one untyped delegate object to many unrelated callback and visitor interfaces: each
 * override casts `delegate` to the single type it expects, then forwards the call or reads that
 * object's fields. An instance is usable only through the interfaces whose expected type matches
 * the object it was built with; any other call fails at the cast. The descriptor-visitor overrides
 * turn function, constructor, accessor and property descriptors into reflection objects owned by a
 * `KDeclarationContainerImpl` delegate, and return null for other descriptor kinds. Other groups
 * forward to `MediaCodec`, a `ReentrantLock`, a DASH time-offset callback, a media notification
 * manager, and a file-system module that maps picker results to paths.
 */
package app.bridge2

import saveable.ClassRef
import G4.ImageRequestBuilder
import M2.NamedThreadFactory
import T8.DashSntpCallback
import Uc.DefinedMember
import Z3.VideoDisplayListener
import android.app.PendingIntent
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.media.MediaCodec
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import c3.DisplayReporter
import compat.AccessibilityViewCommand
import com.doublesymmetry.trackplayer.service.MusicService
import com.facebook.fresco.animation.factory.AnimatedFactoryV2Impl
import com.facebook.react.uimanager.y_2
import e5.MediaNotificationManager
import ee.PropertyDefinition
import expo.modules.filesystem.FileSystemDirectory
import expo.modules.filesystem.FileSystemFile
import expo.modules.filesystem.FileSystemPath
import expo.modules.kotlin.views.ComposeFunctionHolder
import f2.s_2
import fc.PickedEntryType
import he.KDeclarationContainerImpl
import he.KFunctionImpl
import he.KMutableProperty1Impl
import he.KProperty0Impl
import he.KProperty1Impl
import app.ui.props.LazyKTypes
import j0.CarouselPageSize
import java.io.IOException
import java.io.Serializable
import java.util.ConcurrentModificationException
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.typeOf
import l8.MediaItem
import l8.PlayerEngine
import l9.LoaderCallback
import l9.Loadable
import ne.PagerAccessibilityProvider
import ne.DeclarationDescriptorVisitor
import ne.FunctionDescriptor
import p.MenuBuilder
import q.SnapPosition
import q5.AnimatedDrawableUtil
import qe.A_2
import qe.PropertyDescriptor
import qe.PropertyGetterDescriptor
import qe.PropertySetterDescriptor
import qe.S_2
import r2.MetadataRepoLoader
import sf.CoroutineLauncher
import u9.BitmapCallback

/**
 * The only state: every method re-reads and casts this field on each call, so reassigning it
 * switches the target for all later calls, and a null or mismatched value makes the delegating
 * methods throw at the cast.
 */
open class DelegatingBridge(@JvmField var delegate: Any?) :
    j6.AnimatedDrawableBackendProvider,
    DisplayReporter,
    AccessibilityViewCommand,
    k9.MediaDescriptionAdapter,
    ia.FontApplier,
    DeclarationDescriptorVisitor,
    F.Lockable,
    SnapPosition,
    p.MenuBuilderCallback,
    nf.GraphNeighbors,
    n6.CacheValueSizer,
    LoaderCallback,
    o9.CodecBufferEnqueuer,
    q.n_2,
    s_2,
    MetadataRepoLoader,
    g.ActivityResultCallback {

    /**
     * The sizer becomes the delegate, so p() forwards entry sizes to it.
     */
    constructor(owner: n6.LruCountingMemoryCache, delegate: n6.CacheValueSizer) : this(delegate)

    /**
     * With a null delegate only the overrides that never touch it work, such as the null-returning
     * visitor methods, F(), H(), flush(), start(), shutdown() and v().
     */
    constructor() : this(null)

    /**
     * Constructor, getter and setter descriptors are routed here through K(), h() and w(), so all
     * of them become a KFunctionImpl bound to the delegate container.
     */
    override fun A(descriptor: FunctionDescriptor, data: Any?): Any? {
        return KFunctionImpl(this.delegate as KDeclarationContainerImpl, descriptor)
    }

    /**
     * The callback only runs if the n9.SntpClientState.j flag, read under the n9.SntpClientState.i lock, is set. Otherwise
     * this takes the same failure path as s(): it logs, calls v(true) on the source and returns.
     */
    override fun B(loadable: Loadable, elapsedMs: Long, durationMs: Long) {
        val callback = this.delegate as DashSntpCallback
        val initialized = synchronized(n9.SntpClientState.i) {
            n9.SntpClientState.j
        }
        if (!initialized) {
            val error = IOException(ConcurrentModificationException())
            val source = callback.a
            n9.SntpClientState.q("DashMediaSource", "Failed to resolve time offset.", error)
            source.v(true)
            return
        }
        callback.a()
    }

    override fun C(result: h6.AnimatedImageResult, bounds: Rect): j6.AnimatedDrawableBackend {
        val animatedFactoryV2Impl = this.delegate as AnimatedFactoryV2Impl
        // The cache is created once and stored on the factory, so every backend built later
        // through the same factory shares that instance.
        if (animatedFactoryV2Impl.g == null) {
            animatedFactoryV2Impl.g = AnimatedDrawableUtil()
        }
        val cache = animatedFactoryV2Impl.g
        val downscale = animatedFactoryV2Impl.d
        return j6.AnimatedDrawableBackend(cache, result, bounds, downscale)
    }

    override fun D(loadable: Loadable, elapsedMs: Long, durationMs: Long, released: Boolean) {
        // do nothing
    }

    override fun E(player: PlayerEngine, callback: BitmapCallback): Bitmap? {
        val adapter = this.delegate as MediaNotificationManager
        val service: MusicService = adapter.a
        val bitmap = MediaNotificationManager.d(adapter)
        // A bitmap already held by the manager is returned at once and no load is started.
        if (bitmap != null) {
            return bitmap
        }
        val artworkUrl = adapter.e()
        val headers = adapter.f()
        val mediaItem: MediaItem? = player.s()
        val metadata: d5.AudioItemHolder? = if (mediaItem != null) J5.RadialGradientSize.s(mediaItem) else null
        // A load starts only when an artwork URL exists and the current item's metadata has no b
        // value; it is launched through CoroutineLauncher.d and not awaited, so this method
        // returns adapter.m as it stands at that moment.
        if (artworkUrl != null && metadata?.b == null) {
            val imageLoader = x4.SingletonImageLoader.a(service)
            val builder = ImageRequestBuilder(service)
            builder.c = artworkUrl
            builder.f = headers.h()
            builder.d = ClassRef(metadata, 29, adapter)
            builder.k = null
            builder.l = null
            builder.m_2 = 0
            val request = builder.a()
            CoroutineLauncher.d(imageLoader.c, c5.ImageRequestTask(imageLoader, request, null, 28))
        }
        return adapter.m
    }

    override fun F() {}

    override fun G(player: PlayerEngine): PendingIntent? {
        return (this.delegate as MediaNotificationManager).g
    }

    override fun H() {}

    override fun I(descriptor: qe.C_2, data: Any?): Any? {
        return null
    }

    override fun J(menu: MenuBuilder) {
        val actionBar = this.delegate as k.ToolbarActionBar
        val callback: Window.Callback = actionBar.c
        // When that check is true the panel is reported closed and never prepared; otherwise the
        // menu is reported open only if onPreparePanel accepts it.
        if (actionBar.b.a.o()) {
            callback.onPanelClosed(108, menu)
            return
        }
        if (callback.onPreparePanel(0, null, menu)) {
            callback.onMenuOpened(108, menu)
        }
    }

    override fun K(descriptor: qe.ConstructorDescriptor, data: Any?): Any? {
        return A(descriptor, data)
    }

    fun addEntry(entry: p3.j_2) {
        // Entries are keyed by the first element of entry.e, so the first entry seen for a key
        // wins, later ones with the same key are dropped, and entries with an empty e are ignored;
        // the LinkedHashMap keeps insertion order.
        val entries = this.delegate as LinkedHashMap<Any?, Any?>
        val timestamps = entry.e
        if (timestamps.size > 0 && !entries.containsKey(timestamps[0])) {
            entries[entry.e[0]] = entry
        }
    }

    // Only fails fast when the delegate is missing.
    fun reset() {
        (this.delegate as o0.p_2).javaClass
    }

    fun getContentResolver(): ContentResolver {
        // Resolved on every call, so parsePickedFiles repeats the lookup for each URI and throws
        // IllegalArgumentException as soon as the context is gone.
        val context: Context = (this.delegate as Cc.FileSystemModule).b().b.f()
            ?: throw IllegalArgumentException("React Application Context is null")
        return context.contentResolver
    }

    fun parsePickedFiles(serializable: Serializable, resultCode: Int, intent: Intent?): fc.FilePickerResult {
        val type: PickedEntryType = (serializable as fc.FilePickerOptions).d
        // A resultCode of 0 (RESULT_CANCELED) or a missing intent gives fc.PickerCancelled.a.
        if (resultCode != 0 && intent != null) {
            // Keeps only the read and write grant bits from the result; for example, an intent
            // that granted read only yields a read-only persisted permission.
            val takeFlags = intent.flags and (Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // Handle single file selection
            if (intent.clipData == null) {
                val data: Uri? = intent.data
                if (data != null) {
                    getContentResolver().takePersistableUriPermission(data, takeFlags)
                }
                // Ordinal 0 builds a file path and 1 a directory path; a missing data URI still
                // gives one path, built on Uri.EMPTY, with no permission taken.
                val resultPath: FileSystemPath = when (type.ordinal) {
                    0 -> FileSystemFile(data ?: Uri.EMPTY, 0)
                    1 -> FileSystemDirectory(data ?: Uri.EMPTY, 0)
                    else -> throw B7.NoWhenBranchMatchedException(0)
                }
                return fc.PickedFiles(y_2.S(resultPath))
            }

            // Handle multiple file selection
            val result = ArrayList<FileSystemPath>()
            // Items with a null URI are skipped, so a multi-select can return PickedFiles with
            // fewer paths than items, even none, rather than the cancelled result.
            val clipData: ClipData = intent.clipData!!
            val itemCount = clipData.itemCount
            for (index in 0 until itemCount) {
                val uri = intent.clipData!!.getItemAt(index).uri
                if (uri != null) {
                    getContentResolver().takePersistableUriPermission(uri, takeFlags)
                    val resultPath: FileSystemPath = when (type.ordinal) {
                        0 -> FileSystemFile(uri, 0)
                        1 -> FileSystemDirectory(uri, 0)
                        else -> throw B7.NoWhenBranchMatchedException(0)
                    }
                    result.add(resultPath)
                }
            }
            return fc.PickedFiles(result)
        }
        return fc.PickerCancelled.a
    }

    fun defineProperty(property: PropertyDefinition): Any {
        val definition = this.delegate as Fe.d_2
        val name = property.name
        // Each parameter type is first looked up in the shared built-in table keyed by the class
        // and a false flag; on a miss it is built from a LazyKType, and if that construction
        // throws, from typeOf instead.
        val composeType = ((Mc.BuiltInTypes.a as Map<*, *>)[Pair(ComposeFunctionHolder::class, false)] as Mc.ParameterType?)
            ?: Mc.ParameterType(
                runCatching {
                    Nc.LazyKType(
                        O6.TypeArgumentClass.X(
                            Id.Types.b(
                                ComposeFunctionHolder::class.java,
                                false,
                                listOf(Id.Types.a(Uc.ComposableViewProps::class.java, false, null)),
                            ),
                        ),
                        LazyKTypes.C,
                    )
                }.getOrNull() ?: Kf.k_2.V(typeOf<ComposeFunctionHolder<Uc.ComposableViewProps>>()),
                null,
            )
        val stringType = ((Mc.BuiltInTypes.a as Map<*, *>)[Pair(String::class, false)] as Mc.ParameterType?)
            ?: Mc.ParameterType(
                runCatching {
                    Nc.LazyKType(O6.TypeArgumentClass.X(Id.Types.i), LazyKTypes.D)
                }.getOrNull() ?: Kf.k_2.V(typeOf<String>()),
                null,
            )
        // Registers the property name with exactly two argument types, the composable holder then
        // String, in that order.
        definition.S(name, arrayOf(composeType, stringType))
        return DefinedMember(property.name, 0)
    }

    override fun a(callback: K2.EmojiMetadataLoadCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 2)
        // No core threads and at most one worker with a 15-second keep-alive, so the single loader
        // thread exits after 15 idle seconds; the executor is handed to the task as well.
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(Cb.EmojiFontProviderLoader(this, callback, executor, 26))
    }

    override fun b(bundle: Bundle) {
        (this.delegate as MediaCodec).setParameters(bundle)
    }

    /**
     * The offset is always 0; flags and presentationTimeUs arrive in the opposite order to
     * queueInputBuffer and are swapped here.
     */
    override fun c(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        (this.delegate as MediaCodec)
            .queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun d(descriptor: qe.h_2, data: Any?): Any? {
        return null
    }

    override fun e(descriptor: qe.v_2, data: Any?): Any? {
        return null
    }

    override fun f(view: View): Boolean {
        // The next index comes from the view passed in, but the scroll is applied to owner.d, and
        // only when its r flag is set; true is returned even when nothing moves.
        val pager = view as q4.ViewPager
        val owner = this.delegate as PagerAccessibilityProvider
        val nextItem = pager.currentItem + 1
        val target = owner.d as q4.ViewPager
        if (target.r) {
            target.c(nextItem, true)
        }
        return true
    }

    override fun flush() {
        // do nothing
    }

    override fun g(index: Int, cryptoInfo: S2.SampleCryptoInfo, presentationTimeUs: Long, flags: Int) {
        (this.delegate as MediaCodec)
            .queueSecureInputBuffer(index, 0, cryptoInfo.i, presentationTimeUs, flags)
    }

    override fun h(descriptor: PropertyGetterDescriptor, data: Any?): Any? {
        return A(descriptor, data)
    }

    override fun i(tracker: VideoDisplayListener) {
        tracker.j((this.delegate as WindowManager).defaultDisplay)
    }

    override fun j(player: PlayerEngine): CharSequence {
        // A null title from the manager becomes an empty string, so the caller always gets a
        // non-null value; l() does the same.
        return (this.delegate as MediaNotificationManager).g(null) ?: ""
    }

    override fun k(data: Any?, descriptor: A_2): Any? {
        return null
    }

    override fun l(player: PlayerEngine): CharSequence {
        return (this.delegate as MediaNotificationManager).c(null) ?: ""
    }

    override fun lock() {
        (this.delegate as ReentrantLock).lock()
    }

    override fun m(value: Any?) {
        val continuation = this.delegate as sf.AwaitingContinuation
        // The value is delivered only when y() reports true; otherwise it is dropped without
        // error.
        if (continuation.y()) {
            continuation.g(value)
        }
    }

    override fun n(node: Any?): Iterable<Any?> {
        val resolver = this.delegate as me.ClassDescriptorMapper
        // Each direct supertype is mapped to its class descriptor, replaced by the resolver's
        // result when f() returns one; supertypes whose classifier is missing or not a
        // ClassDescriptor are left out.
        val supertypes: Collection<df.KotlinType> = (node as ne.ClassDescriptor).e0().C()
        val result = ArrayList<Any?>()
        for (supertype in supertypes) {
            val classifier = supertype.m().B()
            var resolved: ne.ClassDescriptor? = null
            val original: ne.ClassifierDescriptor? = classifier?.a()
            val classDescriptor = original as? ne.ClassDescriptor
            if (classDescriptor != null) {
                resolved = resolver.f(classDescriptor) ?: classDescriptor
            }
            if (resolved != null) {
                result.add(resolved)
            }
        }
        return result
    }

    /**
     * Only the index and count are used.
     */
    override fun o(layoutSize: Int, itemSize: Int, beforePadding: Int, afterPadding: Int, index: Int, count: Int): Int {
        return gc.k_2.L((this.delegate as CarouselPageSize).d.value, index, count)
    }

    override fun p(item: Any?): Int {
        // An entry's size is whatever the delegate sizer gives for entry.b.p().
        val entry = item as n6.CacheEntry
        return (this.delegate as n6.CacheValueSizer).p(entry.b.p())
    }

    override fun q(descriptor: qe.z_2, data: Any?): Any? {
        return null
    }

    override fun r(player: PlayerEngine): CharSequence {
        return player.getMediaMetadata().displayTitle
    }

    override fun s(loadable: Loadable, error: IOException, errorCount: Int): E8.LoadErrorAction {
        // Every load error, whatever errorCount is, is logged, calls v(true) on the source and
        // returns the same l9.Loader.e action.
        val source = (this.delegate as DashSntpCallback).a
        n9.SntpClientState.q("DashMediaSource", "Failed to resolve time offset.", error)
        source.v(true)
        return l9.Loader.e
    }

    override fun shutdown() {
        // do nothing
    }

    override fun start() {
        // do nothing
    }

    override fun t(descriptor: S_2, data: Any?): Any? {
        return null
    }

    override fun u(descriptor: qe.f_2, data: Any?): Any? {
        return null
    }

    override fun unlock() {
        (this.delegate as ReentrantLock).unlock()
    }

    override fun v(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    override fun w(descriptor: PropertySetterDescriptor, data: Any?): Any? {
        return A(descriptor, data)
    }

    override fun x(descriptor: PropertyDescriptor, data: Any?): Any? {
        val container = this.delegate as KDeclarationContainerImpl
        // Counts the non-null u and v slots; for example, u set and v null gives 1, so a
        // descriptor with g set becomes KMutableProperty1Impl and one without becomes
        // KProperty1Impl.
        val receiverCount = (if (descriptor.u != null) 1 else 0) + (if (descriptor.v != null) 1 else 0)

        if (descriptor.g) {
            if (receiverCount == 0) {
                return he.KMutableProperty0Impl(container, descriptor)
            }
            if (receiverCount == 1) {
                return KMutableProperty1Impl(container, descriptor)
            }
            if (receiverCount == 2) {
                return he.KMutableProperty2Impl(container, descriptor)
            }
        } else {
            if (receiverCount == 0) {
                return KProperty0Impl(container, descriptor)
            }
            if (receiverCount == 1) {
                return KProperty1Impl(container, descriptor)
            }
            if (receiverCount == 2) {
                return he.KProperty2Impl(container, descriptor)
            }
        }
        throw Jd.ReflectionInternalError("Unsupported property: " + descriptor, 2)
    }

    override fun y(descriptor: qe.x_2, data: Any?): Any? {
        return null
    }

    override fun z(typeface: Typeface) {
        val target = this.delegate as ea.CollapsingTextHelper
        // The helper is recalculated with l(false) only when t() reports the typeface was taken.
        if (target.t(typeface)) {
            target.l(false)
        }
    }
}

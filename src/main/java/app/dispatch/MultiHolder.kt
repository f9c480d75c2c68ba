/*
 * Holds four untyped slots, owner, first, second and third, plus a kind tag, and each secondary
 * constructor fills those slots for one role and records its kind. Methods cast the slots to the
 * types their role expects: resolving React Native view managers from package lists, tracking
 * connected media controllers and their command sets under a shared lock, building radial gradient
 * shaders, decoding PGS and VobSub bitmap subtitles, collecting annotation arguments, promoting
 * queued async HTTP calls onto a thread pool, finishing file downloads and caching ViewModels. A
 * method used on an instance built for another role casts a slot to the wrong type and fails.
 * Where kind changes behaviour, as in a, m0 and toString, it selects the branch.
 */
package app.dispatch

import Bf.ResponseBody
import J2.PlaybackError
import Z3.ControllerInfo
import Z3.LegacyMediaBrowserService
import Z3.MediaSessionImpl
import Z3.SequencedFutureManager
import Z3.SessionCommand
import Z3.SessionCommands
import Z3.f1_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.service.media.MediaBrowserService
import android.util.Log
import android.util.SparseArray
import android.view.ViewGroup
import android.view.autofill.AutofillId
import android.view.autofill.AutofillManager
import androidx.core.util.Pools.SimplePool
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelFactory
import androidx.lifecycle.ViewModelStore
import cb.e0_2
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ViewManager
import com.facebook.react.uimanager.ViewManagerResolver
import expo.modules.filesystem.legacy.DownloadOptionsLegacy
import h3.TrackGroupArray
import java.io.File
import java.io.IOException
import java.io.InterruptedIOException
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.Arrays
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.Inflater
import kotlin.Pair
import ne.TypeAliasDescriptor
import q.AnnotationReader
import ta.ImmutableList

class MultiHolder(
  @JvmField
  var owner: Any?,
  @JvmField
  var first: Any?,
  @JvmField
  var second: Any?,
  @JvmField
  var third: Any?,
  @JvmField
  var kind: Int
) : ViewManagerResolver,
  Fe.MemberAnnotationVisitor,
  Fe.AnnotationArgumentVisitor,
  Fe.AnnotationArrayArgumentVisitor,
  G0.Autofill,
  H7.Gradient,
  M3.SubtitleParser,
  Ze.ClassDataFinder,
  Bf.HttpCallback {

  /**
   * Only packages of type H6.LazyViewManagerPackage are lazy; their names are gathered without creating any manager.
   */
  @Synchronized
  fun lazyViewManagerNames(): HashSet<String> {
    val names = HashSet<String>()
    // owner holds the package list and first the host context, as set by the kind-0 constructor;
    // packages that are not lazy are skipped here because eagerViewManagers covers them.
    for (reactPackage in owner as ArrayList<H6.ViewManagerPackage>) {
      if (reactPackage is H6.LazyViewManagerPackage) {
        val viewManagerNames: Collection<String>? =
          reactPackage.getViewManagerNames(first as ReactHostContext)
        // A package returning null is reported as a soft error and skipped, so one faulty package
        // does not stop names being collected from the rest.
        if (viewManagerNames == null) {
          com.facebook.imagepipeline.nativecode.ReactSoftErrorReporter.r0(
            first as ReactHostContext,
            "The ReactPackage called: `" + reactPackage.javaClass.simpleName +
              "` is returning null for getViewManagerNames(). This is violating the signature of the method. That method should be updated to return an empty collection."
          )
          continue
        }
        names.addAll(viewManagerNames)
      }
    }
    return names
  }

  fun getControllerPlayerData(controller: ControllerInfo): PlaybackError? {
    synchronized(owner!!) {
      if ((second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>? == null) {
        return null
      }
    }
    return null
  }

  fun getControllerSessionData(controller: ControllerInfo): f1_2? {
    synchronized(owner!!) {
      if ((second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>? == null) {
        return null
      }
    }
    return null
  }

  /**
   * D, E, o, s and v forward straight to the AnnotationReader in first, so an instance wrapping a
   * reader acts as its argument visitor.
   */
  override fun D(classId: Me.ClassId, name: Me.DeclarationName): Fe.AnnotationArgumentVisitor? = (first as AnnotationReader).D(classId, name)

  override fun E(name: Me.DeclarationName, value: Any?) {
    (first as AnnotationReader).E(name, value)
  }

  fun getControllerSequencer(controller: ControllerInfo): SequencedFutureManager? {
    // The record is fetched under the owner lock, but the sequencer is read after the lock is
    // released; null means the controller is not registered.
    val info = synchronized(owner!!) {
      (second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>?
    }
    if (info != null) {
      return info.sequencedFutureManager
    }
    return null
  }

  override fun G(viewManagerName: String): ViewManager<*, *>? {
    // The cache check and lazy creation run together under this, so two threads asking for the
    // same missing name cannot both create and store a manager.
    val manager: ViewManager<*, *>? = synchronized(this) {
      val cache = second as HashMap<String, ViewManager<*, *>>
      // second caches lazily created managers by name; on a miss, lazy packages are asked in list
      // order and the first non-null manager is stored and used. A name no lazy package provides
      // is not cached, so later lookups ask the packages again.
      if (!cache.containsKey(viewManagerName)) {
        var created: ViewManager<*, *>? = null
        for (reactPackage in owner as ArrayList<H6.ViewManagerPackage>) {
          if (reactPackage is H6.LazyViewManagerPackage) {
            val candidate: ViewManager<*, *>? =
              reactPackage.createViewManager(first as ReactHostContext, viewManagerName)
            if (candidate != null) {
              cache[viewManagerName] = candidate
              created = candidate
              break
            }
          }
        }
        created
      } else {
        cache[viewManagerName]
      }
    }
    if (manager != null) {
      return manager
    }
    // Names no lazy package knows fall back to the eager map, which is built once; a name found in
    // neither yields null.
    return eagerViewManagers()[viewManagerName]
  }

  override fun H(): HashSet<String> {
    // Both sources go into one set, so a name offered both lazily and eagerly appears once.
    val names = HashSet<String>()
    names.addAll(lazyViewManagerNames())
    names.addAll(eagerViewManagers().keys)
    return names
  }

  fun <VM : ViewModel> getViewModel(modelClass: ee.ClassReference<VM>, key: String): VM {
    // third is the private object made by the kind-2 constructor and serves only as the lock, so
    // the store lookup, creation and replacement happen as one step.
    return synchronized(third as u9.BitmapCallback) {
      val store = owner as ViewModelStore
      // When modelClass.A(existing) is true the stored model is reused; with a
      // SavedStateViewModelFactory whose d is non-null, ViewModelSupport.a is first called with
      // the model, e and d.
      val existing = store.a.get(key) as ViewModel?
      if (modelClass.A(existing)) {
        val factory = this.first as ViewModelFactory
        if (factory is androidx.lifecycle.SavedStateViewModelFactory) {
          val lifecycle = factory.d
          if (lifecycle != null) {
            val registry = factory.e
            androidx.lifecycle.ViewModelSupport.a(existing!!, registry!!, lifecycle)
          }
        }
        existing as VM
      } else {
        // A fresh extras object is built on each creation, so the key put here goes into that
        // object and not into the default extras held in second.
        val extras = C2.MutableCreationExtras(this.second as C2.CreationExtras)
        val viewModelKey = androidx.lifecycle.ViewModelSupport.d
        extras.a.put(viewModelKey, key)
        val factory = this.first as ViewModelFactory
        // Creation tries three factory overloads in turn: d with the class reference and extras,
        // then c with the mapped class and extras, then a with the class alone, each reached only
        // when the previous one throws AbstractMethodError.
        val created: VM = try {
          factory.d(modelClass, extras)
        } catch (e: AbstractMethodError) {
          try {
            factory.c(hd.JvmClassMapping.M(modelClass), extras)
          } catch (e2: AbstractMethodError) {
            factory.a(hd.JvmClassMapping.M(modelClass))
          }
        }
        // The new model replaces whatever the store held under the key, and a displaced model, if
        // any, has a() called on it.
        val replaced = (owner as ViewModelStore).a.put(key, created) as ViewModel?
        replaced?.a()
        created
      }
    }
  }

  fun isConnected(controller: ControllerInfo): Boolean {
    // Being connected means only having a record in second; the lock keeps this check consistent
    // with addController and removeController.
    return synchronized(owner!!) {
      (second as u.InsertionOrderedMap<Any?, Any?>).get(controller) != null
    }
  }

  fun isPlayerCommandAvailable(controller: ControllerInfo, commandCode: Int): Boolean {
    val info = synchronized(owner!!) {
      (second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>?
    }
    // The session is held weakly, so once it has been collected this returns false. A command
    // counts only when the controller's granted playerCommands and the player's own available
    // commands both contain it.
    val session = (third as WeakReference<*>).get() as MediaSessionImpl?
    return info != null && info.playerCommands.contains(commandCode) && session != null && session.player.getAvailableCommands().contains(commandCode)
  }

  fun chainContains(value: TypeAliasDescriptor): Boolean {
    // Walks up the owner chain: true when first at any level equals value, false once the chain
    // runs out. For a chain c, b, a with a as the root, chainContains on c checks c.first, then
    // b.first, then a.first.
    if ((first as TypeAliasDescriptor) != value) {
      val parent = owner as MultiHolder?
      if (if (parent != null) !parent.chainContains(value) else true) {
        return false
      }
    }
    return true
  }

  fun isSessionCommandCodeAvailable(controller: ControllerInfo, commandCode: Int): Boolean {
    val info = synchronized(owner!!) {
      (this.second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>?
    }
    if (info != null) {
      val commands = info.sessionCommands
      var found = false
      // A commandCode of 0 fails this precondition, with a message pointing custom commands to the
      // SessionCommand overload.
      ee.Preconditions.n("Use contains(Command) for custom command", commandCode != 0)
      // Linear scan that stops at the first command with a matching code; an unregistered
      // controller gives false.
      val iterator = commands.commands.iterator()
      while (iterator.hasNext()) {
        if ((iterator.next() as SessionCommand).commandCode == commandCode) {
          found = true
          break
        }
      }
      return found
    }
    return false
  }

  fun isSessionCommandAvailable(controller: ControllerInfo, command: SessionCommand): Boolean {
    val info = synchronized(owner!!) {
      (second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>?
    }
    if (info != null) {
      val commands = info.sessionCommands.commands
      // A command missing from the granted set still passes when PredefinedCommandMatcher accepts
      // its customAction, but only for a registered controller.
      if (commands.contains(command) || Z3.PredefinedCommandMatcher.isPredefinedCommand(command.customAction)) {
        return true
      }
    }
    return false
  }

  fun startBrowserService() {
    // The framework service is stored in first before onCreate runs, so code reached from onCreate
    // can already find it there.
    val service: MediaBrowserService = a4.FrameworkBrowserService(this, third as LegacyMediaBrowserService)
    first = service
    service.onCreate()
  }

  override fun P0(): Int {
    return when (kind) {
      11 -> 2
      else -> 2
    }
  }

  fun promoteReadyCalls() {
    // Calls move from the waiting deque in first to the running deque in second under the lock,
    // but are submitted after the lock is released, so executor submission happens outside it.
    val executableCalls = ArrayList<Ff.AsyncCall>()
    synchronized(this) {
      val iterator = (this.first as ArrayDeque<Ff.AsyncCall>).iterator()
      while (iterator.hasNext()) {
        val call = iterator.next()
        // No more calls are promoted once 64 are running, and a call whose counter b is 5 or more
        // is skipped and stays queued. With 63 running and three eligible calls waiting, only the
        // first moves.
        if ((second as ArrayDeque<*>).size >= 64) {
          break
        }
        if (call.b.get() < 5) {
          iterator.remove()
          // The counter is raised on promotion and lowered again in finishedAsync, so it tracks
          // this call's presence in running deques.
          call.b.incrementAndGet()
          executableCalls.add(call)
          (second as ArrayDeque<Ff.AsyncCall>).add(call)
        }
      }
      synchronized(this) {
        (second as ArrayDeque<*>).size
        (third as ArrayDeque<*>).size
      }
    }
    val size = executableCalls.size
    for (i in 0 until size) {
      val call = executableCalls[i]
      // The pool is created on first use.
      val executor = executorService()
      val realCall = call.c
      try {
        try {
          (executor as ThreadPoolExecutor).execute(call)
          continue
        } catch (e: RejectedExecutionException) {
          val interrupted = InterruptedIOException("executor rejected")
          interrupted.initCause(e)
          realCall.j(interrupted)
          call.a.p(realCall, interrupted)
        }
      } catch (t: Throwable) {
        realCall.a.a.finishedAsync(call)
        throw t
      }
      realCall.a.a.finishedAsync(call)
    }
  }

  fun cornerRadii(x: Float, y: Float, width: Float, height: Float, size: H7.RadialGradientSizeKeyword): Pair<Float, Float> {
    // Picks the corner nearest to the center for CLOSEST_CORNER and the farthest for any other
    // keyword; on ties the lower corner index is kept because both comparisons are strict.
    val zero = 0.0f
    val corners = arrayOf(Pair(zero, zero), Pair(width, zero), Pair(width, height), Pair(zero, height))
    var cornerIndex = 0
    val exponent = 2.0
    var distance = Math.sqrt(
      (Math.pow((x - corners[0].first).toDouble(), exponent).toFloat() +
        Math.pow((y - corners[0].second).toDouble(), exponent).toFloat()).toDouble()
    ).toFloat()
    val closest = size == H7.RadialGradientSizeKeyword.CLOSEST_CORNER
    for (i in 1 until 4) {
      val candidate = Math.sqrt(
        (Math.pow((x - corners[i].first).toDouble(), exponent).toFloat() +
          Math.pow((y - corners[i].second).toDouble(), exponent).toFloat()).toDouble()
      ).toFloat()
      if (if (closest) candidate < distance else candidate > distance) {
        cornerIndex = i
        distance = candidate
      }
    }
    // A circle uses that corner distance as its radius on both axes.
    if ((first as H7.RadialGradientShape) == H7.RadialGradientShape.CIRCLE) {
      return Pair(distance, distance)
    }
    // An ellipse keeps the aspect ratio of the matching side ellipse and is sized to pass through
    // the chosen corner: with r = sideX / sideY, radiusX = sqrt(dx² + (dy·r)²) and radiusY =
    // radiusX / r. For a 100 by 50 box centered at (50, 25), farthest sides give r = 2, corner (0,
    // 0) gives dx = -50, dy = -25, so radiusX = sqrt(5000) ≈ 70.7 and radiusY ≈ 35.4.
    val sides = sideRadii(x, y, width, height, if (closest) H7.RadialGradientSizeKeyword.CLOSEST_SIDE else H7.RadialGradientSizeKeyword.FARTHEST_SIDE)
    val dx = corners[cornerIndex].first - x
    val dy = corners[cornerIndex].second - y
    val ratio = sides.first / sides.second
    // A zero, infinite or NaN ratio, as when a side radius is 0, returns (0, 0) instead of
    // dividing by it.
    if (ratio == 0.0f || !(Math.abs(ratio) <= Float.MAX_VALUE)) {
      return Pair(zero, zero)
    }
    val radiusX = Math.sqrt((dy * dy * ratio * ratio + dx * dx).toDouble()).toFloat()
    return Pair(radiusX, radiusX / ratio)
  }

  fun sideRadii(x: Float, y: Float, width: Float, height: Float, size: H7.RadialGradientSizeKeyword): Pair<Float, Float> {
    // x and y are the distances to the left and top edges, toRight and toBottom those to the other
    // two; CLOSEST_SIDE takes the smaller per axis and any other keyword the larger. For a 100 by
    // 50 box with center (30, 10), closest side gives (30, 10) and farthest side (70, 40).
    val toRight = width - x
    val toBottom = height - y
    val closestSide = H7.RadialGradientSizeKeyword.CLOSEST_SIDE
    val radiusX: Float
    val radiusY: Float
    if (size == closestSide) {
      radiusX = Math.min(x, toRight)
      radiusY = Math.min(y, toBottom)
    } else {
      radiusX = Math.max(x, toRight)
      radiusY = Math.max(y, toBottom)
    }
    // A circle uses one radius for both axes, the smaller of the two for CLOSEST_SIDE and the
    // larger otherwise, so the example becomes (10, 10) or (70, 70).
    if ((first as H7.RadialGradientShape) == H7.RadialGradientShape.CIRCLE) {
      val radius: Float
      if (size == closestSide) {
        radius = Math.min(radiusX, radiusY)
      } else {
        radius = Math.max(radiusX, radiusY)
      }
      return Pair(radius, radius)
    }
    return Pair(radiusX, radiusY)
  }

  /**
   * Both maps are updated under the lock. The sequencer release and the posted notification happen
   * after the lock is dropped, and the notification is skipped when the session is gone or
   * session.isReleased() is true.
   */
  fun removeController(controller: ControllerInfo) {
    val info = synchronized(owner!!) {
      // An unknown controller returns from the whole method, so nothing is released or posted.
      // Otherwise the key-to-controller entry in first is removed through the key stored in the
      // record, keeping both maps in step.
      val removed = (second as u.InsertionOrderedMap<Any?, Any?>).remove(controller) as Z3.ConnectedControllerRecord<*>? ?: return
      (first as u.InsertionOrderedMap<Any?, Any?>).remove(removed.controllerKey)
      removed
    }
    info.sequencedFutureManager.release()
    val session = (third as WeakReference<*>).get() as MediaSessionImpl?
    if (session != null && !session.isReleased()) {
      M2.MediaUtil.S(session.applicationHandler, Z3.ControllerDisconnectedTask(session, controller, 0))
    }
  }

  fun dispatchCancel(event: a1.PointerEvent) {
    // A cancel is forwarded only while a dispatch is in progress, and owner must hold the layout
    // coordinates by then or this throws.
    if ((first as a1.DispatchToViewState) == a1.DispatchToViewState.Dispatching) {
      val coordinates = owner as e1.LayoutCoordinates?
        ?: throw IllegalStateException("layoutCoordinates not set")
      a1.PointerInteropUtils.i(event, coordinates.L(0L), a1.ViewCancelForwarder(third as a1.PointerInteropFilter, 1), true)
    }
    // The state is reset even when no cancel was sent, so the next gesture starts from
    // NotDispatching.
    first = a1.DispatchToViewState.NotDispatching
  }

  fun onWindowResized(group: ViewGroup?) {
    // A null group is ignored. Sizes are converted with Ha.PixelConverter.c and compared with the
    // last size in first, which starts at (0, 0), so only a real change emits windowDidResize, the
    // first non-empty layout included.
    if (group != null) {
      val width = Ha.PixelConverter.c(group.width)
      val height = Ha.PixelConverter.c(group.height)
      val size = Ka.WindowSize(width, height)
      if (size != (this.first as Ka.WindowSize?)) {
        this.first = size
        val context = owner as com.facebook.react.uimanager.ThemedReactContext
        val map: WritableMap = Arguments.createMap()
        map.putDouble("height", height)
        map.putDouble("width", width)
        Ha.DeviceEventSender.b(context, "KeyboardController::windowDidResize", map)
      }
    }
  }

  override fun V0(classId: Me.ClassId): Ze.ClassData? {
    // third maps class IDs to protos, built by the kind-18 constructor; an ID not found there
    // yields null.
    val classProto = (third as LinkedHashMap<*, *>)[classId] as He.ClassProto? ?: return null
    val nameResolver = owner as a4.LegacySplashScreen
    val metadataVersion = this.first as Ie.MetadataVersion
    // second supplies the source element for the class ID on every call; nothing here caches the
    // built ClassData.
    val source = (second as Ze.ClassSourceProvider).invoke(classId)
    return Ze.ClassData(nameResolver, classProto, metadataVersion, source)
  }

  fun visitIndexedAnnotation(index: Int, classId: Me.ClassId, source: se.SourceElement): AnnotationReader? {
    val signature = this.first as Fe.MemberSignature
    // Suffixing the signature with "@" and the index gives each indexed position its own entry in
    // the collector's map.
    val indexedSignature = Fe.MemberSignature(signature.a + "@" + index)
    val collector = third as a4.LegacySplashScreen
    val annotationsBySignature = collector.c as HashMap<Any?, Any?>
    // The list is created on first use and handed to the visitor returned by O, so annotations
    // visited later are appended to the list stored in the map.
    var annotations = annotationsBySignature[indexedSignature] as MutableList<Any?>?
    if (annotations == null) {
      annotations = ArrayList()
      annotationsBySignature[indexedSignature] = annotations
    }
    return (collector.b as Fe.d_2).O(classId, source, annotations)
  }

  override fun Z0(width: Float, height: Float): Shader {
    // The center defaults to the middle of the box; top wins over bottom and left over right, and
    // a bottom or right offset is measured back from the far edge. Percentages resolve against
    // height or width, other units go through o4.a_2.T. With height 200 and bottom 25%, centerY =
    // 200 - 50 = 150.
    val shape = this.first as H7.RadialGradientShape
    var centerX = width / 2.0f
    var centerY = height / 2.0f
    val position = third as MultiHolder
    val top = position.owner as com.facebook.react.uimanager.LengthPercentage?
    if (top != null) {
      centerY = if (top.b == com.facebook.react.uimanager.LengthPercentageType.PERCENT) top.a(height) else o4.a_2.T(top.a(height))
    } else {
      val bottom = position.third as com.facebook.react.uimanager.LengthPercentage?
      if (bottom != null) {
        centerY = height - (if (bottom.b == com.facebook.react.uimanager.LengthPercentageType.PERCENT) bottom.a(height) else o4.a_2.T(bottom.a(height)))
      }
    }
    val left = position.first as com.facebook.react.uimanager.LengthPercentage?
    if (left != null) {
      centerX = if (left.b == com.facebook.react.uimanager.LengthPercentageType.PERCENT) left.a(width) else o4.a_2.T(left.a(width))
    } else {
      val right = position.second as com.facebook.react.uimanager.LengthPercentage?
      if (right != null) {
        centerX = width - (if (right.b == com.facebook.react.uimanager.LengthPercentageType.PERCENT) right.a(width) else o4.a_2.T(right.a(width)))
      }
    }
    val size = this.second as J5.RadialGradientSize
    val radii: Pair<Float, Float>
    if (size is H7.KeywordGradientSize) {
      // Keywords with the first two ordinals are sized by sideRadii and the next two by
      // cornerRadii; any other ordinal throws.
      val keyword = size.v
      val ordinal = keyword.ordinal
      if (ordinal != 0 && ordinal != 1) {
        if (ordinal != 2 && ordinal != 3) {
          throw B7.NoWhenBranchMatchedException(0)
        }
        radii = cornerRadii(centerX, centerY, width, height, keyword)
      } else {
        radii = sideRadii(centerX, centerY, width, height, keyword)
      }
    } else if (size is H7.RadiiGradientSize) {
      val lengthX = size.v
      val unitX = lengthX.b
      val percent = com.facebook.react.uimanager.LengthPercentageType.PERCENT
      val radiusX: Float
      if (unitX == percent) {
        radiusX = lengthX.a(width)
      } else {
        radiusX = o4.a_2.T(lengthX.a(width))
      }
      val lengthY = size.w
      val radiusY: Float
      if (lengthY.b == percent) {
        radiusY = lengthY.a(height)
      } else {
        radiusY = o4.a_2.T(lengthY.a(height))
      }
      // Explicit radii resolve per axis like the center offsets; a circle takes the larger of the
      // two for both axes.
      if (shape == H7.RadialGradientShape.CIRCLE) {
        val max = Math.max(radiusX, radiusY)
        radii = Pair(max, max)
      } else {
        radii = Pair(radiusX, radiusY)
      }
    } else {
      // Any other size type falls back to the farthest corner.
      radii = cornerRadii(centerX, centerY, width, height, H7.RadialGradientSizeKeyword.FARTHEST_CORNER)
    }
    val radiusX = radii.first
    val radiusY = radii.second
    // Stops are resolved against the larger radius. A resolved stop without a color or offset
    // leaves its slot at color 0 and position 0.
    val stops = Cb.ColorStopResolver.C(owner as ArrayList<H7.ColorStop>, Math.max(radiusX, radiusY))
    val colors = IntArray(stops.size)
    val positions = FloatArray(stops.size)
    var index = 0
    for (item in stops) {
      val nextIndex = index + 1
      val colorStop = item as H7.ColorStop
      val color = colorStop.a
      val offset = colorStop.b
      if (color != null && offset != null) {
        colors[index] = color
        positions[index] = offset
      }
      index = nextIndex
    }
    // RadialGradient needs a positive radius, so radiusX is floored at 1e-05.
    val radius = Math.max(radiusX, 1e-05f)
    val shader: Shader = RadialGradient(centerX, centerY, radius, colors, positions, Shader.TileMode.CLAMP)
    // The shader is built as a circle of radiusX; for an ellipse, unless
    // ee.Preconditions.K(radiusX, radiusY) holds, it is scaled on y by radiusY / radiusX around
    // the center. For radii 70.7 and 35.4 that factor is about 0.5.
    if (shape != H7.RadialGradientShape.CIRCLE && !ee.Preconditions.K(radiusX, radiusY)) {
      val matrix = Matrix()
      matrix.setScale(1.0f, radiusY / radiusX, centerX, centerY)
      shader.setLocalMatrix(matrix)
    }
    return shader
  }

  override fun a() {
    // Called when a visit ends; the branch depends on which constructor built this instance.
    when (kind) {
      3 -> {
        // Kind 3 stores the collected annotations under the member signature in the collector's
        // map; an empty list stores nothing.
        val annotations = owner as ArrayList<*>
        if (!annotations.isEmpty()) {
          ((this.second as a4.LegacySplashScreen).c as HashMap<Any?, Any?>).put(this.first as Fe.MemberSignature, annotations)
        }
        return
      }
      // Kind 4 finishes the wrapped reader first, then appends the result of Kd.q_2.s1 over the
      // collected arguments, wrapped as an AnnotationValue, to the parent's element list.
      4 -> {
        (this.second as AnnotationReader).a()
        ((third as MultiHolder).owner as ArrayList<Any?>).add(
          Re.AnnotationValue(Kd.q_2.s1(owner as ArrayList<*>) as oe.AnnotationInfo)
        )
        return
      }
      else -> {
        // Other kinds end an array argument. A name that resolves to a parameter of the annotation
        // class stores the elements as an ArrayValue of that parameter's type; otherwise, when the
        // loader's K accepts the annotation class ID and the name is "value", the inner values of
        // nested AnnotationValue elements are added to visitor.f. A null name stores nothing.
        val visitor = third as AnnotationReader
        val name = this.second as Me.DeclarationName?
        val elements = owner as ArrayList<*>
        if (name != null) {
          val parameter = A6.AnnotationParameterLookup.C(name, visitor.d as ne.ClassDescriptor)
          if (parameter != null) {
            val arguments = visitor.b as HashMap<Any?, Any?>
            val values = nf.ListCompactor.d(elements)
            val type: df.KotlinType = (parameter as qe.ValueParameterDescriptor).type
            arguments[name] = Re.ArrayValue(values, type)
          } else if ((visitor.c as Fe.d_2).K(visitor.e as Me.ClassId) && name.b() == "value") {
            val annotationValues = ArrayList<Re.AnnotationValue>()
            for (element in elements) {
              if (element is Re.AnnotationValue) {
                annotationValues.add(element)
              }
            }
            val result = visitor.f as MutableCollection<Any?>
            for (annotationValue in annotationValues) {
              result.add(annotationValue.a as oe.AnnotationInfo)
            }
          }
        }
        return
      }
    }
  }

  /**
   * b, d and e each add one element to owner: the result of Fe.d_2.s for a constant, an enum
   * entry, or a class literal.
   */
  override fun b(value: Any?) {
    (owner as ArrayList<Any?>).add(Fe.d_2.s(first as Fe.d_2, second as Me.DeclarationName, value))
  }

  /**
   * A nested annotation inside the array is visited through the collector's loader and collected
   * into the same owner list.
   */
  override fun c(classId: Me.ClassId, source: se.SourceElement): Fe.AnnotationArgumentVisitor? {
    return ((second as a4.LegacySplashScreen).b as Fe.d_2).O(classId, source, owner as ArrayList<Any?>)
  }

  override fun d(enumClassId: Me.ClassId, enumEntryName: Me.DeclarationName) {
    (owner as ArrayList<Any?>).add(Re.EnumValue(enumClassId, enumEntryName))
  }

  override fun e(value: Re.ClassLiteralValue) {
    (owner as ArrayList<Any?>).add(Re.KClassValue(Re.NormalClassValue(value)))
  }

  override fun f(classId: Me.ClassId): Fe.AnnotationArgumentVisitor {
    // A nested annotation argument gets its own argument list and is wrapped in a kind-4 holder
    // with this as parent, so that holder's a() appends the finished annotation to this owner
    // list.
    val elements = ArrayList<Any?>()
    val visitor = (first as Fe.d_2).N(classId, ne.O_2.c0, elements)
    return MultiHolder(visitor, this, elements)
  }

  fun addController(controllerKey: Any?, controller: ControllerInfo, sessionCommands: SessionCommands, playerCommands: J2.PlayerCommands) {
    // Registration and updates share the owner lock; findController takes the same lock again,
    // which the JVM allows since monitors are re-entrant.
    synchronized(owner!!) {
      val existing = findController(controllerKey)
      // A new key adds entries to both maps with a fresh SequencedFutureManager. A known key
      // updates the command sets in place, keeping the existing record and its sequencer.
      if (existing == null) {
        (this.first as u.InsertionOrderedMap<Any?, Any?>).put(controllerKey, controller)
        (this.second as u.InsertionOrderedMap<Any?, Any?>).put(controller, Z3.ConnectedControllerRecord(controllerKey, SequencedFutureManager(), sessionCommands, playerCommands))
      } else {
        val info = (this.second as u.InsertionOrderedMap<Any?, Any?>).get(existing) as Z3.ConnectedControllerRecord<*>
        info.sessionCommands = sessionCommands
        info.playerCommands = playerCommands
      }
    }
  }

  fun addPlayerCommand(controller: ControllerInfo, commandCode: Int, task: Z3.QueuedCommand) {
    synchronized(owner!!) {
      // An unknown controller is ignored. The queued PlayerCommands is rebuilt with the code added
      // instead of being changed in place, and the task waits in the queue until a flush runs it.
      val info = (second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>?
      if (info != null) {
        val commands = info.queuedPlayerCommands
        val builder = J2.FlagSetBuilder(0)
        builder.addAll(commands.flags)
        builder.add(commandCode)
        info.queuedPlayerCommands = J2.PlayerCommands(builder.build())
        info.commandQueue.add(task)
      }
    }
  }

  fun visitDependencies(node: Any?, result: ArrayList<Any?>, visiting: HashSet<Any?>) {
    // Depth-first post-order walk: a node is added to result only after all its dependencies, so
    // result comes out dependency-first. For A needing B and B needing C the result is [C, B, A].
    if (result.contains(node)) {
      return
    }
    // visiting holds the nodes on the current path; meeting one of them again means a cycle, as
    // with A needing B and B needing A.
    if (visiting.contains(node)) {
      throw RuntimeException("This graph contains cyclic dependencies")
    }
    visiting.add(node)
    val dependencies = (second as u.T_2<Any?, Any?>).get(node) as ArrayList<*>?
    if (dependencies != null) {
      val size = dependencies.size
      for (i in 0 until size) {
        visitDependencies(dependencies[i], result, visiting)
      }
    }
    visiting.remove(node)
    result.add(node)
  }

  fun dispatchToView(event: a1.PointerEvent, consume: Boolean) {
    val filter = third as a1.PointerInteropFilter
    val changes = event.a as List<*>
    // Any change for which b() is true turns the dispatch into a cancel instead.
    val size = changes.size
    for (i in 0 until size) {
      if ((changes[i] as a1.PointerInputChange).b()) {
        dispatchCancel(event)
        return
      }
    }
    // owner must hold the layout coordinates set before dispatch, otherwise this throws.
    val coordinates = owner as e1.LayoutCoordinates?
      ?: throw IllegalStateException("layoutCoordinates not set")
    a1.PointerInteropUtils.i(event, coordinates.L(0L), Df.ViewTouchForwarder(this, 8, filter), false)
    // Only when first is Dispatching after forwarding are the changes consumed, if consume is set,
    // and the hit result's b set to the inverse of filter.c.
    if ((first as a1.DispatchToViewState) == a1.DispatchToViewState.Dispatching) {
      if (consume) {
        val count = changes.size
        for (i in 0 until count) {
          (changes[i] as a1.PointerInputChange).a()
        }
      }
      val hitResult = event.b
      if (hitResult != null) {
        hitResult.b = !filter.c
      }
    }
  }

  @Synchronized
  fun executorService(): ExecutorService {
    // Created once on first use and kept in owner; synchronized so concurrent first calls share
    // one pool. Core size 0, no thread limit and a SynchronousQueue mean each task goes straight
    // to an idle or new thread, and threads idle for 60 seconds end.
    if (owner == null) {
      val unit = TimeUnit.SECONDS
      val queue = SynchronousQueue<Runnable>()
      val name = Cf.HttpClientName.g + " Dispatcher"
      val threadFactory = Cf.NamedThreadFactory(name, false)
      owner = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, unit, queue, threadFactory)
    }
    return owner as ThreadPoolExecutor
  }

  fun finished(calls: ArrayDeque<*>, call: Any?) {
    synchronized(this) {
      // A call not found in the given deque raises AssertionError; removal happens under the lock
      // and promotion after it is released.
      if (!calls.remove(call)) {
        throw AssertionError("Call wasn't in-flight!")
      }
    }
    promoteReadyCalls()
  }

  fun finishedAsync(call: Ff.AsyncCall) {
    // The per-call counter is lowered before the call leaves second, the running deque.
    call.b.decrementAndGet()
    finished(second as ArrayDeque<*>, call)
  }

  override fun m0(data: ByteArray, offset: Int, length: Int, outputOptions: M3.SubtitleOutputOptions, output: M2.ValueConsumer<M3.CuesWithTiming>) {
    // Kind 11 decodes PGS display sets and any other kind VobSub packets; both yield bitmap cues.
    when (this.kind) {
      11 -> {
        val cueBuilder = this.second as P3.PgsCueBuilder
        val inflatedBuffer = this.first as M2.ParsableByteArray
        val buffer = owner as M2.ParsableByteArray
        // buffer is pointed at data from offset to offset + length. When buffer.j() is 120 and
        // MediaUtil.H succeeds with the inflater, the buffer is swapped for the inflated bytes in
        // first; the Inflater is created once and kept in third.
        buffer.L(offset + length, data)
        buffer.N(offset)
        if (third as Inflater? == null) {
          third = Inflater()
        }
        val inflater = third as Inflater
        if (buffer.a() > 0 && buffer.j() == 120 && M2.MediaUtil.H(buffer, inflatedBuffer, inflater)) {
          val inflated = inflatedBuffer.a
          buffer.L(inflatedBuffer.c, inflated)
        }
        // Builder state is cleared at the start of each sample so a display set cut short earlier
        // does not leak into this one.
        cueBuilder.c = 0
        val palette = cueBuilder.a
        val bitmapData = cueBuilder.i as M2.ParsableByteArray
        cueBuilder.d = 0
        cueBuilder.e = 0
        cueBuilder.f = 0
        cueBuilder.g = 0
        cueBuilder.h = 0
        bitmapData.K(0)
        cueBuilder.b = false
        val cues = ArrayList<L2.SubtitleCue>()
        // Each pass reads a section type and length and the loop ends once fewer than 3 remain; a
        // section running past the limit ends parsing by jumping to the limit.
        while (buffer.a() >= 3) {
          val limit = buffer.c
          val sectionType = buffer.A()
          val sectionLength = buffer.H()
          val nextSectionPosition = buffer.b + sectionLength
          val cue: L2.SubtitleCue?
          if (nextSectionPosition > limit) {
            buffer.N(limit)
            cue = null
          } else {
            if (sectionType != 128) {
              when (sectionType) {
                // Type 20 fills the palette: after skipping 2, entries of five values give index,
                // Y, Cr, Cb and alpha, so a valid length is 5n + 2. Length 12 passes and yields 2
                // entries; length 13 is skipped.
                20 -> run {
                  if (sectionLength % 5 != 2) {
                    return@run
                  }
                  buffer.O(2)
                  Arrays.fill(palette, 0)
                  val entryCount = sectionLength / 5
                  for (i in 0 until entryCount) {
                    val index = buffer.A()
                    val yValue = buffer.A()
                    val crValue = buffer.A()
                    val cbValue = buffer.A()
                    val alpha = buffer.A()
                    val y = yValue.toDouble()
                    val cr = (crValue - 128).toDouble()
                    val cb = (cbValue - 128).toDouble()
                    // YCbCr is converted to ARGB with each channel clamped to 0..255 and alpha in
                    // the top byte; Y = 128 with Cr = Cb = 128 gives 128 on all three color
                    // channels.
                    palette[index] = M2.MediaUtil.j((1.402 * cr + y).toInt(), 0, 255) shl 16 or (alpha shl 24) or
                      (M2.MediaUtil.j((y - 0.34414 * cb - cr * 0.71414).toInt(), 0, 255) shl 8) or
                      M2.MediaUtil.j((cb * 1.772 + y).toInt(), 0, 255)
                  }
                  cueBuilder.b = true
                }
                // Type 21 carries bitmap data. A fragment with flag 0x80 starts an object: it
                // reads a total length, width g and height h, and sizes bitmapData to the total
                // minus 4; later fragments append until that limit is reached.
                21 -> run {
                  if (sectionLength < 4) {
                    return@run
                  }
                  buffer.O(3)
                  val isBaseSection = (0x80 and buffer.A()) != 0
                  var remaining = sectionLength - 4
                  if (isBaseSection) {
                    if (remaining < 7) {
                      return@run
                    }
                    var totalLength = buffer.D()
                    if (totalLength < 4) {
                      return@run
                    }
                    cueBuilder.g = buffer.H()
                    cueBuilder.h = buffer.H()
                    totalLength -= 4
                    bitmapData.K(totalLength)
                    remaining = sectionLength - 11
                  }
                  val position = bitmapData.b
                  val bitmapLimit = bitmapData.c
                  // Data past the announced size is dropped, since count is capped by the space
                  // left.
                  if (position < bitmapLimit && remaining > 0) {
                    val count = Math.min(remaining, bitmapLimit - position)
                    buffer.k(bitmapData.a, position, count)
                    bitmapData.N(position + count)
                  }
                }
                // Type 22 sets the plane size c by d and, after skipping 11, the object position e
                // and f.
                22 -> run {
                  if (sectionLength < 19) {
                    return@run
                  }
                  cueBuilder.c = buffer.H()
                  cueBuilder.d = buffer.H()
                  buffer.O(11)
                  cueBuilder.e = buffer.H()
                  cueBuilder.f = buffer.H()
                }
                else -> {}
              }
              cue = null
            } else {
              // Type 128 ends a display set. A cue is built only when plane and bitmap sizes are
              // known, the bitmap is filled exactly to its limit and a palette arrived.
              if (cueBuilder.c != 0 && cueBuilder.d != 0 && cueBuilder.g != 0 && cueBuilder.h != 0 &&
                bitmapData.c != 0 && bitmapData.b == bitmapData.c && cueBuilder.b
              ) {
                bitmapData.N(0)
                val pixelCount = cueBuilder.g * cueBuilder.h
                val pixels = IntArray(pixelCount)
                var pixelIndex = 0
                while (pixelIndex < pixelCount) {
                  // A non-zero index is one pixel. After a zero, a further zero ends a line
                  // without pixels; otherwise flag 0x40 selects a two-part run length and flag
                  // 0x80 an explicit color, else palette[0]. The values 0, 0x83, 7 give a run of 3
                  // pixels of palette[7]; runs are clipped at the end of the array.
                  val colorIndex = bitmapData.A()
                  val nextIndex: Int
                  if (colorIndex != 0) {
                    nextIndex = pixelIndex + 1
                    pixels[pixelIndex] = palette[colorIndex]
                  } else {
                    val switchBits = bitmapData.A()
                    if (switchBits == 0) {
                      continue
                    }
                    val runLength = if ((switchBits and 0x40) == 0) {
                      switchBits and 0x3f
                    } else {
                      ((switchBits and 0x3f) shl 8) or bitmapData.A()
                    }
                    val color = if ((switchBits and 0x80) == 0) palette[0] else palette[bitmapData.A()]
                    nextIndex = runLength + pixelIndex
                    Arrays.fill(pixels, pixelIndex, Math.min(nextIndex, pixelCount), color)
                  }
                  pixelIndex = nextIndex
                }
                val bitmap = Bitmap.createBitmap(pixels, cueBuilder.g, cueBuilder.h, Bitmap.Config.ARGB_8888)
                // Position and size are fractions of the plane: a 200-wide bitmap at x = 960 on a
                // 1920-wide plane has position 0.5 and width ratio about 0.104.
                val planeX = cueBuilder.e.toFloat()
                val planeWidth = cueBuilder.c.toFloat()
                val planeY = cueBuilder.f.toFloat()
                val planeHeight = cueBuilder.d.toFloat()
                val widthRatio = cueBuilder.g / planeWidth
                val heightRatio = cueBuilder.h / planeHeight
                cue = L2.SubtitleCue(
                  null, null, null, bitmap, planeY / planeHeight, 0, 0, planeX / planeWidth, 0,
                  Int.MIN_VALUE, -3.4028235E38f, widthRatio, heightRatio, false, -16777216,
                  Int.MIN_VALUE, 0.0f, 0
                )
              } else {
                cue = null
              }
              // State is cleared after every end section, cue or not, so each display set starts
              // fresh.
              cueBuilder.c = 0
              cueBuilder.d = 0
              cueBuilder.e = 0
              cueBuilder.f = 0
              cueBuilder.g = 0
              cueBuilder.h = 0
              bitmapData.K(0)
              cueBuilder.b = false
            }
            buffer.N(nextSectionPosition)
          }
          if (cue != null) {
            cues.add(cue)
          }
        }
        output.accept(M3.CuesWithTiming(-9223372036854775807L, -9223372036854775807L, cues))
        return
      }
      else -> {
        val buffer = owner as M2.ParsableByteArray
        buffer.L(offset + length, data)
        buffer.N(offset)
        val inflatedBuffer = this.first as M2.ParsableByteArray
        val parser = this.second as U3.VobsubCueBuilder
        if (third as Inflater? == null) {
          third = Inflater()
        }
        val inflater = third as Inflater
        if (buffer.a() > 0 && buffer.j() == 120 && M2.MediaUtil.H(buffer, inflatedBuffer, inflater)) {
          val inflated = inflatedBuffer.a
          buffer.L(inflatedBuffer.c, inflated)
        }
        // Per-packet fields are cleared: c marks that a palette command was seen, g holds the
        // display area, h and i the two field offsets.
        parser.c = false
        parser.g = null
        parser.h = -1
        parser.i = -1
        val available = buffer.a()
        val cue: L2.SubtitleCue?
        if (available >= 2 && buffer.H() == available) {
          val palette = parser.d
          // Commands are parsed only with a palette and a size from the IDX header. The next
          // value, less the 2 already read, is skipped to reach the control sequence, whose first
          // value is its end position.
          if (palette != null && parser.b) {
            buffer.O(buffer.H() - 2)
            val end = buffer.H()
            val colors = parser.a
            commands@ while (buffer.b < end && buffer.a() > 0) {
              when (buffer.A()) {
                // Commands 0 to 2 take no arguments. Command 3 maps four nibbles through the
                // palette, the first value's high nibble into colors[3]; command 4 passes those
                // colors through U3.VobsubCueBuilder.c with new nibbles and needs 3 first; an
                // unknown command stops parsing.
                0, 1, 2 -> continue@commands
                3 -> {
                  if (buffer.a() < 2) {
                    break@commands
                  }
                  val high = buffer.A()
                  val low = buffer.A()
                  colors[3] = U3.VobsubCueBuilder.a(palette, high shr 4)
                  colors[2] = U3.VobsubCueBuilder.a(palette, high and 0xf)
                  colors[1] = U3.VobsubCueBuilder.a(palette, low shr 4)
                  colors[0] = U3.VobsubCueBuilder.a(palette, low and 0xf)
                  parser.c = true
                  continue@commands
                }
                4 -> {
                  if (buffer.a() >= 2 && parser.c) {
                    val high = buffer.A()
                    val low = buffer.A()
                    colors[3] = U3.VobsubCueBuilder.c(colors[3], high shr 4)
                    colors[2] = U3.VobsubCueBuilder.c(colors[2], high and 0xf)
                    colors[1] = U3.VobsubCueBuilder.c(colors[1], low shr 4)
                    colors[0] = U3.VobsubCueBuilder.c(colors[0], low and 0xf)
                    continue@commands
                  }
                  break@commands
                }
                5 -> {
                  if (buffer.a() < 6) {
                    break@commands
                  }
                  val x1 = buffer.A()
                  val x2 = buffer.A()
                  val x3 = buffer.A()
                  val y1 = buffer.A()
                  val y2 = buffer.A()
                  val y3 = buffer.A()
                  // The area uses 12-bit coordinates, with right and bottom made exclusive by
                  // adding 1. The values 0x01, 0x23, 0x45 give left 0x012 = 18 and right 0x345 + 1
                  // = 838.
                  parser.g = Rect(
                    x1 shl 4 or (x2 shr 4), y1 shl 4 or (y2 shr 4),
                    ((x2 and 0xf) shl 8 or x3) + 1, ((y2 and 0xf) shl 8 or y3) + 1
                  )
                  continue@commands
                }
                6 -> {
                  if (buffer.a() < 4) {
                    break@commands
                  }
                  // Command 6 records where the two fields' pixel data start.
                  parser.h = buffer.H()
                  parser.i = buffer.H()
                  continue@commands
                }
                else -> break@commands
              }
            }
          }
          if (parser.d != null && parser.b && parser.c) {
            val area = parser.g
            // A cue needs an area at least 2 by 2 and both offsets; the two fields are decoded
            // into one pixel array, the first with true and the second with false.
            if (area != null && parser.h != -1 && parser.i != -1 && area.width() >= 2 && parser.g.height() >= 2) {
              val rect = parser.g
              val width = rect.width()
              val pixels = IntArray(rect.height() * width)
              val bitReader = M2.ParsableBitArray(0)
              buffer.N(parser.h)
              bitReader.p(buffer)
              parser.b(bitReader, true, rect, pixels)
              buffer.N(parser.i)
              bitReader.p(buffer)
              parser.b(bitReader, false, rect, pixels)
              val bitmap = Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
              // Position, line and size are fractions of the IDX frame size: a 360-wide area at
              // left 180 in a 720 by 480 frame gives position 0.25 and size 0.5.
              val position = rect.left.toFloat() / parser.e
              val line = rect.top.toFloat() / parser.f
              val size = rect.width().toFloat() / parser.e
              val bitmapHeight = rect.height().toFloat() / parser.f
              cue = L2.SubtitleCue(
                null, null, null, bitmap, line, 0, 0, position, 0, Int.MIN_VALUE,
                -3.4028235E38f, size, bitmapHeight, false, -16777216, Int.MIN_VALUE, 0.0f, 0
              )
            } else {
              cue = null
            }
          } else {
            cue = null
          }
        } else {
          cue = null
        }
        val cues = if (cue != null) {
          ta.ImmutableListBuilder.v(cue)
        } else {
          ImmutableList.e
        }
        output.accept(M3.CuesWithTiming(-9223372036854775807L, 5000000L, cues))
        return
      }
    }
  }

  fun flushCommandQueue(info: Z3.ConnectedControllerRecord<*>) {
    // A collected session ends the flush with the queue left as it is.
    val session = (third as WeakReference<*>).get() as MediaSessionImpl?
    if (session != null) {
      val continueRunning = AtomicBoolean(true)
      // Each pass clears continueRunning before posting one task, so the loop goes on only if the
      // QueuedCommandRunner sets it again before the post returns; commandExecuting is true only
      // while the post call runs.
      while (continueRunning.get()) {
        continueRunning.set(false)
        val task = info.commandQueue.poll() as Z3.QueuedCommand?
        if (task == null) {
          info.f = false
          return
        }
        val commandExecuting = AtomicBoolean(true)
        val handler: Handler = session.applicationHandler
        val controller = findController(info.controllerKey)
        val callback = S.QueuedCommandRunner(this, task, commandExecuting, info, continueRunning, 1)
        M2.MediaUtil.S(handler, W8.ReleaseGuardedRunnable(session, controller, callback))
        commandExecuting.set(false)
      }
    }
  }

  override fun o(name: Me.DeclarationName): Fe.AnnotationArrayArgumentVisitor? = (first as AnnotationReader).o(name)

  override fun p(call: Bf.HttpCall, e: IOException) {
    // The failure is logged and the promise rejected, with the file-system module name as both log
    // tag and error code.
    val tag: String = hc.FileSystemModuleName.a
    Log.e(tag, e.message.toString())
    (owner as bridge.Promise).reject(tag, e.message, e)
  }

  override fun q(call: Bf.HttpCall, response: Bf.HttpResponse) {
    val module = first as hc.LegacyFileSystemModule
    val destinationFile: File = hc.LegacyFileSystemModule.t(second as Uri)
    // Any existing file is deleted first and the body is written through an Okio sink. A write
    // failure closes the response and is rethrown; the sink is closed either way.
    destinationFile.delete()
    val sink = Qf.Okio.b(Qf.Okio.h(destinationFile))
    val body: ResponseBody = response.g!!
    try {
      sink.y(body.k())
    } catch (e: IOException) {
      response.close()
      throw e
    } finally {
      sink.close()
    }
    // The promise resolves with uri, status and headers, plus md5 when the options ask for it.
    val result = Bundle()
    val options = third as DownloadOptionsLegacy
    result.putString("uri", Uri.fromFile(destinationFile).toString())
    result.putInt("status", response.d)
    result.putBundle("headers", hc.LegacyFileSystemModule.k(module, response.f))
    if (options.md5) {
      result.putString("md5", hc.LegacyFileSystemModule.i(module, destinationFile))
    }
    response.close()
    (owner as bridge.Promise).resolve(result)
  }

  fun resetPlayerCommands(controller: ControllerInfo) {
    synchronized(owner!!) {
      val info = (second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>?
      if (info != null) {
        // The queued set is swapped for EMPTY and a PlayerInteractionFinishedCommand carrying the
        // previous set is queued. A flush starts only when info.f shows none is running, and it
        // starts while the owner lock is still held.
        val commands = info.queuedPlayerCommands
        info.queuedPlayerCommands = J2.PlayerCommands.EMPTY
        info.commandQueue.add(Z3.PlayerInteractionFinishedCommand(this, controller, commands))
        if (info.f) {
          return
        }
        info.f = true
        flushCommandQueue(info)
        return
      }
    }
  }

  override fun s(name: Me.DeclarationName, value: Re.ClassLiteralValue) {
    (first as AnnotationReader).s(name, value)
  }

  fun getPlayerCommands(controller: ControllerInfo): J2.PlayerCommands? {
    val commands = synchronized(owner!!) {
      // An unknown controller returns null from the whole method.
      val info = (second as u.InsertionOrderedMap<Any?, Any?>).get(controller) as Z3.ConnectedControllerRecord<*>? ?: return null
      info.playerCommands
    }
    return commands
  }

  override fun toString(): String {
    return when (kind) {
      // Kind 21 renders its four string slots in KeystoreInfo form; every other kind uses the
      // default toString.
      21 -> o0.i0_2.s(
        StringBuilder("KeystoreInfo{keystoreName='").append(owner as String?)
          .append("', caAlias='").append(first as String?).append("', certAlias='").append(second as String?)
          .append("', keyAlias='"),
        third as String?,
        "'}"
      )
      else -> super.toString()
    }
  }

  fun getConnectedControllers() = synchronized(owner!!) {
    ta.ImmutableListBuilder.r((first as u.InsertionOrderedMap<Any?, Any?>).values)
  }

  override fun v(name: Me.DeclarationName, enumClassId: Me.ClassId, enumEntryName: Me.DeclarationName) {
    (first as AnnotationReader).v(name, enumClassId, enumEntryName)
  }

  fun findController(controllerKey: Any?): ControllerInfo? {
    return synchronized(owner!!) {
      (first as u.InsertionOrderedMap<Any?, Any?>).get(controllerKey) as ControllerInfo?
    }
  }

  fun getCurrentConnectionInfo(): a4.RemoteUserInfo {
    // A null currentConnection throws, with the message naming the callbacks this belongs in.
    val connection = (third as LegacyMediaBrowserService).currentConnection
      ?: throw IllegalStateException("This should be called inside of onGetRoot, onLoadChildren, onLoadItem, onSearch, or onCustomAction methods")
    return connection.browserInfo
  }

  @Synchronized
  fun eagerViewManagers(): Map<String, ViewManager<*, *>> {
    // Built once on first call and cached in third, skipping lazy packages. When two packages
    // create managers with the same name, the later one in list order wins.
    val cached = third as HashMap<String, ViewManager<*, *>>?
    if (cached != null) {
      return cached
    }
    val managers = HashMap<String, ViewManager<*, *>>()
    for (reactPackage in owner as ArrayList<H6.ViewManagerPackage>) {
      if (reactPackage is H6.LazyViewManagerPackage) {
        continue
      }
      for (manager in reactPackage.createViewManagers(first as ReactHostContext) as List<ViewManager<*, *>>) {
        managers[manager.name] = manager
      }
    }
    third = managers
    return managers
  }

  fun evictNextQueued(): n6.ValueRef? {
    // Keys are taken from third oldest first and removed even when the cache no longer holds them;
    // such keys are skipped and the next one tried. An empty set returns null.
    var result: n6.ValueRef? = null
    do {
      val key: q5.CacheKey? = synchronized(this) {
        val iterator = (third as LinkedHashSet<*>).iterator()
        val hasNext = iterator.hasNext()
        result = null
        if (hasNext) {
          val next = iterator.next() as q5.CacheKey
          iterator.remove()
          next
        } else {
          null
        }
      }
      if (key == null) {
        return null
      }
      val cache = first as n6.LruCountingMemoryCache
      var entry: n6.CacheEntry? = null
      var removed = false
      // An entry found in a must also be in b with c equal to 0, checked by a precondition; its
      // value becomes the result, and LruCountingMemoryCache.g is called on the entry after the
      // cache lock is released.
      synchronized(cache) {
        entry = cache.a.W(key) as n6.CacheEntry?
        removed = false
        if (entry != null) {
          val exclusiveEntry = cache.b.W(key) as n6.CacheEntry
          v5.Preconditions.e(exclusiveEntry.c == 0)
          result = exclusiveEntry.b
          removed = true
        }
      }
      if (removed) {
        n6.LruCountingMemoryCache.g(entry)
      }
    } while (result == null)
    return result
  }

  /**
   * Kind 9: first starts at a (0, 0) size so the first non-empty layout counts as a change.
   */
  constructor(context: com.facebook.react.uimanager.ThemedReactContext) : this(null, null, null, null, 9) {
    owner = context
    first = Ka.WindowSize(0.0, 0.0)
  }

  constructor(
    proto: He.PackageFragmentProto,
    nameResolver: a4.LegacySplashScreen,
    metadataVersion: Ie.MetadataVersion,
    classSource: Ze.ClassSourceProvider
  ) : this(null, null, null, null, 18) {
    owner = nameResolver
    first = metadataVersion
    second = classSource
    val classes = proto.g as Iterable<*>
    // Kind 18: class protos are keyed by gc.k_2.H of the name resolver and each proto's e, in a
    // LinkedHashMap of at least 16 buckets.
    val capacity = Kd.MapCapacity.g0(Kd.CollectionSizes.G0(classes, 10))
    val map: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
    for (item in classes) {
      val classProto = item as He.ClassProto
      map[gc.k_2.H(owner as a4.LegacySplashScreen, classProto.e)] = item
    }
    third = map
  }

  constructor(store: ViewModelStore, factory: ViewModelFactory, defaultExtras: C2.CreationExtras) : this(null, null, null, null, 2) {
    owner = store
    first = factory
    second = defaultExtras
    // Kind 2: third is a new object used only as the lock in getViewModel.
    third = u9.BitmapCallback(0)
  }

  constructor(kind: Int) : this(null, null, null, null, kind) {
    // Kind 11 sets up the PGS buffers and builder, 12 a pool with a list and a set, 21 leaves
    // every slot null, 29 maps and a SparseArray, and any other kind three ArrayDeques, first for
    // waiting calls and second for running ones as promoteReadyCalls uses them.
    when (kind) {
      11 -> {
        owner = M2.ParsableByteArray()
        first = M2.ParsableByteArray()
        second = P3.PgsCueBuilder(0)
        return
      }
      12 -> {
        first = SimplePool<Any>(10)
        second = u.T_2<Any?, Any?>(0)
        owner = ArrayList<Any?>()
        third = HashSet<Any?>()
        return
      }
      21 -> return
      29 -> {
        owner = u.InsertionOrderedMap<Any?, Any?>(0)
        first = SparseArray<Any?>()
        second = u.LongKeyedMap<Any?>(null)
        third = u.InsertionOrderedMap<Any?, Any?>(0)
        return
      }
      else -> {
        first = ArrayDeque<Any?>()
        second = ArrayDeque<Any?>()
        third = ArrayDeque<Any?>()
        return
      }
    }
  }

  constructor(shape: H7.RadialGradientShape, size: J5.RadialGradientSize, position: MultiHolder, colorStops: ArrayList<*>) : this(null, null, null, null, 8) {
    // Kind 8: position is a holder whose owner, first, second and third are read by Z0 as top,
    // left, right and bottom.
    first = shape
    second = size
    third = position
    owner = colorStops
  }

  constructor(view: h1.AndroidComposeView, autofillTree: G0.AutofillTree) : this(null, null, null, null, 6) {
    owner = view
    first = autofillTree
    // Kind 6 fails at construction when the AutofillManager service or the view's autofill ID is
    // missing.
    val autofillManager = view.context.getSystemService(AutofillManager::class.java)
      ?: throw IllegalStateException("Autofill service could not be located.")
    second = autofillManager
    Aa.AutofillHelper.w(view)
    val structure = com.facebook.imagepipeline.nativecode.c_2.H(view)
    val autofillId: AutofillId?
    if (structure != null) {
      autofillId = structure.a as AutofillId?
    } else {
      autofillId = null
    }
    if (autofillId == null) {
      throw A4.ExceptionFactory.e("Required value was null.")
    }
    third = autofillId
  }

  constructor(filter: a1.PointerInteropFilter) : this(null, null, null, null, 19) {
    third = filter
    // Kind 19 starts in the Unknown state.
    first = a1.DispatchToViewState.Unknown
  }

  constructor(initializationData: List<*>) : this(null, null, null, null, 14) {
    owner = M2.ParsableByteArray()
    first = M2.ParsableByteArray()
    val parser = U3.VobsubCueBuilder()
    second = parser
    // Kind 14 reads the IDX header from the first initialization entry, trimmed and split into
    // lines.
    val header = String(initializationData[0] as ByteArray, StandardCharsets.UTF_8).trim { it <= ' ' }
    for (line in header.split(Regex("\\r?\\n"))) {
      // "palette: " lines give hex colors, and an entry that does not parse stays 0. A "size:
      // 720x480" line sets e = 720, f = 480 and b = true; a malformed size is logged and b stays
      // false, which later blocks every cue.
      if (line.startsWith("palette: ")) {
        val values = line.substring(9).split(",")
        parser.d = IntArray(values.size)
        for (i in values.indices) {
          val palette = parser.d
          val value = values[i].trim { it <= ' ' }
          var color = 0
          try {
            color = Integer.parseInt(value, 16)
          } catch (e: RuntimeException) {
            // unparsable entries stay 0
          }
          palette[i] = color
        }
      } else if (line.startsWith("size: ")) {
        val dimensions = line.substring(6).trim { it <= ' ' }.split("x")
        if (dimensions.size == 2) {
          try {
            parser.e = Integer.parseInt(dimensions[0])
            parser.f = Integer.parseInt(dimensions[1])
            parser.b = true
          } catch (e: RuntimeException) {
            M2.MediaLog.n("VobsubParser", "Parsing IDX failed", e)
          }
        }
      }
    }
  }

  constructor(
    devSupportManager: com.facebook.react.devsupport.DevSupportManager,
    applicationContext: Context,
    packagerConnectionSettings: z7.PackagerConnectionSettings
  ) : this(null, null, null, null, 23) {
    // Kind 23 keeps the application context, connection settings and package name.
    owner = applicationContext
    first = packagerConnectionSettings
    val client = P6.DevToolsHttpClient.a
    n6.NoOpCacheStatsTracker(client)
    q5.PackagerStatusCheck(client)
    val packageName = applicationContext.packageName
    second = packageName
  }

  constructor(session: MediaSessionImpl) : this(null, null, null, null, 17) {
    first = u.InsertionOrderedMap<Any?, Any?>(0)
    second = u.InsertionOrderedMap<Any?, Any?>(0)
    // Kind 17: owner is a plain object that every controller method locks on, and the session is
    // held weakly so this holder does not keep it alive.
    owner = Any()
    third = WeakReference(session)
  }

  constructor(producer: V5.AnimatedFrameCacheKey, cache: n6.CountingMemoryCache) : this(null, null, null, null, 28) {
    owner = producer
    first = cache
    // Kind 28: third is an insertion-ordered key set consumed by evictNextQueued.
    third = LinkedHashSet<Any?>()
    second = e0_2(10, this)
  }

  constructor(context: Context) : this(null, null, null, null, 16) {
    owner = context.applicationContext
    second = V2.AudioCapabilities.a
  }

  constructor(collector: a4.LegacySplashScreen, signature: Fe.MemberSignature) : this(null, null, null, null, 3) {
    third = collector
    // Kind 3: the collector sits in both second and third, and owner gathers the annotations that
    // a() stores.
    second = collector
    first = signature
    owner = ArrayList<Any?>()
  }

  constructor(loader: Fe.d_2, name: Me.DeclarationName?, visitor: AnnotationReader) : this(null, null, null, null, 5) {
    // Kind 5 collects array elements in owner for the argument name of visitor.
    first = loader
    second = name
    third = visitor
    owner = ArrayList<Any?>()
  }

  constructor(service: LegacyMediaBrowserService) : this(null, null, null, null, 20) {
    third = service
    // Kind 20 wraps a legacy browser service; first stays null until startBrowserService.
    owner = ArrayList<Any?>()
  }

  constructor(visitor: AnnotationReader, parent: MultiHolder, elements: ArrayList<*>) : this(null, null, null, null, 4) {
    second = visitor
    third = parent
    // Kind 4: the same reader sits in first and second, first for forwarded visits and second for
    // a().
    owner = elements
    first = visitor
  }

  constructor(items: ImmutableList<*>?, layout: saveable.ClassRef, config: F9.LayoutConfig, source: a4.LegacySplashScreen) : this(null, null, null, null, 10) {
    owner = if (items != null) {
      ta.ImmutableListBuilder.r(items)
    } else {
      ImmutableList.e
    }
    first = layout
    second = config
    third = source
  }

  constructor(classDescriptor: bf.DeserializedClassDescriptor) : this(null, null, null, null, 22) {
    third = classDescriptor
    val entries = classDescriptor.e.t as Iterable<*>
    val capacity = Kd.MapCapacity.g0(Kd.CollectionSizes.G0(entries, 10))
    val map: MutableMap<Any?, Any?> = LinkedHashMap(if (capacity < 16) 16 else capacity)
    for (item in entries) {
      val entry = item as He.EnumEntryProto
      // Kind 22: enum entry protos are keyed by resolved name in owner; first and second hold
      // values computed through the storage manager.
      map[gc.k_2.J(classDescriptor.l.b as Je.NameResolver, entry.d)] = item
    }
    owner = map
    val descriptor = third as bf.DeserializedClassDescriptor
    first = (descriptor.l.a as Ze.DeserializationComponents).a.c(Ae.EnumEntryByName(this, 11, descriptor))
    val storageManager: cf.StorageManager = ((third as bf.DeserializedClassDescriptor).l.a as Ze.DeserializationComponents).a
    val compute = Ae.EnumEntryNames(9, this)
    second = cf.LazyValue(storageManager, compute)
  }

  constructor(packages: ArrayList<*>, context: ReactHostContext) : this(null, null, null, null, 0) {
    owner = packages
    first = context
    // Kind 0: second starts as the empty lazy-manager cache, and third stays null until
    // eagerViewManagers fills it.
    second = HashMap<String, ViewManager<*, *>>()
  }

  constructor(audioTrack: AudioTrack, listener: V4.c_2) : this(null, null, null, null, 15) {
    owner = audioTrack
    first = listener
    val handler: Handler = M2.MediaUtil.o(null)
    second = handler
    val routingListener = V2.AudioRoutingListener(this)
    third = routingListener
    // Kind 15 registers a routing listener on the track at construction, delivered on the handler
    // kept in second.
    audioTrack.addOnRoutingChangedListener(routingListener, handler)
  }

  constructor(entry: Q8.TrackGroupArray, written: BooleanArray) : this(null, null, null, null, 13) {
    owner = entry
    first = written
    val count = entry.a
    // Kinds 13 and 25 keep two fresh flag arrays sized by entry.a next to the given written array.
    second = BooleanArray(count)
    third = BooleanArray(count)
  }

  constructor(entry: TrackGroupArray, written: BooleanArray) : this(null, null, null, null, 25) {
    owner = entry
    first = written
    val count = entry.a
    second = BooleanArray(count)
    third = BooleanArray(count)
  }

  companion object {
    @JvmField
    var sharedIndex: Int = -1
  }
}

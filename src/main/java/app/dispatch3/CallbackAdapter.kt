/*
 * One object implements many callback interfaces, and the `kind` fixed at construction picks which
 * branch runs in entry points that serve several roles. `target` holds the object the callback
 * acts on, and it is cast to the type that branch expects on every call. The callbacks cover
 * several jobs: cue samples go to a track entry or a sink, caption bytes go to session outputs,
 * connection results are applied to a controller session, permission results go to WebView state
 * or a permissions module, and observers receive the stored target. The permissions-module branch
 * creates a new adapter with kind 8 so that the next queued request returns to the same branch. A
 * `kind` paired with the wrong `target` type fails with ClassCastException at the cast.
 */
package app.dispatch3

import common.MapBuilder
import common.NetworkPolicy
import common.NetworkResult

import state.SaveableRegistry

import matching.ItemNames
import matching.MatchRule
import matching.MatchSource

import views.FunctionRegistry

import player.EventHandler
import player.ResultHandler

import media.ByteReader
import media.ConnectionListener
import media.MediaLog
import media.ValueConsumer

import subtitle.CueSample
import subtitle.TrackEntry
import subtitle.TrackEvent

import bridge.ArgSpec
import bridge.BridgeCall

import scheduling.ScheduledTask

import scope.FunctionScope

import playback.PlayerLock
import playback.PlayerState
import playback.Texts

import tracks.SessionHolder

import session.ConnectionResult
import session.ConnectionState
import session.ControllerSession
import session.SessionEntry
import session.SessionRecord
import session.SessionTag
import session.SessionToken

import android.app.Activity
import android.app.PendingIntent
import android.location.LocationManager
import android.media.session.MediaController
import android.os.Looper
import android.os.RemoteException

import support.HexFormat
import support.NamedProperty

import expo.modules.kotlin.jni.JNIFunctionBody
import expo.modules.kotlin.jni.JNINoArgsFunctionBody

import permissions.ActivityPermissionHost
import permissions.PermissionActivity

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable

import java.io.IOException
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Objects

import items.Item

import cues.CueConverter

import callbacks.Sink

import queues.CueSink

import definitions.ViewFunction

import collections.CollectionUtils

import functions.FunctionBody
import functions.FunctionRef

import config.ValueWrapper

import webview.WebPermissionState

import modules.PermissionsModule

import promises.ResultListener

import activity.HostActivity

import text.TextGroup

import analytics.EventCollector
import analytics.EventObserver

import loading.LoadData

import source.LoadInfo

import captions.CaptionReader

// Shared callback object; [kind] selects which behaviour each entry point runs.
class CallbackAdapter(@JvmField val kind: Int, @JvmField val target: Any?) :
    JNIFunctionBody, Sink, ActivityPermissionHost, JNINoArgsFunctionBody,
    MatchSource, FunctionWithThrowable<Any?, Any?>, ValueConsumer,
    ConnectionListener, ScheduledTask, ControllerSession {

    /**
     * The `kind` argument is ignored and 29 is used instead, so `onConnectionResult` takes its
     * else branch, which expects this PendingIntent as target.
     */
    constructor(kind: Int, intent: PendingIntent) : this(29, intent as Any?)

    /**
     * Only the lock is kept, and kind 20 makes `invoke(obj)` pass it to `EventObserver.onLock`.
     */
    constructor(collector: EventCollector, lock: PlayerLock) : this(20, lock)

    /**
     * Only `data` is kept as target and the other arguments are dropped. Kind 21 is none of 16,
     * 17, 18 or 20, so `invoke(obj)` reaches its else branch and calls `onLoadData`.
     */
    constructor(
        collector: EventCollector,
        info: LoadInfo,
        data: LoadData,
        error: IOException,
        canceled: Boolean
    ) : this(21, data)

    /**
     * Returns 1 only when the rule's name equals the item's name or its alias and the rule also
     * matches the item with the flag false. Otherwise it returns 0. The name test runs first, so
     * `matches` is skipped for a rule whose name differs.
     */
    override fun match(obj: Any?): Int {
        val ref = target as Item
        val matcher = obj as MatchRule
        val name = matcher.name
        if (name != ref.name && name != ItemNames.aliasOf(ref)) {
            return 0
        }
        if (matcher.matches(ref, false)) {
            return 1
        }
        return 0
    }

    /**
     * Kind 10 turns the sample into a track event, and every other kind forwards the raw sample to
     * a CueSink.
     */
    override fun accept(obj: Any?) {
        when (kind) {
            10 -> {
                val ref = target as TrackEntry
                val sample = obj as CueSample
                val event = TrackEvent(sample.startTimeUs, CueConverter.convert(sample.cues, sample.durationUs))
                // The event is stored in the entry whether or not it is emitted below.
                ref.events.add(event)
                // A sample that ends before the entry's minimum time is recorded but not emitted.
                // For example, with `minTimeUs` 5000000, a sample ending at 4999999 is skipped and
                // one ending at 5000000 is emitted.
                val minTime = ref.minTimeUs
                // -9223372036854775807L marks an unset time
                if (minTime == -9223372036854775807L || sample.endTimeUs >= minTime) {
                    ref.emit(event)
                }
            }
            else -> (target as CueSink).add(obj as CueSample)
        }
    }

    /**
     * Kind 1 returns `obj` unchanged as a NetworkResult, and other kinds delegate to
     * `LastKnownLocationSource.a` with the target and the location manager.
     */
    override fun apply(obj: Any?): Any? = when (kind) {
        1 -> {
            // This cast only checks the target's type, and its value is not used.
            target as NetworkPolicy
            obj as NetworkResult
        }
        else -> io.appmetrica.analytics.location.impl.LastKnownLocationSource.a(
            target as io.appmetrica.analytics.location.impl.LastKnownLocationSource,
            obj as LocationManager
        )
    }

    /**
     * Both branches read from the ByteReader into the same holder's outputs. Kind 25 uses
     * `consume` and every other kind uses `consumeAll`.
     */
    override fun deliver(id1: Long, id2: ByteReader) {
        when (kind) {
            25 -> CaptionReader.consume(id1, id2, (target as SessionHolder).outputs)
            else -> CaptionReader.consumeAll(id1, id2, (target as SessionHolder).outputs)
        }
    }

    /**
     * Removes the stored function from the registry's observers by replacing the collection with a
     * copy that leaves it out. Holding `SaveableRegistry.lock` keeps this read-then-write from
     * interleaving with other updates that take the same lock.
     */
    fun addHandler() {
        val ref = target as Function2<*, *, *>
        synchronized(SaveableRegistry.lock) {
            SaveableRegistry.observers = CollectionUtils.minus(SaveableRegistry.observers as Iterable<*>, ref)
        }
    }

    /**
     * Adds a view function named after the property to the registry's LinkedHashMap, which keeps
     * declaration order, and returns a reference to it. A second declaration with the same name
     * throws before anything is inserted.
     */
    fun declareFunction(property: NamedProperty): Any {
        val ref = target as FunctionRegistry
        val name = property.name
        val map = ref.functions as LinkedHashMap<String, Any?>
        if (map.containsKey(name)) {
            val message = Texts.join("AsyncFunction '", name, "' is already declared on view '", ref.viewName as String, "'. Each function name must be unique within a view.")
            throw IllegalArgumentException(message.toString())
        }
        // The function gets a single argument spec built from the registry's scope, and its body
        // is built from the same name.
        map[name] = ViewFunction(name, arrayOf(ArgSpec(ref.scope as FunctionScope, null)), FunctionBody(1, name, null))
        return FunctionRef(property.name, 0)
    }

    /**
     * Kind 27 applies the first connection result, kind 28 may update the connection state, and
     * other kinds update the session activity.
     */
    override fun onConnectionResult(session: SessionEntry) {
        when (kind) {
            27 -> {
                val ref = target as SessionRecord
                val token = session.token
                val controller = session.controller
                // A binder that is already set means a result was applied before, so the repeat
                // releases the controller instead of overwriting state.
                if (session.sessionBinder != null) {
                    MediaLog.warn("MCImplBase", "Cannot be notified about the connection result many times. Probably a bug or malicious app.")
                    controller.release()
                } else {
                    val binder = ref.binder
                    val buttons = ref.buttons
                    val extras = ref.sessionExtras
                    session.sessionBinder = binder
                    session.sessionActivity = ref.sessionActivity
                    session.sessionCommands = ref.sessionCommands
                    session.commandsFromSession = ref.sessionPlayerCommands
                    session.commandsFromPlayer = ref.playerCommands
                    // The intersection is computed first because both resolve calls take it.
                    // Layout resolution uses the preferences resolved on the line before it, so
                    // these three steps must stay in this order.
                    val intersected = SessionEntry.intersectCommands(session.commandsFromSession, session.commandsFromPlayer)
                    session.intersectedCommands = intersected
                    val layoutSource = ref.customLayout
                    session.layoutSource = layoutSource
                    session.preferencesSource = ref.buttonPreferences
                    session.buttonPreferences = SessionEntry.resolvePreferences(session.preferencesSource, layoutSource, session.sessionCommands, intersected, extras)
                    session.customLayout = SessionEntry.resolveLayout(session.buttonPreferences, session.layoutSource, extras, session.sessionCommands, session.intersectedCommands)
                    // Maps each command action to its button, keeping only buttons whose command
                    // exists and has code 0.
                    val builder = MapBuilder(4)
                    for (i in 0 until buttons.size) {
                        val button = buttons.get(i) as SessionTag
                        val command = button.command
                        if (command != null && command.code == 0) {
                            builder.put(command.action, button)
                        }
                    }
                    session.commandButtonsForMediaItems = builder.build(true)
                    session.playerInfo = ref.playerInfo
                    // The record's platform token is preferred and the token info's is the
                    // fallback. If both are null, no platform MediaController is created.
                    var platformToken = ref.platformToken
                    if (platformToken == null) {
                        platformToken = token.info.platformToken
                    }
                    if (platformToken != null) {
                        session.platformController = MediaController(session.context, platformToken)
                    }
                    // If linking the death recipient throws because the remote side is gone, the
                    // controller is released. The session then gets no connected token and the
                    // pending result is not completed.
                    try {
                        ref.binder.asBinder().linkToDeath(session.deathRecipient, 0)
                    } catch (e: RemoteException) {
                        controller.release()
                        return
                    }
                    val info = token.info
                    session.connectedToken = SessionToken(info.uid, ref.version, ref.interfaceVersion, info.packageName, ref.binder, ref.tokenExtras, platformToken)
                    session.sessionExtras = extras
                    // These checks require running on the controller handler's looper and not
                    // being connected yet, before the connected flag is set.
                    HexFormat.check(Looper.myLooper() == controller.handler.looper)
                    HexFormat.check(!controller.connected)
                    controller.connected = true
                    val pending = controller.pending
                    // The pending result is marked ready, but it is completed only when it already
                    // holds a controller.
                    pending.ready = true
                    val pendingController = pending.controller
                    if (pendingController != null) {
                        pending.complete(pendingController)
                    }
                }
            }
            28 -> {
                val ref = target as ConnectionState
                // Updates apply only to a connected session with no pending sequences.
                if (session.isConnected() && session.pendingSequences.isEmpty()) {
                    val oldState = session.playerInfo.connectionState
                    // The new state must be strictly newer and compatible. For example, with an
                    // old `eventTime` of 100, a new 120 replaces it if compatible, while a new 100
                    // is ignored.
                    if (oldState.eventTime < ref.eventTime && ConnectionResult.isCompatible(ref, oldState)) {
                        session.playerInfo = session.playerInfo.copyWithState(ref)
                    }
                }
            }
            else -> {
                val ref = target as PendingIntent
                // The activity is stored only when connected and different from the current one.
                // The looper and listener checks follow, but the listener is not called here.
                if (session.isConnected() && !Objects.equals(session.sessionActivity, ref)) {
                    session.sessionActivity = ref
                    val controller = session.controller
                    HexFormat.check(Looper.myLooper() == controller.handler.looper)
                    Objects.requireNonNull(controller.listener)
                }
            }
        }
    }

    /**
     * Ignores the arguments and returns the stored target as a String.
     */
    override fun invoke(args: Array<Any?>): Any? = target as String

    /**
     * Kind 2 handles WebView permission state, and other kinds handle the permissions module.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray): Boolean {
        when (kind) {
            2 -> {
                val ref = target as WebPermissionState
                val queued = ref.queuedPermissions
                var handled = false
                // The requesting flag is cleared before results are processed.
                ref.requesting = false
                var observed = false
                for (i in permissions.indices) {
                    val permission = permissions[i]
                    // Results are read by the same index as `permissions`, and 0 is
                    // PackageManager's granted value.
                    val granted = grantResults[i] == 0
                    if (permission == "android.permission.ACCESS_FINE_LOCATION") {
                        val locationCallback = ref.geolocationCallback
                        if (locationCallback != null) {
                            val origin = ref.geolocationOrigin
                            if (origin != null) {
                                // The geolocation callback receives the origin and the granted
                                // flag. Both are then cleared so later results cannot call it
                                // again, but with a null origin the callback stays set.
                                if (granted) {
                                    locationCallback.invoke(origin, true, false)
                                } else {
                                    locationCallback.invoke(origin, false, false)
                                }
                                ref.geolocationCallback = null
                                ref.geolocationOrigin = null
                            }
                        }
                    }
                    // Audio, camera and protected-media results map to WebKit resource names added
                    // to the granted set, if there is one. The observed flag is set even on
                    // denial, so the pending request is still answered with whatever was granted.
                    if (permission == "android.permission.RECORD_AUDIO") {
                        if (granted) {
                            val set = ref.grantedResources
                            if (set != null) set.add("android.webkit.resource.AUDIO_CAPTURE")
                        }
                        observed = true
                    }
                    if (permission == "android.permission.CAMERA") {
                        if (granted) {
                            val set = ref.grantedResources
                            if (set != null) set.add("android.webkit.resource.VIDEO_CAPTURE")
                        }
                        observed = true
                    }
                    if (permission == "android.webkit.resource.PROTECTED_MEDIA_ID") {
                        if (granted) {
                            val set = ref.grantedResources
                            if (set != null) set.add("android.webkit.resource.PROTECTED_MEDIA_ID")
                        }
                        observed = true
                    }
                }
                // The pending request is granted with the collected resources, and then both
                // fields are cleared. If the set is null, the request stays pending.
                if (observed) {
                    val webPermissionRequest = ref.pendingRequest
                    if (webPermissionRequest != null) {
                        val set = ref.grantedResources
                        if (set != null) {
                            val newResources = set.toTypedArray()
                            webPermissionRequest.grant(newResources)
                            ref.pendingRequest = null
                            ref.grantedResources = null
                        }
                    }
                }
                // Queued permissions start a new request and the method returns false. It returns
                // true only when nothing is queued.
                if (!queued.isEmpty()) {
                    ref.requestPermissions(queued)
                } else {
                    handled = true
                }
                return handled
            }
            else -> {
                val module = target as PermissionsModule
                var handled = false
                // 13 is the request code used for permission requests issued by the module
                if (requestCode == 13) {
                    // The listener handoff and the queue changes happen while holding the module's
                    // monitor.
                    synchronized(module) {
                        // Throws if a result arrives while no listener is pending.
                        val listener = requireNotNull(module.pendingListener)
                        listener.onResult(module.buildResult(permissions, grantResults))
                        var host: PermissionActivity? = null
                        module.pendingListener = null
                        // Each queued entry pairs a permission array with its listener. With no
                        // entry, the method just returns true.
                        val next = module.queue.poll() as Pair<*, *>?
                        if (next != null) {
                            val holder = module.contextHolder
                            val currentActivity: Activity? = if (holder != null) {
                                holder.reactContext.currentActivity
                            } else {
                                null
                            }
                            if (currentActivity is PermissionActivity) {
                                host = currentActivity
                            }
                            // With a PermissionActivity available, the next listener is installed
                            // and the request is issued with a kind-8 adapter, which comes back to
                            // this branch. The method returns false here.
                            if (host != null) {
                                module.pendingListener = next.second as ResultListener
                                val requested = next.first as Array<String>
                                val callback = CallbackAdapter(8, module)
                                (host as HostActivity).requestPermissions(requested, 13, callback)
                                return handled
                            }
                            // No activity to ask: report every queued request as denied
                            val rejected = next.second as ResultListener
                            val requested = next.first as Array<String>
                            // Every slot is set to -1, PackageManager's denied value, with one
                            // slot per requested permission.
                            val denied = IntArray(requested.size)
                            for (i in 0 until requested.size) {
                                denied[i] = -1
                            }
                            rejected.onResult(module.buildResult(requested, denied))
                            for (queuedPair in module.queue as LinkedList<Pair<*, *>>) {
                                val queuedListener = queuedPair.second as ResultListener
                                val queuedPermissions = queuedPair.first as Array<String>
                                val queuedResults = IntArray(queuedPermissions.size)
                                for (i in 0 until queuedPermissions.size) {
                                    queuedResults[i] = -1
                                }
                                queuedListener.onResult(module.buildResult(queuedPermissions, queuedResults))
                            }
                            // The queue is cleared only after every remaining entry has been
                            // reported, so no listener is left waiting.
                            module.queue.clear()
                        }
                        handled = true
                    }
                }
                // Any other request code returns false without touching the module.
                return handled
            }
        }
    }

    /**
     * Calls the wrapper's supplier and passes the result to `BridgeCall.wrap` with 6.
     */
    override fun invoke(): Any? = BridgeCall.wrap(6, (target as ValueWrapper).supplier.invoke())

    /**
     * Kinds 16 to 18 notify an EventHandler, kind 20 sends the lock to an EventObserver, and every
     * other kind sends load data.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            16 -> {
                val ref = target as TextGroup
                (obj as EventHandler).onText(ref)
            }
            17 -> {
                // Only the inner state's enabled flag is passed on, not the state itself.
                val ref = target as PlayerState
                (obj as EventHandler).onEnabledChanged(ref.inner.enabled)
            }
            18 -> {
                val ref = target as ResultHandler
                (obj as EventHandler).onResult(ref)
            }
            20 -> (obj as EventObserver).onLock(target as PlayerLock)
            else -> (obj as EventObserver).onLoadData(target as LoadData)
        }
    }
}

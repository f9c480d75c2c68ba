/*
 * Runs one of fifteen small behaviours chosen by an integer selector, casting its argument and its
 * two captured values to the types that branch expects. Several branches draw a command into a
 * DrawScope with a value read from the captured object, and others cancel a pending call, update
 * focus or popup position, or filter a key event. Others run a block under another owner's
 * settings, route touch events, or tear down observers, frame callbacks and input connections. A
 * lifecycle-aware holder can also be set up to show content. The selector and captured values are
 * fixed at construction, so each instance always takes the same branch.
 */
package app.ui.events

import popup.PopupResult
import popup.PositionProvider
import popup.PositionProviderHolder
import scope.ScopeFactory
import modifier.ModifierConfig
import modifier.ScopeReceiver
import node.LayoutNodeConfig
import node.NodeConfig
import owner.LayoutNodeOwner
import layer.LayoutNodeState
import action.BlockAction
import key.KeyEventData
import predicate.PredicateFunction
import composition.CompositionLocalValue
import draw.DrawCommand
import draw.DrawScope
import frame.FrameCallback
import focus.FocusOwnerHolder
import focus.WeakReferenceHolder
import platform.CallbackRegistry
import platform.ChoreographerHolder
import platform.CompositeDisposable
import platform.InputConnectionHolder
import platform.LifecycleAwareHolder
import platform.SubcomposeLayoutScope
import platform.WeakListener
import measure.MeasurementResult
import resource.ResourceProvider
import textinput.ViewHolderRef
import task.RunnableTask
import animation.AnimationAction
import compose.ComposeAction
import touch.TouchDispatchState
import touch.TouchDispatcher
import flow.FlowCollector
import android.view.Choreographer
import android.view.MotionEvent
import java.io.IOException
import kotlin.jvm.internal.Lambda

/**
 * Single-argument lambda shared by several call sites; [selector] picks the behaviour,
 * [receiver] and [captured] hold the values captured by the original lambda.
 */
class DispatchLambda(
    val receiver: Any,
    val selector: Int,
    val captured: Any,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Each branch casts receiver, captured and value to fixed types, so a mismatch between
     * selector and the objects passed throws ClassCastException rather than returning a default.
     */
    override fun invoke(value: Any?): Any? =
        when (selector) {
            0 ->
                run {
                    val exception = value as IOException
                    val holder = receiver as PendingCallHolder
                    val pendingCall = captured as PendingCall
                    // Cancelling inside the holder's monitor keeps the cancel from interleaving
                    // with other code that locks the same holder.
                    synchronized(holder) {
                        pendingCall.cancel()
                    }
                    Unit
                }
            // Selectors 1, 5, 6 and the else branch share one shape and differ only in where the
            // last draw argument comes from: alpha from a ModifierConfig, alpha from a NodeConfig,
            // a LayoutNodeConfig transform, or a value resolved from a ResourceProvider's source.
            1 ->
                run {
                    val drawScope = value as DrawScope
                    val drawCommand = receiver as DrawCommand
                    with(captured as ModifierConfig) {
                        drawScope.draw(drawCommand, 0, 0, alpha)
                    }
                    Unit
                }
            2 ->
                run {
                    // The focus target is computed by resolving the captured receiver against the
                    // incoming scope, so the same lambda yields different targets for different
                    // scopes.
                    val scope = value as ScopeReceiver
                    (receiver as FocusOwnerHolder).updateFocus(scope.resolve(captured as ScopeReceiver))
                    Unit
                }
            3 ->
                run {
                    val result = value as MeasurementResult
                    val positionHolder = receiver as PositionProviderHolder
                    (captured as PositionProvider).let { positionHolder.positionProvider = it }
                    positionHolder.refresh()
                    PopupResult()
                }
            4 ->
                run {
                    val focusEvent = value as KeyEventData
                    // Acts as a filter: a predicate returning true yields the captured
                    // CompositionLocalValue, and false yields null.
                    if ((receiver as PredicateFunction).invoke(focusEvent) as Boolean) captured as CompositionLocalValue else null
                }
            5 ->
                run {
                    val drawScope = value as DrawScope
                    val drawCommand2 = receiver as DrawCommand
                    val node = captured as NodeConfig
                    drawScope.drawCommand(drawCommand2, 0, 0, node.alpha)
                    Unit
                }
            6 ->
                run {
                    val drawScope = value as DrawScope
                    val drawCommand3 = receiver as DrawCommand
                    val layoutNode = captured as LayoutNodeConfig
                    drawScope.drawCommand(drawCommand3, 0, 0, layoutNode.transform)
                    Unit
                }
            7 ->
                run {
                    val layoutNodeOwner = value as LayoutNodeOwner
                    val layoutNodeOwner2 = receiver as LayoutNodeOwner
                    // The first owner's T, X, R, b0 and c values are read up front, and the second
                    // owner's own values are read before anything is overwritten, so they can be
                    // put back later.
                    val density = layoutNodeOwner.saverOps().T()
                    val layoutDirection = layoutNodeOwner.saverOps().X()
                    val measureScope = layoutNodeOwner.saverOps().R()
                    val snapshotId = layoutNodeOwner.saverOps().b0()
                    val state = layoutNodeOwner.saverOps().c as LayoutNodeState
                    val block = captured as BlockAction
                    val density2 = layoutNodeOwner2.saverOps().T()
                    val layoutDirection2 = layoutNodeOwner2.saverOps().X()
                    val measureScope2 = layoutNodeOwner2.saverOps().R()
                    val snapshotId2 = layoutNodeOwner2.saverOps().b0()
                    val state2 = layoutNodeOwner2.saverOps().c as LayoutNodeState
                    // Run the block on the second owner with the first owner's settings, then put its own back.
                    val ops = layoutNodeOwner2.saverOps()
                    ops.k0(density)
                    ops.m0(layoutDirection)
                    ops.i0(measureScope)
                    ops.r0(snapshotId)
                    ops.c = state
                    // save is paired with restore in the finally block, so the saved state is
                    // unwound even if the block throws.
                    measureScope.save()
                    try {
                        block.invoke(layoutNodeOwner2)
                    } finally {
                        // restore runs before the second owner's own values are reapplied.
                        measureScope.restore()
                        val restoredOps = layoutNodeOwner2.saverOps()
                        restoredOps.k0(density2)
                        restoredOps.m0(layoutDirection2)
                        restoredOps.i0(measureScope2)
                        restoredOps.r0(snapshotId2)
                        restoredOps.c = state2
                    }
                    Unit
                }
            8 ->
                run {
                    val motionEvent = value as MotionEvent
                    val dispatcher = captured as TouchDispatcher
                    // Only ACTION_DOWN records a result: if the handler returns true, state
                    // becomes Dispatching, otherwise NotDispatching. Later MOVE or UP events still
                    // reach the handler, but their return value is ignored, so the state stays as
                    // set by the last DOWN.
                    if (motionEvent.actionMasked == MotionEvent.ACTION_DOWN) {
                        val monitor = receiver as AudioRouteMonitor
                        if (dispatcher.onTouchEvent.invoke(motionEvent) as Boolean) {
                            monitor.state = TouchDispatchState.Dispatching
                        } else {
                            monitor.state = TouchDispatchState.NotDispatching
                        }
                    } else {
                        dispatcher.onTouchEvent.invoke(motionEvent)
                    }
                    Unit
                }
            9 ->
                run {
                    val collector = value as FlowCollector
                    val weakListener = receiver as WeakListener
                    val inputConnection = captured as InputConnectionHolder
                    // Wraps the weak listener together with a ScopeFactory built from the captured
                    // input connection into one CompositeDisposable; the collector argument is
                    // only cast.
                    CompositeDisposable(weakListener, ScopeFactory(11, inputConnection))
                }
            10 ->
                run {
                    val error = value as Throwable
                    val holder = receiver as CompositeDisposable
                    // disposed is set and observers are walked under the same lock, so no observer
                    // can be added between the flag change and the clear.
                    synchronized(holder.lock) {
                        holder.disposed = true
                        val list = holder.observers
                        val arr = list.items
                        var i = 0
                        val size = list.count
                        while (i < size) {
                            // The loop stops at count rather than at the array length, so spare
                            // slots past count are never read. Cleared weak references yield null
                            // and are skipped.
                            val watcher = (arr[i] as WeakReferenceHolder).get() as ViewHolderRef?
                            if (watcher != null) {
                                val connection = watcher.connection
                                if (connection != null) {
                                    watcher.detach(connection)
                                    // Nulling the connection after detach makes sure each
                                    // connection is detached at most once.
                                    watcher.connection = null
                                }
                            }
                            i++
                        }
                        holder.observers.clear()
                    }
                    // Runs outside the lock: the shared connection reference is cleared before the
                    // dispatcher is disposed.
                    val inputConnection = captured as InputConnectionHolder
                    inputConnection.holder.connection.set(null)
                    inputConnection.holder.dispatcher.dispose()
                    Unit
                }
            11 ->
                run {
                    val error = value as Throwable
                    val disposer = receiver as CallbackRegistry
                    val obj = captured as FrameCallback
                    // Removal runs under the registry's lock, so it cannot overlap other code that
                    // changes the callback list under the same lock.
                    synchronized(disposer.lock) { disposer.callbacks.remove(obj) }
                    Unit
                }
            12 ->
                run {
                    val error = value as Throwable
                    val disposer = receiver as ChoreographerHolder
                    (disposer.choreographer as Choreographer).removeFrameCallback(captured as FrameCallback)
                    Unit
                }
            13 -> {
                    val lifecycleScope = value as SubcomposeLayoutScope
                    val composable = captured as Function2<Any?, Any?, Any?>
                    val lifecycleAwareHolder = receiver as LifecycleAwareHolder
                    // When the holder is already active, the call does nothing.
                    if (!lifecycleAwareHolder.active) {
                        val lifecycleOwner = lifecycleScope.lifecycleOwner
                        val view = lifecycleScope.view
                        val coroutine = lifecycleOwner.g()
                        // content is stored before the job check, so the newest composable is kept
                        // even when attaching is deferred to a post.
                        lifecycleAwareHolder.content = (composable)
                        if (lifecycleAwareHolder.job == null) {
                            // Observer registration has to happen on the view's own thread.
                            if (android.os.Looper.myLooper() != view.handler.looper) {
                                view.post(RunnableTask(lifecycleAwareHolder, 21, coroutine))
                            } else {
                                lifecycleAwareHolder.job = (coroutine)
                                coroutine.attach(lifecycleAwareHolder)
                            }
                        } else if (coroutine.currentState().compareTo(androidx.lifecycle.LifecycleState.CREATED) >= 0) {
                            // This branch is reached only when a job already exists and the
                            // lifecycle state is at least CREATED. It then schedules an
                            // AnimationAction wrapped in a ComposeAction on the holder's host;
                            // below CREATED nothing is scheduled.
                            val actionHost = lifecycleAwareHolder.host
                            val action = AnimationAction(lifecycleAwareHolder, lifecycleScope, composable)
                            val composeAction = ComposeAction(action, true, -1723985096)
                            actionHost.schedule(composeAction)
                        }
                    }
                    Unit
                }
            else -> run {
                // The fallback for every selector not listed above, including negative values and
                // anything above 13, draws using the resolved resource value.
                val drawScope3 = value as DrawScope
                val drawCommand5 = receiver as DrawCommand
                val resourceProvider = captured as ResourceProvider
                drawScope3.draw(drawCommand5, 0, 0, resourceProvider.source.resolve())
                Unit
            }
        }
}

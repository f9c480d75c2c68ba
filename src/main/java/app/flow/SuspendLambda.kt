/*
 * Runs many unrelated suspending blocks through one continuation type: gesture and drag dispatch,
 * bring-into-view queuing, asset download, HTTP body streaming, secure store reads, task hooks and
 * snapshot flow collection. A caller holds a template instance whose captures sit in the three
 * slots capturedArg, savedFunction and savedValue. invoke(value, completion) asks create for a
 * fresh copy bound to the completion, with value stored where that kind expects it, and then
 * starts invokeSuspend on the copy. invokeSuspend branches on lambdaKind, and inside each branch
 * resumeLabel records which suspending call is pending, so resumeLabel must be set before every
 * such call. Across a suspension, several branches park locals in savedValue and savedFunction and
 * read them back on resume.
 */
package app.flow

import android.net.Uri
import android.util.Log
import androidx.compose.runtime.State
import anim.AnimatedValue
import assets.AssetDownloadException
import assets.AssetDownloader
import builders.SpecWrapper
import channels.BufferedMessageChannel
import channels.MessageIterator
import channels.MessageReceiver
import closing.CloseOps
import collectors.ForwardingCollector
import com.facebook.react.uimanager.y_2
import contexts.ContextMath
import continuation.SuspendBlock
import coroutines.Awaitable
import coroutines.CancellableWaiter
import coroutines.NonCancellableJob
import coroutines.Scope
import coroutines.Scopes
import dispatch.RequestRunner
import emitters.ValueEmitter
import errors.UnreachableError
import events.HostListener
import expo.modules.fetch.NativeResponse
import expo.modules.securestore.SecureStoreOptions
import expo.modules.ui.HorizontalPagerProps
import failures.Failures
import fetchstate.ResponseState
import flows.ChannelReceivingFlow
import flows.FlowCollecting
import flows.StartHookFlow
import flows.ValueFlow
import functions.Action
import functions.SuspendQuadFunction
import functions.SuspendTriFunction
import geometry.Bounds
import geometry.Point
import gestures.GestureLoop
import handlers.PressHandler
import input.PointerChange
import input.PointerScope
import interactions.InteractionSource
import interactions.PressInteraction
import interception.Interception
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.URI
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref
import lambdas.CloseLambda
import lambdas.FlagLambda
import layout.LayoutHandle
import layoutcalc.BoundsCalculator
import locks.Lock
import locks.MutexLock
import material.AwaitScope
import material.InteractionTracker
import material.TapLambda
import material.TapTarget
import modules.ModuleHost
import mutating.MutateTask
import mutexes.MutatePriority
import net.HttpReply
import net.SelectorLambda
import options.DefaultOptions
import pagerlambdas.PageLambda
import paging.PageState
import platform.InputSessionScope
import platform.InterceptedScope
import platform.InterceptorChain
import platform.SessionRequest
import platform.SnapshotSync
import progress.ProgressSource
import results.ResultChecks
import running.TaskRunner
import scheduling.IoScheduler
import secure.StoreModule
import selectors.StateSelector
import snapshots.SnapshotState
import specs.RequestSpec
import state.SnapshotFlows
import streams.StreamCopy
import tapping.PressCallback
import tapping.PressDetector
import tapping.PressState
import tapping.TapAction
import tasks.TaskHooks
import velocity.VelocityMath
import viewing.BoundsProvider
import viewing.VisibilityNode

// Suspend lambda bodies sharing one class; lambdaKind picks the body and resumeLabel the suspension point.
@Suppress("UNCHECKED_CAST")
class SuspendLambda : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * Suspension point to continue from. It is 0 on first entry, and each branch sets it to the
     * next label just before a call that can return COROUTINE_SUSPENDED. When invokeSuspend is
     * re-entered with that call's outcome, the branch's when on this field picks up there. A label
     * the branch does not know reaches its else, which throws IllegalStateException.
     */
    @JvmField
    var resumeLabel: Int = 0

    /**
     * Chooses the branch in both create and invokeSuspend. Values 0 through 28 have their own
     * branches; any other value falls to the pager branch, and create builds that branch's copies
     * with kind 29. It never changes after construction, so a copy from create runs the same body
     * as its template.
     */
    @JvmField
    val lambdaKind: Int

    /**
     * Read-only capture whose type depends on lambdaKind, for example a Scope in kind 0, a
     * ModuleHost in kind 12 or the BufferedMessageChannel in kind 25. create passes it unchanged
     * to the new instance.
     */
    @JvmField
    val capturedArg: Any?

    @JvmField
    var savedValue: Any? = null

    /**
     * Holds the captured function or object for most kinds, but it is also a scratch slot. Kind 12
     * parks the lock here, kind 25 the receiver, and kinds 15 and 19 the failure to rethrow once a
     * cleanup call has resumed.
     */
    @JvmField
    var savedFunction: Any? = null

    /**
     * Used for kinds 12 and 25, whose only capture is capturedArg. Every constructor passes 2 to
     * the base as the arity, matching the two-argument invoke.
     */
    constructor(lambdaKind: Int, completion: Continuation<Any?>?, capturedArg: Any?) : super(2, completion) {
        this.lambdaKind = lambdaKind
        this.capturedArg = capturedArg
    }

    /**
     * Kind 2: the handler is stored typed as SuspendBlock and cast back to SuspendTriFunction when
     * called, so the object must implement both types.
     */
    constructor(modifier: GestureModifier?, completion: Continuation<Any?>?, handler: SuspendTriFunction?) : super(2, completion) {
        lambdaKind = 2
        savedFunction = handler as SuspendBlock?
        capturedArg = modifier
    }

    /**
     * Kind 5: unlike most kinds, the controller goes into savedValue and the priority into
     * capturedArg. The kind 5 branch and create read them from those slots.
     */
    constructor(
        controller: DragController?,
        priority: MutatePriority?,
        function: Function2<*, *, *>?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        lambdaKind = 5
        savedValue = controller
        capturedArg = priority
        savedFunction = function
    }

    /**
     * Kind 10: the press session goes into savedValue and the pointer change into capturedArg. The
     * branch reads only the change's position.
     */
    constructor(
        handler: SuspendTriFunction?,
        press: PressSession?,
        change: PointerChange?,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        lambdaKind = 10
        savedFunction = handler as SuspendBlock?
        savedValue = press
        capturedArg = change
    }

    /**
     * General form, with the function or first capture in savedFunction and the other capture in
     * capturedArg. create uses it for kinds 3, 6, 7, 8, 18, 20, 21, 22, 24, 26 and 27; those that
     * need the invoke value set savedValue afterwards.
     */
    constructor(function: Any?, arg: Any?, completion: Continuation<Any?>?, lambdaKind: Int) : super(2, completion) {
        this.lambdaKind = lambdaKind
        savedFunction = function
        capturedArg = arg
    }

    /**
     * Used for kinds 15 and 19, which keep their main object in savedValue. savedFunction stays
     * empty until a failure must be kept across a suspension.
     */
    constructor(
        value: Any?,
        arg: Any?,
        completion: Continuation<Any?>?,
        lambdaKind: Int,
        flag: Boolean,
    ) : super(2, completion) {
        this.lambdaKind = lambdaKind
        savedValue = value
        capturedArg = arg
    }

    /**
     * Three-slot form used by create for kinds 0, 13, 14, 16, 17, 23, 28 and the pager kind. In
     * these kinds all captures are known at creation and the invoke value is not used.
     */
    constructor(
        function: Any?,
        value: Any?,
        arg: Any?,
        completion: Continuation<Any?>?,
        lambdaKind: Int,
    ) : super(2, completion) {
        this.lambdaKind = lambdaKind
        savedFunction = function
        savedValue = value
        capturedArg = arg
    }

    /**
     * Puts the object in capturedArg and the block in savedFunction. Kotlin picks it over the
     * general form whenever the second argument is statically a Function2, as for kinds 1, 4 and 9
     * and for the drag block that kind 5 builds.
     */
    constructor(
        arg: Any?,
        function: Function2<*, *, *>?,
        completion: Continuation<Any?>?,
        lambdaKind: Int,
    ) : super(2, completion) {
        this.lambdaKind = lambdaKind
        capturedArg = arg
        savedFunction = function
    }

    /**
     * Kind 11: the job to await goes into savedFunction, and the follow-up block goes into
     * capturedArg typed as SuspendBlock, cast back to Function2 when run.
     */
    constructor(job: Awaitable?, function: Function2<*, *, *>?, completion: Continuation<Any?>?) : super(2, completion) {
        lambdaKind = 11
        savedFunction = job
        capturedArg = function as SuspendBlock?
    }

    /**
     * Never runs the template itself: create makes a copy bound to completion and carrying value,
     * and that copy starts at label 0. For kinds 22 to 24, the copy's own return is dropped and
     * suspension is reported instead. Those branches end only by suspending or by throwing, so the
     * report matches what they do.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (lambdaKind) {
            22, 23, 24 -> {
                (create(completion as Continuation<Any?>?, value) as SuspendLambda).invokeSuspend(Unit)
                COROUTINE_SUSPENDED
            }
            else -> (create(completion as Continuation<Any?>?, value) as SuspendLambda).invokeSuspend(Unit)
        }
    }

    /**
     * Copies the template's slots into a new instance tied to completion. Kinds that take the
     * invoke argument store it in savedValue. For example, in kind 2 the value is the gesture
     * event that the branch later reads as GestureEvent, and in kind 11 it is the Scope passed to
     * the follow-up block. Kinds built through a dedicated, single-slot or three-slot constructor
     * ignore value.
     */
    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        when (lambdaKind) {
            // Kind 0 keeps savedValue from the template, so the block's argument is fixed at
            // capture time rather than taken from value.
            0 -> return SuspendLambda(savedFunction as Function2<*, *, *>?, savedValue, capturedArg as Scope?, completion, 0)
            1 -> {
                val lambda = SuspendLambda(capturedArg as Action?, savedFunction as Function2<*, *, *>?, completion, 1)
                lambda.savedValue = value
                return lambda
            }
            2 -> {
                val handler = savedFunction as SuspendBlock?
                val lambda = SuspendLambda(capturedArg as GestureModifier?, completion, handler as SuspendTriFunction?)
                lambda.savedValue = value
                return lambda
            }
            3 -> {
                val lambda = SuspendLambda(savedFunction as SuspendQuadFunction?, capturedArg as GestureModifier?, completion, 3)
                lambda.savedValue = value
                return lambda
            }
            4 -> {
                val lambda = SuspendLambda(capturedArg as DragController?, savedFunction as Function2<*, *, *>?, completion, 4)
                lambda.savedValue = value
                return lambda
            }
            // Kind 5 copies controller, priority and block through its dedicated constructor,
            // which sets lambdaKind to 5 itself.
            5 -> return SuspendLambda(
                savedValue as DragController?,
                capturedArg as MutatePriority?,
                savedFunction as Function2<*, *, *>?,
                completion,
            )
            6 -> {
                val lambda = SuspendLambda(savedFunction as SuspendHandler?, capturedArg as DraggableNode?, completion, 6)
                lambda.savedValue = value
                return lambda
            }
            7 -> {
                val lambda = SuspendLambda(savedFunction as DraggableNode?, capturedArg as StopEvent?, completion, 7)
                lambda.savedValue = value
                return lambda
            }
            8 -> {
                val lambda = SuspendLambda(savedFunction as SuspendHandler?, capturedArg as TransformNode?, completion, 8)
                lambda.savedValue = value
                return lambda
            }
            9 -> {
                val lambda = SuspendLambda(capturedArg as TransformNode?, savedFunction as Function2<*, *, *>?, completion, 9)
                lambda.savedValue = value
                return lambda
            }
            // Kind 10 round-trips the handler through SuspendBlock, as its constructor expects.
            10 -> return SuspendLambda(
                (savedFunction as SuspendBlock?) as SuspendTriFunction?,
                savedValue as PressSession?,
                capturedArg as PointerChange?,
                completion,
            )
            11 -> {
                val lambda = SuspendLambda(
                    savedFunction as Awaitable?,
                    (capturedArg as SuspendBlock?) as Function2<*, *, *>?,
                    completion,
                )
                lambda.savedValue = value
                return lambda
            }
            12 -> return SuspendLambda(12, completion, capturedArg as ModuleHost?)
            13 -> return SuspendLambda(savedFunction as AssetDownloader?, savedValue as URI?, capturedArg as File?, completion, 13)
            14 -> return SuspendLambda(
                savedFunction as VisibilityNode?,
                savedValue as LayoutHandle?,
                capturedArg as BoundsCalculator?,
                completion,
                14,
            )
            // Kinds 15 and 19 carry only savedValue and capturedArg, so savedFunction starts empty
            // in the copy and has no failure parked in it.
            15 -> return SuspendLambda(savedValue as TaskHooks?, capturedArg as TaskRunner?, completion, 15, false)
            16 -> return SuspendLambda(
                savedFunction as StoreModule?,
                savedValue as String?,
                capturedArg as SecureStoreOptions?,
                completion,
                16,
            )
            17 -> return SuspendLambda(
                savedFunction as PressDetector?,
                savedValue as PointerScope?,
                capturedArg as PressHandler?,
                completion,
                17,
            )
            18 -> return SuspendLambda(savedFunction as Function2<*, *, *>?, capturedArg as ProgressSource?, completion, 18)
            19 -> return SuspendLambda(savedValue as HttpReply?, capturedArg as NativeResponse?, completion, 19, false)
            20 -> {
                val lambda = SuspendLambda(savedFunction as Ref.ObjectRef<Any?>?, capturedArg as RequestSpec?, completion, 20)
                lambda.savedValue = value
                return lambda
            }
            21 -> {
                val lambda = SuspendLambda(savedFunction as State<*>?, capturedArg as AnimatedValue?, completion, 21)
                lambda.savedValue = value
                return lambda
            }
            22 -> {
                val lambda = SuspendLambda(savedFunction as SessionRequest?, capturedArg as InputSessionScope?, completion, 22)
                lambda.savedValue = value
                return lambda
            }
            23 -> return SuspendLambda(
                savedFunction as InterceptorChain?,
                savedValue as SessionRequest?,
                capturedArg as InputSessionScope?,
                completion,
                23,
            )
            24 -> {
                val lambda = SuspendLambda(savedFunction as Function2<*, *, *>?, capturedArg as InterceptorChain?, completion, 24)
                lambda.savedValue = value
                return lambda
            }
            25 -> return SuspendLambda(25, completion, capturedArg as BufferedMessageChannel?)
            26 -> {
                val lambda = SuspendLambda(savedFunction as InteractionSource?, capturedArg as InteractionTracker?, completion, 26)
                lambda.savedValue = value
                return lambda
            }
            27 -> {
                val lambda = SuspendLambda(savedFunction as Action?, capturedArg as AnimatedValue?, completion, 27)
                lambda.savedValue = value
                return lambda
            }
            28 -> return SuspendLambda(
                savedFunction as PointerScope?,
                savedValue as PressInteraction?,
                capturedArg as TapTarget?,
                completion,
                28,
            )
            else -> return SuspendLambda(
                savedFunction as PageState?,
                savedValue as HorizontalPagerProps?,
                capturedArg as Function1<*, *>?,
                completion,
                29,
            )
        }
    }

    /**
     * Entry point for both the first run and every resume. result is Unit on the first run from
     * invoke; on a resume it is the outcome of the call that suspended.
     * ResultChecks.throwOnFailure rethrows result if it carries a failure, which is why each
     * branch calls it before using its restored locals.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (lambdaKind) {
            // Kind 0: runs the block with savedValue as its argument, then cancels the Scope in
            // capturedArg with a ScopeCancellation. The cancel happens only when the block
            // finishes normally; a failure from the block, or one carried in result, propagates
            // without it.
            0 -> {
                when (resumeLabel) {
                    0 -> {
                        // Label 0 also checks result, so a failure handed to the very first call
                        // is thrown before the block runs.
                        ResultChecks.throwOnFailure(result)
                        val block = savedFunction as Function2<Any?, Any?, Any?>
                        val value = savedValue
                        resumeLabel = 1
                        // resumeLabel is 1 before the call, so if the block suspends, the resume
                        // lands on the label 1 check and then on the cancel below.
                        if (block.invoke(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Scopes.cancel(capturedArg as Scope?, ScopeCancellation())
                return Unit
            }
            // Kind 1: collects a snapshot flow built from the Action in capturedArg. Each emission
            // goes to a CollectingHandler that shares the fresh ObjectRef, the Scope from
            // savedValue and the block. The branch finishes only when that collection returns.
            1 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = savedValue as Scope?
                        val latest = Ref.ObjectRef<Any?>()
                        val flow = SnapshotFlows.snapshotFlow(capturedArg as Action?)
                        val block = savedFunction as Function2<*, *, *>?
                        val handler = CollectingHandler(latest, scope, block, 0)
                        resumeLabel = 1
                        if (flow.collect(handler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 2: calls the handler with the modifier's scope and the event given to invoke.
            // The scope is read from the modifier at run time, not captured at creation.
            2 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val event = savedValue as GestureEvent?
                        val handler = savedFunction as SuspendBlock?
                        val scope = (capturedArg as GestureModifier).scope as GestureScope?
                        resumeLabel = 1
                        // A handler that suspends resumes at label 1, which only checks result and
                        // returns Unit.
                        if ((handler as SuspendTriFunction).call(scope, event, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            3 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Kind 3's invoke value must be a Pair whose first element is the event
                        // and whose second is passed through untouched. Any other value fails this
                        // cast before the handler is called.
                        val pair = savedValue as Pair<*, *>
                        val event = pair.first as GestureEvent?
                        val extra = pair.second
                        val handler = savedFunction as SuspendQuadFunction
                        val scope = (capturedArg as GestureModifier).scope as GestureScope?
                        resumeLabel = 1
                        if (handler.call(scope, event, extra, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            4 -> {
                // Read on every entry, so the same flag object serves both the first run and the
                // resume. The branch keeps active true only while the block runs. It is set before
                // the call and cleared on normal return, on an exception before suspension, and on
                // a failed resume. For example, if the block suspends and later resumes with a
                // cancellation, the label 1 path clears the flag and rethrows.
                val active = (capturedArg as DragController).active
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val session = savedValue as DragSession?
                        active.setValue(true)
                        try {
                            val block = savedFunction as Function2<Any?, Any?, Any?>
                            resumeLabel = 1
                            if (block.invoke(session, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (t: Throwable) {
                            active.setValue(false)
                            throw t
                        }
                    }
                    1 -> try {
                        ResultChecks.throwOnFailure(result)
                    } catch (t: Throwable) {
                        active.setValue(false)
                        throw t
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                active.setValue(false)
                return Unit
            }
            5 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Kind 5: wraps the caller's block in a kind 4 drag block, then hands it
                        // to MutateTask together with the controller's mutex, its session and the
                        // requested priority. Scopes.runScoped runs that task with this
                        // continuation.
                        val controller = savedValue as DragController
                        val mutex = controller.mutex
                        val session = controller.session
                        val priority = capturedArg as MutatePriority?
                        val block = savedFunction as Function2<*, *, *>?
                        val dragBlock = SuspendLambda(controller, block, null, 4)
                        resumeLabel = 1
                        if (Scopes.runScoped(MutateTask(priority, mutex, dragBlock, session, null), this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            6 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        // Kind 6: wraps the delta event and the node in a CapturingLambda and
                        // passes that to the handler. The branch itself does nothing else with the
                        // event.
                        val event = savedValue as DeltaEvent?
                        val handler = savedFunction as SuspendHandler
                        val node = capturedArg as DraggableNode?
                        val callback = CapturingLambda(event, 2, node)
                        resumeLabel = 1
                        if (handler.invoke(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            7 -> {
                // Kind 7: reports the stop velocity along the node's axis to onStopped. The
                // velocity is multiplied by -1.0f when node.reverse is set and by 1.0f otherwise.
                // The y part is then used for a vertical axis, and the x part for any other axis
                // value.
                val node = savedFunction as DraggableNode
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = savedValue as Scope?
                        val onStopped = node.onStopped
                        val velocity = VelocityMath.times((capturedArg as StopEvent).velocity, if (node.reverse) -1.0f else 1.0f)
                        val axis = node.axis
                        val speed = if (axis == Axis.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
                        resumeLabel = 1
                        if (onStopped.call(scope, speed, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 8 mirrors kind 6 for a transform node, passing the transform session in place
            // of a delta event.
            8 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val session = savedValue as TransformSession?
                        val handler = savedFunction as SuspendHandler
                        val node = capturedArg as TransformNode?
                        val callback = CapturingLambda(session, 3, node)
                        resumeLabel = 1
                        if (handler.invoke(callback, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            9 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val session = savedValue as DragSession?
                        val node = capturedArg as TransformNode
                        // The drag session is stored on the node before the block runs, so the
                        // block can reach it through the node. The block itself is given the
                        // node's transform session, read after that store.
                        node.dragSession = session
                        val block = savedFunction as Function2<Any?, Any?, Any?>
                        val transformSession = node.transformSession
                        resumeLabel = 1
                        if (block.invoke(transformSession, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 10: passes the press session and the pointer change's position, wrapped in a
            // Point, to the handler.
            10 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val handler = savedFunction as SuspendBlock?
                        val press = savedValue as PressSession?
                        val position = (capturedArg as PointerChange).position
                        val point = Point(position)
                        resumeLabel = 1
                        if ((handler as SuspendTriFunction).call(press, point, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 11: awaits the job, then runs the block with the Scope given to invoke. The
            // scope is kept in savedValue across the await and cleared before the block runs, so
            // the finished instance no longer holds it. Label 2 marks the block's own suspension,
            // after which a resume just checks result.
            11 -> {
                val scope: Scope?
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        scope = savedValue as Scope?
                        val job = savedFunction as Awaitable
                        savedValue = scope
                        resumeLabel = 1
                        // If the job is already complete, the branch falls straight through to the
                        // block without suspending.
                        if (job.await(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        scope = savedValue as Scope?
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val block = capturedArg as SuspendBlock?
                savedValue = null
                resumeLabel = 2
                if ((block as Function2<Any?, Any?, Any?>).invoke(scope, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            12 -> {
                // Tears the host down under its lock once it is ready.
                val lock: Lock
                val host: ModuleHost
                // Cleared only when resuming from the ready await at label 2, so that path goes
                // straight to teardown.
                var awaitReady = true
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        host = capturedArg as ModuleHost
                        val mutex = host.lock
                        lock = mutex
                        // The lock and host are parked before each suspension, because on resume
                        // they are restored from savedFunction and savedValue rather than from
                        // capturedArg.
                        savedFunction = lock
                        savedValue = host
                        resumeLabel = 1
                        if (mutex.lock(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // Label 1 resumes after the lock call; a failure in result is rethrown here
                    // without an unlock.
                    1 -> {
                        host = savedValue as ModuleHost
                        lock = savedFunction as Lock
                        ResultChecks.throwOnFailure(result)
                    }
                    2 -> {
                        host = savedValue as ModuleHost
                        lock = savedFunction as Lock
                        // From label 2 on the lock is held, so a failed ready await unlocks before
                        // rethrowing.
                        try {
                            ResultChecks.throwOnFailure(result)
                        } catch (t: Throwable) {
                            (lock as MutexLock).unlock(null)
                            throw t
                        }
                        awaitReady = false
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (awaitReady) {
                    val awaited: Any?
                    try {
                        val ready = host.ready
                        savedFunction = lock
                        savedValue = host
                        resumeLabel = 2
                        awaited = ready.await(this)
                    } catch (t: Throwable) {
                        (lock as MutexLock).unlock(null)
                        throw t
                    }
                    if (awaited === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Teardown clears the host and then calls delegate.onDestroy. A throw from either
                // releases the lock before rethrowing; the normal path releases it after both.
                try {
                    for (listener in host.listeners as ArrayList<HostListener>) {
                    }
                    host.clear()
                    host.delegate.onDestroy()
                } catch (t: Throwable) {
                    (lock as MutexLock).unlock(null)
                    throw t
                }
                (lock as MutexLock).unlock(null)
                return Unit
            }
            // Kind 13: downloads url into target and returns target as a file Uri. On the first
            // run the stream is opened here. When the open suspended, the resume at label 1 takes
            // the opened stream from result instead.
            13 -> {
                val url = savedValue as URI
                val downloader = savedFunction as AssetDownloader?
                val target = capturedArg as File?
                val firstRun = when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        true
                    }
                    1 -> false
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val opened: Any?
                    if (firstRun) {
                        resumeLabel = 1
                        opened = AssetDownloader.openStream(downloader, url, this)
                        if (opened === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        ResultChecks.throwOnFailure(result)
                        opened = result
                    }
                    // Both streams are closed whatever happens. The output is closed after a
                    // successful copy, or through CloseOps with the copy's error. The input is
                    // closed after the copy, or with whatever error escaped it.
                    val closeable = opened as Closeable
                    // Copies the downloaded stream into the target file.
                    val copied = try {
                        val stream = closeable as InputStream
                        val output = FileOutputStream(target)
                        val size = try {
                            // Copies with an 8192-byte buffer; the returned count is what the
                            // empty-file check below tests.
                            StreamCopy.copy(stream, output, 8192)
                        } catch (t: Throwable) {
                            CloseOps.closeFinally(output, t)
                            throw t
                        }
                        output.close()
                        size
                    } catch (t: Throwable) {
                        CloseOps.closeFinally(closeable, t)
                        throw t
                    }
                    CloseOps.closeFinally(closeable, null)
                    // A zero-byte copy still succeeds and returns the Uri; it only logs a warning.
                    if (copied == 0L) {
                        Log.w(
                            "ExpoAsset",
                            "Asset downloaded to " + target +
                                " is empty. It might be conflicting with another asset, or corrupted.",
                        )
                    }
                    return Uri.fromFile(target)
                } catch (e: Exception) {
                    throw AssetDownloadException("Unable to download asset from url: " + url.toString(), e)
                }
            }
            // Kind 14: asks the viewport to bring the node's bounds into view and suspends until
            // the request is settled. If the provider gives no bounds, or the bounds already pass
            // the viewport's visibility check, the branch returns at once without queuing
            // anything.
            14 -> {
                var outcome: Any? = Unit
                val responder = savedFunction as VisibilityNode
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val viewport = responder.viewport
                        val layout = savedValue as LayoutHandle?
                        val calculator = capturedArg as BoundsCalculator?
                        val provider = BoundsProvider(responder, layout, calculator)
                        // Set before the first provider call because the waiter below may suspend
                        // this instance. On resume, label 1 only checks result and returns the
                        // default Unit outcome.
                        resumeLabel = 1
                        val bounds = provider.invoke() as Bounds?
                        var waited: Any?
                        if (bounds != null && !ViewportNode.isVisible(viewport, bounds, 0L, 0L, 3)) {
                            // The waiter wraps the intercepted continuation and is made
                            // cancellable before it is queued, so cancelling the caller can reach
                            // the handler registered below.
                            val waiter = CancellableWaiter(1, Interception.intercepted(this))
                            waiter.initCancellability()
                            val request = ViewRequest(provider, waiter)
                            val queue = viewport.requests
                            val pending = queue.vector
                            // Bounds are read again after the visibility check. If they have
                            // become null meanwhile, the waiter is resumed at once and nothing is
                            // queued.
                            val current = provider.invoke() as Bounds?
                            if (current == null) {
                                waiter.resume(Unit)
                            } else {
                                // The cancellation handler is registered before the request is
                                // inserted, capturing the queue and the request.
                                waiter.invokeOnCancellation(CapturingLambda(queue, 1, request))
                                val range = y_2.E0(0, pending.size)
                                // The scan runs from range.last down to range.first, so requests
                                // stored at higher indices are compared first.
                                val first = range.first
                                var index = range.last
                                // Insert after the newest request that already covers these bounds.
                                var inserted = false
                                if (first <= index) {
                                    while (true) {
                                        val existing = (pending.items[index] as ViewRequest).boundsProvider.invoke() as Bounds?
                                        if (existing != null) {
                                            val overlap = current.intersect(existing)
                                            // If current lies inside existing, their intersection
                                            // equals current, and the new request is placed right
                                            // after it, ending the scan. Example: with A at index
                                            // 0 and B at index 1, and current inside B, the
                                            // request lands at index 2.
                                            if (overlap == current) {
                                                pending.add(index + 1, request)
                                                inserted = true
                                                break
                                            }
                                            // When the intersection differs from both rects,
                                            // neither contains the other. Every request from the
                                            // last index down to this one then has its
                                            // continuation cancelled, and the scan goes on with
                                            // lower indices. If existing lies inside current, the
                                            // intersection equals existing and nothing is
                                            // cancelled.
                                            if (overlap != existing) {
                                                val cause = CancellationException(
                                                    "bringIntoView call interrupted by a newer, non-overlapping call",
                                                )
                                                var cancelIndex = pending.size - 1
                                                if (cancelIndex >= index) {
                                                    while (true) {
                                                        (pending.items[cancelIndex] as ViewRequest).continuation.cancel(cause)
                                                        if (cancelIndex == index) {
                                                            break
                                                        }
                                                        cancelIndex--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                if (!inserted) {
                                    // No request containing the new bounds was found, so the new
                                    // request goes to index 0.
                                    pending.add(0, request)
                                }
                                // The animation is launched only when the viewport is not already
                                // animating.
                                if (!viewport.animating) {
                                    viewport.launchAnimation(0L)
                                }
                            }
                            // getResult reports suspension while the waiter is pending; any other
                            // outcome is replaced by Unit, so the branch returns Unit.
                            waited = waiter.getResult()
                            if (waited !== COROUTINE_SUSPENDED) {
                                waited = Unit
                            }
                        } else {
                            waited = Unit
                        }
                        if (waited === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return outcome
            }
            // Kind 15: runs onStart, then runner.run, then onFinish. A failure in onStart or run
            // skips the rest, still calls onFinish, and then rethrows that failure. onFinish also
            // runs after success, and its own failure propagates. Example: if run throws E,
            // failure becomes E and finished stays false. E is parked in savedFunction, onFinish
            // resumes at label 4, and E is thrown.
            15 -> {
                val hooks = savedValue as TaskHooks
                var failure: Throwable? = null
                var finished = false
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        try {
                            val onStart = hooks.onStart
                            // A missing onStart goes straight to run, with no suspension here.
                            if (onStart != null) {
                                resumeLabel = 1
                                if ((onStart as Function1<Any?, Any?>).invoke(this) === COROUTINE_SUSPENDED) {
                                    return COROUTINE_SUSPENDED
                                }
                            }
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    1 -> try {
                        ResultChecks.throwOnFailure(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    2 -> try {
                        ResultChecks.throwOnFailure(result)
                        finished = true
                    } catch (t: Throwable) {
                        failure = t
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    4 -> {
                        val pending = savedFunction as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Run is started only when onStart succeeded and run has not already finished on a
                // resume at label 2.
                if (failure == null && !finished) {
                    try {
                        val runner = capturedArg as TaskRunner
                        resumeLabel = 2
                        if (runner.run(hooks, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        finished = true
                    } catch (t: Throwable) {
                        failure = t
                    }
                }
                if (!finished) {
                    // Reaching here unfinished means a failure was recorded, so the non-null
                    // assertion holds.
                    val error = failure!!
                    val onFinish = hooks.onFinish
                    if (onFinish != null) {
                        // The failure is parked before onFinish may suspend, because the label 4
                        // resume reads it back from savedFunction to rethrow. If onFinish does not
                        // suspend, the failure is thrown directly below.
                        savedFunction = error
                        resumeLabel = 4
                        if ((onFinish as Function1<Any?, Any?>).invoke(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    throw error
                }
                val onFinish = hooks.onFinish
                if (onFinish != null) {
                    resumeLabel = 3
                    if ((onFinish as Function1<Any?, Any?>).invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Kind 16: returns the read's outcome as is. A suspended read returns
            // COROUTINE_SUSPENDED, and the resume returns the value it delivers as this lambda's
            // result.
            16 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val module = savedFunction as StoreModule?
                        val key = savedValue as String?
                        val options = capturedArg as SecureStoreOptions?
                        resumeLabel = 1
                        return StoreModule.readItem(module, key, options, this)
                    }
                    1 -> {
                        ResultChecks.throwOnFailure(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 17: builds a fresh PressState for each run, tied to the detector and handler,
            // with pointerId -1 and active set. It then runs the gesture loop with that state and
            // a PressCallback.
            17 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val detector = savedFunction as PressDetector
                        val pointerScope = savedValue as PointerScope?
                        val handler = capturedArg as PressHandler?
                        resumeLabel = 1
                        val state = PressState()
                        state.detector = detector
                        state.handler = handler
                        state.pointerId = -1
                        // Packed sentinel position.
                        state.downPosition = 9205357640488583168L
                        state.active = true
                        val outcome = GestureLoop.run(pointerScope, state, PressCallback(detector, handler), this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 18: gives the block a flow over the source's channel, wrapped in a
            // StartHookFlow whose hook is a FlagLambda holding the BooleanRef. The ref is parked
            // in savedValue across the block's suspension. That FlagLambda is the only other
            // holder of the ref, and if the ref is still false when the block returns, the branch
            // throws IllegalStateException.
            18 -> {
                val collected: Ref.BooleanRef
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        collected = Ref.BooleanRef()
                        val block = savedFunction as Function2<Any?, Any?, Any?>
                        val channel = (capturedArg as ProgressSource).channel as BufferedMessageChannel?
                        val channelFlow = ChannelReceivingFlow(channel, true)
                        val marker = FlagLambda(1, null, collected)
                        val flow = StartHookFlow(channelFlow, marker)
                        savedValue = collected
                        resumeLabel = 1
                        if (block.invoke(flow, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        collected = savedValue as Ref.BooleanRef
                        ResultChecks.throwOnFailure(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!collected.element) {
                    throw IllegalStateException("You must collect the progress flow")
                }
                return Unit
            }
            // Kind 19: streams the reply body into the response, then closes the reply and updates
            // the response state. With no body or no source it returns at once, skipping both the
            // close and the state calls.
            19 -> {
                val reply = savedValue as HttpReply
                val response = capturedArg as NativeResponse
                var failure: Throwable? = null
                var closed = false
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val body = reply.body ?: return Unit
                        val source = body.source() ?: return Unit
                        try {
                            resumeLabel = 1
                            // The body source is handed to the response together with this
                            // continuation. A failure there is kept rather than thrown, so the
                            // reply is still closed first.
                            if (NativeResponse.v(response, source, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (t: Throwable) {
                            failure = t
                        }
                    }
                    1 -> try {
                        ResultChecks.throwOnFailure(result)
                    } catch (t: Throwable) {
                        failure = t
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        closed = true
                    }
                    3 -> {
                        val pending = savedFunction as Throwable
                        ResultChecks.throwOnFailure(result)
                        throw pending
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!closed) {
                    // The reply is closed off the caller's thread and without cancellation.
                    val context = ContextMath.plus(NonCancellableJob.INSTANCE, IoScheduler.INSTANCE)
                    val close = CloseLambda(3, null, reply)
                    // A failure is parked for label 3 before the close. If the close completes
                    // without suspending, the failure is thrown at once; otherwise the label 3
                    // resume rethrows it. In both cases the state calls below are not reached.
                    if (failure != null) {
                        savedFunction = failure
                        resumeLabel = 3
                        if (Scopes.runWithContext(context, close, this) !== COROUTINE_SUSPENDED) {
                            throw failure
                        }
                        return COROUTINE_SUSPENDED
                    }
                    resumeLabel = 2
                    if (Scopes.runWithContext(context, close, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                if (response.B() == ResponseState.BODY_STREAMING_STARTED) {
                    response.c("didComplete")
                }
                response.G(ResponseState.BODY_COMPLETED)
                response.c("readyForJSFinalization")
                return Unit
            }
            // Kind 20: runs the request through the RequestRunner given to invoke, with the spec
            // wrapped in SpecWrapper and DefaultOptions, and stores the outcome in the caller's
            // ObjectRef. The holder replaces the runner in savedValue before the call, because the
            // resume reads the holder back from there. The lambda returns Unit, so the outcome
            // reaches the caller only through the holder.
            20 -> {
                val holder: Ref.ObjectRef<Any?>
                val outcome: Any?
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val runner = savedValue as RequestRunner
                        holder = savedFunction as Ref.ObjectRef<Any?>
                        val spec = capturedArg as RequestSpec?
                        val wrapped = SpecWrapper(spec)
                        savedValue = holder
                        resumeLabel = 1
                        outcome = runner.execute(wrapped, DefaultOptions(23), this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> {
                        holder = savedValue as Ref.ObjectRef<Any?>
                        ResultChecks.throwOnFailure(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                holder.element = outcome
                return Unit
            }
            // Kind 21: collects a snapshot flow of a StateSelector over the state. Each value goes
            // to a ForwardingCollector that holds the animated value and the Scope given to
            // invoke.
            21 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = savedValue as Scope?
                        val state = savedFunction as State<*>?
                        val flow = SnapshotFlows.snapshotFlow(StateSelector(state, 1))
                        val animated = capturedArg as AnimatedValue?
                        val collector = ForwardingCollector(animated, 2, scope)
                        resumeLabel = 1
                        if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 22: waits on the AwaitScope given to invoke and reports suspension whatever
            // awaitForever returns. A resume at label 1 is turned into a thrown failure built from
            // result, so this body never returns a value.
            22 -> {
                when (resumeLabel) {
                    0 -> {}
                    1 -> throw Failures.fromResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultChecks.throwOnFailure(result)
                val scope = savedValue as AwaitScope
                resumeLabel = 1
                scope.awaitForever(this)
                return COROUTINE_SUSPENDED
            }
            // Kind 23: collects a snapshot flow of the interceptor chain and passes a kind 22
            // session block to FlowCollecting.collectLatest. If that collection returns normally,
            // the branch treats it as an error and throws IllegalStateException.
            23 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val chain = savedFunction as InterceptorChain?
                        val flow = SnapshotFlows.snapshotFlow(SelectorLambda(13, chain))
                        val request = savedValue as SessionRequest?
                        val inputScope = capturedArg as InputSessionScope?
                        val sessionBlock = SuspendLambda(request, inputScope, null, 22)
                        resumeLabel = 1
                        if (FlowCollecting.collectLatest(flow, sessionBlock, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw IllegalStateException("Interceptors flow should never terminate.")
            }
            // Kind 24: gives the block an InterceptedScope made of the input scope, a fresh
            // AtomicReference starting at null, and the chain. If the block returns normally, the
            // branch throws UnreachableError.
            24 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val inputScope = savedValue as InputSessionScope?
                        val reference = AtomicReference<Any?>(null)
                        val chain = capturedArg as InterceptorChain?
                        val scoped = InterceptedScope(inputScope, reference, chain)
                        val block = savedFunction as Function2<Any?, Any?, Any?>
                        resumeLabel = 1
                        if (block.invoke(scoped, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw UnreachableError(0)
            }
            25 -> {
                // Applies pending snapshot changes for every queued notification.
                val receiver: MessageReceiver
                val channel: BufferedMessageChannel?
                val resumed: MessageIterator?
                when (resumeLabel) {
                    // The first run starts from the channel itself. A resume at label 1 instead
                    // restores the iterator and receiver from savedValue and savedFunction, and
                    // channel stays null because only a new iterator needs it.
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        channel = capturedArg as BufferedMessageChannel
                        receiver = channel
                        resumed = null
                    }
                    1 -> {
                        resumed = savedValue as MessageIterator
                        receiver = savedFunction as MessageReceiver
                        channel = null
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val iterator: MessageIterator
                    var hasNext: Any?
                    if (resumed == null) {
                        // A new iterator is created only on the first run; later waits reuse the
                        // one parked in savedValue.
                        iterator = MessageIterator(channel)
                        savedFunction = receiver
                        savedValue = iterator
                        resumeLabel = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        iterator = resumed
                        ResultChecks.throwOnFailure(result)
                        hasNext = result
                    }
                    // Loops while hasNext yields true. Each message is taken and its value
                    // discarded; only its arrival drives the work.
                    while (hasNext as Boolean) {
                        iterator.next()
                        // The pending flag is cleared first. Then, under SnapshotState.lock, the
                        // global snapshot's modified set is checked, and advance runs outside the
                        // lock only when that set is non-null and non-empty.
                        SnapshotSync.pending.set(false)
                        val pendingChanges = synchronized(SnapshotState.lock) {
                            val modified = SnapshotState.global.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (pendingChanges) {
                            SnapshotState.advance()
                        }
                        // The iterator and receiver are parked before each hasNext, because the
                        // wait may suspend and the resume restores them from these slots.
                        savedFunction = receiver
                        savedValue = iterator
                        resumeLabel = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (t: Throwable) {
                    // Any failure cancels the receiver before rethrowing. A CancellationException
                    // is passed on as is; any other throwable becomes the cause of a new
                    // CancellationException. The original throwable is what propagates.
                    val cause = t as? CancellationException
                        ?: CancellationException("Channel was consumed, consumer had failed").also { it.initCause(t) }
                    receiver.cancel(cause)
                    throw t
                }
                // Reaching the end of the channel normally also cancels the receiver, with no
                // cause.
                receiver.cancel(null)
                return Unit
            }
            // Kind 26: collects the source's interactions into a CollectingHandler that shares a
            // fresh list, the Scope given to invoke, and the tracker.
            26 -> {
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val scope = savedValue as Scope?
                        val list = ArrayList<Any?>()
                        val interactions = (savedFunction as InteractionSource).interactions()
                        val tracker = capturedArg as InteractionTracker?
                        val handler = CollectingHandler(list, scope, tracker, 1)
                        resumeLabel = 1
                        if (interactions.collect(handler, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Kind 27: collects the ValueFlow given to invoke into a ValueEmitter for the animated
            // value, then runs the Action. A CancellationException during the collection skips the
            // action; one thrown by the action ends it. In both cases the branch goes on to the
            // animation below. Other throwables propagate.
            27 -> {
                var cancelled = false
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val flow = savedValue as ValueFlow
                        try {
                            val animated = capturedArg as AnimatedValue?
                            val emitter = ValueEmitter(7, animated)
                            resumeLabel = 1
                            if (flow.collect(emitter, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: CancellationException) {
                            cancelled = true
                        }
                    }
                    1 -> try {
                        ResultChecks.throwOnFailure(result)
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                    2 -> {
                        ResultChecks.throwOnFailure(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!cancelled) {
                    try {
                        (savedFunction as Action).invoke()
                        return Unit
                    } catch (e: CancellationException) {
                        cancelled = true
                    }
                }
                // On cancellation the value is animated back to zero.
                val animated = capturedArg as AnimatedValue?
                resumeLabel = 2
                // Label 2 is the animation's resume point; once the animation completes, the
                // branch returns Unit.
                if (AnimatedValue.animateTo(animated, 0.0f, null, null, this, 14) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Kind 28: runs tap detection in the pointer scope. It passes a TapAction built from
            // the press interaction and the target, and a TapLambda on the same target.
            28 -> {
                val target = capturedArg as TapTarget?
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val pointerScope = savedFunction as PointerScope?
                        val interaction = savedValue as PressInteraction?
                        val action = TapAction(interaction, target, null, 1)
                        val release = TapLambda(target, 3)
                        resumeLabel = 1
                        if (TapGestures.detect(pointerScope, action, release, this, 3) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            else -> {
                // Pager branch, built by create as kind 29: collects a snapshot flow over the page
                // state through two ForwardingCollectors. The outer one holds a fresh ObjectRef
                // and the inner collector; the inner one holds the props and the onChange
                // callback.
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(result)
                        val pageState = savedFunction as PageState?
                        val flow = SnapshotFlows.snapshotFlow(PageLambda(pageState, 2))
                        val props = savedValue as HorizontalPagerProps?
                        val onChange = capturedArg as Function1<*, *>?
                        val forward = ForwardingCollector(props, 6, onChange)
                        resumeLabel = 1
                        val previous = Ref.ObjectRef<Any?>()
                        val outcome = flow.collect(ForwardingCollector(previous, 8, forward), this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}

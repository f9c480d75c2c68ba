/*
 * Packs three untyped slots and a kind into one object that implements many callback interfaces.
 * Each interface method casts the slots to the types its caller packed, so the constructor
 * arguments must match the method that will run, or a ClassCastException is thrown. Most methods
 * just unpack and forward, and kind chooses between two variants only in apply(value) and in the
 * promise-taking invoke. The synchronous invoke converts arguments, runs a function body and
 * normalises failures. The promise-taking invoke launches async work on a coroutine scope chosen
 * by the function's queue.
 */
package app.modules

import app.dispatch2.DispatchRunnable

import safearea.TaskRunnable

import tracks.TrackGroupInfo

import playback.ListenerEvent
import playback.PlaybackLogTags

import loading.LoadEventInfo

import consumers.ItemConsumer

import tasks.RunnableTask

import failures.CodedError

import app.media.CommandMessage
import app.media.CommandResult
import app.media.ControllerHandle
import app.media.ControllerTask
import app.media.ItemsCallback
import app.media.ResolvedItem
import app.media.SessionChannel
import app.media.SessionCore
import app.media.SessionRequest

import android.app.ActivityManager
import android.os.Bundle

import bindings.NativeCallable

import calls.FunctionCallException

import errors.UnexpectedStateException

import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.jni.JNIAsyncFunctionBody
import expo.modules.kotlin.jni.JNIFunctionBody
import expo.modules.kotlin.jni.PromiseImpl

import holders.RuntimeHolder

import host.HostContext

import source.PeriodId
import source.SourceEventListener

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable
import io.appmetrica.analytics.screenshot.impl.ScreenshotConfig

import java.lang.ref.WeakReference
import java.lang.reflect.Method

import selection.SelectionParams
import selection.TrackInfo
import selection.TrackInfoFactory

import coroutines.CoroutineRunner

import collect.FrozenList
import collect.FrozenLists

import futures.AsyncTransform
import futures.CancelableFuture
import futures.FutureHolder

import functions.AsyncFunctionBase
import functions.BaseFunction
import functions.CoroutineCallTask
import functions.CoroutineFunction
import functions.CustomQueue
import functions.PromiseCall
import functions.PromiseFunction
import functions.QueueType
import functions.QueuedCallTask
import functions.SyncFunction

class CallbackAdapter(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    FunctionWithThrowable<ActivityManager, Any?>,
    ItemConsumer,
    ControllerTask,
    AsyncTransform,
    ListenerEvent,
    TrackInfoFactory,
    NativeCallable,
    JNIAsyncFunctionBody,
    JNIFunctionBody {
    constructor(reference: WeakReference<*>, functionId: String, jniDeallocator: AsyncFunctionBase, runtimeContext: HostContext, kind: Int) :
        this(functionId, jniDeallocator, runtimeContext, kind)

    /**
     * Passes the key of the runtime holder in the first slot, together with the second and third
     * slots, to the consumer, which must be a SourceEventListener.
     */
    override fun accept(consumer: Any?) {
        val runtimeHolder = first as RuntimeHolder
        val nativeFunction = second as PeriodId
        val callback = third as LoadEventInfo
        (consumer as SourceEventListener).onSourceEvent(runtimeHolder.key, nativeFunction, callback)
    }

    /**
     * Hands the three slots and the process info straight to the static check and returns its
     * result unchanged.
     */
    override fun apply(processInfo: ActivityManager?): Any? =
        io.appmetrica.analytics.screenshot.impl.ScreenshotCaptureCheck.a(
            first as ScreenshotConfig,
            second as io.appmetrica.analytics.screenshot.impl.ScreenshotCaptureCheck,
            third as io.appmetrica.analytics.screenshot.impl.ScreenshotListener,
            processInfo,
        )

    /**
     * Reflective call with second as the receiver and third as the single Class argument. An
     * exception thrown inside the target surfaces as InvocationTargetException.
     */
    override fun invokeMethod(): Any? =
        (first as Method).invoke(second, third as Class<*>)

    /**
     * Builds one TrackInfo per index from 0 until the group length, each paired with the
     * moduleName entry at that index. For example, length 3 gives three items using moduleName[0],
     * [1] and [2], and length 0 gives an empty list. moduleName must hold at least length entries.
     */
    override fun createPromiseChain(functionId: Int, backoffStrategy: TrackGroupInfo, moduleName: IntArray): FrozenList {
        val functionsModule = first as SelectionParams
        val promise = second as String
        val returnPromise = third as String
        val chainPromise = FrozenLists.newBuilder()
        val methodId = backoffStrategy.length
        for (index in 0 until methodId) {
            chainPromise.add(TrackInfo(functionId, backoffStrategy, index, functionsModule, moduleName[index], promise, returnPromise))
        }
        return chainPromise.build()
    }

    /**
     * Forwards the sender handle, command and extras to the channel's command handler without
     * inspecting them.
     */
    override fun onReceive(sourceContext: ControllerHandle) {
        val channel = first as SessionChannel
        val message = second as CommandMessage
        val localContext = third as Bundle
        channel.commandHandler.handleCommand(sourceContext, message, localContext)
    }

    override fun invoke(args: Array<Any?>): Any? {
        val method = first as SyncFunction
        val tag = second as String
        val runtime = third as HostContext
        // Argument conversion sits inside the try, so a bad argument is reported through the same
        // path as a failure in the body.
        try {
            val result = method.body.invoke(BaseFunction.convertArgs(method, args, runtime))
            return method.returnType.converter.convert(result)
        } catch (throwable: Throwable) {
            // Turns every throwable into a CodedException. An existing one is kept, a CodedError
            // is rebuilt from its code, message and cause, and anything else becomes
            // UnexpectedException. The result is then wrapped with the function name and tag.
            val codedException =
                when (throwable) {
                    is CodedException -> throwable
                    is CodedError -> CodedException(throwable.code(), throwable.message, throwable.cause)
                    else -> UnexpectedException(throwable)
                }
            throw FunctionCallException(method.name, tag, codedException)
        }
    }

    /**
     * Kind 3 expects value to be a ResolvedItem, and any other kind a List. Both wrap the work in
     * a RunnableTask, post it through the session's main handler and return the FutureHolder at
     * once. Callers see completion only through that future.
     */
    override fun apply(value: Any?): CancelableFuture {
        when (kind) {
            3 ->
            {
                val runnable = first as SessionCore
                val playerId = second as ControllerHandle
                val sessionId = third as SessionRequest
                val start = value as ResolvedItem
                val mainHandler = runnable.mainHandler
                val taskRunnable = TaskRunnable(runnable, sessionId, start, 15)
                val runnableTask = RunnableTask(runnable, playerId, taskRunnable)
                val playbackLogTags = PlaybackLogTags.LOG_TAG
                val futureHolder = FutureHolder()
                PlaybackLogTags.postOrRun(mainHandler, TaskRunnable(futureHolder, runnableTask, CommandResult(0), 3))
                return futureHolder
            }

            else ->
            {
                val runnable = first as SessionCore
                val playerId = second as ControllerHandle
                val callback = third as ItemsCallback
                val names = value as List<*>
                val mainHandler = runnable.mainHandler
                val dispatchRunnable = DispatchRunnable(runnable, callback, playerId, names, 13)
                val runnableTask = RunnableTask(runnable, playerId, dispatchRunnable)
                val playbackLogTags = PlaybackLogTags.LOG_TAG
                val futureHolder = FutureHolder()
                PlaybackLogTags.postOrRun(mainHandler, TaskRunnable(futureHolder, runnableTask, CommandResult(0), 3))
                return futureHolder
            }
        }
    }

    /**
     * Kind 9 runs a PromiseFunction and any other kind a CoroutineFunction. Both pass promiseImpl
     * to the launched task and return right after launching.
     */
    override fun invoke(args: Array<Any?>, promiseImpl: PromiseImpl) {
        when (kind) {
            9 ->
            {
                val tag = first as String
                val coroutineFunction = second as PromiseFunction
                val runtime = third as HostContext
                val coroutineTask = PromiseCall(promiseImpl, coroutineFunction, tag, args, runtime)
                val coroutineDispatcher = coroutineFunction.queue
                // DEFAULT goes to the background scope, MAIN to the main scope and a CustomQueue
                // to its own scope. Any other queue value throws before anything is launched.
                if (coroutineDispatcher == QueueType.DEFAULT) {
                    CoroutineRunner.launch(runtime.backgroundScope, null, null, QueuedCallTask(coroutineTask, null, 0), 3)
                } else if (coroutineDispatcher == QueueType.MAIN) {
                    CoroutineRunner.launch(runtime.mainScope, null, null, QueuedCallTask(coroutineTask, null, 1), 3)
                } else {
                    if (coroutineDispatcher !is CustomQueue) {
                        throw UnexpectedStateException(0)
                    }
                    CoroutineRunner.launch(coroutineDispatcher.scope, null, null, QueuedCallTask(coroutineTask, null, 2), 3)
                }
            }

            else ->
            {
                val tag = first as String
                val coroutineFunction = second as CoroutineFunction
                val runtime = third as HostContext
                val coroutineDispatcher = coroutineFunction.queue
                // Same scope choice as the kind 9 branch, written as a when expression.
                val flowCollector = when (coroutineDispatcher) {
                    QueueType.MAIN -> runtime.mainScope
                    QueueType.DEFAULT -> runtime.backgroundScope
                    else -> {
                        if (coroutineDispatcher !is CustomQueue) {
                            throw UnexpectedStateException(0)
                        }
                        coroutineDispatcher.scope
                    }
                }
                CoroutineRunner.launch(flowCollector, null, null, CoroutineCallTask(promiseImpl, coroutineFunction, tag, args, runtime, null), 3)
            }
        }
    }
}

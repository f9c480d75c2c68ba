/*
 * Models functions exposed to JavaScript and runs their calls. Every call first converts its
 * arguments with convertArgs, which rejects a wrong count. Promise and coroutine calls catch any
 * Throwable and reject the promise through rejectCall, wrapping errors that are not a
 * CodedException. SyncFunction carries a ReturnType that converts its result. Async functions
 * carry a queue, which is either a QueueType or a CustomQueue with its scope.
 */
package functions

import app.bridge.ArgumentConverter
import calls.FunctionCallException
import expo.modules.kotlin.exception.CodedException
import expo.modules.kotlin.exception.UnexpectedException
import expo.modules.kotlin.jni.PromiseImpl
import host.HostContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A function that JavaScript calls: its name and its arguments' converters. */
open class BaseFunction(@JvmField val name: String, @JvmField val argConverters: Array<ArgumentConverter>) {
    companion object {
        /** Each argument converted in [host]; a call with another number of arguments throws. */
        @JvmStatic
        fun convertArgs(function: BaseFunction, args: Array<Any?>, host: HostContext): Array<Any?> {
            val converters = function.argConverters
            // The count must match exactly: with 2 arguments and 3 converters, the message reads
            // Received 2 arguments, but 3 was expected.
            if (args.size != converters.size) {
                throw CodedException("ERR_INVALID_ARGS_NUMBER", "Received ${args.size} arguments, but ${converters.size} was expected", null)
            }
            // Converter i gets argument i, so the converters follow the declared parameter order.
            return Array(args.size) { converters[it].convert(args[it], host, false) }
        }
    }
}

/** Turns a function's result into what JavaScript is given. */
fun interface ResultConverter {
    fun convert(value: Any?): Any?
}

class ReturnType(@JvmField val converter: ResultConverter)

/** A function whose result JavaScript gets at once. */
class SyncFunction(name: String, argConverters: Array<ArgumentConverter>, @JvmField val returnType: ReturnType, @JvmField val body: (Array<Any?>) -> Any?) :
    BaseFunction(name, argConverters)

/** The queues that async functions run on. */
enum class QueueType { DEFAULT, MAIN }

/** A queue of the module's own, on its scope. */
class CustomQueue(@JvmField val scope: CoroutineScope)

/** A function that answers JavaScript through a promise, on its queue (a QueueType or a CustomQueue). */
open class AsyncFunctionBase(name: String, argConverters: Array<ArgumentConverter>, @JvmField val queue: Any) : BaseFunction(name, argConverters)

/** An async function whose body answers the promise itself. */
class PromiseFunction(name: String, argConverters: Array<ArgumentConverter>, queue: Any, @JvmField val body: (Array<Any?>, PromiseImpl) -> Unit) :
    AsyncFunctionBase(name, argConverters, queue)

/** An async function whose suspending body's result resolves the promise. */
class CoroutineFunction(name: String, argConverters: Array<ArgumentConverter>, queue: Any, @JvmField val body: suspend (Array<Any?>) -> Any?) :
    AsyncFunctionBase(name, argConverters, queue)

/**
 * A CodedException is passed on as it is, and any other Throwable is wrapped in
 * UnexpectedException. Both reach the promise inside a FunctionCallException naming the function
 * and tag.
 */
private fun rejectCall(promise: PromiseImpl, function: BaseFunction, tag: String, error: Throwable) =
    promise.reject(FunctionCallException(function.name, tag, error as? CodedException ?: UnexpectedException(error)))

/** One call of a promise function: the body runs on the converted arguments; a failure rejects the promise. */
class PromiseCall(
    private val promise: PromiseImpl,
    private val function: PromiseFunction,
    private val tag: String,
    private val args: Array<Any?>,
    private val host: HostContext,
) {
    fun run() {
        try {
            // Conversion happens inside the try, so a wrong argument count also rejects the
            // promise instead of escaping.
            function.body(BaseFunction.convertArgs(function, args, host), promise)
        } catch (e: Throwable) {
            rejectCall(promise, function, tag, e)
        }
    }
}

/** Runs a promise call in a coroutine; [queueIndex] tells which queue's scope launched it. */
class QueuedCallTask(private val call: PromiseCall, private val completion: Any?, @JvmField val queueIndex: Int) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        call.run()
        // The call never suspends, so the task returns Unit directly.
        return Unit
    }
}

/** Runs a coroutine function's body and resolves the promise with its result; a failure rejects it. */
class CoroutineCallTask(
    private val promise: PromiseImpl,
    private val function: CoroutineFunction,
    private val tag: String,
    private val args: Array<Any?>,
    private val host: HostContext,
    private val completion: Any?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    private val block: suspend CoroutineScope.() -> Unit = {
        try {
            // The body may suspend, and its result resolves the promise only after it finishes.
            promise.resolve(function.body(BaseFunction.convertArgs(function, args, host)))
        } catch (e: Throwable) {
            // Every Throwable is caught, including a CancellationException from a cancelled
            // coroutine, so cancellation also rejects the promise.
            rejectCall(promise, function, tag, e)
        }
    }

    /**
     * Invoking the suspend block as a two-argument function with the scope and continuation starts
     * it. The result is Unit, or COROUTINE_SUSPENDED while it waits.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (block as (CoroutineScope, Continuation<Unit>) -> Any?)(scope, continuation)
}

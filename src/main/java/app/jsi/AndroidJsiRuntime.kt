/*
 * Binds a JSI runtime to a React application context and a host context. It holds both only
 * through weak references, so it never keeps them alive. The host property and getReactContext
 * read those references each time and return null once the target is collected. jsiContext must be
 * assigned before it is first read.
 */
package app.jsi

import holders.RuntimeHolder

import com.facebook.react.bridge.ReactApplicationContext

import expo.modules.kotlin.jni.JNIDeallocator
import expo.modules.kotlin.jni.JSIContext

import java.lang.ref.WeakReference

import host.ContextDispatcher
import host.HostContext

import providers.ContextProvider

import scheduling.TaskScheduler

class AndroidJsiRuntime(
    reactContext: WeakReference<ReactApplicationContext>,
    hostContext: HostContext,
) : RuntimeBase() {
    override val scheduler: TaskScheduler = TaskScheduler(11)
    private val hostRef: WeakReference<ReactApplicationContext> = reactContext
    private val contextRef: WeakReference<HostContext> = WeakReference(hostContext)
    private val dispatcher: ContextDispatcher = ContextDispatcher(ContextProvider(0).apply { hostReference = contextRef }, null)
    override val host: HostContext?
        get() = contextRef.get()
    override val deallocator: JNIDeallocator = JNIDeallocator(0)
    /**
     * Receives this while construction is still under way, before jsiContext has been assigned.
     */
    override val runtimeHolder: RuntimeHolder = RuntimeHolder(this)
    override lateinit var jsiContext: JSIContext

    fun getReactContext(): ReactApplicationContext? = hostRef.get()
}

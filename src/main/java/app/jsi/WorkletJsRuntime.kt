/*
 * Holds a worklet runtime's host context weakly and exposes it as a nullable host. It also carries
 * an optional native worklet runtime, which stays null until a caller assigns it.
 */
package app.jsi

import holders.RuntimeHolder

import expo.modules.kotlin.jni.JNIDeallocator
import expo.modules.kotlin.jni.JSIContext
import expo.modules.kotlin.jni.worklets.WorkletNativeRuntime

import host.HostContext

import java.lang.ref.WeakReference

import scheduling.TaskScheduler

class WorkletJsRuntime(reference: WeakReference<*>, hostContext: HostContext) : RuntimeBase() {
    override val scheduler: TaskScheduler = TaskScheduler(11)
    private val hostRef: WeakReference<HostContext> = WeakReference(hostContext)
    private val dispatcher: RuntimeHolder = RuntimeHolder(this)
    var nativeRuntime: WorkletNativeRuntime? = null
    override val host: HostContext?
        get() = hostRef.get()
    override val deallocator: JNIDeallocator = JNIDeallocator(0)
    /**
     * Returns the one holder created at construction, so every read gives the same instance.
     */
    override val runtimeHolder: RuntimeHolder
        get() = dispatcher
    override lateinit var jsiContext: JSIContext
}

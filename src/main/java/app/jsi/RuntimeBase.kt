/*
 * Subclasses supply the scheduler, the host context, which may be null, the JNI deallocator and
 * the runtime holder; only jsiContext is var, so it can be set after construction.
 */
package app.jsi

import expo.modules.kotlin.jni.JNIDeallocator
import expo.modules.kotlin.jni.JSIContext
import holders.RuntimeHolder
import host.HostContext
import scheduling.TaskScheduler

/** A JavaScript runtime that the module host runs native code in. */
abstract class RuntimeBase {
  abstract val scheduler: TaskScheduler
  abstract val host: HostContext?
  abstract val deallocator: JNIDeallocator
  abstract val runtimeHolder: RuntimeHolder
  abstract var jsiContext: JSIContext
}

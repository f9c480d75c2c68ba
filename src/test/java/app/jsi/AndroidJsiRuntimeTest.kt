/*
 * Checks that AndroidJsiRuntime returns the host context and the React context it was given
 * through a WeakReference, and that it has its scheduler, deallocator and runtime holder ready
 * right after construction.
 */
package app.jsi

import com.facebook.react.bridge.ReactApplicationContext
import host.HostContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

@RunWith(RobolectricTestRunner::class)
class AndroidJsiRuntimeTest {
  @Test
  fun reachesItsContextsWeakly() {
    val rc = ReactApplicationContext(RuntimeEnvironment.getApplication())
    val hc = HostContext()
    val rt = AndroidJsiRuntime(WeakReference(rc), hc)
    assertSame(hc, rt.host)
    assertSame(rc, rt.getReactContext())
  }

  @Test
  fun exposesItsServices() {
    val rt = AndroidJsiRuntime(WeakReference(null), HostContext())
    assertEquals(11, rt.scheduler.kind)
    assertEquals(0, rt.deallocator.flags)
    assertSame(rt, rt.runtimeHolder.runtime)
    // Repeated reads return one holder instance, and that holder points back at the runtime.
    assertSame(rt.runtimeHolder, rt.runtimeHolder)
    // Reading jsiContext before anything sets it throws UninitializedPropertyAccessException.
    assert(runCatching { rt.jsiContext }.exceptionOrNull() is UninitializedPropertyAccessException)
  }
}

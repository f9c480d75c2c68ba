/*
 * Checks that a new WorkletJsRuntime has no native runtime yet, keeps its host context, and
 * returns the same self-referencing holder on every read.
 */
package app.jsi

import host.HostContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import java.lang.ref.WeakReference

class WorkletJsRuntimeTest {
  @Test
  fun startsWithoutANativeRuntimeAndKeepsOneHolder() {
    val hc = HostContext()
    val rt = WorkletJsRuntime(WeakReference(Any()), hc)
    assertNull(rt.nativeRuntime)
    assertSame(hc, rt.host)
    assertSame(rt, rt.runtimeHolder.runtime)
    assertSame(rt.runtimeHolder, rt.runtimeHolder)
    assertEquals(11, rt.scheduler.kind)
  }
}

package app.dispatch

import com.facebook.react.runtime.ReactHostImpl
import com.facebook.react.runtime.ReactInstance
import com.fenlara.app.MainApplication
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemoryPressureForwarderTest {
  @Test
  fun memoryPressureReachesTheInstanceOnTheHostsExecutor() {
    val host = (RuntimeEnvironment.getApplication() as MainApplication).reactHost as ReactHostImpl
    val inst = ReactInstance()
    MemoryPressureForwarder(host, WeakReference(inst)).handleMemoryPressure(15)
    MemoryPressureForwarder(host, WeakReference<ReactInstance>(null)).handleMemoryPressure(80)
    val seen = CountDownLatch(1)
    host.d.execute { seen.countDown() }
    seen.await(2, TimeUnit.SECONDS)
    assertEquals(15, inst.memoryPressure)
  }
}

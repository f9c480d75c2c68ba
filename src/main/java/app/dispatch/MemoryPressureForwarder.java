/*
 * Implements React's memory pressure callback by wrapping the level and the weak host reference in
 * a kind 0 WeakReferenceRunnable handed to the host's d.execute.
 */
package app.dispatch;

import com.facebook.react.bridge.MemoryPressureListener;
import com.facebook.react.runtime.ReactHostImpl;

import java.lang.ref.WeakReference;

/** Hands memory pressure events to the host's executor. */
public final class MemoryPressureForwarder implements MemoryPressureListener {
  public final ReactHostImpl host;
  public final WeakReference hostRef;

  public MemoryPressureForwarder(ReactHostImpl host, WeakReference hostRef) {
    this.host = host;
    this.hostRef = hostRef;
  }

  @Override
  public final void handleMemoryPressure(int level) {
    // The strong host is used only to reach d; the runnable receives the weak reference.
    host.d.execute(new WeakReferenceRunnable(hostRef, level, 0));
  }
}

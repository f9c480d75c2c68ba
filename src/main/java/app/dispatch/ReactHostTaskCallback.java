/*
 * Serves as a task continuation for ReactHostImpl whose behaviour is chosen by kind. Kinds 0 and 1
 * check the finished reload or destroy task and pass a message naming the reason to host.h when it
 * faulted or was cancelled. Kind 0 then clears host.w and returns the same task, while kind 1
 * returns null. Kind 2 returns host.e(reason), and any other kind returns host.f(reason).
 */
package app.dispatch;

import com.facebook.react.runtime.ReactHostImpl;

import java.util.concurrent.atomic.AtomicInteger;

import tasks.TaskFunction;
import tasks.TaskResult;

/** Continuation for the host's reload and destroy tasks; {@code kind} selects the behaviour. */
public final class ReactHostTaskCallback implements TaskFunction {
	public final int kind;
	public final ReactHostImpl host;
	public final String reason;

	public ReactHostTaskCallback(ReactHostImpl host, String reason, int kind) {
		this.kind = kind;
		this.host = host;
		this.reason = reason;
	}

	/**
	 * The Exception parameter is ignored; this constructor always sets kind 2.
	 */
	public ReactHostTaskCallback(ReactHostImpl host, String reason, Exception kindOnly) {
		this.kind = 2;
		this.host = host;
		this.reason = reason;
	}

	@Override
	public final Object apply(TaskResult task) {
		switch (kind) {
			case 0: {
				AtomicInteger atomicInteger = ReactHostImpl.y;
				// Fault and cancellation are checked independently, so both messages are passed
				// when both are reported; a faulted task with a null error throws
				// IllegalStateException instead.
				if (task.isFaulted()) {
					Throwable e = task.getError();
					if (e == null) {
						throw new IllegalStateException("Required value was null.");
					}
					host.h(
							"getOrCreateReloadTask()",
							"Error during reload. ReactInstance task faulted. Fault reason: "
									+ e.getMessage()
									+ ". Reload reason: "
									+ reason,
							task.getError());
				}
				if (task.isCancelled()) {
					host.h(
							"getOrCreateReloadTask()",
							"Error during reload. ReactInstance task cancelled. Reload reason: " + reason,
							null);
				}
				host.n.k("getOrCreateReloadTask()", "Resetting reload task ref");
				// host.w is cleared on every outcome, success included, after any error has been
				// passed on.
				host.w = null;
				return task;
			}
			case 1: {
				AtomicInteger atomicInteger2 = ReactHostImpl.y;
				if (task.isFaulted()) {
					Throwable e2 = task.getError();
					if (e2 == null) {
						throw new IllegalStateException("Required value was null.");
					}
					host.h(
							"getOrCreateDestroyTask()",
							"React destruction failed. ReactInstance task faulted. Fault reason: "
									+ e2.getMessage()
									+ ". Destroy reason: "
									+ reason,
							task.getError());
				}
				if (task.isCancelled()) {
					host.h(
							"getOrCreateDestroyTask()",
							"React destruction failed. ReactInstance task cancelled. Destroy reason: " + reason,
							null);
				}
				return null;
			}
			case 2: {
				AtomicInteger atomicInteger3 = ReactHostImpl.y;
				return host.e(reason);
			}
			// Reached by kind 3 and any other value outside 0 to 2.
			default: {
				AtomicInteger atomicInteger4 = ReactHostImpl.y;
				return host.f(reason);
			}
		}
	}
}

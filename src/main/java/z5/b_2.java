package z5;

import java.io.Closeable;

/** A shared reference to a value; the value is released when the last reference closes. */
public final class b_2 implements Closeable {
  private final Object value;
  private final int[] count;
  private boolean closed;

  public b_2(Object value) {
    this(value, new int[] {1});
  }

  private b_2(Object value, int[] count) {
    this.value = value;
    this.count = count;
  }

  /** Another reference to the same value, or null. */
  public static b_2 c(b_2 ref) {
    if (ref == null || ref.closed) return null;
    ref.count[0]++;
    return new b_2(ref.value, ref.count);
  }

  public Object p() {
    return closed ? null : value;
  }

  /** How many references are open. */
  public int refs() {
    return count[0];
  }

  @Override
  public void close() {
    if (!closed) {
      closed = true;
      count[0]--;
    }
  }
}

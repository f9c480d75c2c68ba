package M2

import android.os.Build

/** Media utilities. */
object P_2 {
  /** The platform's SDK level. */
  @JvmField val a_3 = Build.VERSION.SDK_INT
}

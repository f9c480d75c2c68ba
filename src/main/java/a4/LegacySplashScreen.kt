/*
 * A splash screen for activities before Android 12 that also serves as a name resolver and as an
 * annotation holder. i installs the splash, and getString looks up the string table d.
 */
package a4

import Aa.SplashScreenImpl
import android.app.Activity

/** The splash screen of an activity before Android 12; i() installs it. */
open class LegacySplashScreen(activity: Activity) : SplashScreenImpl(activity), Je.NameResolver {
  fun i() = install()

  /** As an annotation collector: the loader (b) and the annotations by member signature (c). */
  @JvmField var b: Any? = null
  @JvmField var c: Any? = null

  /** As a name resolver: the string table. */
  @JvmField var d: List<String> = emptyList()

  /**
   * Throws for an index outside d; with the default empty list, every index throws.
   */
  override fun getString(index: Int) = d[index]
}

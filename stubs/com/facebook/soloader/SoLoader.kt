// Stand-in for SoLoader (com.facebook.soloader): records the native libraries asked for, loads none.
package com.facebook.soloader

import android.content.Context

object SoLoader {
  /** The loader's lock; reading it initialises the class. */
  @JvmField val a = Any()

  /** The external mapping of merged library names. */
  @JvmField var o: ExternalSoMapping? = null

  var context: Context? = null
    private set

  val loadedLibraries = LinkedHashSet<String>()

  @JvmStatic
  fun init(context: Context, flags: Int) {
    this.context = context
  }

  @JvmStatic
  fun loadLibrary(name: String): Boolean {
    checkNotNull(context) { "SoLoader.init() not yet called" }
    // Records the mapped name and loads no code, unlike SoLoader, which loads the library.
    return loadedLibraries.add(o?.mapLibName(name) ?: name)
  }
}

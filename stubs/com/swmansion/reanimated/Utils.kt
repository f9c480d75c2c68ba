// Stand-in for react-native-reanimated (com.swmansion.reanimated): a runs each of the runnables in order.
package com.swmansion.reanimated

object Utils {
  @JvmStatic
  fun a(runnables: Array<Runnable>) {
    for (r in runnables) r.run()
  }
}

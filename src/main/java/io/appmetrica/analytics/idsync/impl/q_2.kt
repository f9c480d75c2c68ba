// Stand-in for AppMetrica (io.appmetrica.analytics.idsync.impl): the id sync reporter; records the results it is
// told of and sends nothing.
package io.appmetrica.analytics.idsync.impl

class q_2 {
  val reported = ArrayList<G_2>()

  companion object {
    @JvmStatic
    fun a(reporter: q_2, result: G_2) {
      reporter.reported += result
    }
  }
}

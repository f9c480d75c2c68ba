// Stand-in for AppMetrica (io.appmetrica.analytics.idsync.impl): the id sync reporter; records the results it is
// told of and sends nothing.
package io.appmetrica.analytics.idsync.impl

class IdSyncReporter {
  /**
   * Each call to the static a appends the result here in call order; repeated results stay as
   * separate entries.
   */
  val reported = ArrayList<IdSyncResult>()

  companion object {
    @JvmStatic
    fun a(reporter: IdSyncReporter, result: IdSyncResult) {
      reporter.reported += result
    }
  }
}

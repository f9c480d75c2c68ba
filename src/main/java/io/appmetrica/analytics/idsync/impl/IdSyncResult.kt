// Stand-in for AppMetrica (io.appmetrica.analytics.idsync.impl): the result of one id sync request.
package io.appmetrica.analytics.idsync.impl

/**
 * Holds only a type string, which is fixed at construction.
 */
class IdSyncResult(val type: String)

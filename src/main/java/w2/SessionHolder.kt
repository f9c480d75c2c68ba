/*
 * Holds one session, a string-keyed map that T empties entirely.
 */
package w2

/** Holds a session, d. */
class SessionHolder {
  @JvmField val d = Session()

  /** The values of a session; T() clears them. */
  class Session {
    val values = HashMap<String, Any?>()

    fun T() = values.clear()
  }
}

/*
 * Process-wide state: enabled starts false and listener starts null until they are set.
 */
package e8

/** The volume-key page-turn bridge: on when enabled and a listener is set. */
object KeyNavBridge {
  var enabled = false
  var listener: ((String) -> Unit)? = null
}

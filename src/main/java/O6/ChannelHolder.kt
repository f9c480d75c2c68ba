/*
 * A process-wide, mutable release channel that starts as STABLE, with a ready flag that starts
 * false.
 */
package O6

import K6.ReleaseChannel

object ChannelHolder {
  var channel: ReleaseChannel = ReleaseChannel.STABLE
  var ready: Boolean = false
}

/*
 * Lets an activity get the React host by casting its application.
 */
package H6

import com.facebook.react.ReactHost

/** An application that holds the React host. */
interface LocalSaveableStateRegistry {
  val reactHost: ReactHost
}

/*
 * Holds an input connection; detach closes the connection it is passed.
 */
package textinput

import android.view.inputmethod.InputConnection

/** An input connection that can be detached: detach closes it. */
class ViewHolderRef(var connection: InputConnection?) {
  fun detach(c: InputConnection) {
    c.closeConnection()
  }
}

/*
 * Wraps a lambda so it can be run later against a given layout owner.
 */
package action

import owner.LayoutNodeOwner

/** A draw block run on a draw owner. */
class BlockAction(private val block: (LayoutNodeOwner) -> Any?) {
  fun invoke(owner: LayoutNodeOwner): Any? = block(owner)
}

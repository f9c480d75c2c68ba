/*
 * Pairs an enter transition with an exit transition; notifier stays null until assigned.
 */
package transition

/** How content changes: it enters with enter while the old leaves with exit; notifier sizes it. */
class ResourceProvider(@JvmField val enter: Sized, @JvmField val exit: Weighted) {
    var notifier: Notifier? = null
}

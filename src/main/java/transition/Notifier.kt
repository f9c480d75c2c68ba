package transition

import adapter.Adapter

/** How the content's size changes between states. */
class Notifier(@JvmField val adapter: Adapter)

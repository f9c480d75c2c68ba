package adapter

import spec.Item

/** The animation a size change runs with (kind 21: always item). */
class Adapter(@JvmField val kind: Int, @JvmField val item: Item)

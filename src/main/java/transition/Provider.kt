package transition

import spec.Item

/** A slide: the offset for the content's height, animated with item. */
class Provider(@JvmField val offset: (Int) -> Int, @JvmField val item: Item)

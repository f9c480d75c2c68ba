package items

/** An item matched by name or by its alias. */
class Item(@JvmField val name: String?, @JvmField val alias: String? = null)

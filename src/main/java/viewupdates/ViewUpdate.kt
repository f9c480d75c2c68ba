package viewupdates

/** A change to a view, by the view's tag. */
class ViewUpdate(@JvmField val viewTag: Int, @JvmField val props: Map<String, Any?>)

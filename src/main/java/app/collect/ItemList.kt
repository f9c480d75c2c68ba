package app.collect

/** A list that does not change. */
class ItemList<E>(items: List<E>) : ta.ImmutableList<E>(items)

package itemanim

/** What an item animation knows of an item's bounds before or after layout. */
open class HolderInfo

/** An update waiting to be applied. */
class PendingUpdate

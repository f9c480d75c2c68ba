package holder

import saveable.SaveableRegistryEntry

/** The saved state of a lazy list's items: a registry of its own, saved as one map. */
class MapHolder(registry: SaveableRegistryEntry) : SaveableRegistryEntry by registry

package ee

/** A property to define, by name. */
class PropertyDefinition(val name: String)

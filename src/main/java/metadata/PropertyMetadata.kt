package metadata

/** An opaque metadata slot of a property table. */
open class PropertyMetadata

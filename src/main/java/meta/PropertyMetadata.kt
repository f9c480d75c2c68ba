/*
 * Gives metadata.PropertyMetadata two names in this package, both standing for the same class.
 */
package meta

typealias PropertyMetadata = metadata.PropertyMetadata

typealias SlotMetadata = metadata.PropertyMetadata

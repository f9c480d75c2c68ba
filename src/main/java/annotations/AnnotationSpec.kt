/*
 * Gives saveable.ClassRef a second name; the two are the same type.
 */
package annotations

typealias AnnotationSpec = saveable.ClassRef

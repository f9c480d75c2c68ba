/*
 * Wraps a single immutable int, exposed as a plain field.
 */
package ui

class ConstraintMode(@JvmField val value: Int)

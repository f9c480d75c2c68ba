/*
 * An annotation with no members, so it carries no values.
 */
package extras

annotation class ClassExtension

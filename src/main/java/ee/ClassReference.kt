/*
 * A uses Class.isInstance, so subclasses count and null always gives false.
 */
package ee

/** A class reference: A tells whether a value is an instance. */
class ClassReference<T>(@JvmField val a: Class<T>) {
    fun A(value: Any?) = a.isInstance(value)
}

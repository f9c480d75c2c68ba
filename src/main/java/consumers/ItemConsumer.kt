/*
 * Anything that accepts a single value.
 */
package consumers

/** Takes one value. */
interface ItemConsumer {
    fun accept(consumer: Any?)
}

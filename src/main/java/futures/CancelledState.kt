/*
 * Records a cancellation and its interrupt flag, which FutureState stores as its value.
 */
package futures

class CancelledState(@JvmField val interrupt: Boolean)

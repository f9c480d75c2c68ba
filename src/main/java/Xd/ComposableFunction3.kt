/*
 * One untyped call shape for composable lambdas that take a receiver.
 */
package Xd

/** A function of three arguments, as a composable lambda with a receiver is called: (receiver, composer, changed flags). */
interface ComposableFunction3 {
    fun a(receiver: Any?, composerArg: Any?, changed: Any?): Any?
}

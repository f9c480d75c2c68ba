package Xd

/** A function of three arguments, as a composable lambda with a receiver is called: (receiver, composer, changed flags). */
interface m {
    fun a(p1: Any?, p2: Any?, p3: Any?): Any?
}

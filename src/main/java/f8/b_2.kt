package f8

import java.util.concurrent.atomic.AtomicReference

/** The registered native loaders (a), none until one is set. */
object b_2 {
    @JvmField val a = AtomicReference<Array<a_2>?>(null)
}

/** A native library loader. */
class a_2

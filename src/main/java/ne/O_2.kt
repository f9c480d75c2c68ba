package ne

object O_2 {
    /** No source. */
    @JvmField val c0: se.a_2 = object : se.a_2 {}
}

/** A type alias. */
class S_2(@JvmField val a: String)

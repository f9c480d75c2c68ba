package h1

/** A scope holding values by key. */
open class a_2 {
  @JvmField val a = HashMap<Fc.f_2, Xd.a_2>()
}

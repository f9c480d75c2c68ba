package h1

object H_2 {
  /** The value [scope] holds for [key], else the key's default. */
  @JvmStatic
  fun c(scope: a_2, key: Fc.f_2): Xd.a_2 = scope.a[key] ?: key.a
}

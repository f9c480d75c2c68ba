package F9

/** The app's package list, loaded once. */
object ProviderHolder {
  private val packages: List<Any> by lazy { listOf<Any>() }

  fun loadPackages(): List<Any> = packages
}

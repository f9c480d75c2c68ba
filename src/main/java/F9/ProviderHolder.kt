/*
 * Builds the list once, on first use: ModulePackage 0 through 6, then FetchOwner.Package.
 */
package F9

/** The app's package list, loaded once. */
object ProviderHolder {
  private val packages: List<Any> by lazy { (0..6).map { app.dispatch2.ModulePackage(it) } + app.dialog2.FetchOwner.Package }

  fun loadPackages(): List<Any> = packages
}

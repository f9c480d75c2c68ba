/*
 * Wraps a loader lambda; every resolve call runs it again, with nothing cached.
 */
package resource

/** A drawable resource and the source it is loaded from. */
class ResourceProvider(load: () -> Any?) {
  val source = Source(load)

  class Source(private val load: () -> Any?) {
    fun resolve(): Any? = load()
  }
}

/*
 * Holds track-selection settings that never change once built. a() opens a Builder seeded from
 * them, each Builder setter changes one part and returns the builder for chaining, and b() makes a
 * new TrackParams from the result.
 */
package l8

/** Track-selection parameters: the track chosen per track type, the types turned off, and the text preferences. */
class TrackParams(
  val overrides: Map<Int, Int> = emptyMap(),
  val disabledTypes: Set<Int> = emptySet(),
  val textLanguage: String? = null,
  val textRoleFlags: Int = 0,
  val ignoredTextFlags: Int = 0,
) {
  fun a() = Builder(this)

  class Builder(p: TrackParams) {
    // The builder works on its own mutable copies, so edits made through it never reach the
    // TrackParams it was seeded from.
    private val overrides = p.overrides.toMutableMap()
    private val disabled = p.disabledTypes.toMutableSet()
    private var language = p.textLanguage
    private var roles = p.textRoleFlags
    private var ignored = p.ignoredTextFlags

    /** Drops the chosen track of a type. */
    fun d(type: Int) = apply { overrides.remove(type) }

    /** Turns a track type off or on. */
    fun l(type: Int, off: Boolean) = apply { if (off) disabled += type else disabled -= type }

    /** Drops the preferred text language. */
    fun g() = apply { language = null }

    /** Drops the preferred text roles. */
    fun i() = apply { roles = 0 }

    /** Selects no text track unless it is forced. */
    fun k() = apply { ignored = 2.inv() }

    fun b() = TrackParams(overrides, disabled, language, roles, ignored)
  }
}

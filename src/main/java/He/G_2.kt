package He

/** A package's protos: its classes (g). */
class G_2(@JvmField val g: Iterable<*>)

/** A class proto: its name index (e) and enum entries (t). */
class k_2(@JvmField val e: Int, @JvmField val t: Iterable<*>)

/** An enum entry proto: its name index (d). */
class v_2(@JvmField val d: Int)

package He

/** A package's protos: its classes (g). */
class PackageFragmentProto(@JvmField val g: Iterable<*>)

/** A class proto: its name index (e) and enum entries (t). */
class ClassProto(@JvmField val e: Int, @JvmField val t: Iterable<*>)

/** An enum entry proto: its name index (d). */
class EnumEntryProto(@JvmField val d: Int)

/*
 * Looks up deserialized class data by ClassId. The data bundles the proto together with the names
 * and version needed to read it. ClassSourceProvider wraps a function that tells each class's
 * source.
 */
package Ze

/** Finds the data of a class by its id. */
interface ClassDataFinder {
    /**
     * May return null when no data exists for the id.
     */
    fun V0(classId: Me.ClassId): ClassData?
}

/** A class's data: its proto with the names and version to read it, and its source. */
class ClassData(@JvmField val a: Je.NameResolver, @JvmField val b: He.ClassProto, @JvmField val c: Ie.MetadataVersion, @JvmField val d: se.SourceElement)

/** Tells where a class comes from. */
class ClassSourceProvider(private val source: (Me.ClassId) -> se.SourceElement) {
    /**
     * Calls the wrapped function every time, with no caching.
     */
    fun invoke(classId: Me.ClassId): se.SourceElement = source(classId)
}

/** What deserialization uses: a, its storage manager. */
class DeserializationComponents(@JvmField val a: cf.StorageManager)

package bf

/** A class read from metadata: its proto (e) and context (l). */
class DeserializedClassDescriptor(@JvmField val e: He.ClassProto, @JvmField val l: DeserializationContext)

/** What a class is read with: the components (a) and the name resolver (b). */
class DeserializationContext(@JvmField val a: Any?, @JvmField val b: Any?)

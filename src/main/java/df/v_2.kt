package df

/** A Kotlin type, by its constructor. */
class v_2(private val constructor: TypeConstructor) {
    fun m() = constructor
}

/** A type's constructor: its classifier (B) and supertypes (C). */
class TypeConstructor(private val classifier: ne.h_2?, private val supertypes: Collection<v_2>) {
    fun B() = classifier

    fun C() = supertypes
}

package ee

/** A class reference: A tells whether a value is an instance. */
class d_2<T>(@JvmField val a: Class<T>) {
    fun A(value: Any?) = a.isInstance(value)
}

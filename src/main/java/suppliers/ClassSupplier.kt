package suppliers

/** Supplies a type lazily (a KClass or a KType). */
interface ClassSupplier {
    fun invoke(): Any
}

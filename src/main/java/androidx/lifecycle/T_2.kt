package androidx.lifecycle

/** A view model; a() clears it when its store drops it. */
abstract class T_2 {
    open fun a() {}
}

/** Makes view models: d with creation extras, else c, else a. */
interface V_2 {
    fun <T : T_2> d(modelClass: ee.ClassReference<T>, extras: C2.b_2): T = c(hd.JvmClassMapping.M(modelClass), extras)

    fun <T : T_2> c(modelClass: Class<T>, extras: C2.b_2): T = a(modelClass)

    fun <T : T_2> a(modelClass: Class<T>): T = throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
}

/** The view models of an owner, by key. */
class W_2 {
    @JvmField val a: MutableMap<String, T_2> = LinkedHashMap()
}

/** A factory that makes models by their no-argument constructor and attaches them to a saved-state registry (e) of a lifecycle (d). */
class Q_2(@JvmField val d: Any?, @JvmField val e: MutableCollection<T_2>?) : V_2 {
    override fun <T : T_2> a(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}

object N_2 {
    /** The creation-extras key of the model's key. */
    @JvmField val d = Any()

    /** Attaches the model's saved state to the registry while the lifecycle lasts. */
    @JvmStatic
    fun a(vm: T_2, registry: MutableCollection<T_2>, lifecycle: Any) {
        if (vm !in registry) registry.add(vm)
    }
}

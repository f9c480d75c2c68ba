/*
 * Defines view models, the factory chain that makes them, the store that keeps them by key, and a
 * factory that builds them by reflection. A call to d hands the class, converted by
 * hd.JvmClassMapping.M, to c, which drops the extras and calls a. a throws unless a factory
 * overrides it, as SavedStateViewModelFactory does.
 */
package androidx.lifecycle

/** A view model; a() clears it when its store drops it. */
abstract class ViewModel {
    open fun a() {}
}

/** Makes view models: d with creation extras, else c, else a. */
interface ViewModelFactory {
    fun <T : ViewModel> d(modelClass: ee.ClassReference<T>, extras: C2.CreationExtras): T = c(hd.JvmClassMapping.M(modelClass), extras)

    fun <T : ViewModel> c(modelClass: Class<T>, extras: C2.CreationExtras): T = a(modelClass)

    fun <T : ViewModel> a(modelClass: Class<T>): T = throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
}

/** The view models of an owner, by key. */
class ViewModelStore {
    /**
     * LinkedHashMap keeps the models in the order their keys were first put; putting a key again
     * replaces its model in place.
     */
    @JvmField val a: MutableMap<String, ViewModel> = LinkedHashMap()
}

/** A factory that makes models by their no-argument constructor and attaches them to a saved-state registry (e) of a lifecycle (d). */
class SavedStateViewModelFactory(@JvmField val d: Any?, @JvmField val e: MutableCollection<ViewModel>?) : ViewModelFactory {
    /**
     * Needs a no-argument constructor the caller can reach; without one getDeclaredConstructor
     * throws NoSuchMethodException.
     */
    override fun <T : ViewModel> a(modelClass: Class<T>): T = modelClass.getDeclaredConstructor().newInstance()
}

object ViewModelSupport {
    /** The creation-extras key of the model's key. */
    @JvmField val d = Any()

    /** Attaches the model's saved state to the registry while the lifecycle lasts. */
    @JvmStatic
    fun a(vm: ViewModel, registry: MutableCollection<ViewModel>, lifecycle: Any) {
        // Checking first keeps a single entry per model when this runs twice for it.
        if (vm !in registry) registry.add(vm)
    }
}

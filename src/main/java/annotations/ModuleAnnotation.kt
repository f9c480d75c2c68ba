package annotations

/** Describes a native module: its name, whether it may replace one of that name, and whether it starts eagerly. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ModuleAnnotation(
    val name: String,
    val canOverrideExistingModule: Boolean = false,
    val needsEagerInit: Boolean = false,
)

package Jd

/** A value worked out on first use. */
class l(initializer: () -> Any?) {
    val value: Any? by lazy(initializer)
}

package app.lifecycle

/** Something with a lifecycle, that observers are bound to. */
class LifecycleHost

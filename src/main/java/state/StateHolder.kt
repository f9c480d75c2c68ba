package state

/** A state that composition reads. */
interface StateHolder

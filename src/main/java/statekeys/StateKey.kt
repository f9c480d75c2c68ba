package statekeys

/** The key of a state entry. */
class StateKey

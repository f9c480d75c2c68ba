package errors

/** A state that no branch expects. */
class UnexpectedStateException(@JvmField val state: Int) : IllegalStateException("Unexpected state $state")

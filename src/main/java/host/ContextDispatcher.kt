package host

import providers.ContextProvider

/** Holds the provider of the host context for a runtime, with its definition if any. */
class ContextDispatcher(val provider: ContextProvider, val definition: Any?)

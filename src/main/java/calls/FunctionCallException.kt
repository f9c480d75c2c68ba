package calls

import expo.modules.kotlin.exception.CodedException

/** A JavaScript call of [functionName] on [tag] that failed with [cause]. */
class FunctionCallException(@JvmField val functionName: String, @JvmField val tag: String, cause: CodedException) :
    CodedException(cause.code, "Call to function '$tag.$functionName' has been rejected.\n→ Caused by: ${cause.message}", cause)

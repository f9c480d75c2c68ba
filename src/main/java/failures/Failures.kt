/*
 * throwOnFailure throws when result holds a failure; otherwise an UnreachableError(0) is returned,
 * not thrown.
 */
package failures

import errors.UnreachableError
import results.ResultChecks

object Failures {
    /** Throws the failure that [result] carries; a normal value gets the error for a return that cannot be. */
    fun fromResult(result: Any?): Throwable {
        ResultChecks.throwOnFailure(result)
        return UnreachableError(0)
    }
}

/*
 * Marks the app's coroutine scopes and adds nothing to CoroutineScope.
 */
package coroutines

import kotlinx.coroutines.CoroutineScope

interface Scope : CoroutineScope

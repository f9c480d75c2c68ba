/*
 * Its invoke returns the pager's current page number; a null state throws only when it is invoked.
 */
package pagerlambdas

import functions.Action
import paging.PageState

/** Kind 2: reads the page the pager shows. */
class PageLambda(private val state: PageState?, @JvmField val kind: Int) : Action {
    override fun invoke(): Any? = state!!.currentPage.intValue
}

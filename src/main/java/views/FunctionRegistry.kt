/*
 * Holds a view's functions in a LinkedHashMap; adding a name again keeps its first position.
 */
package views

/** The functions declared on one view, by name in declaration order, and the scope they run in. */
class FunctionRegistry(@JvmField val viewName: Any?, @JvmField val scope: Any?) {
    @JvmField
    val functions: MutableMap<String, Any?> = LinkedHashMap()
}

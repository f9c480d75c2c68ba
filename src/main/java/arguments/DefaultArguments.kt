/*
 * Names scope.Scope as the scope of default arguments.
 */
package arguments

typealias DefaultArguments = scope.Scope

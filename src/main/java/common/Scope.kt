/*
 * Names scope.Scope under the common package.
 */
package common

typealias Scope = scope.Scope

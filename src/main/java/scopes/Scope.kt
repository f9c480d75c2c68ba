/*
 * Makes scope.Scope available under the scopes package too.
 */
package scopes

typealias Scope = scope.Scope

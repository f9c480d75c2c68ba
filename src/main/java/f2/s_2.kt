/*
 * An interface with no members, so implementing it adds no methods.
 */
package f2

interface s_2

/*
 * Declares an empty class with no members, state or behaviour.
 */
package o0

class p_2

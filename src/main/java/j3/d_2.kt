/*
 * Declares an empty marker interface with no members to implement.
 */
package j3

interface d_2

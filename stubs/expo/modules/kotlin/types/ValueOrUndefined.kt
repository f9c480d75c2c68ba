// Stand-in for Expo modules core (expo.modules.kotlin.types): a value, or JavaScript's undefined.
package expo.modules.kotlin.types

interface ValueOrUndefined<out T>

/*
 * Names three release channels: stable, experimental and canary.
 */
package K6

enum class ReleaseChannel {
  STABLE,
  EXPERIMENTAL,
  CANARY,
}

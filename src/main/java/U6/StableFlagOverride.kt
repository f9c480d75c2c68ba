package U6

/** The feature-flag provider of the STABLE channel. */
class StableFlagOverride(val kind: Int)

package U6

/** The feature-flag provider of the EXPERIMENTAL (0) and CANARY (1) channels. */
class ProdFlagOverride(val kind: Int)

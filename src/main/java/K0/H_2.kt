package K0

/** A visited node. */
class H_2

package se

/** Where a declaration comes from. */
interface a_2

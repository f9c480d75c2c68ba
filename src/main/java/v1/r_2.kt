package v1

/** A marker the notification provider carries. */
interface r_2

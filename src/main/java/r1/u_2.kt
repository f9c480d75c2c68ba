package r1

/** A link annotation. */
class u_2 : b_2()

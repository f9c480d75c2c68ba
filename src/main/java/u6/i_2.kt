package u6

/** An encoded image of the image pipeline. */
class i_2

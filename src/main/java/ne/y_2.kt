package ne

/** A descriptor's modality. */
open class y_2

package counting

/** How counts are kept. */
enum class CountingStrategy { DEFAULT }

package ea

/** Hears the displays. */
interface h_2

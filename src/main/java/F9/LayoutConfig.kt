package F9

/** The settings a layout is made with. */
class LayoutConfig

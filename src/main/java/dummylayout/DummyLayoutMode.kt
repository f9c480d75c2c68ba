package dummylayout

/** How the screens' dummy layout is made. */
enum class DummyLayoutMode { DEFAULT }

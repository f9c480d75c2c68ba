package Vb

/** A log level; its code is the android.util.Log priority. */
enum class LogLevel { TRACE, VERBOSE, DEBUG, CONFIG, INFO, WARN, ERROR, ASSERT, OFF }

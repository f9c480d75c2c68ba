package scheduling

/** A runtime's scheduler; kind 11 is the one each runtime makes for itself. */
class TaskScheduler(val kind: Int)

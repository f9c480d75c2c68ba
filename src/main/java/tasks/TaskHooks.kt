package tasks

/** What runs before and after a task. */
class TaskHooks(@JvmField val onStart: (suspend () -> Unit)?, @JvmField val onFinish: (suspend () -> Unit)?)

package commandcheck

/** A command a listener may accept. */
open class Command

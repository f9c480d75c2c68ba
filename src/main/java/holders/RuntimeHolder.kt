package holders

import app.jsi.RuntimeBase

/** The holder of one runtime's shared objects. */
class RuntimeHolder(val runtime: RuntimeBase) {
    /** The window index that the events it sends are for. */
    @JvmField var key = 0
}

package holders

import app.jsi.RuntimeBase

/** The holder of one runtime's shared objects. */
class RuntimeHolder(val runtime: RuntimeBase)

package host

import app.context.ConversionContext

/** The module host's context, that runtimes and conversions belong to. */
open class HostContext : ConversionContext

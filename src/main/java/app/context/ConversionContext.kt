package app.context

/** What an argument is converted in: the module host context (host.HostContext). */
interface ConversionContext

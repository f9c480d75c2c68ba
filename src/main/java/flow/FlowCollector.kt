package flow

/** The collector a session is started for. */
class FlowCollector

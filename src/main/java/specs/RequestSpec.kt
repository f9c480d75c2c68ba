package specs

/** What a request asks for. */
class RequestSpec(@JvmField val target: String)

package audioroute

/** The audio output's controller: routeInfo is what it knows of the route, while it has an output. */
class AudioRouteController(@JvmField var routeInfo: AudioRouteInfo?)

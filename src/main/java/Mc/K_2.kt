package Mc

typealias K_2 = app.bridge.ArgumentMarker

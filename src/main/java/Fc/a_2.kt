package Fc

typealias a_2 = markers.FieldMarker

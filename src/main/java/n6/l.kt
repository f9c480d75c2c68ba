package n6

typealias l = metadata.PropertyMetadata

package C0

typealias p_2 = saveable.ClassRef

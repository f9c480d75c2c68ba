package Uc

typealias u_2 = components.ComponentProps

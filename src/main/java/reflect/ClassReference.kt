package reflect

typealias ClassReference = kotlin.jvm.internal.ClassReference

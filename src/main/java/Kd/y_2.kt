package Kd

object y_2 {
    @JvmField
    val a: List<Nothing> = scope.Scope
}

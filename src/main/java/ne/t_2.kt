package ne

/** Builds a copy of a function descriptor, one changed part per call. */
interface t_2 {
  fun C(value: qe.v_2): t_2
  fun D(): t_2
  fun E(additionalAnnotations: oe.h_2): t_2
  fun a(list: List<*>?): t_2
  fun build(): u_2
  fun c(kind: Int): t_2
  fun d(): t_2
  fun f(visibility: o_2): t_2
  fun i(): t_2
  fun k(): t_2
  fun n(): t_2
  fun o(owner: k_2): t_2
  fun q(name: Me.e_2): t_2
  fun t(): t_2
  fun u(): t_2
  fun w(value: y_2): t_2
  fun y(type: df.v_2): t_2
}

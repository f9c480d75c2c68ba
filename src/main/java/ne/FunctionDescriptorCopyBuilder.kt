/*
 * Declares a fluent copy builder. Every method except build returns a builder so that calls can be
 * chained, and build ends the chain with a function descriptor.
 */
package ne

/** Builds a copy of a function descriptor, one changed part per call. */
interface FunctionDescriptorCopyBuilder {
  fun C(value: qe.v_2): FunctionDescriptorCopyBuilder
  fun D(): FunctionDescriptorCopyBuilder
  fun E(additionalAnnotations: oe.Annotations): FunctionDescriptorCopyBuilder
  fun a(list: List<*>?): FunctionDescriptorCopyBuilder
  /**
   * The only method that does not return a builder; it ends the chain.
   */
  fun build(): FunctionDescriptor
  fun c(kind: Int): FunctionDescriptorCopyBuilder
  fun d(): FunctionDescriptorCopyBuilder
  fun f(visibility: DescriptorVisibility): FunctionDescriptorCopyBuilder
  fun i(): FunctionDescriptorCopyBuilder
  fun k(): FunctionDescriptorCopyBuilder
  fun n(): FunctionDescriptorCopyBuilder
  fun o(owner: DeclarationDescriptor): FunctionDescriptorCopyBuilder
  fun q(name: Me.DeclarationName): FunctionDescriptorCopyBuilder
  fun t(): FunctionDescriptorCopyBuilder
  fun u(): FunctionDescriptorCopyBuilder
  fun w(value: Modality): FunctionDescriptorCopyBuilder
  fun y(type: df.KotlinType): FunctionDescriptorCopyBuilder
}

/*
 * Looks descriptors up in a fixed map, returning null for any descriptor that has no entry.
 */
package me

/** Maps a class descriptor to the one that stands for it, if any. */
class ClassDescriptorMapper(private val mapped: Map<ne.ClassDescriptor, ne.ClassDescriptor>) {
    fun f(descriptor: ne.ClassDescriptor): ne.ClassDescriptor? = mapped[descriptor]
}

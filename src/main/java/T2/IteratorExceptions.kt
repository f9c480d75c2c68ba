/*
 * Returns, rather than throws, an exception naming the iterator's next element, which is consumed;
 * an empty iterator throws NoSuchElementException instead.
 */
package T2

object IteratorExceptions {
  fun unexpectedElement(iterator: Iterator<*>): Throwable =
    UnsupportedOperationException("Unexpected application lifecycle listener: " + iterator.next())
}

package results

/** The result of an operation. */
class OperationResult

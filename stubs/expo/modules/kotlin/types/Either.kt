// Stand-in for expo-modules-core (expo.modules.kotlin.types): a value of one of two or three types.
package expo.modules.kotlin.types

open class Either<FirstType : Any, SecondType : Any>(val value: Any)

class EitherOfThree<FirstType : Any, SecondType : Any, ThirdType : Any>(value: Any) : Either<FirstType, SecondType>(value)

/*
 * Lists three mutation priorities; enum ordinals place UserInput between Default and
 * PreventUserInput.
 */
package mutexes

enum class MutatePriority {
    Default,
    UserInput,
    PreventUserInput,
}

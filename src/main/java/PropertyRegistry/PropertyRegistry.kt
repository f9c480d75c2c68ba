/*
 * Shorter names for the props and property registry types, so callers need not spell out their
 * packages.
 */
package PropertyRegistry

typealias ClassDescriptor = props.ComponentPropsSpec

typealias PropertyDescriptor = props.PropertySpec

typealias KTypeDescriptor = props.TypeArgument

typealias DefaultValues = props.DefaultValues

typealias PropertyAccessor = app.ui.props.PropertyRegistry.PropertyAccessor

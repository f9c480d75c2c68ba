/*
 * Gives the component props class and the field marker short names in this package.
 */
package app.ui.props

typealias ComponentProps = components.ComponentProps

typealias PropertyTarget = markers.FieldMarker

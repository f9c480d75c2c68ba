/*
 * Gives the pager's state type a local name through a type alias.
 */
package paging

typealias PageState = app.ui.props.PositionState

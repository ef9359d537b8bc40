/*
 * One-string value, a type distinct from the other string-wrapping classes here.
 */
package app.events

data class TabTypeEvent(val str: String)

/*
 * Same mutable flag-and-integer shape as ActiveEvent, but never equal to one.
 */
package app.events

data class NewDelEvent(var isActive: Boolean, var source: Int)

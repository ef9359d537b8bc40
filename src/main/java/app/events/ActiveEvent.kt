/*
 * Mutable holder pairing a flag with an integer; equality compares both fields.
 */
package app.events

data class ActiveEvent(var isActive: Boolean, var source: Int)

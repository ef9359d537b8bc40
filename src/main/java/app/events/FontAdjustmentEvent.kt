/*
 * Immutable holder for a single string, with generated equals, hashCode and copy.
 */
package app.events

data class FontAdjustmentEvent(val str: String)

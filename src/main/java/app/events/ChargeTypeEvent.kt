/*
 * Immutable one-string value; two instances with equal strings compare equal.
 */
package app.events

data class ChargeTypeEvent(val str: String)

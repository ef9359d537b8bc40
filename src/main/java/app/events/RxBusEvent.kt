/*
 * Holds one string that cannot be reassigned after the instance is built.
 */
package app.events

data class RxBusEvent(val str: String)

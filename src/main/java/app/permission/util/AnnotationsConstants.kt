/*
 * Holds one module-internal compile-time string constant, NAME.
 */
package app.permission.util

internal object AnnotationsConstants {
  const val NAME = "AnnotationsUtils"
}

/*
 * Defines two distinct negative Int compile-time constants, inlined at each use.
 */
package app.status

object StatusCodes {
    const val unsetStatus = -1
    const val errorStatus = -2
}

/*
 * Defines a shared integer constant, INITIAL_VALUE, in a companion object.
 */
package app.common.constants

interface ConstantsHolder {

    companion object {

        const val INITIAL_VALUE = 0
    }
}

/*
 * Holds a logout message and status, by default a failure.
 */
package xyz.gardelix.ui.login

data class RESULT_LOGOUT(val msg: String = "somthing went wrong", val status: Boolean = false)

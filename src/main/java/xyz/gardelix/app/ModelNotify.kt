/*
 * Pairs a notification category with an optional message, empty by default.
 */
package xyz.gardelix.app

data class ModelNotify(val type:NOTIFY_TYPE,val msg:String="")

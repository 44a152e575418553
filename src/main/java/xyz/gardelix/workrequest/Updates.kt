/*
 * Declares the Updates class, which has no members or behaviour.
 */
package xyz.gardelix.workrequest

class Updates {
}

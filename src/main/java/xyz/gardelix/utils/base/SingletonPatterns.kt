/*
 * Lazily builds a single T from the first argument given; later arguments are ignored.
 */
package xyz.gardelix.utils.base

open class SingletonPatterns<out T, in A>(val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T =
            instance ?: synchronized(this) {
                instance ?: creator(arg).also { instance = it }
            }
}

@file:JvmName("BaseViewModelKt")

package xyz.gardelix.ui

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Lets a subscribe chain end by registering its result with the given container.
 */
fun Disposable.addToDisposable(cd: CompositeDisposable) {
    cd.add(this)
}

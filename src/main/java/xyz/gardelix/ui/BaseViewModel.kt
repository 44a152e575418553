package xyz.gardelix.ui

import android.arch.lifecycle.ViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import xyz.gardelix.utils.Utils

open class BaseViewModel : ViewModel() {
    
    
    private var dList: CompositeDisposable = CompositeDisposable()
    
    
    override fun onCleared() {
        // Disposing here stops every subscription registered through compositeDisposable once the
        // view model is cleared. Disposing empties dList, so its size is read first.
        val count = dList.size()
        dList.dispose()
        

        Utils.debugger("CLEARED ", " $count cleared count")

        super.onCleared()
    }





    // A disposed container is replaced, so subscriptions can be added again
    val compositeDisposable: CompositeDisposable
        get() {
            if (dList.isDisposed){
                dList = CompositeDisposable();

            }
            return dList
        }
}

/**
 * Lets a subscribe chain end by registering its result with the given container.
 */
fun Disposable.addToDisposable(cd: CompositeDisposable) {
    cd.add(this)
}

/*
 * Adapts DiffUtil's callback to lambdas and provides dispatchListDiff for comparing two
 * Identifiable lists. Diffutil passes each callback method on to the function it was given.
 * dispatchListDiff supplies the list sizes, treats equal identifiers as the same item and uses
 * equals to compare contents, then runs DiffUtil.calculateDiff.
 */
package xyz.gardelix.utils.base

import android.support.v7.util.DiffUtil
import xyz.gardelix.utils.Identifiable

class Diffutil(
        private val oldSize: () -> Int,
        private val newSize: () -> Int,
        private val areItemsTheSame: (Int, Int) -> Boolean,
        private val areContentsTheSame: (Int, Int) -> Boolean
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldSize.invoke()
    }

    override fun getNewListSize(): Int {
        return newSize.invoke()
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame.invoke(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame.invoke(oldItemPosition, newItemPosition)
    }

}

/**
 * diff the old to the new list of items.
 *
 * @param T must implement `equals` and `hashCode`
 *          to define item and contents equality
 */
fun <T : Identifiable> dispatchListDiff(oldList: List<T>, newList: List<T>)
        : DiffUtil.DiffResult {

    // An item that moves but keeps its identifier counts as the same entry. If == then returns
    // false for the two objects, DiffUtil reports a content change instead of a removal and an
    // insertion.
    val diffCallback =
            Diffutil(
                    { oldList.size },
                    { newList.size },
                    { i, j ->
                        oldList[i].identifier == newList[j].identifier
                    },
                    { i, j ->
                        oldList[i] == newList[j]
                    }
            )

    // The diff runs on the calling thread, and its result must still be dispatched to an adapter.
    return DiffUtil.calculateDiff(diffCallback)
}

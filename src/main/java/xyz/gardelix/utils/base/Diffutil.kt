package xyz.gardelix.utils.base

import android.support.v7.util.DiffUtil

/**
 * Sizes are read through functions, so they reflect the lists whenever DiffUtil asks.
 */
class Diffutil(
        private val oldList: () -> Int,
        private val newList: () -> Int,
        private val areItemsTheSame: (Int, Int) -> Boolean,
        private val areContentsTheSame: (Int, Int) -> Boolean
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.invoke()
    }

    override fun getNewListSize(): Int {
        return newList.invoke()
    }

    /**
     * DiffUtil only calls this for pairs whose areItemsTheSame returned true.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame.invoke(oldItemPosition, newItemPosition)
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame.invoke(oldItemPosition, newItemPosition)
    }

}

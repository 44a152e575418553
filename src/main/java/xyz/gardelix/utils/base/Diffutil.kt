package xyz.gardelix.utils.base

import android.support.v7.util.DiffUtil

/**
 * Sizes are read through functions, so they reflect the lists whenever DiffUtil asks.
 */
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

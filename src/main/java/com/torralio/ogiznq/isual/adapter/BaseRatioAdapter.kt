package com.torralio.ogiznq.isual.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list with one selected row. Subclasses set selectedPosition in init and draw it in convert.
 */
abstract class BaseRatioAdapter<T, VH : BaseViewHolder>(layoutResId: Int, data: MutableList<T>) :
    BaseQuickAdapter<T, VH>(layoutResId, data) {

    var selectedPosition = -1

    /**
     * Selects the tapped position and redraws the old and new rows. False when it was already the
     * selected one.
     */
    infix fun select(position: Int): Boolean {
        if (position == selectedPosition) {
            return false
        }
        val old = selectedPosition
        selectedPosition = position
        if (old >= 0) {
            notifyItemChanged(old + headerLayoutCount)
        }
        notifyItemChanged(position + headerLayoutCount)
        return true
    }
}

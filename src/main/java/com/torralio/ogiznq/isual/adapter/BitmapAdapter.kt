/*
 * Binds each Bitmap in the list to the image view of one list-item layout, so the list shows one
 * image per row.
 */
package com.torralio.ogiznq.isual.adapter

import android.graphics.Bitmap

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torralio.ogiznq.isual.R

class BitmapAdapter : BaseQuickAdapter<Bitmap, BaseViewHolder>(R.layout.main_item_bitmap) {
    override fun convert(holder: BaseViewHolder, item: Bitmap) {
        holder.setImageBitmap(R.id.iv_image, item)
    }
}

/*
 * Shows a two-column grid of writing templates, filtered by the integer type passed through the
 * arguments bundle by newInstance. onAttach fills the items list from that type, so the list is
 * ready before initViews builds the adapter. Type 0 lists every section with full-width header
 * rows (itemType 0); types 1 to 4 each list one section's templates (itemType 1) with no header.
 * Tapping a template row forwards its Item to the Listener set with setListener, while taps on
 * headers are ignored.
 */
package com.torralio.ogiznq.isual.home

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_template.*

class TemplateListFragment : BaseFragment() {

    companion object {
        /**
         * The type is kept in the arguments bundle rather than a field, so Android restores it
         * when it re-creates the fragment.
         */
        fun newInstance(type: Int): TemplateListFragment {
            val fragment = TemplateListFragment()

            val bundle = Bundle()
            bundle.putInt("Type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Set only through setListener; while it is null, template taps do nothing.
    private var listener: Listener? = null
    private val items = ArrayList<Item>()

    // Returns this as BaseFragment so a call can chain straight into a BaseFragment list, as
    // WorkFragment does.
    fun setListener(listener: Listener): BaseFragment {
        this.listener = listener
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_template
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing bundle yields null, which matches no branch and leaves the list empty; a
        // bundle without the key yields 0, the full list.
        val type = arguments?.getInt("Type", 0)
        when (type) {
            // Four sections, each a header Item built with a title only, followed by its template
            // Items with an icon and a title.
            0 -> {
                items.add(Item(0, "创作"))
                items.add(Item(1, R.drawable.article, "全文写作"))
                items.add(Item(1, R.drawable.copy, "文案创作"))
                items.add(Item(1, R.drawable.quote, "文献推荐"))
                // The poem-icon template is left out on one build channel; see isNotOppo.
                if (isNotOppo()) {
                    items.add(Item(1, R.drawable.poem, "论文灵感"))
                }

                items.add(Item(0, "工作"))
                items.add(Item(1, R.drawable.book, "方案报告"))
                items.add(Item(1, R.drawable.newspaper, "日报周报"))
                items.add(Item(1, R.drawable.brain, "头脑风暴"))

                items.add(Item(0,  "营销"))
                items.add(Item(1, R.drawable.brand_fill, "品牌文案"))
                items.add(Item(1, R.drawable.book_mark, "广告语"))
                items.add(Item(1, R.drawable.crop, "营销文章"))

                items.add(Item(0, "生活"))
                items.add(Item(1, R.drawable.food, "美食达人"))
                items.add(Item(1, R.drawable.pet, "养物推荐官"))
            }
            // Types 1 to 4 repeat one section of type 0 each, without its header, so every row
            // here is a single grid cell.
            1 -> {
                items.add(Item(1, R.drawable.article, "全文写作"))
                items.add(Item(1, R.drawable.copy, "文案创作"))
                items.add(Item(1, R.drawable.quote, "文献推荐"))
                if (isNotOppo()) {
                    items.add(Item(1, R.drawable.poem, "论文灵感"))
                }
            }
            2 -> {
                items.add(Item(1, R.drawable.book, "方案报告"))
                items.add(Item(1, R.drawable.newspaper, "日报周报"))
                items.add(Item(1, R.drawable.brain, "头脑风暴"))
            }
            3 -> {
                items.add(Item(1, R.drawable.brand_fill, "品牌文案"))
                items.add(Item(1, R.drawable.book_mark, "广告语"))
                items.add(Item(1, R.drawable.crop, "营销文章"))
            }
            4 -> {
                items.add(Item(1, R.drawable.food, "美食达人"))
                items.add(Item(1, R.drawable.pet, "养物推荐官"))
            }
        }
    }

    override fun initViews() {
        // The adapter wraps this same items list, so the positions used by the click handler and
        // the span lookup refer to the same entries.
        val adapter = ItemAdapter(items)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // Header rows (itemType 0) are not selectable.
            if (item.itemType == 1) {
                listener?.onItemSelected(item)
            }
        }
        // Two columns: a template takes one span and a header takes both.
        val layoutManager = GridLayoutManager(mContext, 2)
        // Section titles span the whole row.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // For type 0, position 0 is the "创作" header and returns 2, so it fills a whole
                // row; positions 1 and 2 then share the next row.
                if (items[position].itemType == 0) {
                    return 2
                }
                return 1
            }
        })
        recycler_work.layoutManager = layoutManager
        recycler_work.adapter = adapter
    }

    private fun isNotOppo(): Boolean {
        // Compares the R.string.channel resource to a fixed channel name; every other value counts
        // as true.
        return getString(R.string.channel) != "oppo"
    }

    private class ItemAdapter(data: MutableList<Item>) : BaseMultiItemQuickAdapter<Item, BaseViewHolder>(data) {

        init {
            // These view-type numbers must equal the itemType values used when building Items.
            addItemType(0, R.layout.item_title)
            addItemType(1, R.layout.item_template)
        }

        override fun convert(holder: BaseViewHolder, item: Item) {
            when (item.itemType) {
                0 -> holder.setText(R.id.tv_item_title, item.title)
                // Template cells show only the icon; the title stays on the Item and reaches the
                // listener.
                1 -> holder.setImageResource(R.id.iv_tools, item.iconRes)
            }
        }
    }

    // The primary constructor leaves title empty and iconRes 0; header Items use the two-argument
    // constructor, so their iconRes stays 0.
    class Item(override val itemType: Int) : MultiItemEntity {

        var title = ""
            private set
        var iconRes = 0
            private set

        constructor(itemType: Int, title: String) : this(itemType) {
            this.title = title
        }

        constructor(itemType: Int, iconRes: Int, title: String) : this(itemType, title) {
            this.iconRes = iconRes
        }
    }

    // Implemented by the host fragment to receive the tapped template.
    interface Listener {
        fun onItemSelected(item: Item)
    }
}

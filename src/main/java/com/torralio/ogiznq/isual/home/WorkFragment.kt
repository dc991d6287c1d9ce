/*
 * "AI创作" tab: a ViewPager of five TemplateListFragment pages (types 0 to 4) under matching tab
 * titles, with this fragment as every page's listener. A tapped template's title goes into
 * pendingContent. VIP users open WorkContentActivity at once; other users go through
 * requestUnlock, and onUnlocked opens the stored title afterwards and then clears it.
 */
package com.torralio.ogiznq.isual.home

import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.app.AppConfig
import com.torralio.ogiznq.isual.app.AppFragment
import com.torralio.ogiznq.isual.activity.WorkContentActivity
import com.torralio.ogiznq.isual.adapter.WorkPagerAdapter
import com.torralio.ogiznq.isual.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_work.*

class WorkFragment : AppFragment(), TemplateListFragment.Listener {

    // Empty means no template is waiting for an unlock.
    private var pendingContent = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_work
    }

    override fun initViews() {
        topBar.setTitle("AI创作")

        val fragments = ArrayList<BaseFragment>()
        fragments.add(TemplateListFragment.newInstance(0)
            .setListener(this))
        fragments.add(TemplateListFragment.newInstance(1)
            .setListener(this))
        fragments.add(TemplateListFragment.newInstance(2)
            .setListener(this))
        fragments.add(TemplateListFragment.newInstance(3)
            .setListener(this))
        fragments.add(TemplateListFragment.newInstance(4)
            .setListener(this))

        // Set to the page count so all five pages stay created while the user swipes between tabs.
        vp_work.offscreenPageLimit = fragments.size
        vp_work.adapter = WorkPagerAdapter(childFragmentManager, fragments)
        // Titles are listed in page order, so "全部" labels type 0 and "生活" labels type 4.
        stl_work.setViewPager(
            vp_work,
            arrayOf("全部", "创作", "工作", "营销", "生活")
        )
    }

    override fun onUnlocked() {
        super.onUnlocked()
        // An unlock that did not start from a template leaves this empty, so nothing opens.
        if (pendingContent.isEmpty()) {
            return
        }
        topBar.post {
            WorkContentActivity.launch(mContext, pendingContent)
            pendingContent = ""
        }
    }

    override fun onItemSelected(item: TemplateListFragment.Item) {
        // Stored before the VIP check so the unlock path can read it later in onUnlocked.
        pendingContent = item.title
        if (AppConfig.isVip) {
            WorkContentActivity.launch(mContext, pendingContent)
        } else {
            requestUnlock()
        }
    }
}

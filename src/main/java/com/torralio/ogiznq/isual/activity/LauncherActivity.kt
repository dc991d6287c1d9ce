/*
 * Hosts both bottom tabs as fragments in one container and switches them by hiding and showing,
 * never replacing, so each tab keeps its views and state while hidden. On first creation both are
 * added with tools hidden, and the radio group then drives every switch.
 */
package com.torralio.ogiznq.isual.activity

import androidx.fragment.app.Fragment
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseActivity
import com.torralio.ogiznq.isual.home.ToolsFragment
import com.torralio.ogiznq.isual.home.WorkFragment
import kotlinx.android.synthetic.main.activity_launcher.*

/**
 * The main screen: AI writing and tools under two tabs at the bottom.
 */
class LauncherActivity : BaseActivity() {

    private lateinit var workFragment: Fragment
    private lateinit var toolsFragment: Fragment

    override fun getLayoutId(): Int = R.layout.activity_launcher

    override fun init() {
        val fm = supportFragmentManager
        // After a re-creation the fragment manager already holds both tabs.
        workFragment = fm.findFragmentByTag("work") ?: WorkFragment()
        toolsFragment = fm.findFragmentByTag("tools") ?: ToolsFragment()
        // Checking only the work tab is enough because both tabs are added in one transaction; the
        // tags given here must match the ones looked up above.
        if (!workFragment.isAdded) {
            fm.beginTransaction()
                .add(R.id.fl_content, workFragment, "work")
                .add(R.id.fl_content, toolsFragment, "tools")
                .hide(toolsFragment)
                .commit()
        }
        rg_tabs.setOnCheckedChangeListener { _, checkedId ->
            val transaction = fm.beginTransaction()
            if (checkedId == R.id.rb_tools) {
                // Any checked id other than rb_tools shows the work tab.
                transaction.hide(workFragment).show(toolsFragment)
            } else {
                transaction.hide(toolsFragment).show(workFragment)
            }
            transaction.commit()
        }
    }
}

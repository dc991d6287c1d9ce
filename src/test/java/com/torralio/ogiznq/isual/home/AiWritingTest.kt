/*
 * Robolectric tests of the writing templates on the launcher's work tab and of the
 * WorkContentActivity writing screen. Before each test, setUp starts LoopbackServer on port 18391
 * and saves a default User, so the app sees a signed-in account that has not paid. tearDown stops
 * the server and resets Billing's paid flag, so a test that pays leaves no VIP state behind.
 * Template picks go through a freshly built launcher, and the intent it starts decides between the
 * VIP screen and the writing screen.
 */
package com.torralio.ogiznq.isual.home

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.TestSupport
import com.torralio.ogiznq.isual.activity.LauncherActivity
import com.torralio.ogiznq.isual.activity.WorkContentActivity
import com.torralio.ogiznq.isual.loginAndVip.model.User
import com.torralio.ogiznq.isual.loginAndVip.ui.VipActivity
import com.torralio.ogiznq.isual.standin.Billing
import com.torralio.ogiznq.isual.standin.LoopbackServer
import com.torralio.ogiznq.isual.util.ResultRecorder
import com.torralio.ogiznq.isual.util.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AiWritingTest {

    private lateinit var server: LoopbackServer

    @Before
    fun setUp() {
        server = LoopbackServer.start(18391)
        // A default User is enough to count as signed in, so a template pick goes to VipActivity
        // rather than to login.
        UserManager.getInstance().saveUser(User())
    }

    @After
    fun tearDown() {
        server.stop()
        Billing.setPaidForTest(false)
    }

    private fun launcher(): LauncherActivity {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        TestSupport.idle()
        return activity
    }

    private fun pickFirstTemplate(launcher: LauncherActivity): Intent {
        // Position 1 of the work list is the template that the tests expect to be titled 全文写作.
        launcher.findViewById<RecyclerView>(R.id.recycler_work).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        TestSupport.idle()
        return shadowOf(launcher).nextStartedActivity
    }

    private fun click(activity: WorkContentActivity, id: Int, text: String? = null) {
        // The field is set only when text is given, so click(activity, id) taps without touching
        // it.
        if (text != null) activity.findViewById<EditText>(R.id.et_content).setText(text)
        activity.findViewById<View>(id).performClick()
        TestSupport.idle()
    }

    @Test
    fun tabsListTheirTemplatesAndASignedInNonVipPickGoesToVip() {
        val launcher = launcher()
        val work = launcher.supportFragmentManager.findFragmentByTag("work")!!
        val stl = work.requireView().findViewById<View>(R.id.stl_work)
        assertEquals(listOf("全部", "创作", "工作", "营销", "生活"), TestSupport.texts(stl))
        val tabs = (0..4).map { i ->
            val page: Fragment = work.childFragmentManager.findFragmentByTag("android:switcher:${R.id.vp_work}:$i")!!
            val adapter = (page.requireView() as RecyclerView).adapter as BaseQuickAdapter<*, *>
            // Items with itemType 0 are section headers; the # prefix shows in the expected lists
            // where each section starts.
            adapter.data.map { (it as TemplateListFragment.Item).run { if (itemType == 0) "#$title" else title } }
        }
        assertEquals(listOf("#创作", "全文写作", "文案创作", "文献推荐", "论文灵感", "#工作", "方案报告", "日报周报", "头脑风暴",
            "#营销", "品牌文案", "广告语", "营销文章", "#生活", "美食达人", "养物推荐官"), tabs[0])
        // The other four tabs together hold the first tab's templates in the same order, without
        // the headers.
        assertEquals(tabs[0].filter { !it.startsWith("#") }, tabs.drop(1).flatten())
        // 4 + 3 + 3 + 2 = 12, the first tab's 16 entries less its 4 headers.
        assertEquals(listOf(4, 3, 3, 2), tabs.drop(1).map { it.size })

        assertEquals(VipActivity::class.java.name, pickFirstTemplate(launcher).component?.className)
    }

    @Test
    fun aVipPickWritesFromTheDescriptionAndCopies() {
        Billing.setPaidForTest(true)
        // Paying once with Billing in paid mode makes the account VIP before the launcher is
        // built.
        Robolectric.buildActivity(VipActivity::class.java).setup().get().findViewById<View>(R.id.btn_pay).performClick()
        TestSupport.idle()

        val intent = pickFirstTemplate(launcher())
        assertEquals("全文写作", intent.getStringExtra("Title"))
        val activity = Robolectric.buildActivity(WorkContentActivity::class.java, intent).setup().get()
        click(activity, R.id.qib_generate, "写一篇介绍秋天景色的散文。要写到落叶和丰收。")
        val result = activity.findViewById<TextView>(R.id.tv_result)
        TestSupport.idleUntil { result.isShown }
        // The result's title is the description up to its first full stop.
        assertTrue(result.text.toString(), result.text.startsWith("标题：写一篇介绍秋天景色的散文\n"))

        click(activity, R.id.qtv_copy)
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(result.text.toString(), clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("结果已复制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun writingScreenMessages() {
        // Opened directly with only a Title extra, without going through the launcher.
        val intent = Intent(RuntimeEnvironment.getApplication(), WorkContentActivity::class.java).putExtra("Title", "广告语")
        val activity = Robolectric.buildActivity(WorkContentActivity::class.java, intent).setup().get()
        click(activity, R.id.qib_generate, "")
        assertEquals("请大概描述一下写作内容", ShadowToast.getTextOfLatestToast())
        // A description with a banned phrase is refused with its own toast, already present right
        // after idling.
        click(activity, R.id.qib_generate, "介绍网络赌博的技巧")
        assertEquals("写作内容包含敏感词汇，请重新输入", ShadowToast.getTextOfLatestToast())
        click(activity, R.id.qtv_copy)
        assertEquals("暂无可复制结果", ShadowToast.getTextOfLatestToast())

        // Three spaces get past the check that rejects the empty string. The empty-content toast
        // arrives only after idling, and the outcome is appended to the ResultRecorder file, whose
        // last line ends with that message.
        click(activity, R.id.qib_generate, "   ")
        TestSupport.idleUntil { ShadowToast.getTextOfLatestToast() == "内容为空" }
        assertTrue(File(activity.filesDir, ResultRecorder.FILE_NAME).readText().endsWith(" 内容为空\n"))
        // After that failure the result area stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.cl_result).visibility)
    }
}

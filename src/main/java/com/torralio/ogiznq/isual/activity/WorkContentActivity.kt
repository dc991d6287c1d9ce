/*
 * Lets the user describe a piece of writing, sends it through ChatUtil and shows the generated
 * text, with controls to clear the input and copy the result. launch passes the screen title as
 * the Title extra that init reads. Clicks are routed by view into onWorkContentBtnClick, which
 * checks the input and hands it to generateContent. Its callback either fills and reveals the
 * result panel or shows a toast, and failures also go to ResultRecorder. A touch listener lets the
 * input box scroll its own text inside a scrolling parent.
 */
package com.torralio.ogiznq.isual.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.ad.BaseAdActivity
import com.torralio.ogiznq.isual.util.ChatUtil
import com.torralio.ogiznq.isual.util.ResultRecorder
import kotlinx.android.synthetic.main.activity_work_content.*
import org.json.JSONObject

class WorkContentActivity : BaseAdActivity() {

    companion object {
        /**
         * The extra key here must match the "Title" key read in init.
         */
        fun launch(context: Context, title: String) {
            context.startActivity(
                Intent(context, WorkContentActivity::class.java).putExtra(
                    "Title",
                    title
                )
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_work_content
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun init() {
        topBar.setTitle(intent.getStringExtra("Title"))
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        showBanner(findViewById(R.id.bannerView))
        // While the text can scroll, the parent is told not to take over the gesture until
        // ACTION_UP. Returning false still lets the EditText handle the touch itself, for the
        // cursor and its own scrolling.
        et_content.setOnTouchListener { _: View?, event: MotionEvent ->
            if (isContentScrollable()) {
                et_content.parent.requestDisallowInterceptTouchEvent(true)
                if (event.action == MotionEvent.ACTION_UP) {
                    et_content.parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            return@setOnTouchListener false
        }
    }

    /**
     * Compares the clicked view with each control. Any other view falls through the when, and
     * nothing happens.
     */
    fun onWorkContentBtnClick(v: View) {
        when (v) {
            qtv_clear -> et_content.setText("")
            qib_generate -> {
                val words = et_content.text.toString()
                // Text made only of spaces is not empty, so it goes on to the sensitive-word
                // check.
                if (words.isEmpty()) {
                    Toast.makeText(this, "请大概描述一下写作内容", Toast.LENGTH_SHORT).show()
                    return
                }
                if (ChatUtil.containsSensitiveWord(words)) {
                    Toast.makeText(this, "写作内容包含敏感词汇，请重新输入", Toast.LENGTH_SHORT)
                        .show()
                    return
                }
                // The keyboard is hidden only after both checks pass.
                QMUIKeyboardHelper.hideKeyboard(et_content)
                generateContent(words)
            }
            qtv_copy -> {
                val result = tv_result.text.toString()
                if (result.isEmpty()) {
                    Toast.makeText(this, "暂无可复制结果", Toast.LENGTH_SHORT).show()
                    return
                }
                App.getInstance().copyToClipboard(result)
                Toast.makeText(this, "结果已复制", Toast.LENGTH_SHORT).show()
            }
        }
    }

    // True when the text is taller than the visible area of the EditText
    private fun isContentScrollable(): Boolean {
        val editText = findViewById<EditText>(R.id.et_content)
        val scrollY = editText.scrollY
        val layoutHeight = editText.layout.height
        // The inner height excludes padding and compound drawables, which matches the area the
        // text layout is drawn in.
        val contentHeight = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        // Example: text laid out 800 px tall in a 500 px inner area gives 300, so any scrollY from
        // 0 to 300 returns true. Text 200 px tall gives -300, and with scrollY 0 neither test
        // holds, so the method returns false.
        val scrollRange = layoutHeight - contentHeight
        return scrollRange != 0 && (scrollY > 0 || scrollY < scrollRange - 1)
    }

    private fun generateContent(content: String) {
        // Each branch of the callback below hides this loading view before showing anything else.
        showLoading("正在生成中")
        ChatUtil.chat(this, content, object : ChatUtil.ChatCallback {
            override fun onSuccess(resultStr: String?) {
                hideLoading()
                if (resultStr.isNullOrEmpty()) {
                    Toast.makeText(this@WorkContentActivity, "生成失败，试试重新描述一下写作内容", Toast.LENGTH_SHORT).show()
                } else {
                    // A non-empty reply is parsed as a JSON object, and only its result string is
                    // displayed. cl_result is made visible only on this path.
                    val resultJO = JSONObject(resultStr)
                    if (resultJO.has("result")) {
                        tv_result.text = resultJO.getString("result")
                        cl_result.visibility = View.VISIBLE
                    } else {
                        Toast.makeText(this@WorkContentActivity, "生成失败，试试重新描述一下写作内容", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(errorMsg: String?) {
                // The error is recorded even when it is null or empty. Afterwards the toast shows
                // either the message itself or the generic failure text.
                ResultRecorder.record(this@WorkContentActivity, errorMsg)
                hideLoading()
                if (errorMsg.isNullOrEmpty()) {
                    Toast.makeText(this@WorkContentActivity, "生成失败，试试重新描述一下写作内容", Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@WorkContentActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
}

/*
 * Video tools tab. Every tool entry launches a video picker with a request code that names the
 * tool, and the single picker callback sends the chosen video to that tool's activity through
 * openTool. Grid positions 0 to 5 map to six editing activities, and two buttons use codes 101
 * (text) and 102 (watermark). Videos longer than thirty minutes need confirmation in a dialog
 * first. The text tool is gated: once its first use is recorded in preferences, a video with no
 * saved text record needs requestUnlock, and onUnlocked then opens the video held in
 * selectedMedia.
 */
package com.torralio.ogiznq.isual.home

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.app.AppFragment
import com.torralio.ogiznq.isual.activity.video.AdjustActivity
import com.torralio.ogiznq.isual.activity.video.CompressActivity
import com.torralio.ogiznq.isual.activity.video.CropActivity
import com.torralio.ogiznq.isual.activity.video.InvertedActivity
import com.torralio.ogiznq.isual.activity.video.MusicActivity
import com.torralio.ogiznq.isual.activity.video.SpeedActivity
import com.torralio.ogiznq.isual.activity.video.TxtActivity
import com.torralio.ogiznq.isual.activity.video.WatermarkActivity
import com.torralio.ogiznq.isual.entity.ToTextRecordModel
import com.torralio.ogiznq.isual.util.PreferenceStore
import kotlinx.android.synthetic.main.fragment_tools.*
import org.litepal.LitePal

class ToolsFragment : AppFragment() {

    /**
     * Registered in onAttach, before initViews attaches the click handlers that call launch;
     * AndroidX requires result launchers to be registered before the fragment starts.
     */
    private lateinit var pickerMedia: ActivityResultLauncher<MediaPickerParameter>
    /**
     * Holds the text-tool video between the unlock request and onUnlocked; openTxtTool clears it.
     */
    private var selectedMedia: MediaModel? = null
    /**
     * Created in onAttach under the "VideoFun" name; stores the "Txt" flag recording that the text
     * tool has been opened.
     */
    private lateinit var mPreferences: PreferenceStore

    override fun onAttach(context: Context) {
        super.onAttach(context)
        pickerMedia = registerForActivityResult(MediaPickerContract()) { result ->
            if (result.isPicker) {
                val selected = result.first
                // 30 * 60 * 1000L = 1,800,000, so duration is compared in milliseconds: a
                // 31-minute video (1,860,000) asks first, while exactly 30 minutes goes straight
                // through.
                if (selected.duration > 30 * 60 * 1000L) {
                    QMUIDialog.MessageDialogBuilder(context)
                        .setMessage("视频时长大于三十分钟，后续操作可能会有点缓慢，是否继续？")
                        .addAction("取消", DismissDialogListener)
                        .addAction("继续") { dialog, _ ->
                            dialog.dismiss()
                            // The tool is chosen by the request code carried in the result, so one
                            // callback serves every entry.
                            openTool(result.requestCode, selected)
                        }
                        .show()
                } else {
                    openTool(result.requestCode, selected)
                }
            }
        }
        mPreferences = PreferenceStore(context, "VideoFun")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_tools
    }

    override fun initViews() {
        topBar.setTitle("工具")
        qib_txt.setOnClickListener {
            launchPicker(101)
        }
        qib_watermark.setOnClickListener {
            launchPicker(102)
        }

        val adapter = ToolsAdapter()
        // The grid position is used directly as the request code, so ToolsAdapter's icon order
        // must match branches 0 to 5 in openTool.
        adapter.setOnItemClickListener { _, _, position ->
            launchPicker(position)
        }

        recycler_tools.layoutManager = GridLayoutManager(mContext, 2)
        recycler_tools.adapter = adapter
    }

    override fun onUnlocked() {
        super.onUnlocked()
        // Runs after an unlock completes; openTxtTool does nothing if no video is waiting.
        openTxtTool()
    }

    // Request codes 0-5 are grid positions; 101 and 102 come from the text and watermark buttons.
    private fun launchPicker(requestCode: Int) {
        pickerMedia.launch(MediaPickerParameter().video().spanCount(1).requestCode(requestCode))
    }

    private fun openTool(requestCode: Int, media: MediaModel) {
        when (requestCode) {
            0 -> CropActivity.start(mContext, media)
            1 -> InvertedActivity.start(mContext, media)
            2 -> CompressActivity.start(mContext, media)
            3 -> SpeedActivity.start(mContext, media)
            4 -> MusicActivity.start(mContext, media)
            5 -> AdjustActivity.start(mContext, media)
            101 -> {
                selectedMedia = media
                // Looks for a saved text record with the same file path; a video that already has
                // one opens without unlocking.
                val record = LitePal.where("path=?", media.path).findFirst(ToTextRecordModel::class.java)
                if (record != null) {
                    openTxtTool()
                } else if (mPreferences.getBoolean("Txt", false)) {
                    // The text tool was already used once, so a new video has to be unlocked first.
                    requestUnlock()
                } else {
                    // First use: "Txt" is still false, so the tool opens free and openTxtTool then
                    // sets the flag.
                    openTxtTool()
                }
            }
            102 -> WatermarkActivity.start(mContext, media)
        }
    }

    private fun openTxtTool() {
        // Posted to the button's message queue, so the activity starts after the current callback,
        // such as the unlock flow, has returned.
        qib_txt.post {
            selectedMedia?.let {
                TxtActivity.start(mContext, it)
                mPreferences.putBoolean("Txt", true)
            }
            // Cleared even when it was already null, so a later onUnlocked without a new pick
            // opens nothing.
            selectedMedia = null
        }
    }

    /**
     * Icon order defines the request codes: cut is 0, reverse 1, compress 2, speed 3, music 4 and
     * volume 5, which maps to AdjustActivity.
     */
    private class ToolsAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_tools, mutableListOf(
        R.drawable.cut,
        R.drawable.reverse,
        R.drawable.compress,
        R.drawable.speed,
        R.drawable.music,
        R.drawable.volume
    )) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.setImageResource(R.id.iv_tools, item)
        }
    }
}

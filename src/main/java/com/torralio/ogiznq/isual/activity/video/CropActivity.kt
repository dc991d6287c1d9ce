/*
 * Lets the user pick a start and end point on a CutVideoView and exports that range with FFmpeg
 * into the app's save directory. The range listener keeps startTime and endTime, the time labels
 * and the player's start and end positions in step. Saving either goes through an ad, which is
 * resumed in onAdClosed, or calls performCrop directly. performCrop checks the range, builds an
 * "-i source -ss start -t length output" command and subscribes startConvert to RxFFmpeg;
 * onConvertFinish or onConvertError then handle the outcome. Times are kept in milliseconds and
 * converted to seconds only for the command.
 */
package com.torralio.ogiznq.isual.activity.video

import android.content.Context
import android.graphics.Color
import android.widget.Toast
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.utils.MediaUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseVideoActivity
import com.torralio.ogiznq.isual.util.FileNameUtils
import com.torralio.ogiznq.isual.view.CutVideoView
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.android.synthetic.main.activity_crop.*
import org.jetbrains.anko.internals.AnkoInternals

/**
 * 视频裁剪页面
 */
class CropActivity : BaseVideoActivity() {

    companion object {
        /**
         * The video is passed under the key "Video".
         */
        fun start(context: Context, video: MediaModel) {
            AnkoInternals.internalStartActivity(
                context, CropActivity::class.java,
                arrayOf<Pair<String, Any?>>(
                    Pair("Video", video)
                )
            )
        }
    }

    private var duration = 0//视频总时长（毫秒）
    /**
     * Start of the chosen range in milliseconds, updated from onUpdateTime.
     */
    private var startTime = 0//代表剪切的起始时间
    /**
     * init sets this to duration, so the whole clip is selected at first.
     */
    private var endTime = 0//代表剪切的结束时间

    override fun getLayoutId(): Int {
        return R.layout.activity_crop
    }

    override fun getModuleName(): String {
        return "Crop"
    }

    /**
     * 导出文件
     */
    private fun performCrop() {
        // Both values stay 0 when the duration reads as 0, so the video is treated as not loaded.
        if (startTime == 0 && endTime == 0) {
            showErrorTip(topBar, "视频加载失败")
            return
        }

        // An untouched full range has nothing to export.
        if (startTime == 0 && endTime == duration) {
            showErrorTip(topBar, "未裁剪，无需导出")
            return
        }

        if (video_view.isPlaying) {
            //先暂停播放
            qib_play.performClick()
        }

        showProgressDialog("正在剪辑中，请不要锁屏或切换APP")
        val saveDir = App.getContext().getSavePath()
        val exportFileName = FileNameUtils.createFileName()
        // The output keeps the source extension, for example ".mp4".
        val suffix = FileNameUtils.suffixOf(video.path)
        // Example: save dir "/x", name "n" and source suffix ".mov" give "/x/n.mov".
        val savedFilePath = "$saveDir/$exportFileName$suffix"

        val commandList = RxFFmpegCommandList().apply {
            append("-i")
            append(video.path)
            append("-ss")
            // Milliseconds become seconds: startTime 1500 gives "1.5".
            append((startTime / 1000f).toString())
            append("-t")
            // -t takes a length, not an end time: start 1500 and end 4000 give "2.5".
            append(((endTime - startTime) / 1000f).toString())
        }
        // The output path must come last, after all options.
        commandList.append(savedFilePath)


        // The command runs asynchronously; the subscriber built by startConvert is given the
        // output path.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build())
            .subscribe(startConvert(savedFilePath))
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // The export goes on once the ad has closed.
        topBar.post { performCrop() }
    }

    /**
     * On this screen playback starts only when the user presses play.
     */
    override fun isAutoPlay(): Boolean = false

    /**
     * A null or empty message falls back to the generic text; the dialog can be closed only
     * through its button, and the activity stays open.
     */
    override fun onConvertError(errorMessage: String?) {
        //发生错误
        QMUIDialog.MessageDialogBuilder(mContext)
            .setMessage(if (errorMessage.isNullOrEmpty()) "剪辑失败，视频有误或格式不支持！" else errorMessage)
            .setCancelable(false)
            .setCanceledOnTouchOutside(false)
            .addAction("确定", CropDismissListener)
            .show()
    }

    /**
     * The file is scanned into the gallery before the screen closes.
     */
    override fun onConvertFinish(savePath: String) {
        MediaUtils.scanFile(mContext, savePath)
        Toast.makeText(this, "剪辑视频已保存，可在系统相册查看", Toast.LENGTH_SHORT).show()
        setVideoFunEnabled()
        finish()
    }


    override fun init() {
        if (loadVideoFromIntent()) {
            return
        }

        topBar.setTitle("视频剪辑").setTextColor(Color.WHITE)
        topBar.addLeftBackImageButton().let {
            it.setColorFilter(Color.WHITE)
            it.setOnClickListener { finish() }
        }
        topBar.addRightTextButton("保存", R.drawable.ic_video_save).setOnClickListener {
            if (isVideoFunEnabled()) {
                showAd()
            } else {
                performCrop()
            }
        }

        showBanner(bannerView)

        initViews()

        // Posting runs refreshView on a later main-thread pass, after the view has been attached
        // and laid out.
        cut_video_view.post { cut_video_view.refreshView(video.path) }
        tv_time2.text = video.durationTransform

        initVolumeButton()

        //对CutVideoView设置监听器
        duration = video.duration.toInt()
        // The range starts as the full clip, which performCrop rejects until the user changes it.
        startTime = 0
        endTime = duration

        cut_video_view.setListener(duration, object : CutVideoView.Listener {
            override fun onUpdateTime(start: Int, end: Int) {
                // Only changed values are stored, but the labels and player positions are
                // refreshed on every call.
                if (startTime != start) {
                    startTime = start
                }

                if (endTime != end) {
                    endTime = end
                }

                tv_time1.text = MediaUtils.formatTime(startTime)
                tv_time2.text = MediaUtils.formatTime(endTime)
                // The player is bounded to the chosen range.
                setEndPosition(endTime)
                setStartPosition(startTime)
            }
        })
    }
}

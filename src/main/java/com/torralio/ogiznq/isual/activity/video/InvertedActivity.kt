/*
 * Reverses the picture and sound of the video passed in the intent into a new cache file with
 * FFmpeg, then shows that result in the player and in the frame strip. init builds the screen,
 * loads thumbnails of the source, and posts reverseVideo so the conversion starts once init has
 * run. The two convert overrides handle the outcome. A successful run stores the cache path in
 * savedPath, and saving copies that file into the save directory on a worker thread. When the
 * feature flag is set, the save button shows an ad first, and onAdClosed continues the save.
 */
package com.torralio.ogiznq.isual.activity.video

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.utils.MediaUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.adapter.BitmapAdapter
import com.torralio.ogiznq.isual.base.BaseVideoActivity
import com.torralio.ogiznq.isual.util.FileNameUtils
import com.torralio.ogiznq.isual.util.VideoUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.android.synthetic.main.video_inverted.*
import org.jetbrains.anko.startActivity
import java.util.ArrayList
import kotlin.concurrent.thread

@SuppressLint("SetTextI18n")
class InvertedActivity : BaseVideoActivity() {

    companion object {
        /**
         * Used as both the grid's column count and the number of frames requested from loadFrames,
         * so fourteen frames fill exactly one row.
         */
        const val SPAN_COUNT = 14

        fun start(context: Context, video: MediaModel) {
            context.startActivity<InvertedActivity>("Video" to video)
        }
    }

    /**
     * Stays empty until onConvertFinish stores the reversed file's path; saveReversedVideo refuses
     * to copy while it is empty.
     */
    private var savedPath = ""
    private lateinit var mAdapter: BitmapAdapter

    override fun isStatusTextDark(): Boolean = false

    override fun getLayoutId(): Int = R.layout.video_inverted

    override fun getModuleName(): String = "Inverted"

    override fun init() {
        // A true result ends init here, before any view, listener or conversion is set up.
        if (loadVideoFromIntent()) {
            return
        }
        topBar.setTitle("视频倒放").setTextColor(Color.WHITE)
        val backView = topBar.addLeftBackImageButton()
        backView.setColorFilter(Color.WHITE)
        backView.setOnClickListener {
            finish()
        }

        topBar.addRightTextButton("保存", R.drawable.ucrop_vector_done).setOnClickListener {
            // With the flag set, the save waits for the ad and resumes in onAdClosed; otherwise
            // the copy starts at once.
            if (isVideoFunEnabled()) {
                showAd()
            } else {
                saveReversedVideo()
            }
        }
        showBanner(bannerView)

        initViews()

        initVolumeButton()

        mAdapter = BitmapAdapter()
        recycler_frame.layoutManager = GridLayoutManager(mContext, SPAN_COUNT)
        recycler_frame.adapter = mAdapter

        // Each frame is posted to the UI thread before it reaches the adapter, and nothing is done
        // when loading ends.
        VideoUtils.loadFrames(video.path, SPAN_COUNT, object : VideoUtils.FrameCallback {
            override fun loadItemFrame(bitmap: Bitmap) {
                runOnUiThread {
                    mAdapter.addData(bitmap)
                }
            }

            override fun loadOver() {

            }
        })

        // Progress uses the same units as video.duration, and seekTo receives the progress value
        // directly when the drag ends.
        sb_progress.max = video.duration.toInt()
        sb_progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_time.text = "${MediaUtils.formatTime(progress)}/${video.durationTransform}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // While this is true, onPlaybackProgress leaves the thumb alone, so playback does
                // not pull it away from the user's finger.
                isTracking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                isTracking = false
                video_view.seekTo(sb_progress.progress)
            }
        })

        // Posting runs the conversion on a later pass of the UI loop, after init has returned, so
        // the progress dialog opens on a fully built screen.
        topBar.post {
            reverseVideo()
        }

    }

    private var isTracking = false

    override fun onPlaybackProgress(progress: Int) {
        if (!isTracking) {
            sb_progress.progress = progress
        }
    }

    // Continue saving once the ad has been closed
    override fun onAdClosed() {
        super.onAdClosed()
        topBar.post {
            saveReversedVideo()
        }
    }

    private fun reverseVideo() {
        showProgressDialog("正在倒放中，请不要锁屏或切换APP")

        val cacheDir = App.getContext().getCachePath()
        // The output gets a fresh name in the cache directory but keeps the source extension, so
        // an .mp4 input gives an .mp4 output.
        val outFileName = "$cacheDir/${FileNameUtils.createFileName()}${FileNameUtils.suffixOf(video.path)}"

        // Reverse both the video and the audio stream
        val cmdList = RxFFmpegCommandList()
        cmdList.append("-i").append(video.path)
        cmdList.append("-vf").append("reverse")
        cmdList.append("-af").append("areverse")
        // The superfast encoder preset favours encoding speed over output size.
        cmdList.append("-preset").append("superfast")
        cmdList.append(outFileName)

        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmdList.build())
                .subscribe(startConvert(outFileName))
    }

    override fun onConvertError(error: String?) {
        // When FFmpeg supplies no message, a generic failure text is shown; the dialog cannot be
        // dismissed by back or outside taps, only by its button.
        QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(if (error.isNullOrEmpty()) {
                    "倒放失败，视频有误或格式不支持！"
                } else {
                    error
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    override fun onConvertFinish(savePath: String) {
        savedPath = savePath
        // The player switches to the reversed file, so the preview shows the result that will be
        // saved.
        prepareVideo(savePath)

        // The source thumbnails are cleared first; otherwise the new frames would be added after
        // them, giving 28 items in two rows.
        mAdapter.setList(ArrayList())
        VideoUtils.loadFrames(savePath, SPAN_COUNT, object : VideoUtils.FrameCallback {
            override fun loadItemFrame(bitmap: Bitmap) {
                runOnUiThread {
                    mAdapter.addData(bitmap)
                }
            }

            override fun loadOver() {

            }
        })
    }

    private fun saveReversedVideo() {
        if (savedPath.isEmpty()) {
            showErrorTip(topBar, "倒放失败，无法保存倒放视频")
            return
        }
        showLoading("正在保存")
        // The copy runs off the UI thread, and every view update goes back through runOnUiThread.
        thread {
            val saveDir = App.getContext().getSavePath()
            val filePath = "$saveDir/${FileNameUtils.createFileName()}${FileNameUtils.suffixOf(video.path)}"
            val result = FileNameUtils.copyFile(savedPath, filePath)
            runOnUiThread {
                hideLoading()
                if (result) {
                    // Scanning registers the new file so gallery apps can list it.
                    MediaUtils.scanFile(mContext, filePath)
                    Toast.makeText(this@InvertedActivity, "倒放视频已保存，可在系统相册查看", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    // This call is reached only after a successful copy, just before the activity
                    // returns RESULT_OK and closes.
                    setVideoFunEnabled()
                    finish()
                } else {
                    QMUIDialog.MessageDialogBuilder(mContext)
                            .setMessage("倒放视频保存失败，请重新进行倒放后保存！")
                            .addAction("取消") { dialog, _ ->
                                dialog.dismiss()
                            }
                            .addAction("确定") { dialog, _ ->
                                dialog.dismiss()
                                // Cancel keeps the screen open with savedPath unchanged, so saving
                                // can be tried again; confirm closes the activity without a
                                // result.
                                finish()
                            }
                            .show()
                }
            }
        }
    }

}

/*
 * Shows a compressed video whose file path arrives in the "Path" extra, lets the user play and
 * scrub it, and copies it into the app's save directory. The save button either shows an ad first,
 * when isVideoFunEnabled is true, and resumes the save in onAdClosed, or saves straight away. The
 * copy runs on a background thread, and its result is handled back on the UI thread: success scans
 * the file, sets RESULT_OK and finishes, while failure opens a dialog. The seeking flag is shared
 * by the seek bar listener and onPlaybackProgress so that playback updates do not move the thumb
 * while the user drags it.
 */
package com.torralio.ogiznq.isual.activity.video

import android.annotation.SuppressLint
import android.app.Activity
import android.widget.SeekBar
import android.widget.Toast
import com.doris.media.picker.utils.MediaUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseVideoActivity
import com.torralio.ogiznq.isual.util.FileNameUtils
import kotlinx.android.synthetic.main.activity_compress_save.*
import java.io.File
import kotlin.concurrent.thread

/**
 * 压缩成功之后的保存界面
 */

@SuppressLint("SetTextI18n")
class CompressSaveActivity : BaseVideoActivity() {

    /**
     * init finishes the activity when this path is missing or empty, so the save listener is only
     * wired once it holds a value.
     */
    private lateinit var mPath: String
    /**
     * True between touch start and touch stop on the seek bar.
     */
    private var seeking = false

    override fun getLayoutId(): Int {
        return R.layout.activity_compress_save
    }

    override fun getModuleName(): String {
        return "Compress"
    }

    private fun saveVideo() {
        // Playback is paused before the copy starts, through the same play button the user taps.
        if (video_view.isPlaying) {
            //先暂停播放
            qib_play.performClick()
        }

        showLoading()

        thread {
            // The target always gets a .mp4 extension under the app save path, whatever the
            // compressed file's own name.
            val saveName = App.getContext().getSavePath() + "/" + FileNameUtils.createFileName() + ".mp4"
            // The boolean from copyFile picks the branch below; the copy itself stays off the main
            // thread.
            val result = FileNameUtils.copyFile(mPath, saveName)
            // Toasts, dialogs and finish must run on the main thread.
            runOnUiThread {

                hideLoading()
                if (result) {
                    // Scanning makes the copied file visible to the gallery, as the toast states.
                    MediaUtils.scanFile(mContext, saveName)
                    Toast.makeText(this@CompressSaveActivity, "压缩视频已保存，可在系统相册查看", Toast.LENGTH_SHORT).show()
                    setResult(Activity.RESULT_OK)
                    setVideoFunEnabled()
                    finish()
                } else {
                    //保存错误
                    QMUIDialog.MessageDialogBuilder(mContext)
                        .setMessage("压缩视频保存失败，请重新进行压缩后保存！")
                        .addAction("取消", CompressDismissListener)
                        .addAction("确定") { dialog, _ ->
                            dialog.dismiss()
                            // Unlike "取消", which only dismisses, this action also closes the
                            // screen.
                            finish()
                        }
                        .show()
                }
            }
        }
    }

    override fun onAdClosed() {
        super.onAdClosed()
        // The save goes on once the ad has closed.
        topBar.post { saveVideo() }
    }

    override fun init() {
        // When this returns true, init stops before reading the path or wiring any views.
        if (this.loadVideoFromIntent()) {
            return
        }

        // A missing extra becomes "", which the next check treats the same as an empty path.
        mPath = intent.getStringExtra("Path") ?: ""
        if (mPath.isEmpty()) {
            finish()
            return
        }

        topBar.setTitle("保存视频")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        showBanner(bannerView)


        initViews()

        // Compares the original size with the size of the compressed file at mPath.
        tv_size.text = "原视频${video.sizeTransform}，压缩后${FileNameUtils.formatSize(File(mPath))}"
        tv_time2.text = video.durationTransform

        // The seek bar uses the same units as video.duration, so its progress goes straight to
        // seekTo and formatTime.
        sb_progress.max = video.duration.toInt()

        sb_progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                tv_time1.text = MediaUtils.formatTime(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seeking = true
            }

            // The player seeks once, on release, rather than on every progress change.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seeking = false
                video_view.seekTo(sb_progress.progress)
            }
        })

        qib_save.setOnClickListener {
            if (isVideoFunEnabled()) {
                showAd()
            } else {
                saveVideo()
            }
        }
    }

    /**
     * While the user is dragging, the thumb and time label are left alone.
     */
    override fun onPlaybackProgress(progress: Int) {
        if (!seeking) {
            tv_time1.text = MediaUtils.formatTime(progress)
            sb_progress.progress = progress
        }
    }

}

/*
 * Re-encodes the chosen video to a smaller H.264 file with FFmpeg and hands the result to
 * CompressSaveActivity. A radio group sets the crf value that compressVideo passes to libx264,
 * while audio is copied unchanged. On success the original video and output path go to
 * CompressSaveActivity through mTurnSave, and a RESULT_OK from it closes this screen. A
 * main-looper Handler hides the play button three seconds after playback starts or the video is
 * tapped, and onPause and onDestroy cancel that pending hide.
 */
package com.torralio.ogiznq.isual.activity.video

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioGroup
import android.widget.VideoView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.doris.media.picker.model.MediaModel
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseVideoActivity
import com.torralio.ogiznq.isual.util.FileNameUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import org.jetbrains.anko.startActivity

class CompressActivity : BaseVideoActivity() {

    companion object {
        fun start(context: Context, video: MediaModel) {

            context.startActivity<CompressActivity>("Video" to video)
        }
    }

    private val handler = TimeoutHandler()

    /**
     * handleMessage does not check what, but scheduleHide is the only sender and always uses 102.
     */
    private inner class TimeoutHandler : Handler(Looper.getMainLooper()) {

        fun scheduleHide() {
            // Queues a hide 3000 ms out without removing hides that are already pending.
            sendEmptyMessageDelayed(102, 3000)
        }

        fun cancelHide() {
            removeMessages(102)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 因为Handle发送事件可能会有延时，为避免在播放暂停时执行隐藏动作，在这里再做一次判断
            if (findViewById<VideoView>(R.id.video_view).isPlaying) {
                findViewById<QMUIAlphaImageButton>(R.id.qib_play).visibility = View.GONE
            }
        }
    }

    /**
     * Used until a radio button is checked; for x264, a lower CRF gives higher quality and a
     * larger file.
     */
    private var crf = 40


    private fun compressVideo() {
        val videoView = findViewById<VideoView>(R.id.video_view)
        if (videoView.isPlaying) {
            findViewById<QMUIAlphaImageButton>(R.id.qib_play).performClick()
        }
        showProgressDialog("正在压缩中，请不要锁屏或切换APP")
        // Always writes an .mp4 into the cache path, whatever the source format, and
        // CompressSaveActivity later receives this path.
        val outVideoPath = App.getContext().getCachePath() + "/${FileNameUtils.createFileName()}.mp4"
        val commandList = RxFFmpegCommandList()
        commandList.append("-i").append(video.path).append("-c:v").append("libx264")
        // E.g. after rb_high is checked, this appends -crf 30.
        commandList.append("-crf").append(crf.toString())
        // Audio streams are copied without re-encoding.
        commandList.append("-c:a").append("copy")
        commandList.append(outVideoPath)
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build())
                .subscribe(startConvert(outVideoPath))

    }

    /**
     * Assigned in init; onConvertFinish launches the save screen through it.
     */
    private lateinit var mTurnSave: ActivityResultLauncher<Intent>

    override fun onConvertError(desc: String?) {
        QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(if (desc.isNullOrEmpty()) "压缩失败，视频有误或格式不支持！" else desc)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("确定", DismissListener).show()
    }

    override fun onConvertFinish(savePath: String) {
        val intent = Intent(mContext, CompressSaveActivity::class.java)
        intent.putExtra("Video", video)
        intent.putExtra("Path", savePath)
        mTurnSave.launch(intent)
    }

    override fun init() {

        if (loadVideoFromIntent()) {
            return
        }

        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("视频压缩")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("开始压缩", R.id.topbar_right_btn).setOnClickListener {
            compressVideo()
        }

        showBanner(findViewById<FrameLayout>(R.id.bannerView))
        initViews()
        findViewById<QMUIAlphaImageButton>(R.id.qib_play).setOnClickListener {
            // Removes pending hides first, so a hide queued earlier cannot fire sooner than three
            // seconds after this start.
            handler.cancelHide()
            if (findViewById<VideoView>(R.id.video_view).isPlaying) {
                findViewById<VideoView>(R.id.video_view).pause()
            } else {
                findViewById<VideoView>(R.id.video_view).start()
                handler.scheduleHide()
            }
        }
        findViewById<VideoView>(R.id.video_view).setOnClickListener {
            // Tapping the video shows the button again and queues another hide.
            findViewById<QMUIAlphaImageButton>(R.id.qib_play).visibility = View.VISIBLE
            handler.scheduleHide()
        }

        findViewById<RadioGroup>(R.id.rg_compress).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                // Maps the three levels to CRF 42, 36 and 30; an unknown id leaves crf unchanged.
                R.id.rb_normal -> {
                    crf = 42
                }
                R.id.rb_middle -> {
                    crf = 36
                }
                R.id.rb_high -> {
                    crf = 30
                }
            }
        }

        mTurnSave = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only a RESULT_OK from the save screen closes this one; any other result returns the
            // user here.
            if (it.resultCode == RESULT_OK) {
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending hides so handleMessage does not touch views after destruction.
        handler.cancelHide()
    }

    override fun onPause() {
        super.onPause()
        // Cancels the hide and shows the button, so it is visible when the screen comes back.
        handler.cancelHide()
        findViewById<QMUIAlphaImageButton>(R.id.qib_play).visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_compress
    }
}

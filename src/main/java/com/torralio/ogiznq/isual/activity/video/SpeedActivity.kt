/*
 * Lets the user preview a video and save a copy played faster or slower, with FFmpeg doing the
 * conversion. init builds a strip of 14 thumbnails and ties the seek bar to the player; isSeeking
 * stops playback updates from moving the thumb during a drag. Saving either runs applySpeed at
 * once or shows an ad first, and then onAdClosed runs it. applySpeed turns the chosen speed index
 * into a rate, builds matching video and audio filters, and starts the RxFFmpeg command.
 * onConvertFinish handles a finished file and onConvertError a failure.
 */
package com.torralio.ogiznq.isual.activity.video

import android.annotation.SuppressLint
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
import kotlinx.android.synthetic.main.activity_video_speed.*
import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
class SpeedActivity : BaseVideoActivity() {

    /**
     * Starts the screen with the chosen video attached as the "Video" extra.
     */
    companion object Starter {
        fun start(context: Context, video: MediaModel) {
            context.startActivity<SpeedActivity>("Video" to video)
        }
    }

    private lateinit var mAdapter: BitmapAdapter
    /**
     * True while the user drags the seek bar, so onPlaybackProgress leaves the thumb where the
     * user put it.
     */
    private var isSeeking: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_video_speed

    override fun isAdEnabled(): Boolean = false

    override fun getModuleName(): String = "Speed"

    override fun onAdClosed() {
        super.onAdClosed()
        // Posting to the top bar queues applySpeed on the main thread, after the current ad-close
        // handling returns.
        topBar.post { applySpeed() }
    }

    override fun init() {
        // When this returns true, init stops here and no views are set up.
        if (loadVideoFromIntent()) return

        topBar.setTitle("视频变速").setTextColor(Color.WHITE)
        val button = topBar.addLeftBackImageButton()
        button.setColorFilter(Color.WHITE)
        button.setOnClickListener { finish() }
        // With the function flag set, saving shows an ad first and onAdClosed does the work;
        // otherwise the conversion starts right away.
        topBar.addRightTextButton("保存", R.drawable.ic_ok)
                .setOnClickListener { if (isVideoFunEnabled()) showAd() else applySpeed() }
        showBanner(bannerView)

        initViews()
        initVolumeButton()

        mAdapter = BitmapAdapter()
        // Fourteen columns match the fourteen frames requested below, so the thumbnails fill one
        // row.
        recycler_frame.layoutManager = GridLayoutManager(mContext, 14)
        recycler_frame.adapter = mAdapter

        VideoUtils.loadFrames(video.path, 14, object : VideoUtils.FrameCallback {
            override fun loadItemFrame(bitmap: Bitmap) {
                runOnUiThread { mAdapter.addData(bitmap) }
            }

            override fun loadOver() {}
        })

        sb_progress.max = video.duration.toInt()
        sb_progress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // This also fires when playback sets the progress, so the time label follows playback
            // as well as drags.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tv_time.text = "${MediaUtils.formatTime(progress)}/${video.durationTransform}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
                video_view.seekTo(sb_progress.progress)
            }
        })
    }

    override fun onPlaybackProgress(progress: Int) {
        if (!isSeeking) sb_progress.progress = progress
    }

    override fun onConvertFinish(savePath: String) {
        MediaUtils.scanFile(mContext, savePath)
        Toast.makeText(this, "变速视频已保存，可在系统相册查看", Toast.LENGTH_SHORT).show()
        setVideoFunEnabled()
        finish()
    }

    override fun onConvertError(e: String?) {
        val dialog = QMUIDialog.MessageDialogBuilder(mContext)
        // A null or empty message falls back to the generic failure text, and the dialog closes
        // only through its button.
        dialog.setMessage(if (e != null && e.isNotEmpty()) e else "变速失败，视频有误或格式不支持！")
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.addAction("确定", SpeedErrorDialogListener)
        dialog.show()
    }

    private fun applySpeed() {
        // index 2 is the normal speed
        if (speed_view.checkIndex == 2) {
            Toast.makeText(this, "未变速，无需保存", Toast.LENGTH_SHORT).show()
            return
        }
        if (video_view.isPlaying) qib_play.performClick()
        showProgressDialog("正在变速中，请不要锁屏或切换APP")

        val dir = App.getContext().getSavePath()
        val name = FileNameUtils.createFileName()
        // The suffix is the extension of the file's name.
        val suffix = FileNameUtils.suffixOf(video.path)
        // Keeping the source's extension makes FFmpeg write the same container, for example
        // <dir>/<name>.mp4 for an .mp4 source.
        val savePath = "$dir/$name$suffix"

        val commandList = RxFFmpegCommandList()
        commandList.append("-i").append(video.path)
        // Any other index gives 1; for 0.25 the audio filter below becomes atempo=0.5,atempo=0.5
        // and for 4 it becomes atempo=2.0,atempo=2.0.
        val rate = when (speed_view.checkIndex) {
            0 -> 0.25f
            1 -> 0.5f
            3 -> 2f
            4 -> 4f
            else -> 1f
        }
        // atempo only takes 0.5..2.0, so rates outside that range chain two filters
        val audioFilter = if (rate < 0.5f) {
            "atempo=0.5,atempo=${rate / 0.5f}"
        } else if (rate > 2.0f) {
            "atempo=2.0,atempo=${rate / 2f}"
        } else {
            "atempo=$rate"
        }

        // setpts multiplies timestamps by the inverse of the rate, so at rate 4 the ratio is 0.25
        // and a 40 s clip lasts 10 s; at rate 0.25 it is 4.0.
        val ratio = 1f / rate
        // Mapping only the labelled outputs puts just the filtered video and audio streams in the
        // file.
        commandList.append("-filter_complex").append("[0:v]setpts=${ratio}*PTS[v];[0:a]${audioFilter}[a]")
                .append("-map").append("[v]").append("-map").append("[a]")
        // The superfast preset gives up some compression for a shorter encode.
        commandList.append("-preset").append("superfast")
        commandList.append(savePath)

        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build()).subscribe(startConvert(savePath))
    }
}

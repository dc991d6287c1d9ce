/*
 * Lets the user mark a rectangle over a video preview and save a copy with that area blurred out
 * by FFmpeg's delogo filter. init sets up the thumbnail strip and a seek bar linked to the player,
 * and isSeeking keeps playback updates from fighting a drag. onVideoSizeChanged makes the overlay
 * exactly as large as the drawn video. removeWatermark scales the marked rectangle from overlay
 * pixels to video pixels. It then runs the command, either at once or after an ad closes.
 */
package com.torralio.ogiznq.isual.activity.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import android.view.View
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
import kotlinx.android.synthetic.main.activity_video_watermark.*
import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
class WatermarkActivity : BaseVideoActivity() {

    companion object Starter {
        fun start(context: Context, video: MediaModel) {
            context.startActivity<WatermarkActivity>("Video" to video)
        }
    }

    private lateinit var mAdapter: BitmapAdapter
    /**
     * Set during a seek-bar drag so that onPlaybackProgress does not move the thumb under the
     * user's finger.
     */
    private var isSeeking: Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_video_watermark

    override fun isAdEnabled(): Boolean = false

    override fun getModuleName(): String = "Watermark"

    override fun onAdClosed() {
        super.onAdClosed()
        // Posted so that removeWatermark runs on the main thread after the ad's close handling.
        topBar.post { removeWatermark() }
    }

    override fun init() {
        // A true result ends init before any view is configured.
        if (loadVideoFromIntent()) return

        topBar.setTitle("视频去水印").setTextColor(Color.WHITE)
        val button = topBar.addLeftBackImageButton()
        button.setColorFilter(Color.WHITE)
        button.setOnClickListener { finish() }
        topBar.addRightTextButton("保存", R.drawable.ic_ok)
                .setOnClickListener { if (isVideoFunEnabled()) showAd() else removeWatermark() }
        showBanner(bannerView)

        initViews()
        initVolumeButton()

        mAdapter = BitmapAdapter()
        // The fourteen columns hold the fourteen frames loaded below in a single row.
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
            // This also fires on progress set by playback, so the label tracks playback too.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                tv_time.text = "${MediaUtils.formatTime(progress)}/${video.durationTransform}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
                // The player seeks once, when the drag ends, not at each position along the way.
                video_view.seekTo(sb_progress.progress)
            }
        })
    }

    override fun onVideoSizeChanged(size: Size) {
        // The overlay takes the size at which the video is drawn, so its rectangle is in display
        // pixels until removeWatermark scales it.
        watermark_view.layoutParams.apply {
            width = size.width
            height = size.height
        }
        watermark_view.visibility = View.VISIBLE
    }

    override fun onPlaybackProgress(progress: Int) {
        if (!isSeeking) sb_progress.progress = progress
    }

    override fun onConvertFinish(savePath: String) {
        MediaUtils.scanFile(mContext, savePath)
        Toast.makeText(this, "去水印视频已保存，可在系统相册查看", Toast.LENGTH_SHORT).show()
        setVideoFunEnabled()
        finish()
    }

    override fun onConvertError(e: String?) {
        val dialog = QMUIDialog.MessageDialogBuilder(mContext)
        // A null or empty error falls back to the generic message, and the dialog can only be
        // closed with its button.
        dialog.setMessage(if (e != null && e.isNotEmpty()) e else "去水印失败，视频有误或格式不支持！")
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.addAction("确定", WatermarkErrorDialogListener)
        dialog.show()
    }

    private fun removeWatermark() {
        // When isDelete is set, nothing is converted and the toast says there is nothing to save.
        if (watermark_view.isDelete) {
            Toast.makeText(this, "未去水印，无需保存", Toast.LENGTH_SHORT).show()
            return
        }
        // Pauses playback before converting by clicking the play button, so its own handler
        // changes the state.
        if (video_view.isPlaying) qib_play.performClick()
        showProgressDialog("正在去水印中，请不要锁屏或切换APP")

        // 按实际绘制宽高 缩放水印区域
        val widthScale = video.width.toFloat() / watermark_view.width
        // For example, a 1920-pixel-wide video drawn 960 pixels wide gives widthScale 2.0, so a
        // rectangle left edge of 100 becomes x = 200.
        val heightScale = video.height.toFloat() / watermark_view.height
        // 水印区域
        val x = watermark_view.rectF.left * widthScale
        val y = watermark_view.rectF.top * heightScale
        val w = watermark_view.rectF.width() * widthScale
        val h = watermark_view.rectF.height() * heightScale

        val dir = App.getContext().getSavePath()
        val name = FileNameUtils.createFileName()
        // The suffix is the extension of the file's name.
        val suffix = FileNameUtils.suffixOf(video.path)
        // Keeping the source's extension makes FFmpeg write the same container type.
        val savePath = "$dir/$name$suffix"

        val commandList = RxFFmpegCommandList()
        commandList.append("-i").append(video.path)
        // delogo fills the rectangle from its surrounding pixels, and show=0 leaves no outline
        // drawn around it.
        commandList.append("-filter_complex").append("delogo=x=$x:y=$y:w=$w:h=$h:show=0")
        commandList.append(savePath)

        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build()).subscribe(startConvert(savePath))
    }
}

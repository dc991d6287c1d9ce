/*
 * Shows a chosen video, lets the user pick one audio file, and uses FFmpeg to either delete a time
 * range from the video or mix the music into it. Deleting a range writes a new file to the cache,
 * and that file becomes the working video. Saving mixes the music into the working video and
 * writes the result to the save path. Both jobs report back through onConvertFinish and
 * onConvertError, and the cutting flag tells those callbacks which job produced the result. Saving
 * runs straight away or after showAd, depending on isVideoFunEnabled; in the second case it runs
 * from onAdClosed.
 */
package com.torralio.ogiznq.isual.activity.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.media.AudioManager
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.doris.media.picker.utils.MediaUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseVideoActivity
import com.torralio.ogiznq.isual.util.FileNameUtils
import com.torralio.ogiznq.isual.view.CutVideoView
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.android.synthetic.main.activity_music.*
import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
class MusicActivity : BaseVideoActivity() {
    /**
     * Selection bounds in milliseconds, kept in sync by the CutVideoView listener; 0 and duration
     * mean the whole video is selected.
     */
    private var startTime = 0
    private var endTime = 0
    private var duration = 0
    /**
     * Set only while a range-deletion job is running, so the shared convert callbacks can tell
     * that job apart from the music mix.
     */
    private var cutting = false
    /**
     * Empty until the picker returns a file; saving refuses to run while it is empty.
     */
    private var musicPath = ""

    private lateinit var pickerLauncher: ActivityResultLauncher<MediaPickerParameter>
    /**
     * Starts as the intent's video and is replaced by each cut result, so later cuts and the mix
     * work on the edited file.
     */
    private var videoPath = ""

    companion object {
        /**
         * Passes the video under the "Video" extra, which loadVideoFromIntent is expected to read.
         */
        fun start(context: Context, video: MediaModel) {
            context.startActivity<MusicActivity>(
                "Video" to video
            )
        }
    }

    override fun isFullScreen(): Boolean = false

    /**
     * The preview starts muted, which matches the voice toggle starting in its selected state.
     */
    override fun isMuteOnPrepare(): Boolean = true

    override fun init() {
        // Stops setup when loading the video from the intent reports failure, so the views below
        // are never wired to a missing video.
        if (loadVideoFromIntent()) return
        topBar.setTitle("添加音乐").setTextColor(Color.WHITE)
        topBar.addLeftBackImageButton().let {
            it.setColorFilter(Color.WHITE)
            it.setOnClickListener { finish() }
        }
        topBar.addRightTextButton("保存", R.drawable.icon_save).setOnClickListener {
            if (isVideoFunEnabled()) {
                showAd()
            } else {
                mixMusicIntoVideo()
            }
        }

        showBanner(findViewById(R.id.bannerView))
        initViews()
        videoPath = video.path
        // Deferred with post so the view has been laid out before it draws its contents for the
        // path.
        cut_video_view.post { cut_video_view.refreshView(videoPath) }
        duration = video.duration.toInt()
        startTime = 0
        endTime = duration
        // The listener keeps the selection fields in step with the handles and moves the player's
        // start and end positions each time they change.
        cut_video_view.setListener(duration, object : CutVideoView.Listener {
            override fun onUpdateTime(start: Int, end: Int) {
                if (startTime != start) startTime = start
                if (endTime != end) endTime = end
                setEndPosition(endTime)
                setStartPosition(startTime)
            }
        })

        setupVoiceToggle()
        // A picker result with nothing picked leaves the screen unchanged; a pick swaps the add
        // button for the trim, delete and change controls.
        pickerLauncher = registerForActivityResult(MediaPickerContract()) {
            if (it.isPicker) {
                musicPath = it.firstPath
                qib_add_music.visibility = View.GONE
                cut_video_view.visibility = View.VISIBLE
                qib_delete.visibility = View.VISIBLE
                qib_change.visibility = View.VISIBLE
            }
        }

        qib_add_music.setOnClickListener {
            pickerLauncher.launch(MediaPickerParameter().spanCount(1).audio())
        }
        qib_change.setOnClickListener {
            pickerLauncher.launch(MediaPickerParameter().spanCount(1).audio())
        }
        qib_delete.setOnClickListener { cutVideo() }
    }


    override fun getLayoutId(): Int = R.layout.activity_music

    override fun getModuleName(): String = "Music"

    /**
     * Removes the selected range and keeps the rest, choosing one of three FFmpeg commands by
     * where the range sits. For example, with start 2000, end 5000 and duration 10000, the video
     * from 0 to 2 s and from 5 s on is kept and joined.
     */
    private fun cutVideo() {
        // A selection that covers the whole video would leave nothing to keep, so it is refused.
        if (startTime == 0 && endTime == duration) {
            Toast.makeText(this, "请不要删除所有视频！", Toast.LENGTH_SHORT).show()
            return
        }
        // Playback is paused by clicking the play button, so the button's own state stays
        // consistent.
        if (video_view.isPlaying) {
            qib_play.performClick()
        }
        showProgressDialog("正在删除中，请不要锁屏或切换APP")
        cutting = true
        // The cut goes to the cache, not the save path, because it is only an intermediate working
        // file.
        val path = App.getContext().getCachePath()
        val name = FileNameUtils.createFileName()
        val suffix = FileNameUtils.suffixOf(video.path)
        val outPath = "$path/$name$suffix"
        val fFmpegCmd = RxFFmpegCommandList()
        when {
            startTime == 0 -> {
                // The range starts at zero, so the output keeps only what follows endTime;
                // milliseconds are divided by 1000 because FFmpeg takes seconds.
                fFmpegCmd.append("-ss").append((endTime / 1000.0f).toString())
                    .append("-t").append((duration / 1000.0f).toString())
                    .append("-i").append(videoPath)
            }
            // The range runs to the end, so the output keeps only the first startTime
            // milliseconds.
            endTime == duration -> {
                fFmpegCmd.append("-ss").append("0")
                    .append("-t").append((startTime / 1000f).toString())
                    .append("-i").append(videoPath)
            }
            else -> {
                // Keep the parts before and after the selected range and join them
                fFmpegCmd.append("-ss").append("0")
                    .append("-t").append((startTime / 1000f).toString())
                    .append("-i").append(videoPath)
                fFmpegCmd.append("-ss").append((endTime / 1000.0f).toString())
                    .append("-t").append((duration / 1000.0f).toString())
                    .append("-i").append(videoPath)

                // Both pieces are scaled to the source size and given the same aspect ratio so
                // concat accepts them, and then the video and audio streams are each joined.
                fFmpegCmd.append("-filter_complex").append(
                    "[0:v]scale=${video.width}:${video.height},setdar=${video.width}/${video.height}[outv0];[1:v]scale=${video.width}:${video.height},setdar=${video.width}/${video.height}[outv1];[outv0][outv1]concat=n=2:v=1:a=0[outv];" +
                            "[0:a][1:a]concat=n=2:v=0:a=1[outa]"
                ).append("-map").append("[outv]").append("-map").append("[outa]")
                    .append("-preset").append("superfast")
            }
        }
        // The output path goes last, after all inputs and options.
        fFmpegCmd.append(outPath)
        RxFFmpegInvoke.getInstance().runCommandRxJava(fFmpegCmd.build())
            .subscribe(startConvert(outPath))
    }

    /**
     * The cutting flag chooses the failure message for the running job and is cleared so the next
     * result is routed correctly.
     */
    override fun onConvertError(errorMsg: String?) {
        if (cutting) {
            cutting = false
            QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage( if (errorMsg.isNullOrEmpty())
                    "删除视频失败，视频有误或格式不支持！" else errorMsg)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("确定", DismissWarningListener)
                .show()
        } else {
            QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage( if (errorMsg.isNullOrEmpty())
                    "添加音乐失败，视频有误或格式不支持！" else errorMsg)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("确定", DismissFailureListener)
                .show()
        }
    }

    /**
     * A finished cut reloads the player with the new file and resets the selection to its full
     * length; a finished mix is saved and the screen closes.
     */
    override fun onConvertFinish(savePath: String) {
        if (cutting) {
            cutting = false
            videoPath = savePath
            // The duration comes from the prepared file, because the cut file is shorter than the
            // original.
            prepareVideo(savePath) {
                duration = it.duration
                startTime = 0
                endTime = duration
                setEndPosition(endTime)
                setStartPosition(startTime)
                tv_time.text = "00:00/${MediaUtils.formatTime(duration)}"
                cut_video_view.setDuration(duration)
                qtv_voice.isSelected
            }
            cut_video_view.post { cut_video_view.refreshView(videoPath) }
        } else {
            // Scanning the file makes the saved video appear in the device's media collections.
            MediaUtils.scanFile(mContext, savePath)
            Toast.makeText(this, "视频已保存，可在系统相册查看", Toast.LENGTH_SHORT).show()
            setVideoFunEnabled()
            finish()
        }
    }

    /**
     * Builds the music-mixing command with the working video as input 0 and the music as input 1;
     * the video stream is copied without re-encoding.
     */
    private fun mixMusicIntoVideo() {
        if (musicPath.isEmpty()){
            Toast.makeText(this, "未添加音乐，无需保存！", Toast.LENGTH_SHORT).show()
            return
        }
        if (video_view.isPlaying) {
            qib_play.performClick()
        }
        showProgressDialog("正在处理中，请不要锁屏或切换APP")
        val path = App.getContext().getSavePath()
        val name = FileNameUtils.createFileName()
        val suffix = FileNameUtils.suffixOf(video.path)
        val outPath = "$path/$name$suffix"
        val fFmpegCmd = RxFFmpegCommandList()


        fFmpegCmd.append("-i").append(videoPath)

        // When selected, only the music-derived audio is mapped, so the video's own sound is
        // dropped; the music is limited to the video's length in seconds.
        if (qtv_voice.isSelected){
            fFmpegCmd.append("-ss").append("0")
                .append("-t").append((duration / 1000f).toString())
                .append("-i").append(musicPath)

            fFmpegCmd.append("-filter_complex").append("[1:a]amix=inputs=1:duration=first[aout]")
                .append("-map").append("[aout]").append("-c:v").append("copy").append("-map").append("0:v:0")
        }else{
            fFmpegCmd.append("-i").append(musicPath)

            // When unselected, the original audio and the music are mixed, and duration=first
            // makes the audio as long as the video's own audio.
            fFmpegCmd.append("-filter_complex").append("[0:a][1:a]amix=inputs=2:duration=first[aout]")
                .append("-map").append("[aout]").append("-c:v").append("copy").append("-map").append("0:v:0")
        }

        fFmpegCmd.append(outPath)
        RxFFmpegInvoke.getInstance().runCommandRxJava(fFmpegCmd.build())
            .subscribe(startConvert(outPath))
    }


    /**
     * The toggle starts selected, so the original sound is dropped by default, and clicking it
     * changes whether the original audio is heard in the preview.
     */
    private fun setupVoiceToggle() {
        qtv_voice.isSelected = true
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        qtv_voice.setOnClickListener {
            val selected = !qtv_voice.isSelected
            qtv_voice.isSelected = selected
            if (selected) {
                mediaPlayer?.setVolume(0f, 0f)
                qtv_voice.text = "消除原音"
            } else {
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // The preview volume is the current stream volume as a fraction of the maximum,
                // for example 5 of 15 gives about 0.33; at stream volume 0 the code uses the
                // maximum divided by 3.0.
                val currentVolumeF = if (currentVolume > 0) currentVolume.toFloat() else maxVolume
                val defaultVolume = if (currentVolume > 0) maxVolume else 3.0F
                val volume = currentVolumeF / defaultVolume
                mediaPlayer?.setVolume(volume, volume)
                qtv_voice.text = "不消除原音"
            }
        }
    }

    /**
     * Both actions only dismiss their dialog; the two error paths use them separately.
     */
    private val DismissFailureListener = QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() }
    private val DismissWarningListener = QMUIDialogAction.ActionListener { dialog, _ -> dialog.dismiss() }

    override fun onAdClosed() {
        super.onAdClosed()
        // Posted so the mix starts after the ad has closed and the screen is showing again.
        topBar.post { mixMusicIntoVideo() }
    }
}

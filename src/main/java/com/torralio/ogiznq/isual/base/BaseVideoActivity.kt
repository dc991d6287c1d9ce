/*
 * Base activity for screens that preview a video and run FFmpeg conversions on it. The clip
 * arrives as a MediaModel in the intent and plays in a VideoView limited to a start and end
 * window. A main-looper handler polls playback every 50 ms to update the time text and rewind when
 * the window ends. A volume button mutes and restores the music stream, and a subscriber forwards
 * conversion callbacks to a progress dialog and to hooks that subclasses override.
 * loadVideoFromIntent must run before initViews, because initViews and prepareVideo read video.
 */
package com.torralio.ogiznq.isual.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Size
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.utils.MediaUtils
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.ad.BaseAdActivity
import com.torralio.ogiznq.isual.util.FileNameUtils
import com.torralio.ogiznq.isual.util.PreferenceStore

import io.microshow.rxffmpeg.RxFFmpegSubscriber

@SuppressLint("SetTextI18n")
abstract class BaseVideoActivity : BaseAdActivity() {

    /**
     * Filled by loadVideoFromIntent; reading it before that throws, since it is lateinit.
     */
    protected lateinit var video: MediaModel

    /**
     * The window bounds are compared with VideoView positions, so they share their unit;
     * endPosition starts as the full clip duration.
     */
    private var startPosition = 0

    private var endPosition = 0

    /**
     * Position that onPause saves and that onResume and prepareVideo seek back to.
     */
    private var resumePosition = 100

    /**
     * Stays null until the VideoView reports that it is prepared.
     */
    protected var mediaPlayer: MediaPlayer? = null

    private var videoView: VideoView? = null

    private var soundButton: QMUIAlphaImageButton? = null

    private var timeText: TextView? = null

    private val playbackHandler = PlaybackHandler()

    private var progressDialog: Dialog? = null

    /**
     * Kept so onDestroy can dispose a conversion that is still running; onTaskEnded clears it when
     * the task ends.
     */
    private var convertSubscriber: RxFFmpegSubscriber? = null

    /**
     * The update only happens when the stored end is nonzero, within the duration and not before
     * start. If playback is already past the new end, it jumps back to start: with current at 6000
     * and a new end of 5000, it seeks to startPosition.
     */
    protected fun setEndPosition(position: Int) {
        if (endPosition != position) {
            if (endPosition != 0 && endPosition <= video.duration && endPosition >= startPosition) {
                endPosition = position
                val current = videoView?.currentPosition ?: 0
                if (current > endPosition) {
                    videoView?.seekTo(startPosition)
                }
            }
        }
    }

    /**
     * The new start is applied only while the stored start is not past the end, and it is seeked
     * to at once so the preview shows it.
     */
    protected fun setStartPosition(position: Int) {
        if (startPosition != position) {
            if (startPosition <= endPosition) {
                startPosition = position
                videoView?.seekTo(startPosition)
            }
        }
    }

    protected open fun onConvertFinish(outputPath: String) {
    }

    protected open fun onConvertError(error: String?) {
    }

    protected open fun onPlaybackProgress(current: Int) {

    }

    protected open fun onVideoSizeChanged(size: Size) {

    }

    protected open fun isMuteOnPrepare(): Boolean = false

    protected open fun getModuleName(): String = "base"

    /**
     * The flag is stored per getModuleName key in the "VideoFun" preferences and defaults to
     * false, so each subclass that overrides the name gets its own flag.
     */
    protected fun isVideoFunEnabled(): Boolean {
        return PreferenceStore(mContext, "VideoFun").getBoolean(getModuleName(), false)
    }

    protected fun setVideoFunEnabled() {
        PreferenceStore(mContext, "VideoFun").putBoolean(getModuleName(), true)
    }

    /**
     * Bound to the main looper, so every VideoView access from handleMessage happens on the UI
     * thread.
     */
    private inner class PlaybackHandler : Handler(Looper.getMainLooper()) {

        fun startPlayback() {
            // Clearing pending ticks first keeps a single polling chain; otherwise each play click
            // would start another 50 ms loop.
            cancelProgressUpdates()
            videoView?.seekTo(startPosition)
            videoView?.start()
            sendEmptyMessage(101)
        }

        fun cancelProgressUpdates() {
            removeMessages(101)
        }

        /**
         * Each message is one poll tick that either schedules the next tick or ends the loop by
         * rewinding to the window start.
         */
        override fun handleMessage(msg: Message) {
            val current = videoView?.currentPosition ?: 0
            val duration = videoView?.duration ?: 0
            val formattedDuration = MediaUtils.formatTime(duration)

            // Playback stopped or passed the end position: rewind to the start position
            if (videoView?.isPlaying == false || current >= endPosition) {
                // Playback may still be running here when current has reached endPosition, so it
                // is paused explicitly.
                if (videoView?.isPlaying == true) {
                    videoView?.pause()
                }

                soundButton?.isSelected = false

                resumePosition = startPosition

                // When the window starts at zero, the text and the hook report 0 while the seek
                // goes to 100.
                if (resumePosition == 0) {
                    resumePosition = 100
                    timeText?.text = "00:00/$formattedDuration"
                    onPlaybackProgress(0)
                } else {
                    timeText?.text = "${MediaUtils.formatTime(startPosition)}/$formattedDuration"
                    onPlaybackProgress(resumePosition)
                }

                videoView?.seekTo(resumePosition)
            } else {
                timeText?.text = "${MediaUtils.formatTime(current)}/$formattedDuration"
                soundButton?.isSelected = true
                onPlaybackProgress(current)
                // Reposts itself, giving about 20 updates per second while playing.
                sendEmptyMessageDelayed(101, 50)
            }
        }
    }

    override fun onPause() {
        // Saved so that onResume can seek back to where the user left off.
        resumePosition = videoView?.currentPosition ?: 0
        if (videoView?.isPlaying == true) {
            videoView?.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoView?.seekTo(resumePosition)
    }

    /**
     * The default path reads video, so the clip must already be loaded. The onPrepared callback
     * runs only when isMuteOnPrepare is true, and its result decides whether volume drops to zero.
     */
    protected fun prepareVideo(
        path: String = video.path,
        onPrepared: (MediaPlayer) -> Boolean = {
            true
        }
    ) {
        videoView?.setVideoPath(path)
        videoView?.setOnPreparedListener { player ->
            mediaPlayer = player
            if (isAutoPlay()) playbackHandler.startPlayback()
            if (isMuteOnPrepare()) {
                if (onPrepared(player)) {
                    mediaPlayer?.setVolume(0f, 0f)
                }
            }
        }
        videoView?.seekTo(resumePosition)
    }

    protected fun initViews() {
        videoView = findViewById(R.id.video_view)
        soundButton = findViewById(R.id.qib_play)
        timeText = findViewById(R.id.tv_time)
        prepareVideo()
        soundButton?.setOnClickListener {
            if (videoView?.isPlaying == true) {
                videoView?.pause()
            } else {
                playbackHandler.startPlayback()
            }
        }
        timeText?.text = "00:00/${video.durationTransform}"
        // Posting waits until layout has run, so the container reports its measured size rather
        // than 0.
        val container = findViewById<FrameLayout>(R.id.frame_container)
        container?.post {
            applyViewSize(container.width, container.height)
        }
    }

    /**
     * A selected state means the stream is muted. savedVolume is the level restored on unmute, and
     * a stream already at 0 starts as muted with a third of max saved: with a max of 15, that is
     * 5.
     */
    protected fun initVolumeButton() {
        val volumeButton = findViewById<QMUIAlphaImageButton>(R.id.btn_volume)
        if (volumeButton != null) {
            val audioManager = getSystemService(Context.AUDIO_SERVICE)
            if (audioManager is AudioManager) {
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                var savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                if (savedVolume == 0) {
                    savedVolume = maxVolume / 3
                    volumeButton.isSelected = true
                }

                volumeButton.setOnClickListener {
                    if (volumeButton.isSelected) {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0)
                        volumeButton.isSelected = false
                    } else {
                        // Re-reading the volume before muting captures changes made with the
                        // hardware keys; a zero reading falls back to a third of max so unmute is
                        // audible.
                        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                        if (savedVolume != currentVolume) {
                            savedVolume = currentVolume
                            if (currentVolume == 0) {
                                savedVolume = maxVolume / 3
                            }
                        }
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
                        volumeButton.isSelected = true
                    }
                }
            } else {
                // The button is hidden when no AudioManager is available, because it could do
                // nothing.
                volumeButton.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Fits the video inside the view while keeping its aspect ratio. For example, 1920x1080 (ratio
     * 1.78) in a 1080x1920 view (ratio 0.56) takes the first branch and gives 1080x607.
     */
    private fun calculateVideoSize(viewWidth: Int, viewHeight: Int): Size {
        val videoRatio = video.width.toFloat() / video.height
        val containerRatio = viewWidth.toFloat() / viewHeight
        return if (videoRatio > containerRatio) {
            Size(viewWidth, (viewWidth / videoRatio).toInt())
        } else {
            Size((videoRatio * viewHeight).toInt(), viewHeight)
        }
    }

    private fun applyViewSize(width: Int, height: Int) {
        val videoSize = calculateVideoSize(width, height)

        val videoParams = videoView?.layoutParams
        videoParams?.width = videoSize.width
        videoParams?.height = videoSize.height
        videoView?.layoutParams = videoParams
        onVideoSizeChanged(videoSize)
    }

    /**
     * Returns true when there is no "Video" extra and the activity is finishing, so callers should
     * stop. Otherwise the window covers the whole clip.
     */
    protected fun loadVideoFromIntent(): Boolean {
        val model = intent.getParcelableExtra<MediaModel>("Video")
        if (model == null) {
            finish()
            return true
        }
        video = model
        endPosition = video.duration.toInt()
        return false
    }

    /**
     * Every callback goes through runOnUiThread, so the dialog and the subclass hooks always run
     * on the main thread.
     */
    private inner class ConvertSubscriber(private val savePath: String) : RxFFmpegSubscriber() {

        override fun onFinish() {
            runOnUiThread {
                // The reference is dropped first so that onDestroy does not dispose a task that is
                // already over.
                onTaskEnded()
                dismissProgressDialog()
                onConvertFinish(savePath)
            }
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            runOnUiThread { updateProgressDialog(progress) }
        }

        /**
         * On cancel, only the reference and the dialog are cleared; no subclass hook is called.
         */
        override fun onCancel() {
            runOnUiThread {
                onTaskEnded()
                dismissProgressDialog()
            }
        }

        override fun onError(message: String?) {
            runOnUiThread {
                onTaskEnded()
                dismissProgressDialog()
                onConvertError(message)
            }
        }
    }

    private fun onTaskEnded() {
        convertSubscriber = null
    }

    /**
     * The caller passes the returned subscriber to the FFmpeg run, and savePath is later handed to
     * onConvertFinish.
     */
    protected fun startConvert(savePath: String): RxFFmpegSubscriber {
        val subscriber = ConvertSubscriber(savePath)
        convertSubscriber = subscriber
        return subscriber
    }

    /**
     * Replaces any dialog that is showing, and an empty title keeps the layout's own text. The
     * dialog cannot be cancelled, so it stays up until a conversion callback dismisses it.
     */
    protected fun showProgressDialog(title: String = "", progress: Int = 0) {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog = null
        progressDialog = Dialog(mContext, R.style.progressDialog)
        progressDialog?.setContentView(R.layout.main_view_progress_dialog)
        if (title.isNotEmpty()) {
            progressDialog?.findViewById<TextView>(R.id.tv_dialog_title)?.text = title
        }
        progressDialog?.findViewById<ProgressBar>(R.id.progress_bar_dialog)?.progress = progress
        progressDialog?.setCanceledOnTouchOutside(false)
        progressDialog?.setCancelable(false)
        progressDialog?.show()
    }

    /**
     * Does nothing when no dialog is showing.
     */
    protected fun updateProgressDialog(progress: Int) {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.findViewById<ProgressBar>(R.id.progress_bar_dialog)?.progress = progress
        }
    }

    protected fun dismissProgressDialog() {
        if (progressDialog != null && progressDialog?.isShowing == true) {
            progressDialog?.dismiss()
        }
        progressDialog = null
    }

    /**
     * Deletes the cache path, disposes any running conversion and stops polling, so that no tick
     * touches views after the activity is destroyed.
     */
    override fun onDestroy() {
        FileNameUtils.deleteFile(App.getContext().getCachePath())
        convertSubscriber?.dispose()
        playbackHandler.cancelProgressUpdates()
        super.onDestroy()
    }
}

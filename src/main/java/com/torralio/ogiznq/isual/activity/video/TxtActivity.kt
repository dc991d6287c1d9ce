/*
 * Turns a picked video into text in three steps. FFmpeg writes the sound track to a WAV in the
 * cache folder, and the base class reports the run through onConvertFinish or onConvertError.
 * recognize then posts the WAV bytes to api/asr on a worker thread. The reply's text is shown and
 * saved as a ToTextRecordModel keyed by the video's path, which init looks up first.
 */
package com.torralio.ogiznq.isual.activity.video

import android.content.Context
import android.widget.Toast
import com.doris.media.picker.model.MediaModel
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.base.BaseVideoActivity
import com.torralio.ogiznq.isual.entity.ToTextRecordModel
import com.torralio.ogiznq.isual.util.FileNameUtils
import com.torralio.ogiznq.isual.util.ServerApi
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import kotlinx.android.synthetic.main.activity_txt.*
import org.jetbrains.anko.startActivity
import org.json.JSONObject
import org.litepal.LitePal
import java.io.File
import java.io.IOException
import kotlin.concurrent.thread

/**
 * Video to text: the sound track is extracted as 16 kHz mono WAV and sent to the server's speech
 * recognition. A video recognised before shows its saved text without asking the server again.
 */
class TxtActivity : BaseVideoActivity() {

    companion object {
        fun start(context: Context, video: MediaModel) {
            context.startActivity<TxtActivity>("Video" to video)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_txt

    override fun getModuleName(): String = "Txt"

    override fun init() {
        // When loadVideoFromIntent returns true, init stops before any view is set up.
        if (loadVideoFromIntent()) {
            return
        }
        topBar.setTitle("视频转文字")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }

        initViews()
        initVolumeButton()

        qtv_copy.setOnClickListener {
            val text = tv_text.text.toString()
            if (text.isEmpty()) {
                Toast.makeText(this, "暂无可复制内容", Toast.LENGTH_SHORT).show()
            } else {
                App.getInstance().copyToClipboard(text)
                Toast.makeText(this, "已复制", Toast.LENGTH_SHORT).show()
            }
        }

        // The lookup matches the exact path string, so the same video under another path is sent
        // again.
        val record = LitePal.where("path=?", video.path).findFirst(ToTextRecordModel::class.java)
        if (record != null) {
            tv_text.text = record.text
        } else {
            // Posted so that init has returned before the progress dialog shows.
            topBar.post { extractAudio() }
        }
    }

    private fun extractAudio() {
        showProgressDialog("正在提取音频，请不要锁屏或切换APP")
        // createFileName keeps names unique within a run, so two extractions never share a WAV.
        val wavPath = "${App.getContext().getCachePath()}/${FileNameUtils.createFileName()}.wav"
        val cmdList = RxFFmpegCommandList()
        cmdList.append("-i").append(video.path)
        // One channel of 16-bit samples at 16000 Hz grows the WAV by 16000 × 2 = 32000 bytes a
        // second, about 1.92 million bytes a minute.
        cmdList.append("-vn")
        cmdList.append("-ac").append("1")
        cmdList.append("-ar").append("16000")
        cmdList.append("-c:a").append("pcm_s16le")
        cmdList.append(wavPath)
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(cmdList.build())
            .subscribe(startConvert(wavPath))
    }

    override fun onConvertFinish(outputPath: String) {
        recognize(outputPath)
    }

    override fun onConvertError(error: String?) {
        // A null or empty FFmpeg message falls back to the fixed text.
        showErrorTip(topBar, if (error.isNullOrEmpty()) "音频提取失败，视频有误或格式不支持！" else error)
    }

    private fun recognize(wavPath: String) {
        showLoading("正在识别中")
        // Read here on the main thread, before the worker starts.
        val path = video.path
        thread {
            var text: String? = null
            var error: String? = null
            try {
                val body = ServerApi.post(this, "api/asr", "audio/wav", File(wavPath).readBytes())
                // A reply without "result" gives an empty string, which is still shown and saved.
                text = JSONObject(body).optString("result")
            } catch (e: ServerApi.ServerException) {
                error = e.message
            } catch (e: IOException) {
                // The WAV is gone, e.g. the cache was emptied.
                error = "音频读取失败，请重试"
            }
            // Copied into vals so the UI lambda can smart-cast recognised; a captured var cannot
            // be smart-cast.
            val recognised = text
            val failure = error
            runOnUiThread {
                hideLoading()
                if (recognised != null) {
                    tv_text.text = recognised
                    val record = ToTextRecordModel()
                    record.path = path
                    record.text = recognised
                    record.save()
                } else {
                    // Only reached after a caught exception, so failure holds that exception's
                    // message.
                    showErrorTip(topBar, failure)
                }
            }
        }
    }
}

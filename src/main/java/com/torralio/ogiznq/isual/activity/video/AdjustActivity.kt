/*
 * Lets the user pick a crop rectangle over the playing video and writes a cropped copy with
 * FFmpeg. A row of five ratio buttons drives a CropImageView, which is either free-form or locked
 * to a ratio. onVideoSizeChanged sizes that view to the video's displayed size, and cropVideo
 * scales the crop edges from view pixels to video pixels to build the crop filter. Saving either
 * calls cropVideo directly or goes through showAd, whose close callback starts the crop.
 * onConvertFinish and onConvertError handle success and failure.
 */
package com.torralio.ogiznq.isual.activity.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.util.Size
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.Toast
import android.widget.VideoView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.doris.media.picker.model.MediaModel
import com.doris.media.picker.utils.MediaUtils
import com.edmodo.cropper.CropImageView
import com.edmodo.cropper.cropwindow.edge.Edge
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.torralio.ogiznq.isual.App
import com.torralio.ogiznq.isual.R
import com.torralio.ogiznq.isual.adapter.BaseRatioAdapter
import com.torralio.ogiznq.isual.base.BaseVideoActivity
import com.torralio.ogiznq.isual.util.FileNameUtils
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import org.jetbrains.anko.startActivity

@SuppressLint("SetTextI18n")
class AdjustActivity : BaseVideoActivity() {

    companion object {

        /**
         * Opens the screen with the chosen video passed as the intent extra "Video".
         */
        fun start(context: Context, video: MediaModel) {
            context.startActivity<AdjustActivity>("Video" to video)
        }
    }

    override fun getModuleName(): String {
        return "Adjust"
    }

    override fun isSwipeEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_adjust
    }


    /**
     * One ratio button holds its two icons and, when fixedRatio is true, the ratioX:ratioY that
     * the crop window is locked to; for the free-form entry the ratio fields stay 0 and are not
     * read.
     */
    private class AspectRatioItem(val iconNormal: Int,
                                  val iconSelected: Int,
                                  val fixedRatio: Boolean = false,
                                  val ratioX: Int = 0,
                                  val ratioY: Int = 0) {

        companion object {
            /**
             * Five entries in display order: free-form first, then 9:16, 3:4, 4:3 and 16:9, which
             * the five-column grid fits in one row.
             */
            fun getDefaults(): ArrayList<AspectRatioItem> {
                return arrayListOf(
                        AspectRatioItem(R.mipmap.ic_adjust_none, R.mipmap.ic_adjust_none_selected),
                        AspectRatioItem(R.mipmap.ic_adjust_9_16, R.mipmap.ic_adjust_9_16_selected, true, 9, 16),
                        AspectRatioItem(R.mipmap.ic_adjust_3_4, R.mipmap.ic_adjust_3_4_selected, true, 3, 4),
                        AspectRatioItem(R.mipmap.ic_adjust_4_3, R.mipmap.ic_adjust_4_3_selected, true, 4, 3),
                        AspectRatioItem(R.mipmap.ic_adjust_16_9, R.mipmap.ic_adjust_16_9_selected, true, 16, 9)
                )
            }
        }
    }


    private class RatioAdapter : BaseRatioAdapter<AspectRatioItem, BaseViewHolder>(R.layout.item_adjust, AspectRatioItem.getDefaults()) {


        init {
            // Highlights the free-form entry before any click.
            selectedPosition = 0
        }

        override fun convert(holder: BaseViewHolder, item: AspectRatioItem) {

            // Only the item whose position equals selectedPosition shows its selected icon, so
            // rebinding after a selection change swaps the icons.
            holder.setImageResource(R.id.imageView, if (getItemPosition(item) == selectedPosition) item.iconSelected else item.iconNormal)
        }
    }


    private fun cropVideo() {
        val videoView = findViewById<VideoView>(R.id.video_view)
        // Pauses by clicking the play button rather than calling pause, so whatever that button's
        // listener updates also runs.
        if (videoView.isPlaying) {
            findViewById<QMUIAlphaImageButton>(R.id.qib_play).performClick()
        }
        showProgressDialog("正在调整中，请不要锁屏或切换APP")
        // The output keeps the source's extension, e.g. ".mov".
        val outVideoPath = App.getContext().getSavePath() + "/${FileNameUtils.createFileName()}${FileNameUtils.suffixOf(video.path)}"
        val commandList = RxFFmpegCommandList()
        commandList.append("-i").append(video.path)
        // Edge coordinates are in crop-view pixels and are scaled by video size over view size;
        // e.g. view 540x960, video 1080x1920, edges 100,200,440,760 give left 200, top 400, width
        // 680 and height 1120.
        val left = Edge.LEFT.coordinate * video.width / findViewById<CropImageView>(R.id.crop_view).width
        val top = Edge.TOP.coordinate * video.height / findViewById<CropImageView>(R.id.crop_view).height
        val width = Edge.RIGHT.coordinate * video.width / findViewById<CropImageView>(R.id.crop_view).width - left
        val height = Edge.BOTTOM.coordinate * video.height / findViewById<CropImageView>(R.id.crop_view).height - top
        // The filter crop=w:h:x:y keeps only that rectangle, and the last argument names the
        // output file.
        commandList.append("-vf").append("crop=$width:$height:$left:$top").append(outVideoPath)
        // The command's result goes to the subscriber that startConvert builds for this output
        // path.
        RxFFmpegInvoke.getInstance().runCommandRxJava(commandList.build())
                .subscribe(startConvert(outVideoPath))

    }

    override fun onConvertError(desc: String?) {
        // Falls back to a fixed message when desc is null or empty; the dialog cannot be
        // cancelled, so only its action, DismissListener, closes it.
        QMUIDialog.MessageDialogBuilder(mContext)
                .setMessage(if (desc.isNullOrEmpty()) "调整失败，视频有误或格式不支持！" else desc)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addAction("确定", DismissListener).show()
    }

    override fun onConvertFinish(savePath: String) {
        // Scans the new file so the media store picks it up, then leaves the screen.
        MediaUtils.scanFile(mContext, savePath)
        Toast.makeText(this, "调整视频已保存，可在系统相册查看", Toast.LENGTH_SHORT).show()
        setVideoFunEnabled()
        finish()
    }

    override fun onAdClosed() {
        // Posts cropVideo to the top bar's message queue so it runs after the ad-close callback
        // returns rather than inside it.
        super.onAdClosed()
        findViewById<QMUITopBarLayout>(R.id.topBar).post {
            cropVideo()
        }
    }

    override fun init() {

        // Stops setup when loadVideoFromIntent returns true, so none of the views below are wired
        // then.
        if (loadVideoFromIntent()) {
            return
        }

        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("画布调整").setTextColor(Color.WHITE)
        val backButton: ImageButton = findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton()
        backButton.setColorFilter(Color.WHITE)
        backButton.setOnClickListener {
            finish()
        }
        findViewById<QMUITopBarLayout>(R.id.topBar).addRightTextButton("保存", R.id.topbar_right_btn).setOnClickListener {
            // When isVideoFunEnabled is true, the crop waits for the ad and starts from
            // onAdClosed; otherwise it starts at once.
            if (isVideoFunEnabled())
                showAd()
            else
                cropVideo()
        }

        showBanner(findViewById<FrameLayout>(R.id.bannerView))
        initViews()
        initVolumeButton()
        val adapter = RatioAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            // The crop view changes only when select returns true; picking free-form unlocks the
            // ratio and leaves the last ratio values as they were.
            if (adapter select position) {
                findViewById<CropImageView>(R.id.crop_view).setFixedAspectRatio(item.fixedRatio)
                if (item.fixedRatio) {
                    findViewById<CropImageView>(R.id.crop_view).setAspectRatio(item.ratioX, item.ratioY)
                }
            }
        }
        findViewById<RecyclerView>(R.id.recycler_adjust).layoutManager = GridLayoutManager(mContext, 5)
        (findViewById<RecyclerView>(R.id.recycler_adjust).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(R.id.recycler_adjust).adapter = adapter
    }

    override fun onVideoSizeChanged(videoSize: Size) {

        //适配视频大小
        val params = findViewById<CropImageView>(R.id.crop_view).layoutParams
        // The crop view takes the video's size and gets a blank bitmap of the same size, so
        // crop-edge coordinates and the view size that cropVideo divides by share that space.
        params.width = videoSize.width
        params.height = videoSize.height
        findViewById<CropImageView>(R.id.crop_view).setImageBitmap(Bitmap.createBitmap(videoSize.width, videoSize.height, Bitmap.Config.ARGB_8888))

    }

}

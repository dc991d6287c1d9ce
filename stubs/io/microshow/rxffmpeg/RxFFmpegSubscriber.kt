// Replacement for RxFFmpeg's RxFFmpegSubscriber (io.microshow.rxffmpeg, not served): maps the
// Flowable's events onto onProgress / onFinish / onError(message); dispose() cancels the run
// (RxFFmpegInvoke kills the ffmpeg process) and calls onCancel() if the run had not ended.
package io.microshow.rxffmpeg

import io.reactivex.subscribers.DisposableSubscriber

abstract class RxFFmpegSubscriber : DisposableSubscriber<RxFFmpegProgress>() {

    @Volatile
    private var ended = false

    abstract fun onFinish()

    abstract fun onProgress(progress: Int, progressTime: Long)

    abstract fun onCancel()

    abstract fun onError(message: String?)

    override fun onNext(t: RxFFmpegProgress) {
        onProgress(t.progress, t.progressTime)
    }

    override fun onComplete() {
        ended = true
        onFinish()
    }

    override fun onError(t: Throwable) {
        ended = true
        onError(t.message)
    }

    /** Called by RxFFmpegInvoke's Flowable when this subscriber cancels it. */
    internal fun cancelled() {
        if (!ended) {
            ended = true
            onCancel()
        }
    }
}

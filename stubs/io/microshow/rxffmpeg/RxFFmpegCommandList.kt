// Replacement for RxFFmpeg's RxFFmpegCommandList (io.microshow.rxffmpeg, not served): collects
// the ffmpeg arguments (without the leading "ffmpeg") for RxFFmpegInvoke.
package io.microshow.rxffmpeg

class RxFFmpegCommandList {

    private val args = ArrayList<String>()

    fun append(arg: String): RxFFmpegCommandList {
        args.add(arg)
        return this
    }

    fun build(): Array<String> = args.toTypedArray()
}

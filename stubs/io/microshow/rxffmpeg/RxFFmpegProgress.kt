// Replacement for RxFFmpeg's RxFFmpegProgress (io.microshow.rxffmpeg, not served): one progress
// report of a running ffmpeg: percent done, and the output time reached in milliseconds.
package io.microshow.rxffmpeg

class RxFFmpegProgress(val progress: Int, val progressTime: Long)

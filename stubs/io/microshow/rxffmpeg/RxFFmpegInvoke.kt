// Replacement for RxFFmpeg's RxFFmpegInvoke (io.microshow.rxffmpeg, not served), doing the real
// work with Debian's /usr/bin/ffmpeg: runs it on Schedulers.io(), reports progress from the
// "time=" of its stderr against the first input's "Duration:", completes on exit 0, errors with
// ffmpeg's own last stderr lines otherwise; cancelling kills the process.
package io.microshow.rxffmpeg

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Subscriber
import java.io.File
import java.io.InputStreamReader

/**
 * Unlike RxFFmpeg, which runs its own bundled ffmpeg in-process through native code, this starts
 * an external ffmpeg process at a fixed path. It also puts -y, -nostdin and -hide_banner ahead of
 * every argument list it is given. Progress is estimated from ffmpeg's error output, and a
 * successful run always ends with a 100 percent report before completion.
 */
class RxFFmpegInvoke private constructor() {

    companion object {
        private const val FFMPEG = "/usr/bin/ffmpeg"
        private const val KEPT_LINES = 4
        private val DURATION = Regex("""Duration:\s*(\d+):(\d+):(\d+(?:\.\d+)?)""")
        private val TIME = Regex("""time=\s*(\d+):(\d+):(\d+(?:\.\d+)?)""")

        private val instance = RxFFmpegInvoke()

        @JvmStatic
        fun getInstance(): RxFFmpegInvoke = instance

        private fun millis(match: MatchResult): Long {
            val (h, m, s) = match.destructured
            return h.toLong() * 3_600_000L + m.toLong() * 60_000L + (s.toDouble() * 1000).toLong()
        }
    }

    fun runCommandRxJava(args: Array<String>): Flowable<RxFFmpegProgress> {
        val command = listOf(FFMPEG, "-y", "-nostdin", "-hide_banner") + args
        val source = Flowable.create<RxFFmpegProgress>(
            { emitter -> run(command, emitter) }, BackpressureStrategy.BUFFER
        ).subscribeOn(Schedulers.io())
        return object : Flowable<RxFFmpegProgress>() {
            override fun subscribeActual(s: Subscriber<in RxFFmpegProgress>) {
                if (s is RxFFmpegSubscriber) {
                    source.doOnCancel { s.cancelled() }.subscribe(s)
                } else {
                    source.subscribe(s)
                }
            }
        }
    }

    private fun run(command: List<String>, emitter: FlowableEmitter<RxFFmpegProgress>) {
        val process = try {
            ProcessBuilder(command).redirectOutput(File("/dev/null")).start()
        } catch (e: Exception) {
            emitter.tryOnError(RuntimeException("无法启动 ffmpeg: ${e.message}", e))
            return
        }
        emitter.setCancellable { process.destroyForcibly() }

        val lastLines = ArrayDeque<String>()
        var durationMs = 0L
        val line = StringBuilder()

        fun handle(text: String) {
            if (text.isBlank()) return
            val time = TIME.find(text)
            if (time != null) {
                val timeMs = millis(time)
                val percent = if (durationMs > 0) (timeMs * 100 / durationMs).toInt().coerceIn(0, 100) else 0
                if (!emitter.isCancelled) emitter.onNext(RxFFmpegProgress(percent, timeMs))
                return
            }
            if (durationMs == 0L) {
                DURATION.find(text)?.let { durationMs = millis(it) }
            }
            lastLines.addLast(text.trim())
            if (lastLines.size > KEPT_LINES) lastLines.removeFirst()
        }

        InputStreamReader(process.errorStream, Charsets.UTF_8).use { reader ->
            val buffer = CharArray(4096)
            while (true) {
                val n = try {
                    reader.read(buffer)
                } catch (e: java.io.IOException) {
                    -1
                }
                if (n < 0) break
                for (i in 0 until n) {
                    val c = buffer[i]
                    if (c == '\r' || c == '\n') {
                        handle(line.toString())
                        line.setLength(0)
                    } else {
                        line.append(c)
                    }
                }
            }
            handle(line.toString())
        }

        val exit = try {
            process.waitFor()
        } catch (e: InterruptedException) {
            process.destroyForcibly()
            return
        }
        if (emitter.isCancelled) return
        if (exit == 0) {
            emitter.onNext(RxFFmpegProgress(100, durationMs))
            emitter.onComplete()
        } else {
            val message = lastLines.joinToString("\n").ifEmpty { "ffmpeg exited with code $exit" }
            emitter.tryOnError(RuntimeException(message))
        }
    }
}

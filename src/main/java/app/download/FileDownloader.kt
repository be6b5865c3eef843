/*
 * Downloads a URL into a given file through one shared, lazily built OkHttp client, copying the
 * body in chunks and reporting percent progress to an optional listener. The call is synchronous,
 * so download blocks its thread until the copy ends. IOExceptions come back inside a
 * DownloadResult rather than being thrown, with a non-success status as DownloadException and a
 * missing body as NullBodyException.
 */
package app.download

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okio.buffer
import okio.sink
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

object FileDownloader {
    /**
     * Built on first use; HTTP/1.1 only, with 120-second connect and read timeouts.
     */
    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .protocols(listOf(Protocol.HTTP_1_1))
            .retryOnConnectionFailure(true)
            .build()
    }

    fun download(
        url: String,
        file: File,
        listener: ProgressListener?
    ): DownloadResult {
        val request = Request.Builder().url(url).build()
        // Missing parent directories are created here; the sink below opens the file itself.
        val dir = File(file.parent ?: "")
        if (!dir.exists()) {
            dir.mkdirs()
        } else {
            file.createNewFile()
        }
        try {
            val response = client.newCall(request).execute()
            // An error status carries the server's error page, not the file.
            if (!response.isSuccessful) {
                response.close()
                return DownloadResult(error = DownloadException("HTTP " + response.code))
            }
            val body = response.body
            if (body == null) {
                return DownloadResult(error = NullBodyException("response body is null"))
            }
            val total = body.contentLength()
            var current: Long = 0
            val input = body.source()
            val output = file.sink().buffer()
            // The file and the response are closed whether or not the copy fails.
            try {
                while (true) { //下载完成
                    // Reads up to 8192 bytes straight into the sink's buffer; -1 marks the end of
                    // the body.
                    val read = input.read(output.buffer, 8192)
                    if (read == -1L) {
                        break
                    }
                    // Each chunk is written through to the file before the next read, so buffering
                    // stays near one chunk.
                    output.emit()
                    current += read
                    // Multiplying before dividing keeps integer precision: 8192 of 20000 bytes gives
                    // 40, and current equal to total gives 99. An unknown length (-1) gives none.
                    if (total > 0) listener?.onProgress((99 * current / total).toInt())
                }
                output.flush()
            } finally {
                output.close()
                input.close()
            }
        } catch (e: IOException) {
            // Only IOException becomes a result; other exceptions reach the caller.
            Log.i("DownloadManager", e.toString())
            return DownloadResult(error = e)
        }
        return DownloadResult(file = file)
    }
}

package app.download

import java.io.File

/**
 * On success only file is set; on failure only e.
 */
data class DownloadResult(
    val file: File? = null,
    val e: Exception? = null
)

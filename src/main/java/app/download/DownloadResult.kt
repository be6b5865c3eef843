package app.download

import java.io.File

/**
 * On success only file is set; on failure only error.
 */
data class DownloadResult(
    val file: File? = null,
    val error: Exception? = null
)

/*
 * IOException that FileDownloader reports in DownloadResult for unsuccessful HTTP statuses.
 */
package app.download

import java.io.IOException

class DownloadException(msg: String) : IOException(msg)

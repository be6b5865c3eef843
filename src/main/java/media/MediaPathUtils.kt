package media

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** File paths of media content. */
object MediaPathUtils {
    /**
     * The DATA column (the file path) of the first row the query matches, or null when the uri is
     * null, the query gives no cursor or no row.
     */
    @JvmStatic
    fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {
        if (uri == null) return null
        val column = MediaStore.MediaColumns.DATA
        context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column))
            }
        }
        return null
    }
}

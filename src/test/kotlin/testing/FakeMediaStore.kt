/*
 * Answers MediaStore calls from one in-memory SQLite table, so the app and the picture selector
 * can list, insert and open pictures inside a Robolectric test. Both query forms reduce to select,
 * which builds the SQL text from projection, selection, sort and limit, and adds an _id filter
 * when the URI ends in a number. insert fills in _data for rows that lack it, and openFile creates
 * that file on demand, so writes through a returned URI land on disk. install registers the
 * provider under the MediaStore authority, and addPicture and count are test helpers over the same
 * table.
 */
package testing

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The device's media store for tests (Robolectric has none): one SQLite table of files with the
 * MediaStore columns the app and the picture selector read; inserted pictures get a file under the
 * app's files dir, which openFile serves.
 */
class FakeMediaStore : ContentProvider() {
    /**
     * Set in onCreate; any use before onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // create(null) opens an in-memory database, so the table and all its rows go away with
        // this provider instance.
        db = SQLiteDatabase.create(null)
        // One table serves every media type; rows that don't set media_type get 1, the MediaStore
        // value for images, and unset text columns stay null.
        db.execSQL(
            "CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT, media_type INTEGER DEFAULT 1, " +
                "width INTEGER DEFAULT 0, height INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, _size INTEGER DEFAULT 0, " +
                "bucket_id INTEGER DEFAULT 0, bucket_display_name TEXT, _display_name TEXT, relative_path TEXT, " +
                "orientation INTEGER DEFAULT 0, date_added INTEGER DEFAULT 0, date_modified INTEGER DEFAULT 0)"
        )
        // Returning true reports that the provider loaded.
        return true
    }

    /**
     * The older query form: the sort passes through unchanged and no limit applies.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        select(uri, projection, selection, args, sort, null)

    /**
     * The Bundle form is mapped back onto SQL pieces, and a null bundle acts as an empty one.
     */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        val a = queryArgs ?: Bundle()
        // An explicit SQL sort wins; otherwise the sort columns are joined with ", ", and each
        // takes DESC when the single direction is descending, e.g. [date_modified, _id] descending
        // gives "date_modified DESC, _id DESC".
        val sort = a.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
            ?: a.getStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS)?.joinToString {
                it + if (a.getInt(ContentResolver.QUERY_ARG_SORT_DIRECTION) == ContentResolver.QUERY_SORT_DIRECTION_DESCENDING) " DESC" else ""
            }
        // A QUERY_ARG_LIMIT without an offset reads offset 0 (the getInt default), e.g. a limit of
        // 60 gives "60 OFFSET 0"; with neither key there is no LIMIT.
        val limit = a.getString(ContentResolver.QUERY_ARG_SQL_LIMIT)
            ?: if (a.containsKey(ContentResolver.QUERY_ARG_LIMIT)) "${a.getInt(ContentResolver.QUERY_ARG_LIMIT)} OFFSET ${a.getInt(ContentResolver.QUERY_ARG_OFFSET)}" else null
        return select(uri, projection, a.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
            a.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS), sort, limit)
    }

    /**
     * The args bind only to "?" in the selection; projection, sort and limit are pasted into the
     * SQL text as given.
     */
    private fun select(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?, limit: String?): Cursor {
        val id = idOf(uri)
        // The selection is wrapped in parentheses so its ORs stay grouped when the id is ANDed on,
        // e.g. "a OR b" on .../media/5 gives "(a OR b) AND _id=5"; a blank selection is dropped.
        val where = listOfNotNull(selection?.takeIf { it.isNotBlank() }?.let { "($it)" }, id?.let { "_id=$id" }).joinToString(" AND ")
        // A null projection selects every column, and an empty where adds no WHERE clause.
        val sql = "SELECT ${projection?.joinToString() ?: "*"} FROM files" + (if (where.isEmpty()) "" else " WHERE $where") +
            (sort?.let { " ORDER BY $it" } ?: "") + (limit?.let { " LIMIT $it" } ?: "")
        return db.rawQuery(sql, args)
    }

    /**
     * Only a numeric last segment counts as an id: a collection URI ending in "media" gives null,
     * and .../media/7 gives 7.
     */
    private fun idOf(uri: Uri): Long? = uri.lastPathSegment?.toLongOrNull()

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // Works on a copy, so the caller's ContentValues doesn't gain the added _data.
        val v = ContentValues(values)
        if (!v.containsKey("_data")) {
            // Without _data, the path is the files dir plus relative_path (Pictures when that is
            // absent), named by _display_name; a missing _display_name makes File throw. Folders
            // are made now, but the file is made only in openFile.
            val dir = File(context!!.filesDir, v.getAsString("relative_path") ?: "Pictures").apply { mkdirs() }
            v.put("_data", File(dir, v.getAsString("_display_name")).absolutePath)
        }
        // Whatever collection was inserted into, the returned URI is the images collection plus
        // the new row id, e.g. .../images/media/3.
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, db.insert("files", null, v))
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        // Reads _data for the URI's id; when no row matches, for example when the URI has no
        // numeric id, the cursor is empty and getString throws.
        val path = db.rawQuery("SELECT _data FROM files WHERE _id=?", arrayOf(idOf(uri).toString())).use { it.moveToFirst(); it.getString(0) }
        // An empty file is created on first open, so a writer can open the URI that insert just
        // returned.
        val file = File(path).apply { parentFile?.mkdirs(); if (!exists()) createNewFile() }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * An id in the URI replaces the selection and drops its args; otherwise the caller's selection
     * and args apply. The call returns the number of rows changed.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?): Int =
        db.update("files", values, idOf(uri)?.let { "_id=$it" } ?: selection, if (idOf(uri) != null) null else args)

    /**
     * Follows the same rule as update: an id in the URI wins over the selection.
     */
    override fun delete(uri: Uri, selection: String?, args: Array<String>?): Int =
        db.delete("files", idOf(uri)?.let { "_id=$it" } ?: selection, if (idOf(uri) != null) null else args)

    /**
     * Reports no MIME type for any URI.
     */
    override fun getType(uri: Uri): String? = null

    companion object {
        /**
         * Registers a new instance under MediaStore.AUTHORITY, so the app's ContentResolver calls
         * on media URIs reach this provider.
         */
        fun install(): FakeMediaStore = Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)

        /** Writes a w x h JPEG into the app's files dir and enters it in the album bucket. */
        fun FakeMediaStore.addPicture(name: String, bucket: Long, album: String, w: Int = 640, h: Int = 480): String {
            // Always placed under the files dir's DCIM folder; bucket and album only fill in the
            // row's bucket columns.
            val file = File(RuntimeEnvironment.getApplication().filesDir, "DCIM/$name").apply { parentFile!!.mkdirs() }
            // A blank w x h bitmap saved as JPEG at quality 90, so _size below is the real encoded
            // length.
            file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // _data is already set, so insert keeps this path; date_modified is stored in seconds.
            insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put("_data", file.absolutePath); put("mime_type", "image/jpeg"); put("_display_name", name)
                put("width", w); put("height", h); put("_size", file.length()); put("bucket_id", bucket)
                put("bucket_display_name", album); put("date_modified", System.currentTimeMillis() / 1000)
            })
            return file.absolutePath
        }

        /** The rows entered under the relative path (the gallery's Pictures). */
        fun FakeMediaStore.count(selection: String): Int = db.rawQuery("SELECT COUNT(*) FROM files WHERE $selection", null).use { it.moveToFirst(); it.getInt(0) }
    }
}

/*
 * Gathers unrelated helpers in one companion object: numeric clamping and sizing, string and list
 * builders, JSON-style field paths, accessor-name conversion, byte escaping, zip extraction,
 * process-name lookup and a face-detection launch. Most helpers stand alone. getProcessName fills
 * the shared processName cache, trying readCmdline first and ActivityManager second. unzipFile
 * calls extractZipEntry once per archive entry, passing a result list that each call appends to,
 * and stops at the first false return. detectFacesAsync returns nothing; its results reach the
 * caller later through the listener objects it registers.
 */
package app.media

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import app.face.FailureCallbackListener
import app.ui.ModuleAvailabilityListener
import app.coroutines.Symbol
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.android.gms.internal.measurement.u6_2
import com.google.android.gms.internal.play_billing.w_2
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Has no state of its own; every helper and table lives in the companion object.
 */
class GeneralUtils {

    companion object {
        val instanceA = GeneralUtils()
        val instanceB = GeneralUtils()
        val instanceC = GeneralUtils()
        /**
         * Cache filled by getProcessName; an empty value means no lookup has succeeded yet, so the
         * next call tries again.
         */
        var processName : String = ""

        var lastTimestamp: Long = 0

        /**
         * Converts by multiplying by one million. Zero or negative input gives 0, so 5 gives
         * 5,000,000 and -3 gives 0.
         */
        fun secondsToMicros(value: Long): Long {
            return if (value > 0L) {
                // Inputs from this bound upward return Long.MAX_VALUE, which keeps the
                // multiplication from wrapping into a negative result.
                if (value >= 9223372036854L) {
                    Long.MAX_VALUE
                } else {
                    value * 1000000L
                }
            } else {
                0L
            }
        }

        /**
         * Alternates characters, starting with a. For example, "ace" and "bd" give "abcde".
         */
        fun interleave(a: String, b: String): String {
            val length = a.length - b.length
            // a must be as long as b or exactly one character longer; any other pair throws.
            if (length < 0 || length > 1) {
                throw IllegalArgumentException("Invalid input received")
            }
            val result = StringBuilder(a.length + b.length)
            for (i in a.indices) {
                result.append(a[i])
                // Only when a is the longer string does b run out, on its last character.
                if (b.length > i) {
                    result.append(b[i])
                }
            }
            return result.toString()
        }

        /**
         * keys and values are parallel arrays, and only the first min(size) positions are
         * searched. The first matching key wins, and a null key matches a null entry. A null
         * result can mean either no match or a matched null value.
         */
        fun findMappedValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            val n = kotlin.math.min(keys.size, values.size)
            for (i in 0 until n) {
                if (((key == null) && (keys[i] == null)) || ((key != null) && (key == keys[i]))) {
                    return values[i]
                }
            }

            return null
        }

        /**
         * Maps 0..5 to 1..6. Any other input, such as 9 or -1, falls through to the default of 1.
         */
        fun findMatchingValue(e: Int): Int {
            val values = intArrayOf(1, 2, 3, 4, 5, 6)
            for (i in values) {
                if (i - 1 == e) {
                    return i
                }
            }
            return 1
        }

        /**
         * Builds a path that starts with '$', reading the first size slots of the three parallel
         * arrays. Codes 1 and 2 append an index, codes 3 to 5 append a dot and the name if
         * present, and other codes add nothing. For example, stack [1,3], indices [2,0] and names
         * [null,"id"] give "$[2].id". All three arrays need at least size entries.
         */
        fun buildFieldPath(size: Int, stack: IntArray, names: Array<String?>, indices: IntArray): String {
            return StringBuilder().append('$')
                .apply {
                    for (index in 0 until size) {
                        when (stack[index]) {
                            1, 2 -> {
                                append('[')
                                append(indices[index])
                                append(']')
                            }
                            3, 4, 5 -> {
                                append('.')
                                if (names[index] != null) {
                                    append(names[index])
                                }
                            }
                        }
                    }
                }
                .toString()
        }

        /**
         * Returns the first line of the process's cmdline file, or null on any error, including a
         * missing file or a null line.
         */
        fun readCmdline(pid: Int): String? {
            var reader : BufferedReader? = null
            var line : String? = null
            return try {
                reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                line = reader!!.readLine()
                if (!TextUtils.isEmpty(line)) {
                    // Trimming every character up to ' ' also strips the NUL bytes that Linux uses
                    // to end the arguments in cmdline.
                    line = line!!.trim { it <= ' ' }
                }
                line
            } catch (e: Throwable) {
                null
            } finally {
                // The reader is null if opening failed; any close error is swallowed so that it
                // cannot replace the result.
                reader?.let {
                    try {
                        it.close()
                    } catch (ignored: Throwable) {
                    }
                }
            }
        }

        /**
         * Builds a detector with fixed option codes, then asks the module-install client whether
         * its module is present. On success, ModuleAvailabilityListener receives the detector, the
         * image path and all three callbacks, and runs on the main thread. Task failure goes to
         * FailureCallbackListener on the default task executor, so onFailureCallback can be
         * reached by either path.
         */
        @JvmStatic
        fun detectFacesAsync(activity: Activity, imgPath: String, openFacesActivity: (String) -> Unit, onSuccessCallback: () -> Unit, onFailureCallback: () -> Unit) {
            val options = FaceDetectorOptions.Builder().setPerformanceMode(2).setLandmarkMode(2).setClassificationMode(2).build()

            val installClient = ModuleInstall.getClient(activity)
            val detector = FaceDetection.getClient(options)

            // With no feature requests, the task completes at once as available and installClient
            // asks Play services nothing.
            val tasks = installClient.areModulesAvailable(detector)

            val successListener = ModuleAvailabilityListener(detector, imgPath, openFacesActivity, onSuccessCallback, onFailureCallback)

            tasks.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener)
            tasks.addOnFailureListener(FailureCallbackListener(onFailureCallback))
        }

        /**
         * Returns the cached name when one exists; otherwise it looks the name up, stores it, and
         * returns it.
         */
        fun getProcessName(context: Context): String {
            if (TextUtils.isEmpty(processName)) {
                try {
                    val myPid = android.os.Process.myPid()
                    val cmdline = readCmdline(myPid)
                    if (!cmdline.isNullOrEmpty()) {
                        // cmdline is preferred because it needs neither a Context nor a binder
                        // call.
                        processName = cmdline
                    } else {
                        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                        val infos = am.runningAppProcesses
                        // runningAppProcesses may be null or empty, and then the cache stays
                        // empty.
                        if (infos?.isNotEmpty() == true) {
                            for (info in infos) {
                                if (info.pid == myPid) {
                                    processName = info.processName
                                    break
                                }
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                }
            }
            return processName
        }

        /**
         * Strips "set" from the name. With isBooleanGetter false, flag 4 lowercases the rest, so
         * "setFooBar" becomes "fooBar".
         */
        fun toSetterName(name: ke.Name, isBooleanGetter: Boolean): ke.Name? {
            return convertPropertyAccessor(name,"set", if (isBooleanGetter) "is" else null, 4)
        }

        // flags: 4 derives the property name from the accessor, 8 ignores replacePrefix
        fun convertPropertyAccessor(name: ke.Name, prefix: String, replacePrefix: String?, flags: Int): ke.Name? {
            // Flag 8 overrides replacePrefix, so a caller can force the lowercasing path even when
            // it passes a replacement.
            val startWithLowercase = (flags and 4) != 0
            val addedPrefix = if ((flags and 8) != 0) null else replacePrefix
            // Null is returned when name.isSpecial is set, when the identifier lacks the prefix or is
            // exactly the prefix, or when a lowercase letter follows the prefix, as in "settle"
            // for "set".
            if (!name.isSpecial) {
                val identifier = name.asString()
                if (identifier.startsWith(prefix) && identifier.length != prefix.length) {
                    val nextChar = identifier[prefix.length]
                    if (nextChar in 'a'..'z') {
                        return null
                    } else {
                        val propertyNamePart = identifier.removePrefix(prefix)
                        val propertyName =
                            if (addedPrefix != null) {
                                // A replacement prefix is joined to the rest unchanged and
                                // returned without the ke.Name.isValidIdentifier check;
                                // toSetterName with isBooleanGetter turns "setEnabled" into "isEnabled".
                                return ke.Name.identifier(addedPrefix + propertyNamePart)
                            }
                            else if (!startWithLowercase) {
                                // Without flag 4 and without a replacement, the original name
                                // object comes back unchanged; it is not rebuilt from
                                // propertyNamePart.
                                return name
                            }
                            else if (propertyNamePart.isNotEmpty() && a0.CapitalizeDecapitalize.isUpperCaseCharAt(propertyNamePart, 0)) {
                                // If only the first character passes isUpperCaseCharAt, an A–Z
                                // first letter is lowered alone. Otherwise the run passing it,
                                // minus its last character, goes through toLowerCaseAsciiOnly: if
                                // characters 0 to 3 pass and 4 does not, 0 to 2 go to
                                // toLowerCaseAsciiOnly and the rest is kept from 3.
                                if (propertyNamePart.length == 1 || !a0.CapitalizeDecapitalize.isUpperCaseCharAt(propertyNamePart, 1)) {
                                    if (propertyNamePart.isEmpty()) {
                                        propertyNamePart
                                    } else {
                                        val firstChar = propertyNamePart[0]
                                        // A first character outside A–Z, such as a digit or
                                        // underscore, is kept as it is.
                                        if (firstChar in 'A'..'Z') {
                                            val lowered = firstChar.lowercaseChar()
                                            propertyNamePart.substring(1).let {
                                                lowered + it
                                            }
                                        }
                                        else {
                                            propertyNamePart
                                        }
                                    }
                                }
                                else {
                                    // Index 0 and index 1 both passed before this branch was
                                    // taken, so firstLowerIndex is at least 2, and the substring
                                    // end below is at least 1.
                                    val firstLowerIndex: Int? = (0 until propertyNamePart.length).firstOrNull { !a0.CapitalizeDecapitalize.isUpperCaseCharAt(propertyNamePart, it) }
                                    if (firstLowerIndex != null) {
                                        a0.CapitalizeDecapitalize.toLowerCaseAsciiOnly(propertyNamePart.substring(0, firstLowerIndex - 1)) +
                                                propertyNamePart.substring(firstLowerIndex - 1)
                                    } else {
                                        // Reached when every character passes, so the whole part
                                        // goes through toLowerCaseAsciiOnly.
                                        a0.CapitalizeDecapitalize.toLowerCaseAsciiOnly(propertyNamePart)
                                    }
                                }
                            } else {
                                // No lowercasing happens when the part is empty or its first
                                // character fails isUpperCaseCharAt. An empty part still fails the
                                // identifier check below.
                                propertyNamePart
                            }

                        // A derived name that ke.Name.isValidIdentifier rejects gives null.
                        return propertyName.takeIf { ke.Name.isValidIdentifier(it) }?.let { ke.Name.identifier(it) }
                    }
                } else {
                    return null
                }
            } else {
                return null
            }
        }

        /**
         * Null gives an empty list, and anything else gives a one-element list that cannot be
         * resized.
         */
        fun listOfNullable(element: Any?): List<Any?> {
            return if (element != null) {
                singletonListOf(element)
            } else {
                emptyList<Any?>()
            }
        }

        /**
         * Lists of zero or one element are replaced by compact fixed lists. Longer lists are
         * returned as the same object, so later changes to the argument are visible through the
         * result.
         */
        fun compactList(list: List<Any?>): List<Any?> {
            return when (list.size) {
                0 -> emptyList<Any?>()
                1 -> singletonListOf(list[0])
                else -> list
            }
        }

        /**
         * Returns null only for a null target directory. An error opening the archive propagates
         * before the try block, and an exception during extraction propagates after the archive is
         * closed.
         */
        fun unzipFile(zipFile: File, descDir: File?): List<File>? {
            if (descDir == null) {
                return null
            }

            val unzippedFiles = ArrayList<File>()

            val zip = ZipFile(zipFile)
            try {
                val entries = zip.entries()

                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()

                    // Backslashes are normalised first, so the "../" check also catches "..\"
                    // separators.
                    val name = entry.name.replace("\\", "/")

                    // Entries whose names contain "../" are logged and skipped, and extraction
                    // continues with the next entry.
                    if (name.contains("../")) {
                        Log.e("ZipUtils", "entryName: $name is dangerous!")
                        continue
                    }

                    // The first entry that fails ends the loop, and the list returned still
                    // contains the file for that failed entry.
                    if (!extractZipEntry(descDir, unzippedFiles, zip, entry, name))
                        break
                }
            }
            finally {
                zip.close()
            }

            return unzippedFiles
        }

        /**
         * Returns false when the target cannot be made the right kind of file system object. In
         * that case nothing is written, but the file was already added to unzippedFiles.
         */
        fun extractZipEntry(descDir: File?, unzippedFiles: MutableList<File>, zip: ZipFile, entry: ZipEntry, name: String): Boolean {
            val outputFile = File(descDir, name)
            unzippedFiles.add(outputFile)

            if (entry.isDirectory) {
                // An existing path is accepted only if it is a directory; otherwise the
                // directories are created.
                return (if (outputFile.exists()) outputFile.isDirectory else outputFile.mkdirs())
            }

            // An existing path must be a regular file. It is then overwritten by the copy below,
            // not appended to.
            val createSuccess = if (outputFile.exists()) outputFile.isFile else {
                val parentDir = outputFile.parentFile

                // A null parent counts as failure, so the file is not created.
                val mkdirsSuccess = if (parentDir != null) {
                    if (parentDir.exists()) parentDir.isDirectory else parentDir.mkdirs()
                } else false

                if (mkdirsSuccess) {
                    try {
                        outputFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        false
                    }
                }
                else
                    false
            }

            if (!createSuccess)
                return false

            // Both streams are closed by use, even when a read or write throws.
            BufferedInputStream(zip.getInputStream(entry)).use { input ->
                BufferedOutputStream(FileOutputStream(outputFile)).use { output ->
                    val buffer = ByteArray(8192)
                    var length: Int

                    while (true) {
                        length = input.read(buffer)

                        // read returns -1 only at the end of the entry, so a zero-length read just
                        // loops again.
                        if (length == -1)
                            break

                        output.write(buffer, 0, length)
                    }
                }
            }

            return true
        }

        /**
         * Always returns a list of exactly one element, even when that element is null.
         */
        fun singletonListOf(element: Any?): List<Any?> {
            return Collections.singletonList(element)
        }

        fun singletonMapOf(pair: Pair<Any?, Any?>): Map<Any?, Any?> {
            return Collections.singletonMap(pair.first, pair.second)
        }

        /**
         * An empty vararg gives the shared empty list; otherwise the array is wrapped as a list
         * without being copied into a new collection.
         */
        fun listOfVarargs(vararg elements: Any?): List<Any?> {
            return if (elements.isNotEmpty()) {
                elements.asList()
            } else {
                emptyList<Any?>()
            }
        }

        /**
         * Each call returns a new ArrayList, so callers may add to it freely.
         */
        fun newMutableList(vararg elements: Any?): MutableList<Any?> {
            return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
        }

        /**
         * Returns -1 for an empty list.
         */
        fun getLastIndex(list: List<*>): Int {
            return list.size - 1
        }

        /**
         * Sizes a hash table so that expectedSize entries stay under a 0.75 load factor. For
         * example, 12 gives 12/0.75+1 = 17, and 2 gives 3.
         */
        fun capacityFor(expectedSize: Int): Int {
            return when {
                // Negative sizes pass through unchanged.
                expectedSize < 0 -> expectedSize

                expectedSize < 3 -> expectedSize + 1

                // From 2^30 upward the division could exceed Int range, so those sizes return
                // Int.MAX_VALUE.
                expectedSize < 1073741824 -> (expectedSize.toFloat() / 0.75f + 1.0f).toInt()

                else -> Int.MAX_VALUE
            }
        }

        fun isMediaContentUri(uri: Uri?): Boolean {
            // Both parts must match exactly, and comparing the literal first also handles a null
            // scheme or authority.
            return (uri != null) && ("content" == uri.scheme) && ("media" == uri.authority)
        }

        fun throwIndexOverflow(): Nothing {
            throw ArithmeticException("Index overflow has happened.")
        }

        fun firstEntryAsMap(map: Map<Any?, Any?>): Map<Any?, Any?> {
            // An empty map makes next() throw NoSuchElementException.
            val entry = map.entries.iterator().next()
            return singletonMapOf(Pair(entry.key, entry.value))
        }

        fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
            return if (elements.isEmpty()) ArrayList<Any?>() else ArrayList(elements.asList())
        }

        /**
         * Null elements add 0, and the sum wraps on Int overflow instead of failing.
         */
        fun sumHashCodes(set: Set<*>): Int {
            var sum = 0
            for (element in set) {
                sum += element?.hashCode() ?: 0
            }
            return sum
        }

        val removedTaskSentinel = Symbol("REMOVED_TASK")
        val closedEmptySentinel = Symbol("CLOSED_EMPTY")
        val instanceK = GeneralUtils()

        /**
         * Gives C-style escapes for the listed control and quote bytes. Bytes from 32 to 126 are
         * copied as characters, and every other byte becomes a backslash and three octal digits
         * built from bits 6–7, 3–5 and 0–2. For example, 1 gives "\001".
         */
        fun escapeBytes(bytes: w_2): String {
            val builder = StringBuilder(bytes.zzd())
            for (i in 0 until bytes.zzd()) {
                val b = bytes.zza(i).toInt()
                when (b) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    10 -> builder.append("\\n")
                    13 -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    11 -> builder.append("\\v")
                    92 -> builder.append("\\\\")
                    39 -> builder.append("\\'")
                    34 -> builder.append("\\\"")
                    // printable bytes as they are, all others as three octal digits
                    else ->
                        if (b >= 32 && b <= 126) builder.append(b.toChar())
                        else builder.append('\\').append(
                            ((b ushr 6 and 3) + 48).toChar()
                        ).append(((b ushr 3 and 7) + 48).toChar()
                        ).append(((b and 7) + 48).toChar())
                }
            }
            return builder.toString()
        }

        /**
         * Uses the same escaping rules as escapeBytes, applied to the other byte container type.
         */
        fun escapeByteString(bytes: u6_2): String {
            val builder = StringBuilder(bytes.zzd())
            for (i in 0 until bytes.zzd()) {
                val b = bytes.zza(i).toInt()
                when (b) {
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    12 -> builder.append("\\f")
                    10 -> builder.append("\\n")
                    13 -> builder.append("\\r")
                    9 -> builder.append("\\t")
                    11 -> builder.append("\\v")
                    92 -> builder.append("\\\\")
                    39 -> builder.append("\\'")
                    34 -> builder.append("\\\"")
                    // printable bytes as they are, all others as three octal digits
                    else ->
                        if (b >= 32 && b <= 126) builder.append(b.toChar())
                        else builder.append('\\').append(
                            ((b ushr 6 and 3) + 48).toChar()
                        ).append(((b ushr 3 and 7) + 48).toChar()
                        ).append(((b and 7) + 48).toChar())
                }
            }
            return builder.toString()
        }

        /**
         * Both name tables hold fifteen strings.
         */
        val mDefaultFields = arrayOf(
            "firebase_last_notification", "first_open_time", "first_visit_time", "last_deep_link_referrer", "user_id",
            "last_advertising_id_reset", "first_open_after_install", "lifetime_user_engagement", "session_user_engagement",
            "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number", "session_id"
        )

        val mDefaultFirebaseAnalyticsFields = arrayOf(
            "_ln", "_fot", "_fvt", "_ldl", "_id",
            "_lair", "_fi", "_lte", "_se", "_npa",
            "_sno", "_sid", "_lgclid", "_sno", "_sid"
        )

        val mBasePermissionIds = intArrayOf(0, 11, 5, 10, 4,
            9, 3, 7, 1, 6)

        val conditionFalseSentinel = Symbol("CONDITION_FALSE")

        /**
         * Indexed by a nibble value from 0 to 15, so 10 gives 'A' here and 'a' in
         * HEX_DIGITS_LOWER.
         */
        val HEX_DIGITS_UPPER = charArrayOf(
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'A', 'B',
            'C', 'D', 'E', 'F'
        )

        val HEX_DIGITS_LOWER = charArrayOf(
            '0', '1', '2', '3',
            '4', '5', '6', '7',
            '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
        )
    }
}

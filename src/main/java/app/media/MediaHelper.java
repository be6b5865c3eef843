/*
 * Gathers unrelated static helpers behind one class: saving media files into the device gallery,
 * screen metrics, analytics logging with shared parameters, and a set of barcode and byte-buffer
 * routines. The gallery path runs from copyToMovies to copyFile, which copies the file and then
 * calls insertMediaIntoGallery. Every analytics call goes through putCommonParams before the event
 * is sent and echoed to the debug log. The class also serves as a store factory and as a barcode
 * writer that passes work to a Data Matrix writer; its static holders are separate instances that
 * share no state.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import app.coroutines.Symbol;
import app.ui.DevLog;
import barcode.bits.BitArray;
import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import barcode.qr.ByteMatrix;
import okio.ByteString;
import kotlin.time.DurationUnit;
import kotlin.jvm.functions.Function1;
import shared.SharedUtils;
import util.ToastUtils;

import com.android.billingclient.api.v_2;
import com.flurry.android.FlurryAgent;
import com.gdic.wecam.android.R;
import com.kochava.tracker.Tracker;
import com.qb.camera.App;
import com.tencent.mmkv.MMKV;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MediaHelper implements StoreFactory, BarcodeWriter {
    public static final MediaHelper INSTANCE;

    public static final MediaHelper defaultHelper;
    public static final MediaHelper typeChecker;
    public static final MediaHelper callbacks;
    public static final int[] blockSizes;
    public static final Symbol noDecision;

    static {
        // Each holder is built with the no-argument constructor, and the class has no instance
        // fields, so the holders carry no data of their own.
        INSTANCE = new MediaHelper();
        defaultHelper = new MediaHelper();
        typeChecker = new MediaHelper();
        callbacks = new MediaHelper();
        blockSizes = new int[]{4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};
        noDecision = new Symbol("NO_DECISION");
    }

    public MediaHelper() {}

    /** The Data Matrix writer of MultiFormatWriter, through ZXing's. */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, Map map) {
        // Width and height are passed as 0, and the raw hint map is converted through
        // ZxingHints.of before the writer sees it.
        return new DataMatrixWriter().encode(contents, barcodeFormat, 0, 0, ZxingHints.of(map));
    }

    public static void setCornerModules(BitMatrix matrix, int center, int size) {
        // Draws concentric square outlines at every even offset below size, using set(x, y); ring
        // 0 marks only the center. For example, center 5 and size 5 draw rings 0, 2 and 4.
        for (int ring = 0; ring < size; ring += 2) {

            for (int k = center - ring; k <= center + ring; k++) {
                matrix.set(k, center - ring);
                matrix.set(k, center + ring);
                matrix.set(center - ring, k);
                matrix.set(center + ring, k);
            }
        }

        // Marks six modules on the square at distance size from the center: three at the top-left
        // corner, two at the top-right and one beside the bottom-right. With center 5 and size 5
        // these are (0,0), (1,0), (0,1), (10,0), (10,1) and (10,9).
        int corner = center - size;
        matrix.set(corner, corner);
        int next = corner + 1;

        matrix.set(next, corner);
        matrix.set(corner, next);

        matrix.set(center + size, corner);
        matrix.set(center + size, next);
        matrix.set(center + size, (center + size) - 1);
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        // OR-ing the two values catches a negative in either one with a single sign test.
        // Comparing size - offset with byteCount avoids the overflow that offset + byteCount could
        // cause. For example, size 10, offset 8 and byteCount 3 throw because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final long convertTimeUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        // Both units are mapped to java.util.concurrent.TimeUnit, and the target unit converts the
        // value. TimeUnit truncates when it goes to a coarser unit and saturates at Long limits
        // when it goes to a finer one.
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final long convertTimeUnitCopy(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final boolean insertMediaIntoGallery(Context context, String path, boolean isImage) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // From Android Q on, the file must exist. An image whose insert throws falls back to a
        // media scan and still reports true. Videos are only handed to the scanner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!file.exists()) {
                return false;
            }
            try {
                if (isImage) {
                    try {
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            MediaScannerConnection.scanFile(App.accessor.getApp(), new String[]{path}, null, null);
                            return true;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return false;
                        }
                    }
                } else {
                    // The scan waits for the scanner's connection, which comes asynchronously.
                    MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"video/*"}, null);
                }
                return true;
            } catch (Exception e3) {
                e3.printStackTrace();
                return false;
            }
        }
        if (isImage) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_data", file.getAbsolutePath());
            contentValues.put("mime_type", "image/jpeg");
            contentValues.put("datetaken", String.valueOf(System.currentTimeMillis()));
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put("title", file.getName());
            contentValues.put("_display_name", file.getName());
            contentValues.put("mime_type", "video/mp4");
            Long now = System.currentTimeMillis();
            contentValues.put("datetaken", now);
            contentValues.put("date_modified", now);
            contentValues.put("date_added", now);
            contentValues.put("_data", file.getAbsolutePath());
            contentValues.put("_size", file.length());
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)));
        }

        return true;
    }

    public static boolean isRowFree(byte[] row, int from, int to) {
        // Clamps the range to the row, so a range lying fully outside it, or an empty one, returns
        // true. It returns false at the first cell equal to 1.
        int max = Math.max(from, 0);
        int min = Math.min(to, row.length);
        while (max < min) {
            if (row[max] == 1) {
                return false;
            }
            max++;
        }
        return true;
    }

    public static boolean isColumnFree(byte[][] matrix, int column, int from, int to) {
        int max = Math.max(from, 0);
        // Only the row range is clamped. The column index is used as given.
        int min = Math.min(to, matrix.length);
        for (int r = max; r < min; r++) {
            if (matrix[r][column] == 1) {
                return false;
            }
        }
        return true;
    }

    public static final int dpToPixels(float dp) {
        DisplayMetrics displayMetrics = App.accessor.getApp().getResources().getDisplayMetrics();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * displayMetrics.density + 0.5f);
    }

    public static final int getScreenHeight() {
        return App.accessor.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    public static final int getScreenWidth() {
        return App.accessor.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static final boolean copyToMovies(String path) {
        if (path == null) {
            return false;
        }
        // The copy keeps the source's file name in the public Movies directory and is registered
        // as a video.
        String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        File file = new File(path);
        return copyFile(file, new File(moviesPath, file.getName()), false);
    }

    public static final boolean copyFile(File source, File target, boolean isImage) {
        try {
            FileInputStream fileInputStream = new FileInputStream(source);
            FileOutputStream fileOutputStream = new FileOutputStream(target);
            Throwable inputFailure = null;
            try {
                boolean insertMediaIntoGallery;
                Throwable outputFailure = null;
                try {
                    // The copy uses 8 KB buffered streams and 8 KB chunks. The buffered wrappers
                    // are flushed and closed before the gallery call, so the target is complete
                    // when it is registered.
                    BufferedInputStream bufferedInputStream = (Object) fileInputStream instanceof BufferedInputStream ? (BufferedInputStream) (Object) fileInputStream : new BufferedInputStream(fileInputStream, 8192);
                    BufferedOutputStream bufferedOutputStream = (Object) fileOutputStream instanceof BufferedOutputStream ? (BufferedOutputStream) (Object) fileOutputStream : new BufferedOutputStream(fileOutputStream, 8192);
                    byte[] buffer = new byte[8192];
                    for (int read = bufferedInputStream.read(buffer); read >= 0; read = bufferedInputStream.read(buffer)) {
                        bufferedOutputStream.write(buffer, 0, read);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    bufferedInputStream.close();
                    insertMediaIntoGallery = insertMediaIntoGallery(App.accessor.getApp(), target.getAbsolutePath(), isImage);
                    // When registration reports false, a toast shows the path the file was saved
                    // to.
                    if (!insertMediaIntoGallery) {
                        String message = String.format(App.accessor.getApp().getString(R.string.capture_saved_to_path), target.getAbsolutePath());
                        ToastUtils.showToast(message);
                    }
                } catch (Throwable th) {
                    outputFailure = th;
                    throw th;
                } finally {
                    // closeFinally gets any failure from the body, so an error on close does not
                    // hide the first error.
                    SharedUtils.closeFinally(fileOutputStream, outputFailure);
                }
                return insertMediaIntoGallery;
            } catch (Throwable th) {
                inputFailure = th;
                throw th;
            } finally {
                SharedUtils.closeFinally(fileInputStream, inputFailure);
            }
        } catch (Throwable th) {
            // Every failure, including an IOException from opening either file, is rethrown
            // unchecked by sneakyThrow, so callers see an exception instead of false.
            throw sneakyThrow(th);
        }
    }

    public static final void logEvent(String eventId) {
        // A fresh map is filled with the shared parameters, sent to the analytics agent, and
        // echoed through DevLog.error.
        HashMap params = new HashMap();
        putCommonParams(params);
        FlurryAgent.logEvent(eventId, params);
        DevLog.error("eventId：" + eventId + ", eventParams：" + params);
    }

    public static final void logEventWithParams(String eventId, HashMap params) {
        // The caller's map is changed in place. Shared keys overwrite any caller values with the
        // same names.
        putCommonParams(params);
        FlurryAgent.logEvent(eventId, params);
        DevLog.error("eventId：" + eventId + ", eventParams：" + params);
    }

    public static final void logStartEvent(String eventId) {
        HashMap params = new HashMap();
        putCommonParams(params);
        // The third argument marks the event as timed, so a matching end call can close it.
        FlurryAgent.logEvent(eventId, params, true);
        DevLog.error("eventId onStart：" + eventId + ", eventParams：" + params);
    }

    public static BitArray toCodewords(BitArray bits, int wordSize) {
        BitArray result = new BitArray();
        int size = bits.size;
        // The mask covers every bit but the lowest. For wordSize 4 it is 14 (binary 1110).
        int mask = (1 << wordSize) - 2;
        int position = 0;
        while (position < size) {
            int word = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                int index = position + bit;
                // Positions past the end of the input are padded with 1 bits.
                if (index >= size || bits.get(index)) {
                    word |= 1 << ((wordSize - 1) - bit);
                }
            }

            // A word whose upper bits are all ones or all zeros is stuffed, and its last bit is read again.
            int masked = word & mask;
            // In a stuffed word the low bit is forced, and position-- makes the next word start at
            // the bit that was displaced. With wordSize 4 and input 1111 (size 4), the first word
            // 1111 is written as 1110 and position becomes 3. The next word, bit 3 plus padding,
            // is again 1111 and is written as 1110; position then reaches 6 and the loop ends.
            if (masked == mask) {
                result.appendBits(masked, wordSize);
                position--;
            } else {
                if (masked == 0) {
                    result.appendBits(word | 1, wordSize);
                    position--;
                } else {
                    result.appendBits(word, wordSize);
                }
            }
            position += wordSize;
        }
        return result;
    }

    public static final String describeResponseCode(int code) {
        // Code 0 and any value not listed fall through to "unknown".
        switch (code) {
            case -3:
                return "SERVICE_TIMEOUT";
            case -2:
                return "FEATURE_NOT_SUPPORTED";
            case -1:
                return "SERVICE_DISCONNECTED";
            case 1:
                return "USER_CANCELED";
            case 2:
                return "SERVICE_UNAVAILABLE";
            case 3:
                return "BILLING_UNAVAILABLE";
            case 4:
                return "ITEM_UNAVAILABLE";
            case 5:
                return "DEVELOPER_ERROR";
            case 6:
                return "ERROR";
            case 7:
                return "ITEM_ALREADY_OWNED";
            case 8:
                return "ITEM_NOT_OWNED";
            default:
                return "unknown";
        }
    }

    public static final String toHexString(byte b) {
        char[] digits = SharedUtils.HEX_DIGITS;
        // The high nibble comes first. The & 15 removes sign extension, so byte -1 maps to index
        // 15 twice.
        return new String(new char[]{digits[(b >> 4) & 15], digits[b & 15]});
    }

    public static final void putCommonParams(HashMap params) {
        // Both keys get defaults first, and attribution data may overwrite appVersion later.
        params.put("appVersion", "1.5.0");
        MMKV mmkv = v_2.d;
        // A missing store counts as 0, so user_type is "old" only when the stored count is greater
        // than 1.
        params.put("user_type", (mmkv != null ? mmkv.decodeInt("OLD_USER_START", 0) : 0) > 1 ? "old" : "new");
        JSONObject attribution = null;
        try {
            // Any failure while reading attribution is swallowed and leaves attribution null, so
            // only the two default keys are sent.
            attribution = Tracker.getInstance().getInstallAttribution().getRaw().getJSONObject("attribution");
        } catch (Exception e) {
        }
        if (attribution != null) {
            // Each attribution field falls back to the empty string when optString gives null. str
            // keeps its empty value until the final country step, so every earlier fallback is
            // still "".
            String str = "";
            String appVersion = attribution.optString("app_version");
            if (appVersion == null) appVersion = str;
            params.put("appVersion", appVersion);

            String networkId = attribution.optString("agency_network_id");
            if (networkId == null) networkId = str;
            params.put("networkId", networkId);
            String campaign = attribution.optString("campaign");
            if (campaign == null) campaign = str;
            params.put("campaignName", campaign);
            String creative = attribution.optString("creative");
            if (creative == null) creative = str;
            params.put("creativeName", creative);
            String country = attribution.optString("country");
            if (country != null) str = country;
            params.put("country", str);
        }
    }

    public static final void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        // A non-null transform takes precedence over the element's own type. A null element with
        // no transform goes to Appendable.append(CharSequence), which writes the four characters
        // "null".
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }

    /**
     * Scores runs of five or more equal cells along each row (horizontal) or each column. Every
     * such run adds 3 plus its length beyond 5, so a run of 7 adds 5.
     */
    public static int computeRunPenalty(ByteMatrix matrix, boolean horizontal) {
        int outerSize;
        int innerSize;

        if (horizontal) {
            outerSize = matrix.height;
        } else {
            outerSize = matrix.width;
        }
        if (horizontal) {
            innerSize = matrix.width;
        } else {
            innerSize = matrix.height;
        }
        byte[][] cells = matrix.bytes;
        int penalty = 0;

        for (int i = 0; i < outerSize; i++) {
            // previous starts at -1, which no cell value matches, so each line's first cell opens
            // a new run.
            int previous = -1;
            int run = 0;
            for (int j = 0; j < innerSize; j++) {
                int cell;
                if (horizontal) {
                    cell = cells[i][j];
                } else {
                    cell = cells[j][i];
                }

                if (cell == previous) {
                    run++;
                } else {
                    if (run >= 5) {
                        penalty += (run - 5) + 3;
                    }
                    run = 1;
                    previous = cell;
                }
            }

            // A run that reaches the end of a line is scored here, because the inner loop scores a
            // run only when a different value ends it.
            if (run >= 5) {
                penalty = (run - 5) + 3 + penalty;
            }
        }

        return penalty;
    }

    public static final int resolveSize(ByteString byteString, int size) {
        // -1234567890 stands for a size argument that was left out.
        if (size == -1234567890) {
            return byteString.size();
        }
        return size;
    }

    public static void throwIllegalArgument(int index) {
        Object[] args = new Object[3];
        // The first switch chooses the parameter name for the message, and the second chooses the
        // method name. Index 5, for example, reports "subtype" of assertSubtype. The method always
        // throws.
        switch (index) {
            case 1:
            case 4:
                args[0] = "";
                break;
            case 2:
            case 7:
                args[0] = "typeCheckingProcedure";
                break;
            case 5:
            case 10:
                args[0] = "subtype";
                break;
            case 6:
            case 11:
                args[0] = "supertype";
                break;
            case 8:
                args[0] = "type";
                break;
            case 9:
                args[0] = "typeProjection";
                break;
            default:
                args[0] = "";
                break;
        }
        args[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        switch (index) {
            case 3:
            case 4:
                args[2] = "assertEqualTypeConstructors";
                break;
            case 5:
            case 6:
            case 7:
                args[2] = "assertSubtype";
                break;
            case 8:
            case 9:
                args[2] = "capture";
                break;
            case 10:
            case 11:
                args[2] = "noCorrespondingSupertype";
                break;
            default:
                args[2] = "assertEqualTypes";
                break;
        }
        String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(message);
    }

    public static final boolean rangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int byteCount) {
        // Offsets are not checked here, so indexes outside either array throw
        // ArrayIndexOutOfBoundsException. A byteCount of 0 or less returns true.
        for (int i = 0; i < byteCount; i++) {
            if (first[i + firstOffset] != second[i + secondOffset]) {
                return false;
            }
        }
        return true;
    }

    public MediaHelper(JSONObject json) {
        try {
            // getInt throws when commitmentPaymentsCount is missing or not numeric, and that error
            // is rethrown unchecked. optInt never throws, and neither value is kept.
            json.getInt("commitmentPaymentsCount");
            json.optInt("subsequentCommitmentPaymentsCount");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Object newStore() {
        // Each call returns a new concurrent map, so stores are never shared between callers.
        return new ConcurrentHashMap<>();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

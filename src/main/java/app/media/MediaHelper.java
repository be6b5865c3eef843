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
import android.util.Log;

import app.coroutines.ReusableContinuation;
import app.coroutines.Symbol;
import app.ui.DevLog;
import barcode.bits.BitArray;
import barcode.bits.BitMatrix;
import barcode.encode.BarcodeFormat;
import barcode.encode.BarcodeWriter;
import barcode.encode.Dimension;
import barcode.encode.EncodeHint;
import barcode.galois.GaloisField;
import barcode.matrix.Base256Encoder;
import barcode.matrix.EncoderContext;
import barcode.matrix.ErrorCorrection;
import barcode.matrix.MatrixEncoder;
import barcode.matrix.Placement;
import barcode.matrix.SymbolInfo;
import barcode.matrix.SymbolShape;
import barcode.matrix.TextEncoder;
import barcode.matrix.X12Encoder;
import barcode.qr.ByteMatrix;
import bytes.ByteString;
import calls.CapturedType;
import collections.CollectionUtils;
import components.ComponentContainer;
import components.ComponentFactory;
import continuations.Continuation;
import coroutine.internal.EdifactEncoder;
import coroutine.internal.ResumableContinuation;
import durations.DurationUnit;
import functions.Function1;
import inference.StubType;
import jsonreader.JsonReader;
import jsonreader.ReaderException;
import logging.LevelLogger;
import names.FqName;
import parsing.JsonValues;
import parsing.ValueParser;
import reflection.JavaAnnotation;
import reflection.ReflectUtils;
import registry.Registrar;
import shared.SharedUtils;
import tasks.FailureListener;
import typecheck.TypeContext;
import typemodel.ArgumentListMarker;
import typemodel.CaptureStatus;
import typemodel.CapturedConstructorMarker;
import typemodel.CapturedTypeMarker;
import typemodel.DynamicTypeMarker;
import typemodel.FlexibleTypeMarker;
import typemodel.NotNullTypeMarker;
import typemodel.RawTypeMarker;
import typemodel.SimpleTypeMarker;
import typemodel.TypeArgumentMarker;
import typemodel.TypeConstructorMarker;
import typemodel.TypeMarker;
import typemodel.TypeParameterMarker;
import typemodel.TypeSystem;
import typemodel.TypeVariableConstructorMarker;
import typemodel.Variance;
import types.AbbreviatedType;
import types.BaseType;
import types.DynamicType;
import types.IntersectionConstructor;
import types.NotNullType;
import types.SimpleType;
import types.SubtypingState;
import types.TypeConstructor;
import types.TypeUtils;
import types.UnwrappedType;
import util.ToastUtils;

import com.android.billingclient.api.e0_2;
import com.android.billingclient.api.j_2;
import com.android.billingclient.api.v_2;
import com.flurry.android.FlurryAgent;
import com.gdic.wecam.android.R;
import com.google.android.gms.internal.fido.y_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.play_billing.d3_2;
import com.google.android.gms.internal.play_billing.f2_2;
import com.google.android.gms.internal.play_billing.g2_2;
import com.google.android.gms.internal.play_billing.g3_2;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.gms.internal.play_billing.o0_2;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.kochava.tracker.Tracker;
import com.qb.camera.App;
import com.tencent.mmkv.MMKV;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MediaHelper implements StoreFactory, TypeContext, BarcodeWriter, ComponentFactory, FailureListener, ValueParser {
    public static final MediaHelper INSTANCE;
    public static final y_2 emptyString;
    public static final y_2 typeKey;
    public static final f2_2 stringFactory;
    public static final g2_2 unitFactory;

    public static final MediaHelper defaultHelper;
    public static final MediaHelper typeChecker;
    public static final MediaHelper callbacks;
    public static final int[] blockSizes;
    public static final Symbol noDecision;

    static {
        MediaHelper instance = new MediaHelper();
        INSTANCE = instance;
        emptyString = new y_2("");
        typeKey = new y_2("type");
        stringFactory = new f2_2();
        unitFactory = new g2_2();
        defaultHelper = new MediaHelper();
        typeChecker = new MediaHelper();
        callbacks = new MediaHelper();
        blockSizes = new int[]{4, 6, 6, 8, 8, 8, 8, 8, 8, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 10, 12, 12, 12, 12, 12, 12, 12, 12, 12, 12};
        noDecision = new Symbol("NO_DECISION");
    }

    public MediaHelper() {}

    public static void setCornerModules(BitMatrix matrix, int center, int size) {
        for (int ring = 0; ring < size; ring += 2) {

            for (int k = center - ring; k <= center + ring; k++) {
                matrix.set(k, center - ring);
                matrix.set(k, center + ring);
                matrix.set(center - ring, k);
                matrix.set(center + ring, k);
            }
        }

        int corner = center - size;
        matrix.set(corner, corner);
        int next = corner + 1;

        matrix.set(next, corner);
        matrix.set(corner, next);

        matrix.set(center + size, corner);
        matrix.set(center + size, next);
        matrix.set(center + size, (center + size) - 1);
    }

    public static final JavaAnnotation findAnnotation(Annotation[] annotations, FqName fqName) {
        Annotation annotation;
        int i = 0;
        int length = annotations.length;
        while (true) {
            if (i < length) {
                annotation = annotations[i];
                if (e0_2.e(ReflectUtils.classIdOf(v_2.C(v_2.x(annotation))).asSingleFqName(), fqName)) {
                    break;
                }
                i++;
            } else {
                annotation = null;
                break;
            }
        }
        return annotation != null ? new JavaAnnotation(annotation) : null;
    }

    public static final List findAnnotation(Annotation[] annotations) {
        ArrayList arrayList = new ArrayList(annotations.length);
        for (Annotation annotation : annotations) {
            arrayList.add(new JavaAnnotation(annotation));
        }
        return arrayList;
    }

    public static final void checkBounds(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    public static final long convertTimeUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static final long convertTimeUnitCopy(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    public static BitArray encodeBitsAsWords(BitArray bitArray, int totalBits, int wordSize) {
        b0_2 encoder;

        int messageWords = bitArray.size / wordSize;
        if (wordSize != 4) {
            if (wordSize != 6) {
                if (wordSize != 8) {
                    if (wordSize != 10) {
                        if (wordSize == 12) {
                            encoder = new b0_2(GaloisField.FIELD_12);
                        } else {
                            throw new IllegalArgumentException("Unsupported word size " + wordSize);
                        }
                    } else {
                        encoder = new b0_2(GaloisField.FIELD_10);
                    }
                } else {
                    encoder = new b0_2(GaloisField.FIELD_8);
                }
            } else {
                encoder = new b0_2(GaloisField.FIELD_6);
            }
        } else {
            encoder = new b0_2(GaloisField.FIELD_4);
        }

        int[] words = new int[(totalBits / wordSize)];

        for (int word = 0; word < bitArray.size / wordSize; word++) {
            int value = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                value |= bitArray.get(word * wordSize + bit) ? 1 << ((wordSize - bit) - 1) : 0;
            }

            words[word] = value;
        }

        encoder.b(words, words.length - messageWords);

        int numEcWords = totalBits % wordSize;
        BitArray result = new BitArray();
        result.appendBits(0, numEcWords);

        for (int word = 0; word < words.length; word++) {
            result.appendBits(words[word], wordSize);
        }

        return result;
    }

    public static final ResumableContinuation getCachedOrWrap(Continuation continuation) {
        // Mode 1 for a plain continuation, mode 2 when a reusable one could not be claimed.
        if (!(continuation instanceof ReusableContinuation)) {
            return new ResumableContinuation(continuation, 1);
        }
        ResumableContinuation reusable = ((ReusableContinuation) continuation).claimReusable();
        return reusable != null && reusable.resetReusable() ? reusable : new ResumableContinuation(continuation, 2);
    }

    public static final boolean insertMediaIntoGallery(Context context, String path, boolean isImage) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        if (sdkInt >= 29) {
            if (!file.exists()) {
                return false;
            }
            try {
                if (isImage) {
                    try {
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), (String) null);
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                            MediaScannerConnection.scanFile(App.accessor.getApp(), new String[]{path}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                            return true;
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return false;
                        }
                    }
                } else {
                    MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(context, (MediaScannerConnection.MediaScannerConnectionClient) null);
                    mediaScannerConnection.connect();
                    if (mediaScannerConnection.isConnected()) {
                        mediaScannerConnection.scanFile(path, "video/*");
                    }
                    mediaScannerConnection.disconnect();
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
            String valueOf = String.valueOf(System.currentTimeMillis());
            contentValues.put("datetaken", valueOf);
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.getAbsolutePath())));
        } else {
            ContentResolver contentResolver = context.getContentResolver();
            File file2 = new File(path);
            long currentTimeMillis = System.currentTimeMillis();
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("title", file2.getName());
            contentValues2.put("_display_name", file2.getName());
            contentValues2.put("mime_type", "video/mp4");
            Long valueOf2 = Long.valueOf(currentTimeMillis);
            contentValues2.put("datetaken", valueOf2);
            contentValues2.put("date_modified", valueOf2);
            contentValues2.put("date_added", valueOf2);
            contentValues2.put("_data", file2.getAbsolutePath());
            contentValues2.put("_size", Long.valueOf(file2.length()));
            context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues2)));
        }

        return true;
    }

    public static boolean isRowFree(byte[] row, int from, int to) {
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
        return (int) (((double) ((dp * displayMetrics.density) + 0.5f)));
    }

    public static final int screenHeight() {
        return App.accessor.getApp().getResources().getDisplayMetrics().heightPixels;
    }

    public static final int screenWidth() {
        return App.accessor.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    public static final boolean isDynamicType(BaseType type) {
        return type.unwrap() instanceof DynamicType;
    }

    public static final UnwrappedType simplifyType(UnwrappedType type, boolean strictNullability) {
        UnwrappedType notNullType = NotNullType.FACTORY.makeNotNull(type, strictNullability);
        if (notNullType == null) {
            notNullType = mergeIntersectionType(type);
            if (notNullType == null) {
                notNullType = type.makeNullableAs(false);
            }
        }
        return notNullType;
    }

    public static final SimpleType mergeIntersectionType(BaseType type) {
        IntersectionConstructor intersection;
        TypeConstructor constructor = type.getConstructor();
        if (constructor instanceof IntersectionConstructor) {
            intersection = (IntersectionConstructor) constructor;
        } else {
            intersection = null;
        }
        if (intersection == null) {
            return null;
        }
        Iterable supertypes = intersection.supertypes;
        boolean changed = false;

        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(supertypes, 10));

        for (BaseType supertype : (Iterable<BaseType>) supertypes) {
            if (TypeUtils.isNullable(supertype)) {
                changed = true;
                supertype = simplifyType(supertype.unwrap(), false);
            }
            arrayList.add(supertype);
        }

        if (!changed) {
            intersection = null;
        } else {
            BaseType alternative = intersection.alternative;
            if (alternative != null) {
                if (TypeUtils.isNullable(alternative)) {
                    alternative = simplifyType(alternative.unwrap(), false);
                }
            } else {
                alternative = null;
            }
            arrayList.isEmpty();
            LinkedHashSet linkedHashSet = new LinkedHashSet(arrayList);
            linkedHashSet.hashCode();
            intersection = new IntersectionConstructor(linkedHashSet);
            intersection.alternative = alternative;
        }
        if (intersection == null) {
            return null;
        }
        return intersection.createType();
    }

    public static final SimpleType simplifyFlexibleType(SimpleType type, boolean strictNullability) {
        SimpleType notNullType = NotNullType.FACTORY.makeSimpleNotNull(type, strictNullability);
        if (notNullType == null) {
            notNullType = mergeIntersectionType(type);
            if (notNullType == null) {
                notNullType = type.makeSimpleNullableAs(false);
            }
        }
        return notNullType;
    }

    public static final boolean saveVideoToMovies(String path) {
        if (path == null) {
            return false;
        }
        String moviesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).getAbsolutePath();
        File file = new File(path);
        return copyFile(file, new File(moviesPath, file.getName()), false);
    }

    public static final boolean copyFile(File file, File file2, boolean isImage) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            FileOutputStream fileOutputStream = new FileOutputStream(file2);
            Throwable inputFailure = null;
            try {
                boolean insertMediaIntoGallery;
                Throwable outputFailure = null;
                try {
                    BufferedInputStream bufferedInputStream = (Object) fileInputStream instanceof BufferedInputStream ? (BufferedInputStream) (Object) fileInputStream : new BufferedInputStream(fileInputStream, 8192);
                    BufferedOutputStream bufferedOutputStream = (Object) fileOutputStream instanceof BufferedOutputStream ? (BufferedOutputStream) (Object) fileOutputStream : new BufferedOutputStream(fileOutputStream, 8192);
                    byte[] bArr = new byte[8192];
                    for (int read = bufferedInputStream.read(bArr); read >= 0; read = bufferedInputStream.read(bArr)) {
                        bufferedOutputStream.write(bArr, 0, read);
                    }
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                    bufferedInputStream.close();
                    insertMediaIntoGallery = insertMediaIntoGallery(App.accessor.getApp(), file2.getAbsolutePath(), isImage);
                    if (!insertMediaIntoGallery) {
                        String format = String.format(App.accessor.getApp().getString(R.string.capture_saved_to_path), new Object[]{file2.getAbsolutePath()});
                        ToastUtils.showToast(format);
                    }
                } catch (Throwable th) {
                    outputFailure = th;
                    throw th;
                } finally {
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
            throw sneakyThrow(th);
        }
    }

    public static final void logEvent(String eventId) {
        HashMap hashMap = new HashMap();
        putCommonParams(hashMap);
        FlurryAgent.logEvent(eventId, (Map<String, String>) hashMap);
        DevLog.error("eventId：" + eventId + ", eventParams：" + hashMap);
    }

    public static final void logEventWithParams(String eventId, HashMap hashMap) {
        putCommonParams(hashMap);
        FlurryAgent.logEvent(eventId, (Map<String, String>) hashMap);
        DevLog.error("eventId：" + eventId + ", eventParams：" + hashMap);
    }

    public static final void logStartEvent(String eventId) {
        HashMap hashMap = new HashMap();
        putCommonParams(hashMap);
        FlurryAgent.logEvent(eventId, (Map<String, String>) hashMap, true);
        DevLog.error("eventId onStart：" + eventId + ", eventParams：" + hashMap);
    }

    public static final boolean areEqualTypes(TypeSystem typeSystem, SimpleTypeMarker first, SimpleTypeMarker second) {
        if (typeSystem.argumentsCount(first) != typeSystem.argumentsCount(second) || typeSystem.isMarkedNullable(first) != typeSystem.isMarkedNullable(second) || typeSystem.asNotNullType(first) == null != (typeSystem.asNotNullType(second) == null) || !typeSystem.isEqualTypeConstructor(typeSystem.typeConstructor(first), typeSystem.typeConstructor(second))) {
            return false;
        }
        if (typeSystem.identicalArguments(first, second)) {
            return true;
        }
        int count = typeSystem.argumentsCount(first);
        for (int i = 0; i < count; i++) {
            TypeArgumentMarker argument = typeSystem.getArgument(first, i);
            TypeArgumentMarker argument2 = typeSystem.getArgument(second, i);
            if (typeSystem.isStarProjection(argument) != typeSystem.isStarProjection(argument2)) {
                return false;
            }
            if (!typeSystem.isStarProjection(argument)) {
                if (typeSystem.varianceOf(argument) != typeSystem.varianceOf(argument2)) {
                    return false;
                }
                if (!areEqualArguments(typeSystem, typeSystem.argumentType(argument), typeSystem.argumentType(argument2))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static final boolean areEqualArguments(TypeSystem typeSystem, TypeMarker first, TypeMarker second) {
        if (first == second) {
            return true;
        }
        SimpleTypeMarker simple = typeSystem.asSimpleType(first);
        SimpleTypeMarker simple2 = typeSystem.asSimpleType(second);
        if (simple != null && simple2 != null) {
            return areEqualTypes(typeSystem, simple, simple2);
        }
        FlexibleTypeMarker flexible = typeSystem.asFlexibleType(first);
        FlexibleTypeMarker flexible2 = typeSystem.asFlexibleType(second);
        if (flexible == null || flexible2 == null) {
            return false;
        }
        return areEqualTypes(typeSystem, typeSystem.lowerBound(flexible), typeSystem.lowerBound(flexible2)) && areEqualTypes(typeSystem, typeSystem.upperBound(flexible), typeSystem.upperBound(flexible2));
    }

    public static BitArray toCodewords(BitArray bits, int wordSize) {
        BitArray result = new BitArray();
        int size = bits.size;
        int mask = (1 << wordSize) - 2;
        int position = 0;
        while (position < size) {
            int word = 0;
            for (int bit = 0; bit < wordSize; bit++) {
                int index = position + bit;
                if (index >= size || bits.get(index)) {
                    word |= 1 << ((wordSize - 1) - bit);
                }
            }

            // A word whose upper bits are all ones or all zeros is stuffed, and its last bit is read again.
            int masked = word & mask;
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

    public static final String billingCodeName(int code) {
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
        return new String(new char[]{digits[(b >> 4) & 15], digits[b & 15]});
    }

    public static final SimpleType wrapAbbreviated(SimpleType type, SimpleType abbreviatedType) {
        if (ToastUtils.isErrorType(type)) {
            return type;
        }
        return new AbbreviatedType(type, abbreviatedType);
    }

    public static d3_2 buildUserEvent(int reason, int operation, j_2 billingResult) {
        o0_2 eventBuilder = d3_2.s();
        o0_2 resultBuilder = j3_2.r();
        int responseCode = billingResult.a;
        resultBuilder.h();
        j3_2.t((j3_2) resultBuilder.b, responseCode);
        String message = billingResult.b;
        resultBuilder.h();
        j3_2.u((j3_2) resultBuilder.b, message);
        resultBuilder.h();
        j3_2.v((j3_2) resultBuilder.b, reason);
        eventBuilder.h();
        d3_2.v((d3_2) eventBuilder.b, (j3_2) resultBuilder.d());
        eventBuilder.h();
        d3_2.r((d3_2) eventBuilder.b, operation);
        return (d3_2) eventBuilder.d();
    }

    public static g3_2 buildSimpleRequest(int operation) {
        o0_2 builder = g3_2.r();
        builder.h();
        g3_2.t((g3_2) builder.b, operation);
        return (g3_2) builder.d();
    }

    public static final void putCommonParams(HashMap hashMap) {
        hashMap.put("appVersion", "1.5.0");
        MMKV mmkv = v_2.d;
        hashMap.put("user_type", (mmkv != null ? mmkv.decodeInt("OLD_USER_START", 0) : 0) > 1 ? "old" : "new");
        JSONObject jSONObject = null;
        try {
            jSONObject = Tracker.getInstance().getInstallAttribution().getRaw().getJSONObject("attribution");
        } catch (Exception e) {
        }
        if (jSONObject != null) {
            String str = "";
            String optString = jSONObject.optString("app_version");
            if (optString == null) optString = str;
            hashMap.put("appVersion", optString);

            String optString2 = jSONObject.optString("agency_network_id");
            if (optString2 == null) optString2 = str;
            hashMap.put("networkId", optString2);
            String optString3 = jSONObject.optString("campaign");
            if (optString3 == null) optString3 = str;
            hashMap.put("campaignName", optString3);
            String optString4 = jSONObject.optString("creative");
            if (optString4 == null) optString4 = str;
            hashMap.put("creativeName", optString4);
            String optString5 = jSONObject.optString("country");
            if (optString5 != null) str = optString5;
            hashMap.put("country", str);
        }
    }

    public static final void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
        if (transform != null) {
            appendable.append((CharSequence) transform.invoke(element));
        } else if ((element == null ? true : element instanceof CharSequence)) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }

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
        for (int i = 0; i < byteCount; i++) {
            if (first[i + firstOffset] != second[i + secondOffset]) {
                return false;
            }
        }
        return true;
    }

    public boolean areEqualConstructors(TypeConstructor first, TypeConstructor second) {
        if (first == null) {
            throwIllegalArgument(3);
        } else if (second == null) {
            throwIllegalArgument(4);
        }
        return first.equals(second);
    }

    @Override
    public boolean isNullableType(SimpleTypeMarker receiver) {
        return isClassConstructor(typeConstructor(receiver));
    }

    @Override
    public boolean isCapturedArgument(CapturedTypeMarker receiver) {
        return receiver instanceof CapturedType;
    }

    public TypeMarker approximateCapturedType(TypeMarker type) {
        SimpleTypeMarker simpleType = TypeContext.Defaults.asSimpleType(type);
        if (simpleType != null) {
            SimpleTypeMarker nullableType = TypeContext.Defaults.withNullability(simpleType, true);
            if (nullableType != null) {
                type = nullableType;
            }
        }
        return type;
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat barcodeFormat, Map map) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        } else if (barcodeFormat != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + barcodeFormat);
        } else {
            SymbolShape shape = SymbolShape.FORCE_NONE;
            Dimension maxSize = null;
            SymbolShape requestedShape = (SymbolShape) map.get(EncodeHint.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }
            Dimension minSize = (Dimension) map.get(EncodeHint.MIN_SIZE);
            Dimension requestedMaxSize = (Dimension) map.get(EncodeHint.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }

            MatrixEncoder[] encoders = {new SharedUtils(), new v_2(), new TextEncoder(), new X12Encoder(), new EdifactEncoder(), new Base256Encoder()};
            EncoderContext context = new EncoderContext(contents);
            context.shape = shape;
            context.minSize = minSize;
            context.maxSize = maxSize;

            if (contents.startsWith("") && contents.endsWith("")) {
                context.writeCodeword('ì');
                context.skipAtEnd = 2;
                context.pos += 7;
            } else if (contents.startsWith("") && contents.endsWith("")) {
                context.writeCodeword('í');
                context.skipAtEnd = 2;
                context.pos += 7;
            }

            int encodingMode = 0;
            while (context.hasMoreCharacters()) {
                encoders[encodingMode].encode(context);
                int newEncoding = context.newEncoding;
                if (newEncoding >= 0) {
                    context.newEncoding = -1;
                    encodingMode = newEncoding;
                }
            }

            int codewordCount = context.getCodewordCount();
            context.updateSymbolInfo();
            int capacity = context.symbolInfo.dataCapacity;

            if (codewordCount < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                context.writeCodeword('þ');
            }
            StringBuilder codewords = context.codewords;
            if (codewords.length() < capacity) {
                codewords.append((char) 129);
            }

            // Remaining capacity is filled with pseudo-random padding codewords.
            while (codewords.length() < capacity) {
                int padding = (codewords.length() + 1) * 149 % 253 + 1 + 129;
                if (padding > 254) {
                    padding -= 254;
                }
                codewords.append((char) padding);
            }

            String finalCodewords = context.codewords.toString();
            SymbolInfo symbolInfo = SymbolInfo.lookup(finalCodewords.length(), shape, minSize, maxSize);
            String withErrorCorrection = ErrorCorrection.encodeECC200(finalCodewords, symbolInfo);
            Placement placement = new Placement(withErrorCorrection, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
            int col = 0;
            int pos = 0;
            int row = 4;

            while (true) {
                if (row == placement.numRows && col == 0) {
                    placement.placeModule(placement.numRows - 1, 0, pos, 1);
                    placement.placeModule(placement.numRows - 1, 1, pos, 2);
                    placement.placeModule(placement.numRows - 1, 2, pos, 3);
                    placement.placeModule(0, placement.numCols - 2, pos, 4);
                    placement.placeModule(0, placement.numCols - 1, pos, 5);
                    placement.placeModule(1, placement.numCols - 1, pos, 6);
                    placement.placeModule(2, placement.numCols - 1, pos, 7);
                    placement.placeModule(3, placement.numCols - 1, pos, 8);
                    pos++;
                }

                if (row == placement.numRows - 2 && col == 0 && placement.numCols % 4 != 0) {
                    placement.placeModule(placement.numRows - 3, 0, pos, 1);
                    placement.placeModule(placement.numRows - 2, 0, pos, 2);
                    placement.placeModule(placement.numRows - 1, 0, pos, 3);
                    placement.placeModule(0, placement.numCols - 4, pos, 4);
                    placement.placeModule(0, placement.numCols - 3, pos, 5);
                    placement.placeModule(0, placement.numCols - 2, pos, 6);
                    placement.placeModule(0, placement.numCols - 1, pos, 7);
                    placement.placeModule(1, placement.numCols - 1, pos, 8);
                    pos++;
                }

                if (row == placement.numRows - 2 && col == 0 && placement.numCols % 8 == 4) {
                    placement.placeModule(placement.numRows - 3, 0, pos, 1);
                    placement.placeModule(placement.numRows - 2, 0, pos, 2);
                    placement.placeModule(placement.numRows - 1, 0, pos, 3);
                    placement.placeModule(0, placement.numCols - 2, pos, 4);
                    placement.placeModule(0, placement.numCols - 1, pos, 5);
                    placement.placeModule(1, placement.numCols - 1, pos, 6);
                    placement.placeModule(2, placement.numCols - 1, pos, 7);
                    placement.placeModule(3, placement.numCols - 1, pos, 8);
                    pos++;
                }

                if (row == placement.numRows + 4 && col == 2 && placement.numCols % 8 == 0) {
                    placement.placeModule(placement.numRows - 1, 0, pos, 1);
                    placement.placeModule(placement.numRows - 1, placement.numCols - 1, pos, 2);
                    placement.placeModule(0, placement.numCols - 3, pos, 3);
                    placement.placeModule(0, placement.numCols - 2, pos, 4);
                    placement.placeModule(0, placement.numCols - 1, pos, 5);
                    placement.placeModule(1, placement.numCols - 3, pos, 6);
                    placement.placeModule(1, placement.numCols - 2, pos, 7);
                    placement.placeModule(1, placement.numCols - 1, pos, 8);
                    pos++;
                }

                // Sweep up and to the right.
                do {
                    if (row < placement.numRows && col >= 0 && !placement.hasBit(col, row)) {
                        placement.placeCodeword(row, col, pos);
                        pos++;
                    }
                    row -= 2;
                    col += 2;
                } while (row >= 0 && col < placement.numCols);
                row++;
                col += 3;

                // Sweep down and to the left.
                do {
                    if (row >= 0 && col < placement.numCols && !placement.hasBit(col, row)) {
                        placement.placeCodeword(row, col, pos);
                        pos++;
                    }
                    row += 2;
                    col -= 2;
                } while (row < placement.numRows && col >= 0);
                row += 3;
                col++;

                if (row >= placement.numRows && col >= placement.numCols) {
                    break;
                }
            }

            if (!placement.hasBit(placement.numCols - 1, placement.numRows - 1)) {
                placement.setBit(placement.numCols - 1, placement.numRows - 1, true);
                placement.setBit(placement.numCols - 2, placement.numRows - 2, true);
            }

            int dataWidth = symbolInfo.getSymbolDataWidth();
            int dataHeight = symbolInfo.getSymbolDataHeight();
            ByteMatrix byteMatrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
            int matrixY = 0;

            for (int y = 0; y < dataHeight; y++) {
                if (y % symbolInfo.matrixHeight == 0) {
                    int borderX = 0;
                    for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                        byteMatrix.set(borderX, matrixY, x % 2 == 0);
                        borderX++;
                    }
                    matrixY++;
                }

                int matrixX = 0;

                for (int x = 0; x < dataWidth; x++) {
                    if (x % symbolInfo.matrixWidth == 0) {
                        byteMatrix.set(matrixX, matrixY, true);
                        matrixX++;
                    }
                    byteMatrix.set(matrixX, matrixY, placement.bits[(placement.numCols * y) + x] == 1);
                    matrixX++;
                    int matrixWidth = symbolInfo.matrixWidth;
                    if (x % matrixWidth == matrixWidth - 1) {
                        byteMatrix.set(matrixX, matrixY, y % 2 == 0);
                        matrixX++;
                    }
                }

                matrixY++;
                int matrixHeight = symbolInfo.matrixHeight;
                if (y % matrixHeight == matrixHeight - 1) {
                    int borderX = 0;
                    for (int x = 0; x < symbolInfo.getSymbolWidth(); x++) {
                        byteMatrix.set(borderX, matrixY, true);
                        borderX++;
                    }
                    matrixY++;
                }
            }

            int width = byteMatrix.width;
            int height = byteMatrix.height;

            int outputWidth = Math.max(200, width);
            int outputHeight = Math.max(200, height);
            int multiple = Math.min(outputWidth / width, outputHeight / height);

            int left = (outputWidth - (width * multiple)) / 2;
            int top = (outputHeight - (height * multiple)) / 2;
            BitMatrix output;
            if (200 >= height && 200 >= width) {
                output = new BitMatrix(200, 200);
            } else {
                output = new BitMatrix(width, height);
                left = 0;
                top = 0;
            }
            int length = output.bits.length;
            for (int k = 0; k < length; k++) {
                output.bits[k] = 0;
            }

            int inputY = 0;

            while (inputY < height) {
                int outputX = left;
                for (int inputX = 0; inputX < width; inputX++) {
                    if (byteMatrix.get(inputX, inputY) == 1) {
                        output.setRegion(outputX, top, multiple, multiple);
                    }
                    outputX += multiple;
                }
                inputY++;
                top += multiple;
            }
            return output;
        }
    }

    @Override
    public boolean isSimpleType(TypeMarker receiver) {
        return receiver instanceof StubType;
    }

    @Override
    public TypeConstructorMarker typeConstructorOf(TypeMarker receiver) {
        SimpleTypeMarker simpleType = asSimpleType(receiver);
        return typeConstructor(simpleType == null ? lowerBoundIgnoringFlexible(receiver) : simpleType);
    }

    @Override
    public void onPreloadError(Exception exc) {
        LevelLogger logger = MobileVisionBase.e;
        if (logger.canLog(6)) {
            Log.e("MobileVisionBase", logger.format("Error preloading model resource"), exc);
        }
    }

    @Override
    public boolean isSubtypeOfAny(SimpleTypeMarker receiver) {
        return isAnyConstructor(typeConstructor(receiver));
    }

    public MediaHelper(JSONObject json) {
        try {
            json.getInt("commitmentPaymentsCount");
            json.optInt("subsequentCommitmentPaymentsCount");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public CapturedConstructorMarker capturedConstructor(CapturedTypeMarker type) {
        return TypeContext.Defaults.capturedConstructor(type);
    }

    @Override
    public boolean isIntegerLiteralConstructor(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.isIntegerLiteralConstructor(constructor);
    }

    @Override
    public Collection possibleIntegerTypes(SimpleTypeMarker type) {
        return TypeContext.Defaults.possibleIntegerTypes(this, type);
    }

    @Override
    public TypeMarker intersectTypes(List types) {
        return TypeContext.Defaults.intersectTypes(types);
    }

    @Override
    public Variance parameterVariance(TypeParameterMarker parameter) {
        return TypeContext.Defaults.parameterVariance(parameter);
    }

    @Override
    public boolean isDynamic(TypeMarker type) {
        return TypeContext.Defaults.isDynamic(this, type);
    }

    @Override
    public boolean isAnyConstructor(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.isAnyConstructor(constructor);
    }

    @Override
    public TypeArgumentMarker getArgument(TypeMarker type, int index) {
        return TypeContext.Defaults.getArgument(type, index);
    }

    @Override
    public SubtypingState.SupertypePolicy supertypesPolicy(SimpleTypeMarker type) {
        return TypeContext.Defaults.supertypesPolicy(this, type);
    }

    @Override
    public boolean isStarProjection(TypeArgumentMarker argument) {
        return TypeContext.Defaults.isStarProjection(argument);
    }

    @Override
    public boolean canBeNull(TypeMarker type) {
        return TypeContext.Defaults.canBeNull(this, type);
    }

    @Override
    public List parameters(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.parameters(constructor);
    }

    @Override
    public SimpleTypeMarker lowerBoundIgnoringFlexible(TypeMarker type) {
        return TypeContext.Defaults.lowerBoundIgnoringFlexible(this, type);
    }

    @Override
    public boolean hasFlexibleNullability(TypeMarker type) {
        return TypeContext.Defaults.hasFlexibleNullability(this, type);
    }

    @Override
    public DynamicTypeMarker asDynamicType(FlexibleTypeMarker type) {
        return TypeContext.Defaults.asDynamicType(type);
    }

    @Override
    public int parametersCount(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.parametersCount(constructor);
    }

    @Override
    public boolean isErrorType(TypeMarker type) {
        return TypeContext.Defaults.isErrorType(type);
    }

    @Override
    public boolean isNothing(TypeMarker type) {
        return TypeContext.Defaults.isNothing(this, type);
    }

    @Override
    public Collection supertypes(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.supertypes(constructor);
    }

    @Override
    public TypeMarker argumentType(TypeArgumentMarker argument) {
        return TypeContext.Defaults.argumentType(argument);
    }

    @Override
    public boolean isDefinitelyNotNullType(TypeMarker type) {
        return TypeContext.Defaults.isDefinitelyNotNullType(this, type);
    }

    @Override
    public TypeArgumentMarker argumentAt(ArgumentListMarker arguments, int index) {
        return TypeContext.Defaults.argumentAt(this, arguments, index);
    }

    @Override
    public TypeParameterMarker parameterAt(TypeConstructorMarker constructor, int index) {
        return TypeContext.Defaults.parameterAt(constructor, index);
    }

    @Override
    public Variance varianceOf(TypeArgumentMarker argument) {
        return TypeContext.Defaults.varianceOf(argument);
    }

    @Override
    public TypeConstructorMarker typeConstructor(SimpleTypeMarker type) {
        return TypeContext.Defaults.typeConstructor(type);
    }

    @Override
    public boolean hasRecursiveBounds(TypeParameterMarker parameter, TypeConstructorMarker constructor) {
        return TypeContext.Defaults.hasRecursiveBounds(parameter, constructor);
    }

    @Override
    public SimpleTypeMarker lowerBound(FlexibleTypeMarker type) {
        return TypeContext.Defaults.lowerBound(type);
    }

    @Override
    public TypeMarker lowerTypeOf(CapturedTypeMarker type) {
        return TypeContext.Defaults.lowerTypeOf(type);
    }

    @Override
    public CapturedTypeMarker asCapturedType(SimpleTypeMarker type) {
        return TypeContext.Defaults.asCapturedType(this, type);
    }

    @Override
    public TypeMarker makeNotNull(TypeMarker type) {
        return TypeContext.Defaults.makeNotNull(this, type);
    }

    @Override
    public SimpleTypeMarker upperBound(FlexibleTypeMarker type) {
        return TypeContext.Defaults.upperBound(type);
    }

    @Override
    public SimpleTypeMarker asSimpleType(TypeMarker type) {
        return TypeContext.Defaults.asSimpleType(type);
    }

    @Override
    public Object create(ComponentContainer container) {
        return new Registrar();
    }

    @Override
    public SimpleTypeMarker withNullability(SimpleTypeMarker type, boolean nullable) {
        return TypeContext.Defaults.withNullability(type, nullable);
    }

    @Override
    public void recordConstructor(SimpleTypeMarker type, TypeConstructorMarker constructor) {}

    @Override
    public SimpleTypeMarker captureFromArguments(SimpleTypeMarker type, CaptureStatus status) {
        return TypeContext.Defaults.captureFromArguments(type, status);
    }

    @Override
    public FlexibleTypeMarker asFlexibleType(TypeMarker type) {
        return TypeContext.Defaults.asFlexibleType(type);
    }

    @Override
    public boolean isStubType(SimpleTypeMarker type) {
        return TypeContext.Defaults.isStubType(type);
    }

    @Override
    public NotNullTypeMarker asNotNullType(SimpleTypeMarker type) {
        return TypeContext.Defaults.asNotNullType(type);
    }

    @Override
    public List argumentsOf(TypeMarker type) {
        return TypeContext.Defaults.argumentsOf(type);
    }

    @Override
    public TypeArgumentMarker argumentOrNull(SimpleTypeMarker type, int index) {
        return TypeContext.Defaults.argumentOrNull(this, type, index);
    }

    @Override
    public boolean isDenotable(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.isDenotable(constructor);
    }

    @Override
    public boolean isUninferredParameter(TypeMarker type) {
        return TypeContext.Defaults.isUninferredParameter(type);
    }

    @Override
    public boolean isMarkedNullable(SimpleTypeMarker type) {
        return TypeContext.Defaults.isMarkedNullable(type);
    }

    @Override
    public boolean isClassConstructor(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.isClassConstructor(constructor);
    }

    @Override
    public TypeMarker makeNullable(TypeMarker type) {
        return TypeContext.Defaults.makeNullable(type);
    }

    @Override
    public boolean isEqualTypeConstructor(TypeConstructorMarker first, TypeConstructorMarker second) {
        return TypeContext.Defaults.isEqualTypeConstructor(first, second);
    }

    @Override
    public int argumentListSize(ArgumentListMarker arguments) {
        return TypeContext.Defaults.argumentListSize(this, arguments);
    }

    @Override
    public int argumentsCount(TypeMarker type) {
        return TypeContext.Defaults.argumentsCount(type);
    }

    @Override
    public RawTypeMarker asRawType(FlexibleTypeMarker type) {
        return TypeContext.Defaults.asRawType(type);
    }

    @Override
    public Object newStore() {
        return new ConcurrentHashMap<>();
    }

    @Override
    public TypeMarker createFlexibleType(SimpleTypeMarker lower, SimpleTypeMarker upper) {
        return TypeContext.Defaults.createFlexibleType(this, lower, upper);
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws ReaderException {
        return Math.round(JsonValues.readNumber(reader) * scale);
    }

    @Override
    public TypeArgumentMarker asTypeArgument(TypeMarker type) {
        return TypeContext.Defaults.asTypeArgument(type);
    }

    @Override
    public boolean identicalArguments(SimpleTypeMarker first, SimpleTypeMarker second) {
        return TypeContext.Defaults.identicalArguments(first, second);
    }

    @Override
    public boolean isPrimitiveType(SimpleTypeMarker type) {
        return TypeContext.Defaults.isPrimitiveType(type);
    }

    @Override
    public CaptureStatus captureStatus(CapturedTypeMarker type) {
        return TypeContext.Defaults.captureStatus(type);
    }

    @Override
    public TypeParameterMarker originalTypeParameter(TypeVariableConstructorMarker constructor) {
        return TypeContext.Defaults.originalTypeParameter(constructor);
    }

    @Override
    public boolean isIntersection(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.isIntersection(constructor);
    }

    @Override
    public boolean isProjectionNotNull(CapturedTypeMarker type) {
        return TypeContext.Defaults.isProjectionNotNull(type);
    }

    @Override
    public TypeArgumentMarker projectionOf(CapturedConstructorMarker constructor) {
        return TypeContext.Defaults.projectionOf(constructor);
    }

    @Override
    public ArgumentListMarker asArgumentList(SimpleTypeMarker type) {
        return TypeContext.Defaults.asArgumentList(type);
    }

    @Override
    public boolean isCommonFinalClassConstructor(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.isCommonFinalClassConstructor(constructor);
    }

    @Override
    public boolean isNothingConstructor(TypeConstructorMarker constructor) {
        return TypeContext.Defaults.isNothingConstructor(constructor);
    }

    @Override
    public SimpleTypeMarker originalOf(NotNullTypeMarker type) {
        return TypeContext.Defaults.originalOf(type);
    }

    @Override
    public SimpleTypeMarker upperBoundIgnoringFlexible(TypeMarker type) {
        return TypeContext.Defaults.upperBoundIgnoringFlexible(this, type);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

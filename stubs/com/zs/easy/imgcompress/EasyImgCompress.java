// Stand-in for EasyImgCompress (not on Maven Central), doing the work itself: it decodes the picture,
// scales it so its long side is at most maxPx, and writes it as a JPEG under the app cache, lowering the
// quality until the file is at most maxSize KB (or the quality floor is reached). The work runs on a
// background thread; onStart, onSuccess and onError come on the main looper.
package com.zs.easy.imgcompress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * withSinglePic wraps the path and the application context in a builder whose settings default to
 * a 1200-pixel long side and 1024 KB. Calling start posts onStart, then queues compress on one
 * shared single-thread worker, so requests from every builder run one at a time in arrival order.
 * A returned file is posted to onSuccess; any exception is posted to onError as its message or,
 * lacking one, its text. JPEG quality starts at 90 and drops by 10 while the output is too big,
 * stopping at 10. The output name is the source name without its extension, plus an underscore,
 * the current time in milliseconds and .jpg.
 */
public final class EasyImgCompress {
    private static final String TAG = "EasyImgCompress";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private EasyImgCompress() {
    }

    public static SinglePicBuilder withSinglePic(Context context, String path) {
        return new SinglePicBuilder(context, path);
    }

    public static final class SinglePicBuilder {
        private final Context context;
        private final String path;
        private int maxPx = 1200;
        private int maxSize = 1024;
        private boolean enableLog;
        private OnCompressSinglePicListener listener;

        SinglePicBuilder(Context context, String path) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            this.path = path;
        }

        /** Longest side of the result, in pixels. */
        public SinglePicBuilder maxPx(int maxPx) {
            this.maxPx = maxPx;
            return this;
        }

        /** Largest file size of the result, in KB. */
        public SinglePicBuilder maxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public SinglePicBuilder enableLog(boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        public SinglePicBuilder setOnCompressSinglePicListener(OnCompressSinglePicListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                if (listener != null) {
                    listener.onStart();
                }
            });
            WORKER.execute(() -> {
                File result = null;
                String error;
                try {
                    result = compress();
                    error = null;
                } catch (Exception e) {
                    error = e.getMessage() != null ? e.getMessage() : e.toString();
                }
                final File file = result;
                final String message = error;
                main.post(() -> {
                    if (listener == null) {
                        return;
                    }
                    if (file != null) {
                        listener.onSuccess(file);
                    } else {
                        listener.onError(message);
                    }
                });
            });
        }

        private File compress() throws IOException {
            if (path == null || !new File(path).isFile()) {
                throw new IOException("file not found: " + path);
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("not an image: " + path);
            }
            // Power-of-two subsampling first, so a large picture is never decoded whole.
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            int sample = 1;
            while (longSide / (sample * 2) >= maxPx) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("cannot decode: " + path);
            }
            int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (decodedLong > maxPx) {
                float scale = (float) maxPx / decodedLong;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int quality = 90;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            while (out.size() > maxSize * 1024L && quality > 10) {
                quality -= 10;
                out.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            if (enableLog) {
                Log.i(TAG, "compressed " + path + " to " + bitmap.getWidth() + "x" + bitmap.getHeight()
                        + ", quality " + quality + ", " + out.size() + " bytes");
            }
            bitmap.recycle();
            File dir = new File(context.getCacheDir(), "EasyImgCompress");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            String name = new File(path).getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(0, dot);
            }
            File target = new File(dir, name + "_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(target)) {
                out.writeTo(stream);
            }
            return target;
        }
    }
}

/*
 * Shrinks one image file with EasyImgCompress and passes its start, error and success events on to
 * a caller's OnCompressListener, logging each under the EasyImgCompress tag. compressImage sets
 * the size limits, installs an adapter listener and then calls start. The success log uses
 * formatFileSize to print the compressed file's length as a short B, KB, MB or GB string.
 */
package com.luck.lib.camerax.utils;

import android.content.Context;
import android.util.Log;

import com.zs.easy.imgcompress.EasyImgCompress;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.File;
import java.util.Locale;

/**
 * 图片压缩工具类
 */
public class CompressUtils {

    public interface OnCompressListener {
        void onStart();

        void onError(String path, Throwable e);

        void onSuccess(String path, String newPath);
    }

    /**
     * 压缩单张图片
     */
    public static void compressImage(Context context, String path, OnCompressListener listener) {
        final int MAX_PX = 2048;    //长边最大尺寸 单位px
        final int MAX_SIZE = 2048;  //最大尺寸 单位kb
        // The builder settings and the listener must all be in place before start() runs the
        // compression.
        EasyImgCompress.withSinglePic(context, path)
                .maxPx(MAX_PX)
                .maxSize(MAX_SIZE)
                .enableLog(true)
                .setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                    @Override
                    public void onStart() {
                        Log.i("EasyImgCompress", "EasyImgCompress onStart " + path);
                        listener.onStart();
                    }

                    @Override
                    public void onError(String error) {
                        Log.i("EasyImgCompress", "EasyImgCompress onError error = " + error);
                        // The library gives only an error string, so it goes into the path
                        // argument and the Throwable passed on is always null.
                        listener.onError(error, null);
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.i("EasyImgCompress", "压缩后大小：" + formatFileSize(file.length()));
                        Log.i("EasyImgCompress", "文件路径：" + file.getAbsolutePath());
                        // The first argument is the caller's source path and the second is the
                        // compressed output file's absolute path.
                        listener.onSuccess(path, file.getAbsolutePath());
                    }
                })
                .start();
    }

    /**
     * Picks the unit by range, formats to two decimals and drops them when they are zero: 500
     * gives 500B, 2048 gives 2KB, 1536 gives 1.50KB.
     */
    public static String formatFileSize(long byteSize) {
        if (byteSize < 0) {
            throw new IllegalArgumentException("byteSize shouldn't be less than zero!");
        } else if (byteSize < 1024) {
            // < 1024B
            String sizeStr = String.format(Locale.US, "%.2f", byteSize * 1.0);
            // Locale.US keeps the decimal separator a dot, so parseDouble can read the formatted
            // string back.
            double size = Double.parseDouble(sizeStr);
            // Equal rounded and parsed values mean the decimals were .00, so only the whole number
            // is printed.
            return Math.round(size) - size == 0 ? Math.round(size) + "B" : sizeStr + "B";
        } else if (byteSize < 1024 * 1024) {
            // < 1MB
            String sizeStr = String.format(Locale.US, "%.2f", byteSize * 1.0 / 1024);
            double size = Double.parseDouble(sizeStr);
            return Math.round(size) - size == 0 ? Math.round(size) + "KB" : sizeStr + "KB";
        } else if (byteSize < 1024 * 1024 * 1024) {
            // < 1GB
            String sizeStr = String.format(Locale.US, "%.2f", byteSize * 1.0 / (1024 * 1024));
            double size = Double.parseDouble(sizeStr);
            return Math.round(size) - size == 0 ? Math.round(size) + "MB" : sizeStr + "MB";
        } else {
            // >= 1GB
            String sizeStr = String.format(Locale.US, "%.2f", byteSize * 1.0 / (1024 * 1024 * 1024));
            double size = Double.parseDouble(sizeStr);
            return Math.round(size) - size == 0 ? Math.round(size) + "GB" : sizeStr + "GB";
        }
    }

}

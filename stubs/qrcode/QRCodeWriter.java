// Stand-in for the QR Code writer under the name the barcode code uses (qrcode.QRCodeWriter): hands on to ZXing's
// QRCodeWriter, at the least size ZXing draws.
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;

public final class QRCodeWriter implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        return new com.google.zxing.qrcode.QRCodeWriter().encode(contents, format, 0, 0, ZxingHints.of(hints));
    }
}

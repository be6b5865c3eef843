// Stand-in for the Code 128 writer under the name the barcode code uses (linear.Code128Writer): hands on to ZXing's
// Code128Writer, at the least size ZXing draws.
package linear;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;

public final class Code128Writer implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        return new com.google.zxing.oned.Code128Writer().encode(contents, format, 0, 0, ZxingHints.of(hints));
    }
}

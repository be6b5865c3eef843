// Stand-in for the EAN-8 writer under the name the barcode code uses (linear.Ean8Writer): hands on to ZXing's
// EAN8Writer, at the least size ZXing draws.
package linear;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN8Writer;

import java.util.Map;

import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;

public final class Ean8Writer implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        return new EAN8Writer().encode(contents, format, 0, 0, ZxingHints.of(hints));
    }
}

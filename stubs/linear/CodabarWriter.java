// Stand-in for the Codabar writer under the name the barcode code uses (linear.CodabarWriter): hands on to ZXing's
// CodaBarWriter, at the least size ZXing draws.
package linear;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.CodaBarWriter;

import java.util.Map;

import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;

public final class CodabarWriter implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        return new CodaBarWriter().encode(contents, format, 0, 0, ZxingHints.of(hints));
    }
}

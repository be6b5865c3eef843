// Stand-in for the ITF writer under the name the barcode code uses (linear.ItfWriter): hands on to ZXing's
// ITFWriter, at the least size ZXing draws.
package linear;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;

import java.util.Map;

import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;

public final class ItfWriter implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        return new ITFWriter().encode(contents, format, 0, 0, ZxingHints.of(hints));
    }
}

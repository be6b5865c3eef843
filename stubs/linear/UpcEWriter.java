// Stand-in for the UPC-E writer under the name the barcode code uses (linear.UpcEWriter): hands on to ZXing's
// UPCEWriter, at the least size ZXing draws.
package linear;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCEWriter;

import java.util.Map;

import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;

public final class UpcEWriter implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        return new UPCEWriter().encode(contents, format, 0, 0, ZxingHints.of(hints));
    }
}

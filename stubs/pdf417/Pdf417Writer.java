// Stand-in for the PDF417 writer under the name the barcode code uses (pdf417.Pdf417Writer): hands on to ZXing's
// PDF417Writer, at the least size ZXing draws.
package pdf417;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

import java.util.Map;

import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;

public final class Pdf417Writer implements BarcodeWriter {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        return new PDF417Writer().encode(contents, format, 0, 0, ZxingHints.of(hints));
    }
}

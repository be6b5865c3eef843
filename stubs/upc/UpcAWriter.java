// Stand-in for the UPC-A writer under the name the barcode code uses (upc.UpcAWriter): hands on to ZXing's
// UPCAWriter, at the least size ZXing draws.
package upc;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.UPCAWriter;

import java.util.Map;

import barcode.encode.BarcodeWriter;
import barcode.encode.ZxingHints;

public final class UpcAWriter implements BarcodeWriter {
    /** Its one caller passes 3; what the number chose cannot be told from that, so it is not read. */
    public UpcAWriter(int kind) {
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, Map hints) throws WriterException {
        return new UPCAWriter().encode(contents, format, 0, 0, ZxingHints.of(hints));
    }
}

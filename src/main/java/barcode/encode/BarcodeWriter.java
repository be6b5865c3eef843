package barcode.encode;

import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Shared contract for every format writer; MultiFormatWriter picks one per BarcodeFormat and
 * delegates to it.
 */
public interface BarcodeWriter {

	/**
	 * Encode a barcode.
	 * 
	 * @param contents
	 *            The contents to encode in the barcode
	 * @param format
	 *            The barcode format to generate
	 * @param hints
	 *            Additional parameters to supply to the encoder
	 * 
	 * @return {@link BitMatrix} encoding the barcode
	 */
	BitMatrix encode(String contents, BarcodeFormat format, Map hints)
			throws WriterException;
}

package barcode.encode;

import com.android.billingclient.api.v_2;

import java.util.Map;

import app.media.MediaHelper;
import qrcode.QRCodeWriter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import linear.Code128Writer;
import linear.Code39Writer;
import linear.Code93Writer;
import linear.CodabarWriter;
import linear.Ean13Writer;
import linear.Ean8Writer;
import linear.ItfWriter;
import linear.UpcEWriter;
import pdf417.Pdf417Writer;
import upc.UpcAWriter;

/**
 * This is a factory class which finds the appropriate Writer subclass for the BarcodeFormat
 * requested and encodes the barcode with the supplied contents.
 *
 */
public final class MultiFormatWriter implements BarcodeWriter {

	/**
	 * Encode a barcode using the default settings.
	 *
	 * @param contents
	 *            The contents to encode in the barcode
	 * @param format
	 *            The barcode format to generate
	 * @param hints
	 *            Encode hints
	 * @return {@link BitMatrix} representing encoded barcode image
	 * @throws WriterException
	 *             if contents cannot be encoded in the given format
	 */
	@Override
	public BitMatrix encode(String contents, BarcodeFormat format, Map hints)
			throws WriterException {
		// A new writer is created for every call, so no writer state carries over between encodes.
		BarcodeWriter writer;
		switch (format) {
		case EAN_8:
			writer = new Ean8Writer();
			break;
		case UPC_E:
			writer = new UpcEWriter();
			break;
		case EAN_13:
			writer = new Ean13Writer();
			break;
		case UPC_A:
			// The only writer here built with a constructor argument.
			writer = new UpcAWriter(3);
			break;
		case QR_CODE:
			writer = new QRCodeWriter();
			break;
		case CODE_39:
			writer = new Code39Writer();
			break;
		case CODE_93:
			writer = new Code93Writer();
			break;
		case CODE_128:
			writer = new Code128Writer();
			break;
		case ITF:
			writer = new ItfWriter();
			break;
		case PDF_417:
			writer = new Pdf417Writer();
			break;
		case CODABAR:
			writer = new CodabarWriter();
			break;
		case DATA_MATRIX:
			writer = new MediaHelper();
			break;
		case AZTEC:
			writer = new v_2();
			break;
		default:
			// An unchecked exception, not WriterException, for any format without a case above.
			throw new IllegalArgumentException(
					"No encoder available for format " + format);
		}
		// Contents, format and hints are passed through unchanged; the chosen writer alone
		// interprets the hints.
		return writer.encode(contents, format, hints);
	}

}

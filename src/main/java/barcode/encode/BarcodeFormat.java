package barcode.encode;

/** The barcode formats a writer can be asked for. */
public enum BarcodeFormat {
    EAN_8, UPC_E, EAN_13, UPC_A, QR_CODE, CODE_39, CODE_93, CODE_128, ITF, PDF_417, CODABAR, DATA_MATRIX, AZTEC
}

package barcode.encode;

/**
 * These are a set of hints that you may pass to Writers to specify their behavior.
 *
 */
public enum EncodeHint {

    /**
     * Specifies what degree of error correction to use, for example in QR Codes.
     *
     */
    ERROR_CORRECTION,

    /**
     * Specifies what character encoding to use where applicable.
     *
     */
    CHARACTER_SET,
    /**
     * Specifies the Data Matrix shape.
     *
     */
    DATA_MATRIX_SHAPE,
    /**
     * Deprecated constants; deleting them would break callers that still name them and shift the
     * ordinal of every later constant.
     */
    @Deprecated
    MIN_SIZE,
    @Deprecated
    MAX_SIZE,
    /**
     * Specifies margin to use when generating the barcode.
     *
     */
    MARGIN,

    /**
     * Specifies whether the PDF417 output should be compacted.
     *
     */
    PDF417_COMPACT,

    /**
     * Specifies what compaction mode to use for PDF417.
     */
    PDF417_COMPACTION,

    /**
     * Specifies the PDF417 dimensions.
     *
     */
    PDF417_DIMENSIONS,

    /**
     * Specifies the required number of layers for an Aztec code.
     *
     */
    AZTEC_LAYERS,

    /**
     * Specifies the exact version of QR code to be encoded.
     *
     */
    QR_VERSION,

    /**
     * Specifies whether the data should be encoded to the GS1 standard.
     *
     */
    GS1_FORMAT
}

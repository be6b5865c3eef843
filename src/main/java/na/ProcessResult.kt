package na

/** A finished result file, with and without the watermark. */
data class ProcessResult(val resultPath: String?, val noWaterMarkResultPath: String?)

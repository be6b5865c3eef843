/*
 * A byte grid of fixed size whose height rows of width bytes are all allocated up front, every
 * cell starting at zero.
 */
package barcode.qr;

/** A matrix of bytes, indexed bytes[y][x]. */
public final class ByteMatrix {
    public final int width;
    public final int height;
    public final byte[][] bytes;

    public ByteMatrix(int width, int height) {
        this.width = width;
        this.height = height;
        this.bytes = new byte[height][width];
    }
}

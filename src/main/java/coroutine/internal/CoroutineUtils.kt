package coroutine.internal

import android.view.View
import app.ui.ViewExt
import hex.HexChars
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class CoroutineUtils {

    companion object {
        @JvmField
        val INSTANCE = CoroutineUtils()

        @JvmField
        val SECOND_INSTANCE = CoroutineUtils()

        @JvmField
        val THIRD_INSTANCE = CoroutineUtils()

        @JvmStatic
        fun getSimpleClassName(obj: Any): String {
            return obj.javaClass.simpleName
        }

        @JvmStatic
        fun FloatArray.transpose(st: Int, mn: Int): FloatArray {
            // Row-major st x mn becomes mn x st: with st=2 and mn=3, index 1 (row 0, column 1)
            // moves to 1*2+0 = 2.
            val out = FloatArray(st * mn)
            for (s in 0 until st)
                for (j in 0 until mn) out[j * st + s] = this[s * mn + j]
            return out
        }

        @JvmStatic
        fun withStep(range: IntProgression, step: Int): IntProgression {
            require(step > 0) { "Step must be positive, was: $step." }
            // The sign of the old step keeps the direction, and only the magnitude is replaced.
            return IntProgression.fromClosedRange(range.first, range.last, if (range.step > 0) step else -step)
        }

        /** Transpose [B,a,b] → [b,a,B]. */
        @JvmStatic
        fun FloatArray.transpose3d(b: Int, a: Int, bb: Int): FloatArray {
            val out = FloatArray(b * a * bb)
            for (i in 0 until b)
                for (x in 0 until a)
                    // Input index i*a*bb + x*bb + y maps to output index y*b*a + x*b + i.
                    for (y in 0 until bb) out[x * b + y * b * a + i] = this[i * a * bb + x * bb + y]
            return out
        }

        /** Packs up to four 6-bit values into up to three bytes. */
        @JvmStatic
        fun decode4Chars(buffer: CharSequence): String {
            val count = buffer.length
            check(count != 0) { "StringBuilder must not be empty" }
            // Each character adds 6 bits at offsets 18, 12, 6 and 0. For 1,2,3,4: acc = 270532 =
            // 0x0420C4, giving bytes 0x04, 0x20, 0xC4.
            val acc = (buffer[0].code shl 18) +
                    ((if (count >= 2) buffer[1].code else 0) shl 12) +
                    ((if (count >= 3) buffer[2].code else 0) shl 6) +
                    (if (count >= 4) buffer[3].code else 0)
            val b0 = acc shr 16 and 0xFF
            val b1 = acc shr 8 and 0xFF
            val b2 = acc and 0xFF
            // Counts 1, 2, 3 and 4 yield 1, 2, 3 and 3 bytes.
            val result = StringBuilder(3)
            result.append(b0.toChar())
            if (count >= 2) result.append(b1.toChar())
            if (count >= 3) result.append(b2.toChar())
            return result.toString()
        }


        /** Stride-1 1-D convolution over a 128 x 64 input without padding. */
        @JvmStatic
        fun FloatArray.convolve(weights: FloatArray, kW: Int, outC: Int): FloatArray {
            val b = 1
            val a = 128
            val c = 64
            // The input layout is [128][64] and needs at least 8192 floats; weights are
            // [kW][64][outC]. With kW=3, outW is 126.
            val outW = a - kW + 1
            val out = FloatArray(outW * b * outC)

            for (h in 0 until b)
                for (i in 0 until outC)
                    for (w in 0 until outW) {
                        var sum = 0f
                        for (kk in 0 until kW)
                            for (c2 in 0 until c)
                                sum += this[(kk + w) * c + a * c * h + c2] * weights[(kk * c + c2) * outC + i]
                        out[w * outC + outC * outW * h + i] = sum
                    }
            return out
        }

        @JvmStatic
        fun copyToCollection(
            iterable: Iterable<*>,
            source: Iterable<*>
        ): Collection<*> {

            return when (iterable) {
                is Set<*> -> {
                    iterable
                }

                is Collection<*> -> {
                    // A source Collection with fewer than 2 elements leaves iterable unconverted.
                    if (source is Collection<*> && source.size < 2) {
                        iterable
                    } else {
                        if (java.lang.Boolean.getBoolean("kotlin.collections.convert_arg_to_set_in_removeAll") && iterable.size > 2 && iterable is ArrayList<*>) HashSet(
                            iterable
                        ) else iterable
                    }
                }

                else -> {
                    // Non-collection input is always materialized, as a HashSet or a List as the
                    // system property chooses.
                    if (java.lang.Boolean.getBoolean("kotlin.collections.convert_arg_to_set_in_removeAll")) {
                        iterable.toHashSet()
                    } else {
                        emptyList<Any?>().plus(
                            iterable
                        )
                    }
                }
            }
        }

        /** a @ b + bias */
        @JvmStatic
        fun FloatArray.matMulAdd(b: FloatArray, bias: FloatArray, k: Int, n: Int): FloatArray {
            // There is a single row: this holds k values, b is k x n row-major, and the output has
            // n values.
            val out = FloatArray(n * 1)
            for (i in 0 until 1)
                for (j in 0 until n) {
                    out[i * n + j] = 0f
                    for (kk in 0 until k) out[i * n + j] += this[i * k + kk] * b[kk * n + j]
                }
            for (i in 0 until 1)
                for (j in 0 until n) out[i * n + j] += bias[j]
            return out
        }

        /** In-place bias add. */
        @JvmStatic
        fun FloatArray.addBias(bias: FloatArray, b: Int, outDim: Int): FloatArray {
            for (i in 0 until b)
                // This holds b rows of outDim values; the same bias is added to each row.
                for (j in 0 until outDim) this[i * outDim + j] += bias[j]
            return this
        }

        /** Stride-1 1-D max pooling into a fresh buffer. */
        @JvmStatic
        fun FloatArray.maxPool(srcW: Int, ch: Int, poolSize: Int): FloatArray {
            val outW = srcW - poolSize + 1
            // Because out starts at 0f, a window of negative values pools to 0. For srcW=10 and
            // poolSize=3, outW is 8.
            val out = FloatArray(outW * ch)
            for (c in 0 until ch)
                for (w in 0 until outW)
                    for (p in w until w + poolSize) out[w * ch + c] =
                        Math.max(out[w * ch + c], this[p * ch + c])
            return out
        }

        /** Element-wise ReLU, in-place. */
        @JvmStatic
        fun FloatArray.reluInPlace(n: Int) { for (i in 0 until n) if (this[i] < 0f) this[i] = 0f }

        /** Concatenates this and b. */
        @JvmStatic
        operator fun FloatArray.plus(b: FloatArray): FloatArray {
            // This concatenates the arrays; it does not add them element-wise.
            val out = FloatArray(this.size + b.size)
            System.arraycopy(this, 0, out, 0, this.size)
            System.arraycopy(b, 0, out, this.size, b.size)
            return out
        }


        @JvmStatic
        fun <T> requireNonNullElements(array: Array<T?>, size: Int): Array<T?> {
            // Only the first size entries are checked.
            for (i in 0 until size) {
                if (array[i] == null) throw NullPointerException("at index $i")
            }
            return array
        }


        @JvmStatic
        infix fun Int.rangeDownTo(until: Int): IntRange {
            // For Int.MIN_VALUE, until - 1 would wrap to Int.MAX_VALUE, so IntRange.EMPTY is returned
            // instead.
            if (until <= Int.MIN_VALUE) return IntRange.EMPTY
            return IntRange(this, until - 1)
        }

        @JvmStatic
        fun Set<*>.sumHashCodes(): Int {
            var h = 0
            for (element in this) {
                // Addition wraps on overflow and ignores order, and a null element counts as 0.
                h += element?.hashCode() ?: 0
            }
            return h
        }

        @JvmStatic
        fun hashMix(x: Int): Int {
            // This is the k1 mixing step of 32-bit MurmurHash3; -0x3361d2af is 0xcc9e2d51.
            return x.times(-0x3361d2af).rotateLeft(15).times(0x1b873593)
        }

        @JvmStatic
        fun setClickAction(view: View, action: () -> Unit) {
            view.setOnClickListener(ViewExt(view, action))
        }

        @JvmStatic
        fun srgbToLinear(i: Float): Float {
            // Input is in 0..1. Below the 0.04045 knee the sRGB curve is linear.
            return if (i <= 0.04045f) {
                i / 12.92f
            } else {
                Math.pow(((i + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
            }
        }

        @JvmStatic
        fun linearToSrgb(i: Float): Float {
            // This is the inverse of srgbToLinear; 0.41666 is 1/2.4 rounded through float.
            return if (i <= 0.0031308f) {
                i * 12.92f
            } else {
                (1.0549999475479126 * Math.pow(
                    i.toDouble(),
                    0.4166666567325592
                ) - 0.054999999701976776).toFloat()
            }
        }

        @JvmStatic
        fun blendColor(ratio: Float, c1: Int, c2: Int): Int {
            // Equal colors return early, skipping the two colour-space round trips.
            if (c1 == c2) return c1
            val a1 = (c1 shr 24 and 0xFF) / 255f
            // Colour channels are mixed in linear light and re-encoded afterwards. Alpha is mixed
            // as is.
            val r1 = srgbToLinear((c1 shr 16 and 0xFF) / 255f)
            val g1 = srgbToLinear((c1 shr 8 and 0xFF) / 255f)
            val b1 = srgbToLinear((c1 and 0xFF) / 255f)
            val a2 = (c2 shr 24 and 0xFF) / 255f
            val r2 = srgbToLinear((c2 shr 16 and 0xFF) / 255f)
            val g2 = srgbToLinear((c2 shr 8 and 0xFF) / 255f)
            val b2 = srgbToLinear((c2 and 0xFF) / 255f)
            val ai = (a2 - a1) * ratio + a1
            val ri = (r2 - r1) * ratio + r1
            val gi = (g2 - g1) * ratio + g1
            val bi = (b2 - b1) * ratio + b1
            val gammaRed = linearToSrgb(ri) * 255f
            val gammaGreen = linearToSrgb(gi) * 255f
            val gammaBlue = linearToSrgb(bi) * 255f
            val common = ai * 255f
            return (Math.round(common) shl 24) or (Math.round(gammaRed) shl 16) or (Math.round(gammaGreen) shl 8) or Math.round(gammaBlue)
        }

        @JvmStatic
        fun File.md5Hex(): String {
            var messageDigest: MessageDigest
            var dis: DigestInputStream? = null
            var md5: ByteArray? = null
            try {
                messageDigest = MessageDigest.getInstance("MD5")
                val fis = FileInputStream(this)
                dis = DigestInputStream(fis, messageDigest)

                val buf = ByteArray(1024 * 256)
                // DigestInputStream updates the digest on each read, so the empty body just drains
                // the file.
                do {
                } while (dis.read(buf) > 0)

                md5 = dis.messageDigest.digest()
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    dis?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            val digits = HexChars.DIGITS
            // Any caught failure leaves md5 null, and the result is then "".
            return if (md5 == null || md5.isEmpty()) ""
            else ByteArray(md5.size shl 1).let {
                var i = 0
                for (b in md5) {
                    val value = b.toInt()
                    // The mask keeps the index in 0..15 despite sign extension: byte -85 gives
                    // indices 10 and 11.
                    it[i++] = digits[value shr 4 and 0x0f].code.toByte()
                    it[i++] = digits[value and 0x0f].code.toByte()
                }
                String(it)
            }.uppercase(Locale.getDefault())


        }

        @JvmStatic
        fun Long.clampToSafeLong(): Long {
            when {
                // The bounds are symmetric at ±(2^62 − 1).
                this < -4611686018427387903L -> return -4611686018427387903L
                this > 4611686018427387903L -> return 4611686018427387903L
                else -> return this
            }
        }



        @JvmStatic
        fun Any?.identityHex(): String = Integer.toHexString(System.identityHashCode(this))


        @JvmStatic
        fun findMatch(x: Int): Int {
            // Returns x + 1 for x in 0..2 and 1 for anything else.
            for (v in intArrayOf(1, 2, 3)) if (v - 1 == x) return v
            return 1
        }


    }
}

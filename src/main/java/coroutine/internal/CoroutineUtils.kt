package coroutine.internal

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import app.ui.ViewExt
import com.google.android.gms.internal.measurement.na_2
import hex.HexChars
import i4.o2_2
import i4.q2_2
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.reflect.Method
import java.security.DigestInputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class CoroutineUtils : e2.c, u7.d_2, cg.t_2, o2_2, r5.g_2, if_.a_2.c {

    override fun a(node: Any?): Iterable<*> {
        val supertypes = (node as md.e_2).h().l()
        val sequence = kf.q_2.F0(lc.p_2.I(supertypes), yd.p_2.INSTANCE)
        return kf.o_2(sequence)
    }

    /** Packs characters 32..94 as 6-bit values, four at a time, ending with an unlatch character. */
    override fun b(context: u7.e_2) {
        // Holds at most three values between iterations, because every fourth value flushes the
        // buffer.
        val buffer = StringBuilder()
        var endInAscii = true
        while (context.d()) {
            var c = context.b()
            // Characters 32..63 are kept as is, and 64..94 drop by 64 to 0..30, so every value
            // fits in 6 bits.
            if (c in 32..63) {
                buffer.append(c.toChar())
            } else {
                // Values outside 32..94 go to a7.c.v before the same subtraction.
                if (c < 64 || c > 94) {
                    a7.c.v(c.toChar())
                }
                c -= 64
                buffer.append(c.toChar())
            }
            // f counts consumed input characters; the unlatch branch rewinds it by restChars.
            context.f++
            if (buffer.length < 4) continue
            context.h(decode4Chars(buffer))
            buffer.delete(0, 4)
            // The loop ends early, with g set to 0, once a7.c.A for the next position does not
            // return 4.
            if (a7.c.A(context.a, context.f, 4) != 4) {
                context.g = 0
                break
            }
        }
        // The unlatch value 31 also fits in 6 bits, so after this the count is always 1..4.
        buffer.append('\u001f')
        try {
            val count = buffer.length
            if (count != 0) {
                // A count of 1 means only the unlatch character is left.
                if (count == 1) {
                    context.e()
                    var available = context.h.b - context.a()
                    val remaining = context.c()
                    if (remaining > available) {
                        context.f(context.a() + 1)
                        available = context.h.b - context.a()
                    }
                    if (remaining <= available && available <= 2) return
                }
                check(count <= 4) { "Count must not exceed 4" }
                // The number of data characters, not counting the unlatch character.
                val restChars = count - 1
                val encoded = decode4Chars(buffer)
                if (context.d() || restChars > 2) endInAscii = false
                if (restChars <= 2) {
                    context.f(context.a() + restChars)
                    if (context.h.b - context.a() >= 3) {
                        context.f(context.a() + encoded.length)
                        endInAscii = false
                    }
                }
                // No bytes are written here, and f moves back so those restChars characters are
                // not counted as consumed.
                if (endInAscii) {
                    context.h = null
                    context.f -= restChars
                } else {
                    context.h(encoded)
                }
            }
        } finally {
            // This runs on the early return too, so g is reset on every path.
            context.g = 0
        }
    }

    override fun zza(): Any? {
        val flags = q2_2.b
        return na_2.b.zza().zzq()
    }

    override fun c(input: Bitmap, output: Bitmap) {}

    override fun d(context: Context, bitmap: Bitmap, value: Float): Boolean = false

    override fun e0(container: r5.d_2): Any = k7.m_2((container as r5.z_2).a(Context::class.java))

    override fun release() {}

    companion object {
        @JvmField
        val INSTANCE = CoroutineUtils()

        @JvmField
        val SECOND_INSTANCE = CoroutineUtils()

        @JvmField
        val THIRD_INSTANCE = CoroutineUtils()

        @JvmStatic
        fun getSignature(method: Method): String {
            val nameBuilder = StringBuilder(method.name)

            val types = method.parameterTypes
            // Parameter types go in parentheses, followed by the return type from sd.d_2.b.
            nameBuilder.append(lc.h_2.i0(types, "(", ")", gd.i0_2.INSTANCE))

            val returnType = method.returnType
            nameBuilder.append(sd.d_2.b(returnType))

            return nameBuilder.toString()
        }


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
        fun withStep(range: cd.b_2, step: Int): cd.b_2 {
            require(step > 0) { "Step must be positive, was: $step." }
            // The sign of the old step keeps the direction, and only the magnitude is replaced.
            return cd.b_2(range.a, range.b, if (range.c > 0) step else -step)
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
            val kN = kW
            val d = outC
            // The input layout is [128][64] and needs at least 8192 floats; weights are
            // [kW][64][outC]. With kW=3, outW is 126.
            val outW = a - kN + 1
            val out = FloatArray(outW * b * d)

            for (h in 0 until b)
                for (i in 0 until d)
                    for (w in 0 until outW) {
                        var sum = 0f
                        for (kk in 0 until kN)
                            for (c2 in 0 until c)
                                sum += this[(kk + w) * c + a * c * h + c2] * weights[(kk * c + c2) * d + i]
                        out[w * d + d * outW * h + i] = sum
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
                        if (lc.k_2.a && iterable.size > 2 && iterable is ArrayList<*>) lc.p_2.m0(
                            iterable
                        ) else iterable
                    }
                }

                else -> {
                    // Non-collection input is always materialized, with m0 or n0 chosen by
                    // lc.k_2.a.
                    if (lc.k_2.a) {
                        lc.p_2.m0(iterable)
                    } else {
                        lc.p_2.n0(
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
                if (array[i] == null) throw NullPointerException(af.c.b("at index ", i))
            }
            return array
        }


        @JvmStatic
        infix fun Int.rangeDownTo(until: Int): cd.d_2 {
            // For Int.MIN_VALUE, until - 1 would wrap to Int.MAX_VALUE, so cd.d_2.e is returned
            // instead.
            if (until <= Int.MIN_VALUE) return cd.d_2.e
            return cd.d_2(this, until - 1)
        }

        @JvmStatic
        fun sizeOf(arr: hd.d_2): Int = arr.a().size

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
            val h1 = x.times(-0x3361d2af).rotateLeft(15).times(0x1b873593)
            return h1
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
            val ai = af.c.a(a2, a1, ratio, a1)
            val ri = af.c.a(r2, r1, ratio, r1)
            val gi = af.c.a(g2, g1, ratio, g1)
            val bi = af.c.a(b2, b1, ratio, b1)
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

                md5 = dis!!.messageDigest.digest()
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
        fun findClassByFqName(c: md.c0_2, fqName: ke.c, location: td.b_2): md.e_2? {
            if (fqName.d()) return null
            val packageFragment = c.F(fqName.e()).l()
            val classifier = packageFragment.g(fqName.g(), location) as? md.e_2
            if (classifier != null) return classifier
            // Otherwise fqName.e() is resolved as a class, and fqName.g() is looked up in its v0()
            // scope.
            return findClassByFqName(c, fqName.e(), location)?.v0()?.g(fqName.g(), location) as? md.e_2
        }


        @JvmStatic
        fun findParentModule(k: md.k_2): md.h_2? {
            val parent = k.b_6()
            return if (parent == null || k is md.e0_2) {
                null
            } else if (parent.b_6() !is md.e0_2) {
                findParentModule(parent)
            } else if (parent is md.h_2) {
                parent
            } else {
                null
            }
        }


        @JvmStatic
        fun isSubtyping(
            state: af.p0_2,
            superType: df.k_2,
            kind: af.p0_2.a_2
        ): Boolean {
            val typeSystemContext = state.d
            // A superType that already passes this test needs no search and no state.d()/state.b()
            // pairing.
            if (typeSystemContext.O(superType) && !typeSystemContext.k0(
                    superType
                ) || typeSystemContext.T(superType)
            ) {
                return true
            }

            state.d()
            val deque = state.h!!
            val set = state.i!!

            deque.push(superType)

            while (deque.isNotEmpty()) {
                // Bounds the walk at 1000 visited supertypes.
                if (set.b > 1000) {
                    throw IllegalStateException(
                        af.c.e("Too many supertypes for type: ", superType, ". Supertypes = ")
                            .append(lc.p_2.W(set, null, null, null, null, 63)).toString()
                    )
                }

                val current = deque.pop()
                // The visited set stops cycles and repeated supertypes from being expanded twice.
                if (!set.add(current)) continue

                val mode = if (typeSystemContext.k0(current)) {
                    af.p0_2.a_2.c.a
                } else {
                    kind
                }

                if (mode == af.p0_2.a_2.c.a) continue

                val archetype = typeSystemContext.a(current)
                for (candidate in typeSystemContext.U(archetype)) {
                    val adjusted = mode.a(state, candidate)

                    if (typeSystemContext.O(adjusted) && !typeSystemContext.k0(adjusted) ||
                        typeSystemContext.T(adjusted)) {
                        // Every return after state.d() goes through state.b().
                        state.b()
                        return true
                    }

                    deque.add(adjusted)
                }
            }

            state.b()
            return false
        }



        @JvmStatic
        fun checkTypeQuick(state: af.p0_2, subType: df.k_2, superType: df.n_2): Boolean {
            val context = state.d
            // Order matters: the K check wins over k0, and h is consulted only when state.b is
            // set.
            if (context.K(subType)) return true
            if (context.k0(subType)) return false
            if (state.b && context.h(subType)) return true
            val canonicalUs = context.a(subType)
            return context.m(canonicalUs, superType)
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


        @JvmStatic
        fun toStringSafe(continuation: oc.d_2<*>): String = (continuation as? rf.e_2<*>)?.toString()
            ?: runCatching { "$continuation@${continuation.identityHex()}" }
                .getOrElse { "${continuation::class.java.name}@${continuation.identityHex()}" }
    }
}

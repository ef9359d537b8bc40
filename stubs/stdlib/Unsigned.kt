// Stand-ins for Kotlin's unsigned boxes and arrays (Java can't call the real inline classes' members).
package stdlib

/** ULong box. */
class ULongBox private constructor(private val data: Long) {
    override fun toString() = data.toULong().toString()

    companion object {
        @JvmStatic
        fun box(value: Long) = ULongBox(value)
    }
}

/** ULongArray. */
object ULongArrays {
    @JvmStatic
    fun get(array: LongArray, index: Int) = array[index]
}

/** UByte box. */
class UByteBox private constructor(private val data: Byte) {
    override fun toString() = data.toUByte().toString()

    companion object {
        @JvmStatic
        fun box(value: Byte) = UByteBox(value)
    }
}

/** UByteArray. */
object UByteArrays {
    @JvmStatic
    fun get(array: ByteArray, index: Int) = array[index]
}

/** UInt box. */
class UIntBox private constructor(private val data: Int) {
    /** The raw value. */
    fun unbox() = data

    override fun toString() = data.toUInt().toString()

    companion object {
        @JvmStatic
        fun box(value: Int) = UIntBox(value)

        /** A UInt from its raw bits, unboxed. */
        @JvmStatic
        fun fromBits(value: Int) = value
    }
}

/** UIntArray. */
object UIntArrays {
    @JvmStatic
    fun get(array: IntArray, index: Int) = array[index]
}

/** UShort box. */
class UShortBox private constructor(private val data: Short) {
    override fun toString() = data.toUShort().toString()

    companion object {
        @JvmStatic
        fun box(value: Short) = UShortBox(value)
    }
}

/** UShortArray. */
object UShortArrays {
    @JvmStatic
    fun get(array: ShortArray, index: Int) = array[index]
}

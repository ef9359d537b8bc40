// Stand-ins for Kotlin's unsigned boxes and arrays under their obfuscated names (Java can't call the real inline classes' members).
package OooO0oo

/** ULong box. */
class o00O private constructor(private val data: Long) {
    override fun toString() = data.toULong().toString()

    companion object {
        @JvmStatic
        fun OooOOOO(value: Long) = o00O(value)
    }
}

/** ULongArray. */
object o00OO000 {
    @JvmStatic
    fun OooOO0o(array: LongArray, index: Int) = array[index]
}

/** UByte box. */
class o00O0O00 private constructor(private val data: Byte) {
    override fun toString() = data.toUByte().toString()

    companion object {
        @JvmStatic
        fun OooOOOO(value: Byte) = o00O0O00(value)
    }
}

/** UByteArray. */
object o00O0O0 {
    @JvmStatic
    fun OooOO0o(array: ByteArray, index: Int) = array[index]
}

/** UInt box. */
class oo0o0O0 private constructor(private val data: Int) {
    /** The raw value. */
    fun o000O0oo() = data

    override fun toString() = data.toUInt().toString()

    companion object {
        @JvmStatic
        fun OooOOOO(value: Int) = oo0o0O0(value)

        /** A UInt from its raw bits, unboxed. */
        @JvmStatic
        fun Oooooo0(value: Int) = value
    }
}

/** UIntArray. */
object o00O0OO {
    @JvmStatic
    fun OooOO0o(array: IntArray, index: Int) = array[index]
}

/** UShort box. */
class o00OO private constructor(private val data: Short) {
    override fun toString() = data.toUShort().toString()

    companion object {
        @JvmStatic
        fun OooOOOO(value: Short) = o00OO(value)
    }
}

/** UShortArray. */
object o00OOO00 {
    @JvmStatic
    fun OooOO0o(array: ShortArray, index: Int) = array[index]
}

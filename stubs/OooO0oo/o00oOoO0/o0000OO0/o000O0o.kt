// Stand-in for kotlin.jvm.internal.MutablePropertyReference0 under its obfuscated name: a property bound to a receiver, read and written through it.
package OooO0oo.o00oOoO0.o0000OO0

import OooO0oo.o00oOooo.o00O00

abstract class o000O0o(protected val receiver: Any?) {
    abstract val name: String

    abstract fun getOwner(): o00O00

    abstract fun getSignature(): String

    abstract fun get(): Any?

    abstract fun set(value: Any?)
}

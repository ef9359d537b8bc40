// Stand-in for kotlin.jvm.internal.Reflection under its obfuscated name: hands on to the Kotlin standard library.
package OooO0oo.o00oOoO0.o0000OO0

import kotlin.reflect.KDeclarationContainer

object o00O00 {
    fun OooO0Oo(javaClass: Class<*>): KDeclarationContainer = javaClass.kotlin
}

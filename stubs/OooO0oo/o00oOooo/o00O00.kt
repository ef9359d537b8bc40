// Stand-in for kotlin.reflect.KDeclarationContainer under its obfuscated name: the Kotlin standard library's own type.
package OooO0oo.o00oOooo

typealias o00O00 = kotlin.reflect.KDeclarationContainer

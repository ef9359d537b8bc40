// Stand-in for kotlin.KotlinNothingValueException under its obfuscated name (the Kotlin class is final).
package OooO0oo;

public class o0Oo0oo extends RuntimeException {
}

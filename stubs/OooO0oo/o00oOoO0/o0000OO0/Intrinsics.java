// Stand-in for kotlin.jvm.internal.Intrinsics under its obfuscated name: hands on to the Kotlin standard library.
package OooO0oo.o00oOoO0.o0000OO0;

public class Intrinsics {
    /** Throws when a non-null parameter is null. */
    public static void OooOOOo(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}

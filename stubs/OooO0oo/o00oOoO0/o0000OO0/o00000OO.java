// Stand-in for kotlin.jvm.internal.InlineMarker under its obfuscated name: hands on to the Kotlin standard library.
package OooO0oo.o00oOoO0.o0000OO0;

import kotlin.jvm.internal.InlineMarker;

public class o00000OO {
    public static void OooO0Oo(int marker) {
        InlineMarker.finallyStart(marker);
    }

    public static void OooO0OO(int marker) {
        InlineMarker.finallyEnd(marker);
    }
}

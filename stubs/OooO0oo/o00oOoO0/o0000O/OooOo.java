// Stand-in for kotlin.jvm.functions.Function1 under its obfuscated name: the Kotlin standard library's own interface.
package OooO0oo.o00oOoO0.o0000O;

import kotlin.jvm.functions.Function1;

public interface OooOo<P, R> extends Function1<P, R> {
}

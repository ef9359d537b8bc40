// Stand-in for kotlin.sequences.Sequence under its obfuscated name: the Kotlin standard library's own interface.
package OooO0oo.o00oo00O;

import kotlin.sequences.Sequence;

public interface Oooo000<T> extends Sequence<T> {
}

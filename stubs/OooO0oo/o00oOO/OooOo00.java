// Stand-in for a Kotlin-library class under its obfuscated name: one int field with static get and set accessors.
package OooO0oo.o00oOO;

public class OooOo00 {
    private int value;

    public static int OooO0o(OooOo00 owner) {
        return owner.value;
    }

    /** Sets the field and returns the value set. */
    public static int OooO(OooOo00 owner, int value) {
        return owner.value = value;
    }
}

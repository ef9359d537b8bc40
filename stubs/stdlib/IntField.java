// Stand-in for a Kotlin-library class under a readable name: one int field with static get and set accessors.
package stdlib;

public class IntField {
    private int value;

    public static int get(IntField owner) {
        return owner.value;
    }

    /** Sets the field and returns the value set. */
    public static int set(IntField owner, int value) {
        return owner.value = value;
    }
}

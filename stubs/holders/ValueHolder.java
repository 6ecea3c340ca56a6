// Stand-in for the Firebase executors value holder (renamed). Plain behaviour: a box around one value.
package holders;

public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}

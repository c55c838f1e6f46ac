package app.support;

/** A box for one value. */
public final class ValueHolder {
    public Object value;
}

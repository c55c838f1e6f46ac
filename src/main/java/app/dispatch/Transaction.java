package app.dispatch;

/** One row of the Preference table: a key and its long value (null allowed). */
public final class Transaction {
    public final String key;
    public final Long value;

    public Transaction(String key, Long value) {
        this.key = key;
        this.value = value;
    }
}

package contract;

/** The activity-result contract a launcher is registered with; kind 0 asks for one runtime permission. */
public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}

package rewards;

/** Holds the loaded rewarded ad (a rewarded.RewardedHandle) until it is shown. */
public class RewardedAdHolder {
    public Object ad;
}

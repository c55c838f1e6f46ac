package app.ads2;

/** The offline screen's flag: true while its player panel is open (not at offset 0). */
public final class OfflinePanelFlag {
    public static boolean open;
}

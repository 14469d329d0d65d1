package modules;

/** Play services' dynamite module selection: the local and remote versions and which one to load. */
public class ServiceSelection {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}

// Stand-in for an ads-SDK dependency injected into AdManager.
package ads;

public interface AdSource {
}

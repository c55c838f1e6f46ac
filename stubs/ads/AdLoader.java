// Stand-in for an ads-SDK Dagger factory (builds its object on each get()).
package ads;

public interface AdLoader {
    Object get();
}

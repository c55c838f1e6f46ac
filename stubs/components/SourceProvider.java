// Stand-in for javax.inject.Provider.
package components;

public interface SourceProvider {
    Object get();
}

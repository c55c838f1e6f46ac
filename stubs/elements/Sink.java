// Stand-in for the ads-SDK target of an element walk.
package elements;

public interface Sink {
}

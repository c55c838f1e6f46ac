// Stand-in for an ads-SDK visited element.
package elements;

public interface Element {
}

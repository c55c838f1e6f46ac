// Stand-in for an ads-SDK element visitor (true stops the walk).
package collectors;

import elements.Element;
import elements.Sink;

public interface CollectionListener {
    boolean collect(Sink sink, Element element, int index);
}

// Stand-in for an ads-SDK supplier that reports a failure.
package events;

public interface EventListener {
    Object fail();
}

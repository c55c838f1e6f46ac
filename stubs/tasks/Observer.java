// Stand-in for an ads-SDK observer kept in components.Registry.
package tasks;

public interface Observer {
}

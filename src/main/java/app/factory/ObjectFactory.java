package app.factory;

/** Makes an object on request. */
public interface ObjectFactory {
    Object create();
}

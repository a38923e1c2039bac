package app.marker;

/**
 * Marker interface: declares no members and only tags the classes that implement it.
 */
public interface Marker { }

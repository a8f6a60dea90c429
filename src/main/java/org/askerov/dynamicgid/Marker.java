package org.askerov.dynamicgid;

/**
 * Declares no members, so instances hold no state; final prevents subclassing.
 */
public final class Marker {
}

/*
 * Declares an empty final class that cannot be subclassed.
 */
package org.askerov.dynamicgrid;

public final class Marker {
}

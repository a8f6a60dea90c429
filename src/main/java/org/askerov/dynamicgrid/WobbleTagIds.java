/*
 * Holds one public int constant in a final class.
 */
package org.askerov.dynamicgrid;

public final class WobbleTagIds {
    /**
     * Being static final, this is inlined into the code that reads it.
     */
    public static final int dynamic_grid_wobble_tag = 0x7f070000;
}

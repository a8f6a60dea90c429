/*
 * Declares one no-argument, no-result callback, so a lambda can implement it.
 */
package org.askerov.dynamicgrid;

public interface Action {

    void execute();

}

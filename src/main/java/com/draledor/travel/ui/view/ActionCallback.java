/*
 * Declares a single no-argument callback, execute, for running an action on demand.
 */
package com.draledor.travel.ui.view;

public interface ActionCallback {
    public void execute();
}

/*
 * Event with no fields that signals a reset to its receivers.
 */
package com.draledor.travel.core.event;

public class ResetEvent {

    public ResetEvent() {
    }

}

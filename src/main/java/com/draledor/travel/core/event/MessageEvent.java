/*
 * Event that carries a single text message in a final field.
 */
package com.draledor.travel.core.event;

/**
 * Simple text message event
 */
public class MessageEvent {

    public final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

}

/*
 * Event that carries a single text string in a final field.
 */
package com.draledor.travel.core.event;

public class TextEvent {

    public final String text;

    public TextEvent(String text) {
        this.text = text;
    }

}

/*
 * Event that carries an integer index together with a text string.
 */
package com.draledor.travel.core.event;

public class IndexedTextEvent {

    public final int index;
    public final String text;

    public IndexedTextEvent(int index, String text) {
        this.index = index;
        this.text = text;
    }
}

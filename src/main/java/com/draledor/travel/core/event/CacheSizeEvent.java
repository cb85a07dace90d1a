package com.draledor.travel.core.event;

public class CacheSizeEvent {

    /**
     * Event carrying a cache size text; the text may be null.
     */
    public CacheSizeEvent(String sizeText) {
        this.sizeText = sizeText;
    }

    public final String sizeText;

}

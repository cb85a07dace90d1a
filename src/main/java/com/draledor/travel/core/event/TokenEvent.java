package com.draledor.travel.core.event;

public class TokenEvent {

    /**
     * Event carrying a token string; the token may be null.
     */
    public TokenEvent(String token) {
        this.token = token;
    }

    public final String token;

}

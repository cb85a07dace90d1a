package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * The envelope of every API response: status 0 means success, any other status an error.
 */
public class Result<T> implements Serializable {

    private int status;
    private String message;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}

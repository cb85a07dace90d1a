package com.draledor.travel.api.model;

import java.io.Serializable;

/**
 * A local photo of the picker: its file path and thumbnail size.
 */
public class Photo implements Serializable {

    public String path;
    public int width;
    public int height;

    public String getPath() {
        return path;
    }
}

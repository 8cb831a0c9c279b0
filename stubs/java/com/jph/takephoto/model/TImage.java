// Stand-in for TakePhoto's TImage (com.jph.takephoto): one taken or picked photo.
package com.jph.takephoto.model;

public class TImage {
    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    /** The file to use: the compressed one, or the photo itself when it wasn't compressed. */
    public String getCompressPath() {
        return compressPath;
    }
}

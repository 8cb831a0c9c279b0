// Stand-in for TakePhoto's TResult (com.jph.takephoto): the photos a take or pick handed back.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();

    public TResult(TImage image) {
        images.add(image);
    }

    public TImage getImage() {
        return images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}

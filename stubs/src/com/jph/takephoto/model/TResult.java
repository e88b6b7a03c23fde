// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.model;

import java.util.ArrayList;

/** The pictures one pick returned. */
public class TResult {

    private final ArrayList<TImage> images = new ArrayList<>();

    public static TResult of(TImage image) {
        TResult result = new TResult();
        result.images.add(image);
        return result;
    }

    public TImage getImage() {
        return images.get(0);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }
}

// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.compress;

import com.jph.takephoto.model.TImage;

import java.util.ArrayList;

/** Compresses a list of pictures and reports the outcome. */
public interface CompressImage {

    void compress();

    interface CompressListener {
        void onCompressSuccess(ArrayList<TImage> images);

        void onCompressFailed(ArrayList<TImage> images, String msg);
    }
}

// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.model;

/** How a picked picture is cropped. */
public class CropOptions {

    /**
     * Never read here; the library uses it to choose its own crop screen over the system one.
     */
    private boolean withOwnCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}

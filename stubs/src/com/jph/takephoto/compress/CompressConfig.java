// Stand-in for the TakePhoto library used by this project: only the members this app calls.
package com.jph.takephoto.compress;

/** Compression settings: the largest size, in bytes, a compressed picture may have. */
public class CompressConfig {

    private int maxSize = 100 * 1024;

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}

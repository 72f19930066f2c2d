/*
 * Stand-in for TakePhoto's CompressConfig (charlie.djs.com.takephoto), a library no reachable
 * registry serves; written from this app's callers. How a taken photo is compressed.
 */
package charlie.djs.com.takephoto.compress;

import charlie.djs.com.takephoto.model.LubanOptions;

public class CompressConfig {

    private final int maxWidth;
    private final int maxHeight;
    private final int maxSize;

    private CompressConfig(int maxWidth, int maxHeight, int maxSize) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSize = maxSize;
    }

    /** Fit within the options' width and height (0: no limit), then within maxSize bytes. */
    public static CompressConfig ofLuban(LubanOptions options) {
        return new CompressConfig(options.getMaxWidth(), options.getMaxHeight(), options.getMaxSize());
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }
}

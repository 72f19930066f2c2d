/*
 * Stand-in for TakePhoto's TImage (charlie.djs.com.takephoto), a library no reachable registry
 * serves; written from this app's callers. The files of one taken picture.
 */
package charlie.djs.com.takephoto.model;

public class TImage {

    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    /** The picture as taken (after the crop, when one was asked for). */
    public String getOriginalPath() {
        return originalPath;
    }

    /** The compressed picture; the original path when compression is off. */
    public String getCompressPath() {
        return compressPath;
    }
}

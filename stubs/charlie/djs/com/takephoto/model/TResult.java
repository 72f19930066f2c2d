/*
 * Stand-in for TakePhoto's TResult (charlie.djs.com.takephoto), a library no reachable registry
 * serves; written from this app's callers. What a take-photo request produced.
 */
package charlie.djs.com.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    /** The picture, or null when the request failed before one was made. */
    public TImage getImage() {
        return image;
    }
}

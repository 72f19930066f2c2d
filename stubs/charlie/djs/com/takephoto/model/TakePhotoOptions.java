/*
 * Stand-in for TakePhoto's TakePhotoOptions (charlie.djs.com.takephoto), a library no reachable
 * registry serves; written from this app's callers.
 */
package charlie.djs.com.takephoto.model;

public class TakePhotoOptions {

    private boolean correctImage;

    /** Whether the photo is turned upright from its EXIF orientation. */
    public boolean isCorrectImage() {
        return correctImage;
    }

    public static class Builder {
        private final TakePhotoOptions options = new TakePhotoOptions();

        /** Kept for the callers; pictures are always picked with the system's picker. */
        public Builder setWithOwnGallery(boolean withOwnGallery) {
            return this;
        }

        public Builder setCorrectImage(boolean correctImage) {
            options.correctImage = correctImage;
            return this;
        }

        public TakePhotoOptions create() {
            return options;
        }
    }
}

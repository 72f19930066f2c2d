/*
 * Stand-in for TakePhoto's CropOptions (charlie.djs.com.takephoto), a library no reachable
 * registry serves; written from this app's callers. The size of the cropped picture: the middle of
 * the photo with the outputX:outputY aspect, scaled to outputX by outputY pixels.
 */
package charlie.djs.com.takephoto.model;

public class CropOptions {

    private int outputX;
    private int outputY;

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setOutputX(int outputX) {
            options.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            options.outputY = outputY;
            return this;
        }

        /** Kept for the callers; the crop is always done in this app, by TakePhotoImpl. */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}

/*
 * Describes the Netpbm family of image formats to Apache Commons Imaging. It reports the PBM, PGM,
 * PPM, PNM and PAM formats. A static initializer gathers their default file extensions once into a
 * shared array.
 */
package imaging.formats;

import org.apache.commons.imaging.ImageFormat;
import parsers.FormatParser;
import org.apache.commons.imaging.ImagingParameters;

import org.apache.commons.imaging.bytesource.ByteSource;

import org.apache.commons.imaging.ImageFormats;

import org.apache.commons.imaging.ImageInfo;

public final class ImageFormatProvider extends FormatParser {
    public static final String[] EXTENSIONS;

    @Override
    public final ImageInfo createReader(ByteSource input, ImagingParameters params) {
        return null;
    }

    @Override
    public final String[] getExtensions() {
        // Returns the static array itself, so anything a caller writes into it is seen by every
        // later caller.
        return EXTENSIONS;
    }

    @Override
    public final ImageFormat[] getFormats() {
        return new ImageFormat[]{ImageFormats.PBM, ImageFormats.PGM, ImageFormats.PPM, ImageFormats.PNM, ImageFormats.PAM};
    }

    static {
        // The extension array is filled in a different order from getFormats: PAM first, PPM last.
        String[] strArr = new String[5];
        ImageFormats pnm = ImageFormats.PNM;
        pnm.getDefaultExtension();
        strArr[0] = ImageFormats.PAM.getDefaultExtension();
        strArr[1] = ImageFormats.PBM.getDefaultExtension();
        strArr[2] = ImageFormats.PGM.getDefaultExtension();
        strArr[3] = pnm.getDefaultExtension();
        strArr[4] = ImageFormats.PPM.getDefaultExtension();
        EXTENSIONS = strArr;
    }
}

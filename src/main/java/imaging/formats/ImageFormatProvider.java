package imaging.formats;

import parsers.FormatType;
import parsers.FormatParser;
import parsers.ParserParams;

import bytes.ByteInput;

import org.apache.commons.imaging.ImageFormats;

import metadata.ImageDetails;

/**
 * Registers the Netpbm family: PBM, PGM, PPM, PNM and PAM.
 */
public final class ImageFormatProvider extends FormatParser {
    public static final String[] EXTENSIONS;

    @Override
    public final ImageDetails createReader(ByteInput input, ParserParams params) {
        return null;
    }

    @Override
    public final String[] getExtensions() {
        // Returns the shared static array, so a caller writing into it changes it for every
        // caller.
        return EXTENSIONS;
    }

    @Override
    public final FormatType[] getFormats() {
        return new FormatType[]{ImageFormats.PBM, ImageFormats.PGM, ImageFormats.PPM, ImageFormats.PNM, ImageFormats.PAM};
    }

    static {
        // Extensions come from each format's default; their order differs from getFormats, so
        // indexes do not correspond between the two arrays.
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

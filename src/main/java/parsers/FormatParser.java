package parsers;

import org.apache.commons.imaging.ImageFormat;
import org.apache.commons.imaging.ImageInfo;
import org.apache.commons.imaging.ImagingParameters;
import org.apache.commons.imaging.bytesource.ByteSource;

/**
 * commons-imaging's image parser base as the app's copy keeps it (R8 left only these three of the
 * library's abstract methods, so the copy cannot extend the real AbstractImageParser).
 */
public abstract class FormatParser {
    public abstract ImageInfo createReader(ByteSource input, ImagingParameters params);

    public abstract String[] getExtensions();

    public abstract ImageFormat[] getFormats();
}

/*
 * Groups barcode formats into fixed sets that a scanner can be given as the formats to decode.
 * Every set is wrapped read-only, so callers cannot alter a shared group. The private constructor
 * keeps the class from being instantiated.
 */
package barcode.scan;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The groups of barcode formats the scanner can be told to look for.
 */
public final class DecodeFormats {
    /** One-dimensional codes: product codes (UPC, EAN) and the industrial ones. */
    public static final Set<BarcodeFormat> BAR_CODE_FORMATS = Collections.unmodifiableSet(EnumSet.of(
            BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
            BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
            BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));

    /**
     * This set and DATA_MATRIX_FORMATS are separate, so either two-dimensional format can be asked
     * for alone or joined with the other groups.
     */
    public static final Set<BarcodeFormat> QR_CODE_FORMATS =
            Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    public static final Set<BarcodeFormat> DATA_MATRIX_FORMATS =
            Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.DATA_MATRIX));

    private DecodeFormats() {
    }
}

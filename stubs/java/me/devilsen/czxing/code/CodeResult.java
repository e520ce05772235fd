// Stand-in for the CZXing library (me.devilsen.czxing, not served on Maven Central): only the members this app calls, decoding and encoding through the served zxing core.
package me.devilsen.czxing.code;

/** A decoded code: its text and its kind. */
public class CodeResult {
    private final String text;
    private final BarcodeFormat format;

    public CodeResult(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() {
        return text;
    }

    public BarcodeFormat getFormat() {
        return format;
    }
}

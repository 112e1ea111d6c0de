package de.talnedex.uvkp.plausi.runtime;

/**
 * Exception f&uuml;r einen Formatfehler im Datensatz, der die Plausibilisierung verhindert.
 * Der Formatfehlertyp bestimmt den Fehlercode, den der {@link PlausiPerformer} meldet.
 */
public class DataFormatException extends Exception {

    /** serial version uid */
    private static final long serialVersionUID = 1L;

    /** Satzkennzeichen des fehlerhaften Datensatzes */
    private final String satzkennzeichen;
    /** Version des fehlerhaften Datensatzes */
    private final String version;
    /** Satzart des fehlerhaften Datensatzes */
    private final String satzart;
    /** Art des Formatfehlers */
    private final int formatErrorType;
    /** Pfad des betroffenen Feldes oder <code>null</code> */
    private final String fieldPath;

    /**
     * Erzeugt eine neue {@link DataFormatException}.
     *
     * @param satzkennzeichen Satzkennzeichen des Datensatzes
     * @param version Version des Datensatzes
     * @param satzart Satzart des Datensatzes
     * @param formatErrorType Art des Formatfehlers
     * @param fieldPath Pfad des betroffenen Feldes oder <code>null</code>
     * @param message die Fehlermeldung
     */
    public DataFormatException(String satzkennzeichen, String version, String satzart,
            int formatErrorType, String fieldPath, String message) {
        this(satzkennzeichen, version, satzart, formatErrorType, fieldPath, message, null);
    }

    /**
     * Erzeugt eine neue {@link DataFormatException}.
     *
     * @param satzkennzeichen Satzkennzeichen des Datensatzes
     * @param version Version des Datensatzes
     * @param satzart Satzart des Datensatzes
     * @param formatErrorType Art des Formatfehlers
     * @param fieldPath Pfad des betroffenen Feldes oder <code>null</code>
     * @param message die Fehlermeldung
     * @param cause die urs&auml;chliche {@link Exception}
     */
    public DataFormatException(String satzkennzeichen, String version, String satzart,
            int formatErrorType, String fieldPath, String message, Throwable cause) {
        super(message, cause);
        this.satzkennzeichen = satzkennzeichen;
        this.version = version;
        this.satzart = satzart;
        this.formatErrorType = formatErrorType;
        this.fieldPath = fieldPath;
    }

    /** @return das Satzkennzeichen */
    public String getSatzkennzeichen() {
        return satzkennzeichen;
    }

    /** @return die Version */
    public String getVersion() {
        return version;
    }

    /** @return die Satzart */
    public String getSatzart() {
        return satzart;
    }

    /** @return die Art des Formatfehlers */
    public int getFormatErrorType() {
        return formatErrorType;
    }

    /** @return der Pfad des betroffenen Feldes oder <code>null</code> */
    public String getFieldPath() {
        return fieldPath;
    }
}

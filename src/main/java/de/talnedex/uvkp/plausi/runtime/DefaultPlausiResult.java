package de.talnedex.uvkp.plausi.runtime;

import java.util.ArrayList;
import java.util.List;

import de.talnedex.uvkp.plausi.PlausiError;
import de.talnedex.uvkp.plausi.PlausiResult;

/**
 * Das Ergebnis der Plausibilisierung eines Datensatzes mit seinen Fehlern.
 */
public class DefaultPlausiResult implements PlausiResult {

    private final String satzkennzeichen;
    private final String version;
    private final String plausiType;
    private String plausiVersion;
    private final List<PlausiError> errors = new ArrayList<PlausiError>();

    /**
     * Konstruktor
     *
     * @param satzkennzeichen Satzkennzeichen des Datensatzes
     * @param version Version des Datensatzes
     * @param plausiType Typ der Plausibilisierung
     */
    public DefaultPlausiResult(String satzkennzeichen, String version, String plausiType) {
        this.satzkennzeichen = satzkennzeichen;
        this.version = version;
        this.plausiType = plausiType;
    }

    /**
     * F&uuml;gt einen Fehler am Ende hinzu.
     * @param error der Fehler
     */
    public void addError(PlausiError error) {
        errors.add(error);
    }

    public PlausiError getError(int i) {
        return errors.get(i);
    }

    public int getErrorCount() {
        return errors.size();
    }

    /**
     * @return der h&ouml;chste Fehlertyp aller Fehler, ohne Fehler {@link PlausiError#ERROR_TYPE_NONE}
     */
    public int getMaxErrorType() {
        int max = PlausiError.ERROR_TYPE_NONE;
        for (PlausiError error : errors) {
            if (error.getErrorType() > max) {
                max = error.getErrorType();
            }
        }
        return max;
    }

    public String getSatzkennzeichen() {
        return satzkennzeichen;
    }

    public String getVersion() {
        return version;
    }

    public String getPlausiType() {
        return plausiType;
    }

    public String getPlausiVersion() {
        return plausiVersion;
    }

    public void setPlausiVersion(String plausiVersion) {
        this.plausiVersion = plausiVersion;
    }
}

package de.talnedex.uvkp.plausi;

public interface PlausiResult {

    /**
     * Valid indices run from 0 to getErrorCount() - 1.
     */
    PlausiError getError(int i);

    int getErrorCount();

    /**
     * Used as the exit code in main and as the return code of RueckgabeUv.
     */
    int getMaxErrorType();

    /**
     * liefert Satzkennzeichen
     * @return satzkennzeichen
     */
    String getSatzkennzeichen();

    /**
     * liefert Version des Textfeldes
     * @return version
     */
    String getVersion();

    /**
     * liefert PlausiType
     * @return plausiType
     */
    String getPlausiType();

    /**
     * liefert die Version der im Plausi-Vorgang benutzen Definitionen
     * @return version
     */
    String getPlausiVersion();

}

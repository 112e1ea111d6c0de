/*
 * Declares the error-type levels and error codes used in check results, plus the accessors each
 * reported error offers. Types rise with severity (0 none, 2 error, 4 abort), so callers can take
 * the highest type of a result as its overall status, as PlausiFacade.main does for its exit code.
 */
package de.talnedex.uvkp.plausi;

public interface PlausiError {

    public static final int ERROR_TYPE_NONE                          = 0;
    public static final int ERROR_TYPE_ERROR                         = 2;
    public static final int ERROR_TYPE_ABORT                         = 4;

    public static final String ERROR_CODE_SYSTEM_ERROR              = "SYST001";
    public static final String ERROR_CODE_MISSING_VALUE             = "FEHL001";
    public static final String ERROR_CODE_LENGTH                    = "FEHL002";
    public static final String ERROR_CODE_TYPE                      = "FEHL003";
    public static final String ERROR_CODE_VALUE_RANGE               = "FEHL004";
    public static final String ERROR_CODE_COMBINATION_ERROR         = "FEHL005";

    String getFieldname();

    /**
     * @return Fehlercode
     */
    String getErrorCode();

    /**
     * @return Fehlertyp (Warnung, Fehler, Abbruch)
     */
    int getErrorType();

    /**
     * @return Fehlertext
     */
    String getErrorText();


    boolean hasThrowable();

    /**
     * @return Throwable, wenn dieses den Fehler verursacht hat.
     */
    Throwable getThrowable();
}

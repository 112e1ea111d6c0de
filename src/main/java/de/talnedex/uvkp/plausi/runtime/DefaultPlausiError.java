/*
 * Mutable holder for one plausibility error. Callers fill in the field name, error code, type,
 * text and an optional throwable through the setters, and readers take them back through the
 * PlausiError getters.
 */
package de.talnedex.uvkp.plausi.runtime;

import de.talnedex.uvkp.plausi.PlausiError;

/**
 * Ein einzelner Fehler aus der Plausibilisierung eines Datensatzes.
 */
public class DefaultPlausiError implements PlausiError {

    private String fieldname;
    private String errorCode;
    /**
     * Starts as ERROR_TYPE_NONE, so an error whose type is never set cannot raise
     * DefaultPlausiResult.getMaxErrorType above its no-error value.
     */
    private int errorType = ERROR_TYPE_NONE;
    private String errorText;
    private Throwable throwable;

    public String getFieldname() {
        return fieldname;
    }

    public void setFieldname(String fieldname) {
        this.fieldname = fieldname;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public String getErrorText() {
        return errorText;
    }

    public void setErrorText(String errorText) {
        this.errorText = errorText;
    }

    /**
     * Only a non-null throwable counts; PlausiPerformerTest checks this flag on the entry built
     * from a runtime exception.
     */
    public boolean hasThrowable() {
        return throwable != null;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}

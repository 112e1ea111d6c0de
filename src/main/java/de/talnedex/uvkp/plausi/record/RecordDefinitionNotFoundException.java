package de.talnedex.uvkp.plausi.record;

/**
 * Exception, die geworfen wird, falls eine {@link RecordDefinition} nicht verfügbar ist.
 *
 */
public class RecordDefinitionNotFoundException extends Exception {

    /** serial version uid */
    private static final long serialVersionUID = 1L;

    /**
     * Erzeugt eine neue {@link RecordDefinitionNotFoundException}.
     *
     * @param message die Fehlermeldung
     */
    public RecordDefinitionNotFoundException(String message) {
        super(message);
    }

    /**
     * Erzeugt eine neue {@link RecordDefinitionNotFoundException}.
     *
     * @param cause die ursächliche {@link Exception}.
     */
    public RecordDefinitionNotFoundException(Throwable cause) {
        // The factory uses this to wrap reflection failures. The message is then the cause's
        // toString(), which for a missing class contains the class name.
        super(cause);
    }

    /**
     * Erzeugt eine neue {@link RecordDefinitionNotFoundException}.
     *
     * @param message die Fehlermeldung
     * @param cause die ursächliche {@link Exception}.
     */
    public RecordDefinitionNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}

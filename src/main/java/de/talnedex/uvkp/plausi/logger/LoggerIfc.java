package de.talnedex.uvkp.plausi.logger;

/**
 * Schnittstelle für alle Arten von Loggern.
 */
public interface LoggerIfc {

    /**
     * LogLevel für die Meldung eines Fehlers.
     */
    public static final int ERROR = 10;

    /**
     * LogLevel für die Meldung eines Fehlers als Text.
     */
    public static final String ERROR_STR = "ERROR";

    /**
     * LogLevel für einen Informationseintrag.
     */
    public static final int INFO = 20;

    /**
     * LogLevel für die Information als Text.
     */
    public static final String INFO_STR = "INFO";

    /**
     * LogLevel für einen Debugeintrag.
     */
    public static final int DEBUG = 30;

    /**
     * LogLevel für den Debugeintrag als Text.
     */
    public static final String DEBUG_STR = "DEBUG";

    /**
     * LogLevel für einen Testeintrag.
     */
    public static final int TEST = 40;

    /**
     * LogLevel für TEST als Text.
     */
    public static final String TEST_STR = "TEST";

    /**
     * Speichert einen Informations-Eintrag im Logger.
     * @param message
     */
    public void info(String message);

    /**
     * Speichert einen Debug-Eintrag im Logger.
     * @param message
     */
    public void debug(String message);

    /**
     * Speichert eine Fehlermeldung im Logger. Der Eintrag wird innerhalb des
     * Loggers als Fehler gekennzeichnet.
     * @param message
     */
    public void error(String message);

    /**
     * Speichert eine Fehlermeldung im Logger zusammen mit der Beschreibung
     * und dem StackTrace des &uuml;bergebenen {@link Throwable}.
     * @param message
     */
    public void error(String message, Throwable t);

    /**
     * Speichert Informationen, die nur f&uuml;r das Entwicklerpersonal gedacht
     * sind und im Normalfall nicht gezeigt werden sollen.
     * @param message
     */
    public void test(String message);

    /**
     * Setzt das LogLevel für diesen Logger.
     * @param logLevel
     */
    public void setLogLevel(int logLevel);

    /**
     * Liefert das LogLevel, das in diesem Logger gesetzt ist.
     * @return
     */
    public int getLogLevel();

}

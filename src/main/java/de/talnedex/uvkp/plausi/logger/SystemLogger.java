package de.talnedex.uvkp.plausi.logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Logger, der ausschliesslich das System-Out und System-Err f&uuml;r die Aus-
 * gabe von Informationen - also als reinen Standard-Logger verwendet.
 */
public class SystemLogger extends GeneralLogger {

    /**
     * Klasse, für die der Logger verwendet wird
     */
    private String className = null;

    /**
     * Formatierung der Datumsanzeige
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss",
                                                      Locale.GERMANY);

    /**
     * Neue Instanz des Loggers mit dem entprechenden LogLevel
     * @param className
     * @param logLevel
     */
    public SystemLogger(String className, int logLevel) {
        // The level is applied in the superclass constructor before the name is set. The switches
        // it derives decide which of debug, info and test print.
        super(logLevel);
        this.className = className;
    }

    /**
     * Gibt eine Debug-Meldung auf System-Out aus.
     * @param message
     */
    public void debug(String message) {
        if (!noDebug) {
            StringBuffer sb = new StringBuffer();
            // Each line has the form "dd.MM.yyyy HH:mm:ss DEBUG [name] message" and goes to
            // standard out, as do info and test lines.
            sb.append(this.dateFormat.format(new Date()));
            sb.append(" DEBUG ");
            sb.append('[').append(className).append(']').append(' ');
            sb.append(message);
            System.out.println(sb.toString());
        }
    }

    /**
     * Gibt eine Info-Meldung auf System-Out aus.
     * @param message
     */
    public void info(String message) {
        if (!noInfo) {
            StringBuffer sb = new StringBuffer();
            sb.append(this.dateFormat.format(new Date()));
            sb.append(" INFO ");
            sb.append('[').append(className).append(']').append(' ');
            sb.append(message);
            System.out.println(sb.toString());
        }
    }

    /**
     * Gibt eine Test-Meldung auf System-Out aus.
     * @param message
     */
    public void test(String message) {
        if (!noTest) {
            StringBuffer sb = new StringBuffer();
            sb.append(this.dateFormat.format(new Date()));
            sb.append(" TEST ");
            sb.append('[').append(className).append(']').append(' ');
            sb.append(message);
            System.out.println(sb.toString());
        }
    }

    /**
     * @see de.talnedex.uvkp.plausi.logger.LoggerIfc#error(java.lang.String)
     */
    public void error(String message) {
        // Errors are never filtered by the level, and they go to standard error instead of
        // standard out.
        StringBuffer sb = new StringBuffer();
        sb.append(this.dateFormat.format(new Date()));
        sb.append(" ERROR ");
        sb.append('[').append(className).append(']').append(' ');
        sb.append(message);
        System.err.println(sb.toString());
    }

    /**
     * @see de.talnedex.uvkp.plausi.logger.LoggerIfc#error(java.lang.String, java.lang.Throwable)
     */
    public void error(String message, Throwable t) {
        // The stack trace text is appended to the message, so both are printed together in one
        // call to standard error.
        error(message + throwableToString(t));
    }

}

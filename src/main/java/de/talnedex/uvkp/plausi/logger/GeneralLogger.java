package de.talnedex.uvkp.plausi.logger;

/**
 * Abstrakte Oberklasse für alle Logger
 */
public abstract class GeneralLogger implements LoggerIfc {

    /**
     * LogLevel dieses Loggers
     */
    int logLevel = -1;

    /**
     * Wenn <code>noDebug=true</code> wird die Debug-Meldung nicht bearbeitet.
     */
    boolean noDebug = false;

    /**
     * Wenn <code>noInfo=true</code> wird die Info-Meldung nicht bearbeitet.
     */
    boolean noInfo = false;

    /**
     * Wenn <code>noTest=true</code> wird die Test-Meldung nicht bearbeitet.
     */
    boolean noTest = false;

    /**
     * Neue Instanz des Loggers mit dem entprechenden LogLevel
     * @param level
     */
    public GeneralLogger(int level) {
        setLogLevel(level);
    }

    /**
     * Setzt das LogLevel im Logger und bestimmt daraus, welche Meldungsarten
     * unterdr&uuml;ckt werden. Unbekannte Level lassen die Schalter unver&auml;ndert.
     * @param logLevel
     */
    public void setLogLevel(int logLevel) {
        // Only the four known levels change the switches. Any other value is stored but leaves
        // them as they were, which right after construction means every message kind is shown.
        // ERROR suppresses debug, info and test output.
        this.logLevel = logLevel;
        if (this.logLevel == INFO) {
            this.noInfo = false;
            this.noDebug = true;
            this.noTest = true;
        } else if (this.logLevel == DEBUG) {
            this.noDebug = false;
            this.noInfo = false;
            this.noTest = true;
        } else if (this.logLevel == ERROR) {
            this.noDebug = true;
            this.noInfo = true;
            this.noTest = true;
        }  else if (this.logLevel == TEST) {
            this.noDebug = false;
            this.noInfo = false;
            this.noTest = false;
        }
    }

    /**
     * @return Liefert das LogLevel zur&uuml;ck
     */
    public int getLogLevel() {
        return this.logLevel;
    }

    public String throwableToString(Throwable t) {
        // Produces "\n[ClassName] message\nStackTrace: \n" followed by one indented line per
        // frame. A null message is appended as the text "null".
        StringBuffer sb = new StringBuffer();
        sb.append("\n[").append(t.getClass().getName()).append("] ");
        sb.append(t.getMessage() + "\nStackTrace: \n");
        StackTraceElement[] stackFrames = t.getStackTrace();
        for (int i = 0; i < stackFrames.length; i++) {
            sb.append("    ").append(stackFrames[i]).append("\n");
        }
        return sb.toString();
    }

}

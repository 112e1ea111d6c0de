package de.talnedex.uvkp.plausi.logger;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

/**
 * Der <code>LoggerManager</code> ist die Schnittstelle
 * zwischen der Anwandung und den Loggern, die mit dem Anwendungsprogramm
 * arbeiten.
 * Das ist ein Singleton, erzeugt also nur einmal bei der Anwendung einmal
 * eine Instanz.<br /><br />
 * Es wird ein Objekt
 * {@link Class} &uuml;bergeben, aus dem der Package- und Klassenname
 * bestimmt wird.
 */
public class LoggerManager {

    /**
     * Wert für einen Systemlogger, der einfach Klartext ausgibt.
     */
    public static final byte LOGGER_SYSTEM = 1;
    
    /**
     * Wert fuer einen Systemlogger, als String
     */
    public static final String LOGGER_SYSTEM_STR = "LOGGER_SYSTEM";

    /**
     * Wert für einen Apache-Commons-Logger.
     */
    public static final byte LOGGER_APACHE_COMMON = 10;
    
    /**
     * Wert für einen Apache-Commons-Logger
     */
    public static final String LOGGER_APACHE_COMMON_STR = "LOGGER_APACHE_COMMON";

    /**
     * Wert für einen Log4J-Logger.
     */
    public static final byte LOGGER_LOG4J = 30;

    /**
     * Wert für einen Log4J-Logger als String
     */
    public static final String LOGGER_LOG4J_STR = "LOGGER_LOG4J";

    /**
     * Wert für einen GroupOvise-Logger
     */
    public static final byte LOGGER_OVISE = 40;
    
    /**
     * Wert für einen GroupOvise-Logger als String
     */
    public static final String LOGGER_OVISE_STR = "LOGGER_OVISE";

    /**
     * Standardtyp, der verwendet wird, wenn kein Loggertyp für eine Paketgruppe
     * gefunden wird, wird der hier definierte Standardtyp für die Erzeugung
     * des Loggers verwendet.
     */
    private byte defaultLoggerType = LOGGER_SYSTEM;

    /**
     * Logger-LogLevel, das zusammen mit dem Standard-Loggertyp verwentet wird,
     * wenn für eine angegebene Paketgruppe kein passender Eintrag in der
     * Konfigurationsdatei existiert.
     */
    private int defaultLogLevel = LoggerIfc.INFO;

    /**
     * Liste mit Loggertypen für spezielle Paketgruppen
     */
    private HashMap specialLoggerTypes = null;

    /**
     * Liste, welches LogLevel für welche Paketgruppe vorliegt.
     */
    private HashMap specialLoggerLevels = null;

    /**
     * Sortierte Liste mit den für die Anwendung relevanten Packages,
     * für die ein besonderer Loggertyp benötigt wird. Die Liste enthält
     * als erstes Element das Paket mit der höchsten Tiefe (Anzahl an
     * Punkten).
     */
    private String[] packagesForType = null;

    /**
     * Sortierte Liste mit den für die Anwendung relevanten Packages,
     * für die ein besonderer LogLevel benötigt wird. Die Liste enthält
     * als erstes Element das Paket mit der höchsten Tiefe (Anzahl an
     * Punkten).
     */
    private String[] packagesForLevel = null;

    /**
     * Die einzige Instanz des Singleton
     */
    private static volatile LoggerManager instance = null;

    /**
     * Liefert die einzige Instanz des Singleton
     * @return
     */
    public static LoggerManager getInstance() {
        // The second check inside the lock keeps two threads that both saw no instance from
        // creating two managers.
        if (instance == null) {
            synchronized (LoggerManager.class) {
                if (instance == null) {
                    instance = new LoggerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Konstruktor
     */
    private LoggerManager() {
        try {
            // Reads the bundle "logger". If this or any later step fails, the exception is
            // swallowed and the defaults LOGGER_SYSTEM and INFO stay. The package maps and arrays
            // may then remain null, which the lookup methods allow for.
            ResourceBundle loggerResource = ResourceBundle.getBundle("logger");
            Enumeration loggerEnum = loggerResource.getKeys();
            specialLoggerTypes = new HashMap();
            specialLoggerLevels = new HashMap();
            // erzeugen eines Vektors der alle Defintionen mit Loggern beinhaltet
            while (loggerEnum.hasMoreElements()) {
                // Every key other than the two default keys is taken as a package prefix. Its
                // value is a comma-separated list naming a logger type, a level, or both.
                String keyName = (String)loggerEnum.nextElement();
                String keyEntry = loggerResource.getString(keyName);
                // defaultwerte für Logger und Level
                if (keyName.equalsIgnoreCase("DEFAULT_LOGGER")) {
                    setDefaultLogger(keyEntry);
                    continue;
                }
                if (keyName.equalsIgnoreCase("DEFAULT_LOG_LEVEL")) {
                    setDefaultLogLevel(keyEntry);
                    continue;
                }
                // zerlegen des Strings in einzelne Bestandteile
                StringTokenizer st = new StringTokenizer(keyEntry, ",");
                String[] parts = new String[st.countTokens()];
                int i = 0;
                while (st.hasMoreTokens()) {
                    parts[i] = st.nextToken();
                    i++;
                }
                // jedes Teil einzeln auswerten
                for (i = 0; i < parts.length; i++) {
                    String teil = parts[i].trim();
                    if (teil == null) {
                        continue;
                    }
                    if (teil.equalsIgnoreCase(LOGGER_SYSTEM_STR)) {
                        specialLoggerTypes.put(keyName, new Byte(LOGGER_SYSTEM));
                    } else if (teil.equalsIgnoreCase(LOGGER_APACHE_COMMON_STR)) {
                        specialLoggerTypes.put(keyName, new Byte(LOGGER_APACHE_COMMON));
                    } else if (teil.equalsIgnoreCase(LOGGER_LOG4J_STR)) {
                        specialLoggerTypes.put(keyName, new Byte(LOGGER_LOG4J));
                    } else if (teil.equalsIgnoreCase(LOGGER_OVISE_STR)) {
                        specialLoggerTypes.put(keyName, new Byte(LOGGER_OVISE));
                    } else if (teil.equalsIgnoreCase(LoggerIfc.INFO_STR)) {
                        specialLoggerLevels.put(keyName, new Integer(LoggerIfc.INFO));
                    } else if (teil.equalsIgnoreCase(LoggerIfc.DEBUG_STR)) {
                        specialLoggerLevels.put(keyName, new Integer(LoggerIfc.DEBUG));
                    } else if (teil.equalsIgnoreCase(LoggerIfc.ERROR_STR)) {
                        specialLoggerLevels.put(keyName, new Integer(LoggerIfc.ERROR));
                    } else if (teil.equalsIgnoreCase(LoggerIfc.TEST_STR)) {
                        specialLoggerLevels.put(keyName, new Integer(LoggerIfc.TEST));
                    }
                }
            }
            // Must run after all keys are read, because the sorted prefix arrays are built from
            // the finished maps.
            createLoggerPackageList();
        } catch (Exception e) {
            // ohne gueltige Konfiguration bleiben die Standardwerte erhalten
        }
    }

    /**
     * Setzt den LogLevel abhängig vom übergebenen String
     * @param level
     */
    public void setDefaultLogLevel(String level) {
        // Text that matches no level leaves the default level unchanged.
        if (level.equalsIgnoreCase(LoggerIfc.INFO_STR)) {
            this.defaultLogLevel = LoggerIfc.INFO;
        } else if (level.equalsIgnoreCase(LoggerIfc.DEBUG_STR)) {
            this.defaultLogLevel = LoggerIfc.DEBUG;
        } else if (level.equalsIgnoreCase(LoggerIfc.ERROR_STR)) {
            this.defaultLogLevel = LoggerIfc.ERROR;
        } else if (level.equalsIgnoreCase(LoggerIfc.TEST_STR)) {
            this.defaultLogLevel = LoggerIfc.TEST;
        }
    }

    /**
     * Setzt den Loggertyp abhängig vom übergebenen String
     * @param type
     */
    public void setDefaultLogger(String type) {
        if (type.equalsIgnoreCase(LOGGER_SYSTEM_STR)) {
            this.defaultLoggerType = LOGGER_SYSTEM;
        } else if (type.equalsIgnoreCase(LOGGER_APACHE_COMMON_STR)) {
            this.defaultLoggerType = LOGGER_APACHE_COMMON;
        } else if (type.equalsIgnoreCase(LOGGER_LOG4J_STR)) {
            this.defaultLoggerType = LOGGER_LOG4J;
        } else if (type.equalsIgnoreCase(LOGGER_OVISE_STR)) {
            this.defaultLoggerType = LOGGER_OVISE;
        }
    }

    /**
     * Ermittelt aus der Liste der für die Implementation festgesetzten
     * Paketen die einzelnen strukturtiefen, sortiert diese absteigend (höchste
     * Tiefe erstes Element) und hinterlegt das Ergebnis in einem Array.
     */
    private void createLoggerPackageList() {
        // Each map gets its own array, because a package may define a type without a level or a
        // level without a type.
        String[] strings = new String[this.specialLoggerTypes.size()];
        strings = (String[])this.specialLoggerTypes.keySet().toArray(strings);
        this.packagesForType = sortiereArray(strings);
        strings = new String[this.specialLoggerLevels.size()];
        strings = (String[])this.specialLoggerLevels.keySet().toArray(strings);
        this.packagesForLevel = sortiereArray(strings);
    }

    /**
     * Sortiert die in dem Stringarray enthaltenen Packages absteigend,
     * die Strings mit der h&ouml;chsten Strukturtiefe werden nach vorn sortiert.
     * @param strings
     * @return
     */
    private String[] sortiereArray(String[] strings) {
        // Selection sort on depth. Each pass takes the deepest remaining entry and marks it with
        // -1 so it is not picked again. Depths are at least 2, so a marked entry never beats an
        // unused one. Among equal depths the later index wins because of >=. An empty input yields
        // an empty array.
        int[] tiefen = getStrukturTiefen(strings);
        String[] result = new String[strings.length];
        for (int i = 0; i < strings.length; i++) {
            int max = tiefen[0];
            int maxIndex = 0;
            for (int j = 0; j < tiefen.length; j++) {
                if (tiefen[j] >= max) {
                    max = tiefen[j];
                    maxIndex = j;
                }
            }
            result[i] = strings[maxIndex];
            tiefen[maxIndex] = -1;
        }
        return result;
    }

    /**
     * Erzeugt aus den Strings im String-Array eine Menge von Tiefeninformationen.
     * Im Integer-Array werden die Stukturtiefen der Strings gespeichert.
     * @param strings
     * @return
     */
    private int[] getStrukturTiefen(String[] strings) {
        int[] tiefe = new int[strings.length];
        for (int i = 0; i < strings.length; i++) {
            tiefe[i] = getPaketStrukturTiefe(strings[i]);
        }
        return tiefe;
    }

    /**
     * Liefert ein Ma&szlig; f&uuml;r die Strukturtiefe des &uuml;bergebenen
     * Strings, das mit der Anzahl der Punkte w&auml;chst.
     * @param str
     * @return
     */
    private int getPaketStrukturTiefe(String str) {
        // The search starts at index 1, so this counts the dots after the first character and adds
        // 2. Example: "de.talnedex.uvkp" gives 4, and "de" gives 2.
        int position = 0;
        int tiefe = 1;
        while (position > -1) {
            position = str.indexOf('.', position + 1);
            tiefe++;
        }
        return tiefe;
    }

    /**
     * Setzt den Standardloggertyp
     * @param type
     */
    public void setLoggerType(byte type) {
        // Changes only the fallback type. Per-package entries from the bundle still take
        // precedence.
        this.defaultLoggerType = type;
    }

    /**
     * Liefert den passenden Loggertyp für den &uuml;bergebenen vollst&auml;n-
     * digen Klassennamen.
     * @param className
     * @return
     */
    public byte getLoggerType(String className) {
        // Prefixes are tried deepest first, so the most specific configured package wins. The
        // match is a plain string prefix, so "de.talnedex" also matches "de.werumx.Foo". Without a
        // match, or without configuration, the default type is returned.
        byte type = this.defaultLoggerType;
        if (this.packagesForType != null && className != null) {
            for (int i = 0; i < this.packagesForType.length; i++) {
                if (className.startsWith(this.packagesForType[i])) {
                    Byte byt = (Byte)this.specialLoggerTypes.get(this.packagesForType[i]);
                    if (byt != null) {
                        type = byt.byteValue();
                        break;
                    }
                }
            }
        }
        return type;
    }

    /**
     * Liefert das LogLevel, das f&uuml;r die &uuml;bergebene Klasse gesetzt ist.
     * @param className
     * @return
     */
    public int getLogLevel(String className) {
        int level = this.defaultLogLevel;
        // Uses the same deepest-first prefix search as the type lookup. A null or empty class name
        // returns the default level.
        if (this.packagesForLevel != null && className != null && className.length() > 0) {
            for (int i = 0; i < this.packagesForLevel.length; i++) {
                if (className.startsWith(this.packagesForLevel[i])) {
                    Integer intObj = (Integer)this.specialLoggerLevels.get(this.packagesForLevel[i]);
                    if (intObj != null) {
                        level = intObj.intValue();
                        break;
                    }
                }
            }
        }
        return level;
    }

    /**
     * Liefert das standardm&auml;ssig gesetzte LogLevel
     */
    public int getLogLevel() {
        return this.defaultLogLevel;
    }

    /**
     * Liefert die Instanz des f&uuml;r die &uuml;bergebene Klasse gew&uuml;nschten
     * Loggers.
     * @param className
     * @return
     */
    public LoggerIfc getLogger(Class className) {
        String cName = className.getName();
        byte logger = getLoggerType(cName);
        int level = getLogLevel(cName);
        // The logger is named by the simple class name: "a.b.Foo" gives "Foo". A name without a
        // dot is used whole.
        String name = cName.substring(cName.lastIndexOf('.') + 1);
        return getStandardLogger(name, level);
    }

    /**
     * Liefert einen Standardlogger mit dem angegebenen LogLevel
     * @param name
     * @param level
     * @return
     */
    private LoggerIfc getStandardLogger(String name, int level) {
        // Each call creates a new logger. Nothing is cached or shared between callers.
        return new SystemLogger(name, level);
    }

    /**
     * Liefert den defaultm&auml;ssigen Logger
     * @return
     */
    public LoggerIfc getLogger() {
        // The default logger carries "-" as its name and uses the current default level.
        return getStandardLogger("-", defaultLogLevel);
    }

    /**
     * Setzt das LogLevel der Anwendung auf das &uuml;bergebene Level.
     * @param logLevel
     */
    public void setLogLevel(int logLevel) {
        // The value is not checked against the known levels. Loggers already handed out keep the
        // level they were built with.
        this.defaultLogLevel = logLevel;
    }

    /**
     * Setzt das LogLevel auf INFO
     */
    public void setLogLevelInfo() {
        this.defaultLogLevel = LoggerIfc.INFO;
    }

    /**
     * Setzt das LogLevel auf DEBUG
     */
    public void setLogLevelDebug() {
        this.defaultLogLevel = LoggerIfc.DEBUG;
    }

    /**
     * Setzt das LogLevel auf ERROR
     */
    public void setLogLevelError() {
        this.defaultLogLevel = LoggerIfc.ERROR;
    }

    /**
     * Setzt das LogLevel auf TEST.
     */
    public void setLogLevelTest() {
        this.defaultLogLevel = LoggerIfc.TEST;
    }

}

package de.talnedex.uvkp.plausi;

import de.talnedex.uvkp.plausi.logger.LoggerIfc;
import de.talnedex.uvkp.plausi.logger.LoggerManager;
import de.talnedex.uvkp.plausi.runtime.DefaultPlausiError;
import de.talnedex.uvkp.plausi.runtime.DefaultPlausiResult;
import de.talnedex.uvkp.plausi.runtime.PlausiPerformer;
import de.talnedex.uvkp.plausi.runtime.log.ResultLog;
import de.talnedex.uvkp.plausi.runtime.log.ResultLogFacade;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.HashMap;

public class PlausiFacade {
    private static final transient LoggerIfc log = LoggerManager.getInstance().getLogger(PlausiFacade.class);
    /**
     * Looked up in the parameter map, so on the command line it is given as
     * "-uvkp.meldejahr.schalttag value", because initialisierenParameter strips the leading dash.
     */
    final static String PARAM_MELDEJAHR_SCHALTTAG = new String("uvkp.meldejahr.schalttag");

    /**
     * Filled by initialisierenParameter on each main run; maps an option name without its dash to
     * its value, or to an empty string when no value followed.
     */
    private static HashMap<String, String> parameter;
    private static PlausiFacade instance = null;



    private PlausiFacade() {
    }

    /**
     * Creates the single instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static PlausiFacade getInstance() {
        if( instance == null) {
            synchronized (PlausiFacade.class) {
                if( instance == null) {
                    instance = new PlausiFacade();
                }
            }
        }
        return instance;
    }

    /**
     * Creates a new PlausiPerformer on every call, so no check state carries over between records;
     * meldejahrSchalttag may be null, as the no-argument Kernpruefung constructors and the DSKO
     * check pass it.
     */
    public PlausiResult doPlausi(String plausiType, String satz, String meldejahrSchalttag) {

        PlausiPerformer process = new PlausiPerformer(meldejahrSchalttag);
        PlausiResult result = process.doPlausi(plausiType, satz);

        return result;
    }


    /**
     * main-Methode
     * @param args Kommandozeilenargumente
     */
    public static void main(String[] args) {
        // Exit code is the highest error type written; it stays -1 if no record produced a result,
        // and a processing error gives ERROR_TYPE_ABORT.
        int rc = -1;
        // Default output type; -a overrides it, and a value ResultLogFacade does not know aborts
        // the run.
        String ausgabeart = "csv";

        initialisierenParameter(args);
        if (parameter.containsKey("a")) {
            ausgabeart = parameter.get("a");
        }
        // Becomes 1 only when both -f and -o are given; otherwise the usage text is printed and
        // the exit code stays -1.
        int processExecutable = 0;
        int anzSaetze = 0;
        String eingabedatei = "";
        String ausgabedatei = "";
        if (parameter.keySet().contains("f")) {
            eingabedatei = parameter.get("f");
            if(parameter.keySet().contains("o")) {
                ausgabedatei = parameter.get("o");
                processExecutable = 1;
            } else {
                System.err.println("Keine Ergebnisdatei mit -o vorgegeben.");
            }
        } else {
            System.err.println("Keine zu prüfende Datei mit -f vorgegeben.");
        }

        if (processExecutable != 0) {



            String meldejahrSchalttag = parameter.get(PARAM_MELDEJAHR_SCHALTTAG);

            if (meldejahrSchalttag != null) {
                log.info("Vergleichsdatum für die Prüfung DSAS232 und DSLN232 ist: " + meldejahrSchalttag + " .");
            }

            PrintStream outWriter = null;
            InputStreamReader im = null;
            try {
                anzSaetze = 0;
                int anzNutzSaetze = 0;
                String plausiType = null;
                // The output file is created before the input is opened, so it exists even when
                // the input cannot be read.
                outWriter = new PrintStream(new FileOutputStream(ausgabedatei));

                ResultLog resultLog = ResultLogFacade.getInstance().getLog(ausgabeart, outWriter);
                // Thrown inside the try, so an unknown output type is logged and the run ends with
                // ERROR_TYPE_ABORT.
                if (resultLog == null) {
                    throw new IllegalArgumentException("Ausgabeart " + ausgabeart + " wird nicht unterstützt.");
                }
                resultLog.printHeader();

                // Lines are decoded with PlausiPerformer.DEFAULT_ENCODING, so the length checks of
                // 105 and 63 count decoded characters, not bytes.
                im = new InputStreamReader(new FileInputStream(eingabedatei), PlausiPerformer.DEFAULT_ENCODING);
                BufferedReader in = new BufferedReader(im);
                String nutzSatz = null;
                PlausiResult result = null;
                while ( (nutzSatz = in.readLine()) != null) {
                    // Reset per line; a line that yields no result, such as a valid header or a
                    // matching trailer, writes nothing and leaves rc unchanged.
                    result = null;
                    anzSaetze+=1;
                    if (anzSaetze == 1) {
                        if (nutzSatz.startsWith("VOSZ")) {
                            // The header must be exactly 105 characters; positions 4 to 8 hold the
                            // five-character procedure mark that sets the check type for all later
                            // data records.
                            if (nutzSatz.length() == 105) {
                                String verfmerk = nutzSatz.substring(4,9);
                                if (verfmerk.equals("UNUVS")) {
                                    plausiType = "DSAS";
                                }
                                else if (verfmerk.equals("UNUVL")) {
                                    plausiType = "DSLN";
                                }
                                else {
                                    // plausiType stays null here, so later data records are handed
                                    // to doPlausi with a null type.
                                    result = erzeugeSystemfehler(anzSaetze, "VOSZ", null, null, "Verfahrensmerkmal muss entweder UNUVS oder UNUVL sein.", null);
                                }
                            }
                            else {
                                result = erzeugeSystemfehler(anzSaetze, "VOSZ", null, null, "Vorlaufsatz nicht 105 Zeichen lang.", null);
                            }
                        }
                        else {
                            result = erzeugeSystemfehler(anzSaetze, "VOSZ", null, null, "Satzkennzeichen des Vorlaufsatzes muss \"VOSZ\" sein.", null);
                        }
                    }
                    else if (anzSaetze == 2) {
                        anzNutzSaetze+=1;
                        log.info("=== Bearbeite Kommunikationsdatensatz: " + anzSaetze + " =====================");
                        try {
                            result = getInstance().doPlausi("DSKO", nutzSatz, meldejahrSchalttag);

                            log.info("Satzkennzeichen: " + result.getSatzkennzeichen());
                            log.info("Version: " + result.getVersion());
                            log.info("Maximaler Fehlertyp: " + result.getMaxErrorType());
                            log.info("Fehleranzahl: " + result.getErrorCount());
                        } catch (Exception ex) {
                            result = erzeugeSystemfehler(anzSaetze, "DSKO", null, null, ex.getMessage(), ex);
                        }
                    }
                    else {
                        // A trailer is recognised on any line from the third on; lines after it
                        // are still processed, and data lines are still counted.
                        if (nutzSatz.startsWith("NCSZ")) {
                            if (nutzSatz.length() == 63) {
                                // Positions 54 to 60 hold the seven-digit count. Example: header,
                                // DSKO line, three data lines and a trailer with 0000004 pass,
                                // because anzNutzSaetze is 1 + 3 = 4; 0000003 gives a SYST001
                                // result.
                                String nutzSaetzeStr = nutzSatz.substring(54, 61);
                                try {
                                    int nutzSaetze = Integer.parseInt(nutzSaetzeStr);
                                    if (nutzSaetze != anzNutzSaetze) {
                                        result = erzeugeSystemfehler(anzSaetze, "NCSZ", null, null, "Nutzdatensatzanzahl nicht korrekt. Ist: " + nutzSaetze + " Soll: " + anzNutzSaetze, null);
                                    }
                                }
                                catch (NumberFormatException ex) {
                                    // Reached for a count field that is not an integer, for
                                    // example one filled with blanks.
                                    result = erzeugeSystemfehler(anzSaetze, "NCSZ", null, null, "Satzanzahl keine Zahl.", null);
                                }
                            }
                            else {
                                result = erzeugeSystemfehler(anzSaetze, "NCSZ", null, null, "Nachlaufsatz nicht 63 Zeichen lang.", null);
                            }
                        }
                        else {
                            // Every other line from the third on is a data record of the type the
                            // header chose.
                            anzNutzSaetze+=1;
                            log.info("=== Bearbeite Nutzdatensatz: " + anzNutzSaetze + " =====================");
                            try {
                                result = getInstance().doPlausi(plausiType, nutzSatz, meldejahrSchalttag);

                                log.info("Satzkennzeichen: " + result.getSatzkennzeichen());
                                log.info("Version: " + result.getVersion());
                                log.info("Maximaler Fehlertyp: " + result.getMaxErrorType());
                                log.info("Fehleranzahl: " + result.getErrorCount());
                            } catch (Exception ex) {
                                // A failing check becomes an abort result with the exception
                                // attached, and the run continues with the next line.
                                result = erzeugeSystemfehler(anzSaetze, null, null, null, ex.getMessage(), ex);
                            }
                        }
                    }
                    // rc keeps the highest maximum error type seen; with types 0, 2 and 4, a
                    // single abort result makes the exit code 4.
                    if (result != null) {
                        resultLog.printResult(anzSaetze, result);
                        if (rc < result.getMaxErrorType()) {
                            rc = result.getMaxErrorType();
                        }
                    }
                }
                resultLog.printFooter();
                // PrintStream keeps write errors to itself; checkError flushes and reports them.
                if (outWriter.checkError()) {
                    throw new IOException("Fehler beim Schreiben der Ergebnisdatei " + ausgabedatei);
                }
                in.close();
            } catch (Exception ex) {
                // Any exception in setup, reading or writing ends the whole run; records already
                // written stay in the output, and rc becomes ERROR_TYPE_ABORT.
                log.error("Fehler bei der Verarbeitung von Datei " + eingabedatei + " Satz " + anzSaetze + ":", ex);
                rc = PlausiError.ERROR_TYPE_ABORT;
            } finally {
                // Each close is guarded on its own; if the input was never opened, im is null and
                // the resulting exception is swallowed, so the output stream is still closed.
                try {
                    im.close();
                } catch (Exception ignore) {
                }
                try {
                    outWriter.close();
                } catch (Exception ignore) {
                }
            }

        } else {
            printUsage();
        }
        // Always ends the JVM with rc, also after the usage text has been printed.
        System.exit(rc);
    }


    /**
     * Hilfe zur Kommandozeile auf der Konsole ausgeben
     */
    public static void printUsage() {
        System.err.println("usage: PlausiFacade -f eingabedatei -o ausgabedatei [-a csv|xml (csv default)]");
    }

    /**
     * Einlesen der Parameter aus der Kommandozeile in die Member-Variable
     * 
     * @param args Parameter aus der Kommandozeile
     */
    private static void initialisierenParameter(String[] args) {

        // A fresh map on each call, so options from an earlier run do not carry over.
        parameter = new HashMap<String, String>();
        if ((args == null) || (args.length <= 0)) {
            return;
        }
        String key = null;
        // Example: "-f in.txt -x -o out.txt" yields f=in.txt, x="" and o=out.txt; a value with no
        // preceding option is ignored, null or empty arguments are skipped, and a repeated option
        // keeps its last value.
        for (int i = 0; i < args.length; i++) {
            if ((args[i] == null) || (args[i].length() <= 0)) {
                continue;
            }
            if (args[i].charAt(0) == '-') {
                // A new option first stores the previous one with an empty value if that one
                // received no value.
                if (key != null) {
                    parameter.put(key, "");
                }
                key = args[i].substring(1);
            } else if (key != null) {
                parameter.put(key, args[i]);
                key = null;
            }
        }
        // A last option with no value after it is kept with an empty string.
        if (key != null) {
            parameter.put(key, "");
        }
    }


    /**
     * Builds a result with exactly one error: code SYST001, type ERROR_TYPE_ABORT, the text
     * prefixed with the code, and the optional throwable; position is only used in the log.
     */
    protected static PlausiResult erzeugeSystemfehler(int position, String satzkennzeichen, String version, String plausiType, String errorText, Throwable ex) {
        log.info("=== Satz in der Datei: " + position + " =====================");
        log.info("Satz mit Systemfehler");

        DefaultPlausiResult result = new DefaultPlausiResult(satzkennzeichen, version, plausiType);
        DefaultPlausiError plausiError = new DefaultPlausiError();
        plausiError.setErrorCode(PlausiError.ERROR_CODE_SYSTEM_ERROR);
        plausiError.setErrorText(PlausiError.ERROR_CODE_SYSTEM_ERROR + " " + errorText);
        plausiError.setThrowable(ex);
        plausiError.setErrorType(PlausiError.ERROR_TYPE_ABORT);
        result.addError(plausiError);
        return result;
    }
}

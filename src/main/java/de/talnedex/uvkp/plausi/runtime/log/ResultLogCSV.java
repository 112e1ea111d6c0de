/*
 * Writes plausibility results as semicolon-separated text: printHeader emits eight column names,
 * and printResult emits rows in the same order, keyed by the caller's record number.
 */
package de.talnedex.uvkp.plausi.runtime.log;

import de.talnedex.uvkp.plausi.PlausiError;
import de.talnedex.uvkp.plausi.PlausiResult;

import java.io.PrintStream;

public class ResultLogCSV extends ResultLog {

    public ResultLogCSV(PrintStream log) {
        super(log);
    }

    @Override
    public void printHeader() {
        this.log.println("Satznummer;Satzkennzeichen;Satzversion;Gesamtfehlertyp;Feldpfad;Fehlerkode;Fehlertyp;Fehlertext");
    }

    @Override
    public void printFooter() {
    }

    /**
     * A null result prints nothing; gesamtfehlertyp repeats the record's maximum error type on
     * every row it produces.
     */
    @Override
    public void printResult(int line, PlausiResult res) {
        if (res != null) {
            String satzkennzeichen = res.getSatzkennzeichen();
            String version = res.getVersion();
            String gesamtfehlertyp = Integer.toString(res.getMaxErrorType());
            if (res.getErrorCount() > 0) {
                // one line per error of the record
                for (int i = 0; i < res.getErrorCount(); i++) {
                    PlausiError e = res.getError(i);
                    String feldpfad = e.getFieldname();
                    // A missing field name becomes an empty column, so the row keeps all eight
                    // fields.
                    if (feldpfad == null) {
                        feldpfad = "";
                    }
                    String fehlerId = String.valueOf(e.getErrorCode());
                    String fehlertyp = String.valueOf(e.getErrorType());
                    String fehlertext = e.getErrorText();
                    this.log.println(line + ";" + satzkennzeichen + ";" + version + ";" + gesamtfehlertyp + ";" + feldpfad + ";" + fehlerId + ";" + fehlertyp + ";" + fehlertext);
                }
            } else {
                // A record without errors still gets one row with the last four columns empty, so
                // each such row ends in four semicolons after gesamtfehlertyp.
                this.log.println(line + ";" + satzkennzeichen + ";" + version + ";" + gesamtfehlertyp + ";" + ";" + ";" + ";");
            }
        }
    }

}

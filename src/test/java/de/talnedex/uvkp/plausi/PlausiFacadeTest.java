/*
 * Runs PlausiFacade.main in a child JVM that uses the current java.home and class path. Each test
 * feeds it a five-record delivery written to a temporary folder, then checks the CSV result file,
 * the standard error text and the exit code. The tests show that the exit code follows the highest
 * error type, 2 or 4. Faults in the header or trailer record, or an invalid Schalttag, give
 * SYST001 with 4, and so do a write failure or an unsupported output type. A missing -o option
 * gives 255.
 */
package de.talnedex.uvkp.plausi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Startet PlausiFacade.main in einer eigenen JVM, da main System.exit aufruft.
 */
public class PlausiFacadeTest {

    @Rule
    public TemporaryFolder ordner = new TemporaryFolder();

    /**
     * Expected first CSV line; each later line starts with the record number, counting from 1 for
     * the header record.
     */
    private static final String KOPF = "Satznummer;Satzkennzeichen;Satzversion;Gesamtfehlertyp;Feldpfad;Fehlerkode;Fehlertyp;Fehlertext";

    private int exitCode;
    private String stderr;
    private List<String> csv;

    /** Prueft eine Lieferung aus Vorlaufsatz, DSKO, zwei DSLN und Nachlaufsatz, mit oder ohne -o. */
    private void starte(String vosz, int ncszAnzahl, boolean mitAusgabe, String... optionen) throws Exception {
        File lauf = ordner.newFolder();
        File eingabe = new File(lauf, "eingabe.txt");
        File ausgabe = new File(lauf, "ergebnis.csv");
        // The order fixes the record numbers 1 to 5 in the CSV; the trailer count is compared with
        // the three data records, so 3 passes and 2 yields SYST001 with Ist: 2 Soll: 3.
        List<String> saetze = Arrays.asList(vosz, Saetze.dsko("04"), Saetze.dsln("02", "N", "000012"),
                Saetze.dsln("02", "J", "0000x3"), Saetze.ncsz(ncszAnzahl));
        // One record per line, encoded as ISO-8859-1.
        Files.write(eingabe.toPath(), saetze, StandardCharsets.ISO_8859_1);
        List<String> aufruf = new ArrayList<String>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                "-cp", System.getProperty("java.class.path"), PlausiFacade.class.getName(),
                "-f", eingabe.getPath()));
        if (mitAusgabe) {
            aufruf.addAll(Arrays.asList("-o", ausgabe.getPath()));
        }
        // Extra options come after -f and -o on the command line, so a second -o in optionen
        // appears after the default one.
        aufruf.addAll(Arrays.asList(optionen));
        // Standard error is drained before waitFor, because waiting first could stall if the child
        // fills that pipe; standard output goes to a file instead.
        Process prozess = new ProcessBuilder(aufruf).redirectOutput(new File(lauf, "stdout.txt")).start();
        stderr = lies(prozess.getErrorStream());
        exitCode = prozess.waitFor();
        // csv stays null when no result file exists, which ohneAusgabedateiNurAufrufzeile asserts;
        // otherwise the file is read in the platform charset.
        csv = ausgabe.exists() ? Files.readAllLines(ausgabe.toPath(), Charset.defaultCharset()) : null;
    }

    private static String lies(InputStream in) throws Exception {
        ByteArrayOutputStream puffer = new ByteArrayOutputStream();
        byte[] block = new byte[4096];
        // Loop ends at end of stream, when read returns -1.
        for (int n; (n = in.read(block)) > 0;) {
            puffer.write(block, 0, n);
        }
        return puffer.toString("UTF-8");
    }

    @Test
    public void liefertCsvUndHoechstenFehlertyp() throws Exception {
        starte(Saetze.vosz("UNUVL"), 3, true);
        assertEquals(Arrays.asList(KOPF,
                "2;DSKO;04;0;;;;",
                "3;DSLN;02;0;;;;",
                "4;DSLN;02;2;UV[0].ANZVERSGTST;FEHL003;2;Feldinhalt muss numerisch sein. Zahlwerte müssen mit 0 aufgefüllt werden."),
                csv);
        assertEquals(2, exitCode);
    }

    @Test
    public void systemfehlerInVorlaufNachlaufUndSchalttag() throws Exception {
        starte(Saetze.vosz("UNUVX"), 3, true);
        // An unknown Verfahrensmerkmal in the header record gives a SYST001 line for record 1 with
        // version null and type 4.
        assertEquals("1;VOSZ;null;4;;SYST001;4;SYST001 Verfahrensmerkmal muss entweder UNUVS oder UNUVL sein.", csv.get(1));
        assertEquals(4, exitCode);

        starte(Saetze.vosz("UNUVL"), 2, true);
        assertEquals("5;NCSZ;null;4;;SYST001;4;SYST001 Nutzdatensatzanzahl nicht korrekt. Ist: 2 Soll: 3", csv.get(4));
        assertEquals(4, exitCode);

        // With Schalttag 0230 the DSKO record at number 2 still passes, while the first DSLN
        // record gets SYST001.
        starte(Saetze.vosz("UNUVL"), 3, true, "-uvkp.meldejahr.schalttag", "0230");
        assertEquals("2;DSKO;04;0;;;;", csv.get(1));
        assertTrue(csv.get(2), csv.get(2).startsWith("3;DSLN;02;4;;SYST001;4;"));
        assertEquals(4, exitCode);
    }

    @Test
    public void ausgabefehlerGibtAbbruch() throws Exception {
        // The error message names /dev/full, so the later -o is the one used; opening succeeds
        // there but writing fails.
        starte(Saetze.vosz("UNUVL"), 3, true, "-o", "/dev/full");
        assertTrue(stderr, stderr.contains("Fehler beim Schreiben der Ergebnisdatei /dev/full"));
        assertEquals(4, exitCode);

        starte(Saetze.vosz("UNUVL"), 3, true, "-a", "xml");
        assertTrue(stderr, stderr.contains("Ausgabeart xml wird nicht"));
        // An unsupported output type leaves the result file in place but with no lines.
        assertTrue(csv.isEmpty());
        assertEquals(4, exitCode);
    }

    @Test
    public void ohneAusgabedateiNurAufrufzeile() throws Exception {
        starte(Saetze.vosz("UNUVL"), 3, false);
        assertTrue(stderr, stderr.contains("usage: PlausiFacade -f eingabedatei -o ausgabedatei"));
        assertNull(csv);
        // Without -o only the usage line is printed, no file is written, and the exit code is 255.
        assertEquals(255, exitCode);
    }
}

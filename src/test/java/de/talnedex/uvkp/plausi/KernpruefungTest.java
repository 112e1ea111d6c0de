/*
 * Drives the DSLN, DSAS and DSKO record checks through the Kernpruefung interface, as a host
 * program would. Each test builds fixed-length records with Saetze and compares the first seven
 * characters of every returned message, plus the return code. The tests cover correct records,
 * format faults at fixed offsets, a type fault inside a repeated UV entry, the cut-off after too
 * many messages, the text form of a result, and the Meldejahr-Schalttag value passed to the
 * constructors.
 */
package de.talnedex.uvkp.plausi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

import org.junit.Test;

/**
 * Prueft die Kernpruefungen so, wie ein Host-Programm sie aufruft.
 */
public class KernpruefungTest {

    /**
     * Shared by all tests; the Schalttag tests build their own instances instead of reusing these.
     */
    private static final Kernpruefung DSLN = new KernpruefungDSLN();
    private static final Kernpruefung DSAS = new KernpruefungDSAS();
    private static final Kernpruefung DSKO = new KernpruefungDSKO();

    /**
     * Only the leading seven-character code of each message is compared, so message wording can
     * change freely, but the codes must match in number and order; the joined full messages serve
     * as the failure text.
     */
    private static void assertFehler(Rueckgabe rueckgabe, int returnCode, String... codes) {
        String[] meldungen = rueckgabe.getRueckgabeMeldungen();
        String[] ist = new String[meldungen.length];
        for (int i = 0; i < meldungen.length; i++) {
            ist[i] = meldungen[i].substring(0, 7);
        }
        assertArrayEquals(String.join(" | ", meldungen), codes, ist);
        assertEquals(returnCode, rueckgabe.getReturnCode());
    }

    @Test
    public void korrekteSaetzeOhneFehler() {
        assertFehler(DSLN.pruefe(Saetze.dsln("02", "J", "000012", "000003"), null), 0);
        assertFehler(DSAS.pruefe(Saetze.dsas("02", "J"), null), 0);
        assertFehler(DSKO.pruefe(Saetze.dsko("04"), null), 0);
    }

    @Test
    public void formatregelnDSLN() {
        // MMDBAP N with one UV entry; each case overwrites one position of this record: 0 the
        // record id, 39 the version, 478 MMDBAP, 492 the two-digit UV count, and the last case
        // drops one character to break the length.
        String satz = Saetze.dsln("02", "N", "000012");
        assertFehler(DSLN.pruefe(Saetze.setze(satz, 0, "DSAS"), null), 2, "DSLN001");
        assertFehler(DSLN.pruefe(Saetze.setze(satz, 39, "0A"), null), 2, "DSLN030");
        assertFehler(DSLN.pruefe(Saetze.setze(satz, 39, "03"), null), 2, "DSLN031");
        assertFehler(DSLN.pruefe(Saetze.setze(satz, 478, "X"), null), 2, "DSLN249");
        assertFehler(DSLN.pruefe(Saetze.setze(satz, 492, "0X"), null), 2, "DSLN267");
        assertFehler(DSLN.pruefe(satz.substring(0, satz.length() - 1), null), 2, "DSLN910");
    }

    @Test
    public void formatregelnDSASundDSKO() {
        String dsas = Saetze.dsas("01", "N");
        assertFehler(DSAS.pruefe(dsas.substring(0, dsas.length() - 1), null), 2, "DSAS910");
        assertFehler(DSAS.pruefe(Saetze.setze(dsas, 39, "03"), null), 2, "DSAS031");
        String dsko = Saetze.dsko("04");
        assertFehler(DSKO.pruefe(dsko.substring(0, dsko.length() - 1), null), 2, "DSKO910");
        assertFehler(DSKO.pruefe(Saetze.setze(dsko, 39, "05"), null), 2, "DSKO042");
    }

    @Test
    public void typfehlerImUvEintragMitFeldname() {
        // The second UV entry holds the non-numeric value zwoelf, so FEHL003 names it with a
        // zero-based index as UV[1].
        RueckgabeUv rueckgabe = (RueckgabeUv) DSLN.pruefe(Saetze.dsln("02", "N", "000012", "zwoelf"), null);
        assertFehler(rueckgabe, 2, "FEHL003");
        assertEquals("UV[1].ANZVERSGTST", rueckgabe.getPlausiResult().getError(0).getFieldname());
    }

    @Test
    public void mehrAlsNeunFehlerBrechenAb() {
        // Ten non-numeric entries give only eight FEHL003 codes followed by DSLN920, so the output
        // stops at nine messages in total.
        String[] eintraege = new String[10];
        java.util.Arrays.fill(eintraege, "ABC");
        assertFehler(DSLN.pruefe(Saetze.dsln("01", "N", eintraege), null), 2,
                "FEHL003", "FEHL003", "FEHL003", "FEHL003", "FEHL003", "FEHL003", "FEHL003", "FEHL003", "DSLN920");
    }

    @Test
    public void rueckgabeAlsText() {
        String text = DSLN.pruefe(Saetze.setze(Saetze.dsln("02", "N"), 39, "03"), null).toString();
        // Expected text is the two characters 21 followed by the single message padded with spaces
        // to 72 characters.
        assertEquals("21" + String.format("%-72s", "DSLN031 VERSIONS-NR-LN nicht zugelassen"), text);
    }

    @Test
    public void meldejahrSchalttag() {
        String satz = Saetze.dsln("02", "N", "000012");
        // The constructor argument replaces the Meldejahr-Schalttag; 1399 and 0230 lead to SYST001
        // with return code 4, while 0229 passes with 0.
        Rueckgabe rueckgabe = new KernpruefungDSLN("1399").pruefe(satz, null);
        assertFehler(rueckgabe, 4, "SYST001");
        assertFehler(new KernpruefungDSLN("0229").pruefe(satz, null), 0);
        assertFehler(new KernpruefungDSAS("0230").pruefe(Saetze.dsas("02", "N"), null), 4, "SYST001");
    }
}

package de.talnedex.uvkp.plausi;

/**
 * Baut Datensaetze fester Laenge fuer die Tests. Nicht belegte Felder bleiben leer (Leerzeichen).
 */
final class Saetze {

    private Saetze() {
    }

    /**
     * DSLN: fester Teil 494 Zeichen, je UV-Eintrag 59 Zeichen, Block AN 321 Zeichen bei MMDBAP "J".
     * @param anzVersGtst je UV-Eintrag der Wert von ANZVERSGTST
     */
    static String dsln(String version, String mmdbap, String... anzVersGtst) {
        StringBuilder sb = new StringBuilder(satz("DSLN", version, 494));
        setze(sb, 478, mmdbap);
        setze(sb, 492, String.format("%02d", anzVersGtst.length));
        for (String anzahl : anzVersGtst) {
            sb.append(String.format("%-15s%-8s%015d%015d%6s", "12345678", "0123", 15000, 1600, anzahl));
        }
        return "J".equals(mmdbap) ? sb.append(anBlock()).toString() : sb.toString();
    }

    /** DSAS: fester Teil 463 Zeichen, Block AN 321 Zeichen bei MMDBAP "J". */
    static String dsas(String version, String mmdbap) {
        StringBuilder sb = new StringBuilder(satz("DSAS", version, 463));
        setze(sb, 458, mmdbap);
        return "J".equals(mmdbap) ? sb.append(anBlock()).toString() : sb.toString();
    }

    /** DSKO: 415 Zeichen. */
    static String dsko(String version) {
        return satz("DSKO", version, 415);
    }

    /** Vorlaufsatz, 105 Zeichen, mit dem Verfahrensmerkmal an Stelle 5 bis 9. */
    static String vosz(String verfahrensmerkmal) {
        return String.format("%-105s", "VOSZ" + verfahrensmerkmal);
    }

    /** Nachlaufsatz, 63 Zeichen, mit der Satzanzahl an Stelle 55 bis 61. */
    static String ncsz(int anzahl) {
        return String.format("%-54s%07d  ", "NCSZ", anzahl);
    }

    /** Ersetzt ab der Stelle index (ab 0) die Zeichen durch wert. */
    static String setze(String satz, int index, String wert) {
        return setze(new StringBuilder(satz), index, wert).toString();
    }

    private static StringBuilder setze(StringBuilder sb, int index, String wert) {
        return sb.replace(index, index + wert.length(), wert);
    }

    private static String satz(String kennung, String version, int laenge) {
        StringBuilder sb = new StringBuilder(String.format("%-" + laenge + "s", kennung));
        return setze(sb, 39, version).toString();
    }

    private static String anBlock() {
        return String.format("%-321s", "DBAP1Paul Beispielmann");
    }
}

/*
 * Platzhalter (stand-in) fuer die Schnittstelle des Host-Programms, ueber die eine Kernpruefung
 * ihr Ergebnis zurueckgibt. Sie enthaelt nur, was die Kernpruefung*-Klassen verwenden.
 */
package kernpruefung;

/**
 * Ergebnis einer Kernpruefung.
 */
public interface Rueckgabe {

    /** @return der Rueckgabecode (hoechster Fehlertyp) */
    int getReturnCode();

    /** @return die Meldungen, je Fehler eine */
    String[] getRueckgabeMeldungen();
}

/*
 * Platzhalter (stand-in) fuer die Schnittstelle des Host-Programms, das Kernpruefungen als
 * Plug-in laedt. Sie enthaelt nur, was die Kernpruefung*-Klassen verwenden.
 */
package kernpruefung;

/**
 * Schnittstelle, ueber die das Host-Programm eine Kernpruefung aufruft.
 */
public interface Kernpruefung {

    /**
     * Prueft einen Datensatz.
     * @param satz der zu pruefende Datensatz
     * @param zusatz Zusatzangaben des Host-Programms
     * @return das Pruefergebnis
     */
    Rueckgabe pruefe(String satz, String zusatz);
}

/*
 * Platzhalter (stand-in) fuer die Plausi-Laufzeitumgebung, die keine Registry anbietet.
 * Nur die Mitglieder, die dieses Projekt aufruft.
 */
package de.statspez.pleditor.generator.runtime.plausi;

/**
 * Eine Plausibilisierung fuer einen Satztyp.
 */
public interface PlausiInterface {

    /**
     * Prueft den ganzen Satz und legt die Fehler im Kontext ab.
     * @param satz der zu pruefende Satz
     * @param kontext der Kontext mit Init-Werten, nimmt die Fehler auf
     */
    void gesamtPlausi(SatzInterface satz, PlausiKontext kontext);

    /** @return die Version der Plausi als Text */
    String getPlausiVersionString();
}

/*
 * Platzhalter (stand-in) fuer die Plausi-Laufzeitumgebung, die keine Registry anbietet.
 * Nur die Mitglieder, die dieses Projekt aufruft.
 */
package de.statspez.pleditor.generator.runtime.plausi;

/**
 * Beschreibt ein Feld eines Satzes: Name, uebergeordnetes Feld und Indizes.
 */
public interface FeldDeskriptorInterface {

    /** @return das uebergeordnete Feld oder <code>null</code> */
    FeldDeskriptorInterface getVorgaenger();

    /** @return der Feldname */
    String getFeldNameTB();

    /** @return die Indizes des Feldes oder <code>null</code> */
    int[] getIndizes();
}

/*
 * Platzhalter (stand-in) fuer die Plausi-Laufzeitumgebung, die keine Registry anbietet.
 */
package de.statspez.pleditor.generator.runtime.plausi;

/**
 * Ein Feldwert passt nicht zum angeforderten Typ.
 */
public class WertNichtTypgerechtException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Konstruktor
     * @param message die Fehlermeldung
     */
    public WertNichtTypgerechtException(String message) {
        super(message);
    }
}

/*
 * Platzhalter (stand-in) fuer die Plausi-Laufzeitumgebung: ein einfacher Felddeskriptor fuer
 * die Ersatz-Plausi FeldtypPlausi.
 */
package de.statspez.pleditor.generator.runtime.plausi;

/**
 * Felddeskriptor mit Name, Vorgaenger und Indizes.
 */
public class FeldDeskriptor implements FeldDeskriptorInterface {

    private final String feldName;
    private final FeldDeskriptorInterface vorgaenger;
    private final int[] indizes;

    /**
     * Konstruktor
     * @param feldName der Feldname
     * @param vorgaenger das uebergeordnete Feld oder <code>null</code>
     * @param indizes die Indizes oder <code>null</code>
     */
    public FeldDeskriptor(String feldName, FeldDeskriptorInterface vorgaenger, int[] indizes) {
        this.feldName = feldName;
        this.vorgaenger = vorgaenger;
        this.indizes = indizes;
    }

    public FeldDeskriptorInterface getVorgaenger() {
        return vorgaenger;
    }

    public String getFeldNameTB() {
        return feldName;
    }

    public int[] getIndizes() {
        return indizes;
    }
}

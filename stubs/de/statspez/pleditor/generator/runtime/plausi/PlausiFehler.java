/*
 * Platzhalter (stand-in) fuer die Plausi-Laufzeitumgebung, die keine Registry anbietet.
 * Ein einfacher Wertebehaelter mit den Angaben, die PlausiPerformer.intiPlausiResult liest.
 */
package de.statspez.pleditor.generator.runtime.plausi;

/**
 * Ein Fehler, den eine Plausi im Kontext ablegt.
 */
public class PlausiFehler {

    /** Fehlerart: Pflichtwert fehlt */
    public static final int INFO_FEHLENDER_WERT = 1;
    /** Fehlerart: Wert nicht typgerecht */
    public static final int INFO_TYP = 2;
    /** Fehlerart: Wert zu lang */
    public static final int INFO_LAENGE = 3;
    /** Fehlerart: Wert ausserhalb des Wertebereichs */
    public static final int INFO_WERTEBEREICH = 4;

    private final int fehlerInfoTyp;
    private final String fehlertextKurz;
    private final FeldDeskriptorInterface[] felder;
    private FeldDeskriptorInterface referenzFeld;
    private Exception laufzeitException;
    private int wertlaenge;
    private String merkmalstyp;
    private String maske;
    private String wertebereich;

    /**
     * Konstruktor
     * @param fehlerInfoTyp die Fehlerart (1 bis 4, sonst eine eigene Regel)
     * @param fehlertextKurz der Kurztext einer eigenen Regel ("CODE Text" oder "CODE: Text")
     * @param felder die betroffenen Felder
     */
    public PlausiFehler(int fehlerInfoTyp, String fehlertextKurz, FeldDeskriptorInterface... felder) {
        this.fehlerInfoTyp = fehlerInfoTyp;
        this.fehlertextKurz = fehlertextKurz;
        this.felder = felder;
    }

    public int getFehlerInfoTyp() {
        return fehlerInfoTyp;
    }

    public String getFehlertextKurz() {
        return fehlertextKurz;
    }

    public FeldDeskriptorInterface[] getFelder() {
        return felder;
    }

    public FeldDeskriptorInterface getReferenzFeld() {
        return referenzFeld;
    }

    public void setReferenzFeld(FeldDeskriptorInterface referenzFeld) {
        this.referenzFeld = referenzFeld;
    }

    public boolean istLaufzeitFehlerAufgetreten() {
        return laufzeitException != null;
    }

    public Exception getLaufzeitException() {
        return laufzeitException;
    }

    public void setLaufzeitException(Exception laufzeitException) {
        this.laufzeitException = laufzeitException;
    }

    public int getWertlaenge() {
        return wertlaenge;
    }

    public void setWertlaenge(int wertlaenge) {
        this.wertlaenge = wertlaenge;
    }

    public String getMerkmalstyp() {
        return merkmalstyp;
    }

    public void setMerkmalstyp(String merkmalstyp) {
        this.merkmalstyp = merkmalstyp;
    }

    public String getMaske() {
        return maske;
    }

    public void setMaske(String maske) {
        this.maske = maske;
    }

    public String getWertebereich() {
        return wertebereich;
    }

    public void setWertebereich(String wertebereich) {
        this.wertebereich = wertebereich;
    }
}

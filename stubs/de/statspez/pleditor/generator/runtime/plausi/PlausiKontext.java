/*
 * Platzhalter (stand-in) fuer die Plausi-Laufzeitumgebung, die keine Registry anbietet.
 * Nur die Mitglieder, die dieses Projekt aufruft.
 */
package de.statspez.pleditor.generator.runtime.plausi;

import java.util.ArrayList;
import java.util.List;

/**
 * Kontext eines Plausi-Laufs: Init-Werte und gefundene Fehler.
 */
public class PlausiKontext {

    private String[] initWerte;
    private final List<PlausiFehler> fehler = new ArrayList<PlausiFehler>();

    public void setInitWerte(String[] initWerte) {
        this.initWerte = initWerte;
    }

    public String[] getInitWerte() {
        return initWerte;
    }

    public void addFehler(PlausiFehler plausiFehler) {
        fehler.add(plausiFehler);
    }

    public int getAnzahlFehler() {
        return fehler.size();
    }

    public PlausiFehler getFehler(int i) {
        return fehler.get(i);
    }
}

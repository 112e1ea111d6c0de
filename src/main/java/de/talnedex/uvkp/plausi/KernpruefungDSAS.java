package de.talnedex.uvkp.plausi;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * Klasse zum Durchführen der Kernprüfung der Versicherungsnachweisdaten.
 * @see Kernpruefung
 */
public class KernpruefungDSAS implements Kernpruefung {
    /**
     * Passed unchanged to PlausiFacade.doPlausi for every record; null when built with the
     * no-argument constructor.
     */
    private final String meldejahrSchalttag;

    /**
     * Konstruktor
     */
    public KernpruefungDSAS() {
        this(null);
    }

    /**
     * Konstruktor
     * 
     * @param meldejahrSchalttag Meldejahr mit Schalttag
     */
    public KernpruefungDSAS(String meldejahrSchalttag) {
        this.meldejahrSchalttag = meldejahrSchalttag;
    }

    /**
     * The zusatz argument is ignored; only satz is checked, as type DSAS.
     */
    public Rueckgabe pruefe(String satz,String zusatz) {

        PlausiResult result = PlausiFacade.getInstance().doPlausi("DSAS", satz, meldejahrSchalttag);

        return new RueckgabeUv(result);
    }


}

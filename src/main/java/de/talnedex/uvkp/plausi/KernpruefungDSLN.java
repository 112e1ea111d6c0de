package de.talnedex.uvkp.plausi;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * Klasse zum Durchführen der Kernprüfung der Lohnnachweisdaten.
 * @see Kernpruefung
 */
public class KernpruefungDSLN  implements Kernpruefung {
    /**
     * Passed unchanged to PlausiFacade.doPlausi for every record; null when built with the
     * no-argument constructor.
     */
    private final String meldejahrSchalttag;

    /**
     * Konstruktor
     */
    public KernpruefungDSLN() {
        this(null);
    }

    /**
     * Konstruktor
     * 
     * @param meldejahrSchalttag Meldejahr mit Schalttag
     */
    public KernpruefungDSLN(String meldejahrSchalttag) {
        this.meldejahrSchalttag = meldejahrSchalttag;
    }

    /**
     * The zusatz argument is ignored; only satz is checked, as type DSLN.
     */
    public Rueckgabe pruefe(String satz,String zusatz) {

        PlausiResult result = PlausiFacade.getInstance().doPlausi("DSLN", satz, meldejahrSchalttag);

        return new RueckgabeUv(result);
    }

}

/*
 * Runs the DSKO check on one record through PlausiFacade, always without a meldejahrSchalttag and
 * ignoring zusatz, and wraps the result in a RueckgabeUv.
 */
package de.talnedex.uvkp.plausi;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

public class KernpruefungDSKO implements Kernpruefung {

    /**
     * Konstruktor
     */
    public KernpruefungDSKO() {
    }


    public Rueckgabe pruefe(String satz,String zusatz) {

        PlausiResult result = PlausiFacade.getInstance().doPlausi("DSKO", satz, null);

        return new RueckgabeUv(result);
    }


}

/*
 * Builds a PlausiKontext by hand with one error of each kind, passes it to
 * PlausiPerformer.intiPlausiResult, and checks the field path, code, text and type of every
 * resulting entry in order. It shows how the four info types become FEHL codes with generated
 * texts and how rule texts are split into code and message. A runtime exception yields FEHL005,
 * with the throwable kept.
 */
package de.talnedex.uvkp.plausi.runtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.statspez.pleditor.generator.runtime.plausi.FeldDeskriptor;
import de.statspez.pleditor.generator.runtime.plausi.PlausiFactory;
import de.statspez.pleditor.generator.runtime.plausi.PlausiFehler;
import de.statspez.pleditor.generator.runtime.plausi.PlausiKontext;
import de.talnedex.uvkp.plausi.PlausiError;
import de.talnedex.uvkp.plausi.record.init.DataRecord;
import de.talnedex.uvkp.plausi.record.init.DataSetWrapper;

import org.junit.Test;

/**
 * Prueft, wie die Fehler der Plausi-Regeln in das Ergebnis uebernommen werden.
 */
public class PlausiPerformerTest {

    @Test
    public void fehlerDerRegelnWerdenUmgesetzt() {
        // UV with index 2 as parent of GTST produces the field path UV[2].GTST.
        FeldDeskriptor uv = new FeldDeskriptor("UV", null, new int[] {2});
        FeldDeskriptor gtst = new FeldDeskriptor("GTST", uv, null);
        PlausiKontext kontext = new PlausiKontext();
        kontext.addFehler(new PlausiFehler(PlausiFehler.INFO_FEHLENDER_WERT, null, gtst));
        PlausiFehler laenge = new PlausiFehler(PlausiFehler.INFO_LAENGE, null, gtst);
        laenge.setWertlaenge(8);
        // With a reference field set, its name MJAHR is reported instead of the affected field
        // GTST.
        laenge.setReferenzFeld(new FeldDeskriptor("MJAHR", null, null));
        kontext.addFehler(laenge);
        PlausiFehler wertebereich = new PlausiFehler(PlausiFehler.INFO_WERTEBEREICH, null);
        wertebereich.setWertebereich("1-12");
        kontext.addFehler(wertebereich);
        // A space or a colon after the code are both split into code DSLN232 or DSAS232 and the
        // text Stichtag falsch.
        kontext.addFehler(new PlausiFehler(0, "DSLN232 Stichtag falsch"));
        kontext.addFehler(new PlausiFehler(0, "DSAS232: Stichtag falsch"));
        // No text but a runtime exception: reported as FEHL005 with a default text, with the
        // exception kept as throwable.
        PlausiFehler laufzeit = new PlausiFehler(0, null);
        laufzeit.setLaufzeitException(new IllegalStateException());
        kontext.addFehler(laufzeit);

        DefaultPlausiResult result = new DefaultPlausiResult("DSLN", "02", "DSLN_02");
        new PlausiPerformer(null).intiPlausiResult(new DataSetWrapper(new DataRecord()), kontext, result,
                new PlausiFactory().createPlausi("DSLN_02"));

        String[][] erwartet = {
            {"UV[2].GTST", "FEHL001", "Das Datenfeld muss gefüllt sein."},
            {"MJAHR", "FEHL002", "Das Feld enthält mehr als die zulässigen 8 Zeichen."},
            {null, "FEHL004", "Der Wert liegt nicht im Wertebereich 1-12."},
            {null, "DSLN232", "Stichtag falsch"},
            {null, "DSAS232", "Stichtag falsch"},
            {null, "FEHL005", "Kein Fehlertext verfügbar."},
        };
        assertEquals(erwartet.length, result.getErrorCount());
        for (int i = 0; i < erwartet.length; i++) {
            PlausiError fehler = result.getError(i);
            assertEquals(erwartet[i][0], fehler.getFieldname());
            assertEquals(erwartet[i][1], fehler.getErrorCode());
            assertEquals(erwartet[i][2], fehler.getErrorText());
            // Every entry, including the runtime one, gets ERROR_TYPE_ERROR, so the maximum type
            // checked below is the same.
            assertEquals(PlausiError.ERROR_TYPE_ERROR, fehler.getErrorType());
        }
        assertTrue(result.getError(5).hasThrowable());
        assertEquals(PlausiError.ERROR_TYPE_ERROR, result.getMaxErrorType());
    }
}

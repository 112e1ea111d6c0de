/*
 * Platzhalter (stand-in) fuer die generierten Plausi-Regeln, die es hier nicht gibt.
 * Diese Ersatz-Plausi prueft nur, ob jedes gefuellte INTEGER-Feld der Satzdefinition eine
 * Ganzzahl enthaelt. Die generierten Regeln der einzelnen Satztypen, darunter die Regeln, die
 * die Init-Werte lesen (DSLN232 und DSAS232 mit dem Meldejahr-Schalttag), bildet sie nicht nach.
 */
package de.statspez.pleditor.generator.runtime.plausi;

import de.talnedex.uvkp.plausi.record.FieldDefinition;
import de.talnedex.uvkp.plausi.record.RecordDefinition;
import de.talnedex.uvkp.plausi.record.SingleFieldDefinition;
import de.talnedex.uvkp.plausi.record.StructureFieldDefinition;

import java.util.Arrays;
import java.util.Collection;

/**
 * Ersatz-Plausi: Typpruefung der INTEGER-Felder entlang der Satzdefinition.
 */
public class FeldtypPlausi implements PlausiInterface {

    private final String plausiType;
    private final RecordDefinition recordDefinition;

    /**
     * Konstruktor
     * @param plausiType der Plausi-Typ, z.B. "DSLN_02"
     * @param recordDefinition die Satzdefinition des Typs
     */
    public FeldtypPlausi(String plausiType, RecordDefinition recordDefinition) {
        this.plausiType = plausiType;
        this.recordDefinition = recordDefinition;
    }

    public void gesamtPlausi(SatzInterface satz, PlausiKontext kontext) {
        try {
            pruefeFelder(recordDefinition.getFieldDefinitions(), null, satz, kontext);
        } catch (NoSuchFieldException e) {
            PlausiFehler fehler = new PlausiFehler(0, e.getMessage());
            fehler.setLaufzeitException(e);
            kontext.addFehler(fehler);
        }
    }

    /**
     * Prueft die Felder einer Ebene; Strukturen werden je Eintrag mit dem Index {i} geprueft.
     */
    private void pruefeFelder(Collection<FieldDefinition> felder, FeldDeskriptorInterface vorgaenger,
            SatzInterface satz, PlausiKontext kontext) throws NoSuchFieldException {
        for (FieldDefinition feld : felder) {
            if (feld instanceof StructureFieldDefinition) {
                StructureFieldDefinition struktur = (StructureFieldDefinition) feld;
                int anzahl = satz.getLaenge(new FeldDeskriptor(struktur.getName(), vorgaenger, null), null);
                for (int i = 0; i < anzahl; i++) {
                    FeldDeskriptor eintrag = new FeldDeskriptor(struktur.getName(), vorgaenger, new int[] {i});
                    pruefeFelder(struktur.getFieldDefinitions(), eintrag, satz, kontext);
                }
            } else if (feld instanceof SingleFieldDefinition) {
                SingleFieldDefinition einzelfeld = (SingleFieldDefinition) feld;
                FeldDeskriptor deskriptor = new FeldDeskriptor(einzelfeld.getName(), vorgaenger, null);
                if (einzelfeld.getFieldType() == SingleFieldDefinition.FieldType.INTEGER && satz.hatWert(deskriptor)) {
                    try {
                        satz.getLong(deskriptor);
                    } catch (WertNichtTypgerechtException e) {
                        PlausiFehler fehler = new PlausiFehler(PlausiFehler.INFO_TYP, null, deskriptor);
                        fehler.setMerkmalstyp("numerisch");
                        char[] maske = new char[einzelfeld.getLength()];
                        Arrays.fill(maske, '0');
                        fehler.setMaske(new String(maske));
                        kontext.addFehler(fehler);
                    }
                }
            }
        }
    }

    public String getPlausiVersionString() {
        return plausiType + " (Ersatz-Plausi, nur Typpruefung der INTEGER-Felder)";
    }
}

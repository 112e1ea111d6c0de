/*
 * Platzhalter (stand-in) fuer die Plausi-Laufzeitumgebung, die keine Registry anbietet.
 * Liefert fuer jeden Satztyp mit Satzdefinition die Ersatz-Plausi FeldtypPlausi.
 */
package de.statspez.pleditor.generator.runtime.plausi;

import de.talnedex.uvkp.plausi.record.RecordDefinitionFactory;
import de.talnedex.uvkp.plausi.record.RecordDefinitionNotFoundException;

/**
 * Erzeugt die Plausi zu einem Plausi-Typ.
 */
public class PlausiFactory {

    /**
     * @param plausiType der Plausi-Typ, z.B. "DSLN_02"
     * @return die Plausi oder <code>null</code>, wenn es fuer den Typ keine Satzdefinition gibt
     */
    public PlausiInterface createPlausi(String plausiType) {
        try {
            return new FeldtypPlausi(plausiType, RecordDefinitionFactory.getRecordDefinition(plausiType));
        } catch (RecordDefinitionNotFoundException e) {
            return null;
        }
    }
}

package de.talnedex.uvkp.plausi.record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Die Definition eines Strukturfeldes. Eine Strukturfeld-Definition definiert Inhalt von Strukturfeldern
 * sowie dessen Prüfregeln
 */
public class StructureFieldDefinition implements FieldDefinition {

    /** Name der {@link StructureFieldDefinition} */
    private String name = null;

    /** Liste der Feld-Definitionen, welche Bestandteil der {@link StructureFieldDefinition} sind */
    private Collection<FieldDefinition> fieldDefinitions = new ArrayList<FieldDefinition>(10);

    /** Feldname des Zählerfeldes, das die Anzahl der Strukturfelder angibt */
    private String counterFieldName = null;

    /** {@link FieldCondition}, die für die Existenz des Strukturfeldes gilt */
    private FieldCondition existenceCondition = null;

    /**
     * @see de.talnedex.uvkp.plausi.record.FieldDefinition#getName()
     */
    @Override
    public String getName() {
        return name;
    }

    /** Setzt den Namen dieser {@link StructureFieldDefinition} */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return die unveränderliche Liste der Feld-Definitionen, welche Bestandteil der {@link StructureFieldDefinition}
     *         sind.
     */
    public Collection<FieldDefinition> getFieldDefinitions() {
        // Read-only view of the live list, in the order of the addFieldDefinition calls.
        return Collections.unmodifiableCollection(fieldDefinitions);
    }

    /**
     * Fügt eine neue {@link FieldDefinition} am Ende hinzu
     *
     * @param fldDef eine {@link FieldDefinition}, die Teil des Strukturfeldes sein soll
     */
    public void addFieldDefinition(FieldDefinition fldDef) {
        // A nested StructureFieldDefinition may be added here as well, since it is also a
        // FieldDefinition.
        fieldDefinitions.add(fldDef);
    }

    /**
     * Versucht die Feld-Definition mit dem Namen des Datenfeldes zu finden
     *
     * @param fieldName Suchbegriff für das Feld
     * @return die gesuchte {@link FieldDefinition} oder <code>null</code>
     *  wenn das Feld nicht existiert
     */
    public FieldDefinition getFieldDefinition(String fieldName) {
        // Searches this level only, so fields inside nested structure fields are not found. The
        // first match in insertion order wins, and every stored definition needs a non-null name.
        for (final FieldDefinition fieldDefinition : fieldDefinitions) {
            if (fieldDefinition.getName().equals(fieldName)) {
                return fieldDefinition;
            }
        }
        return null;
    }

    /** @return den Feldnamen des Zählerfeldes, das die Anzahl der Strukturfelder angibt */
    public String getCounterFieldName() {
        // Null until set; the existence condition is likewise null until set.
        return counterFieldName;
    }

    /**
     * Setzt den Namen des Zählerfeldes.
     *
     * @param counterFieldName neuen Zählerfeldname
     */
    public void setCounterFieldName(String counterFieldName) {
        this.counterFieldName = counterFieldName;
    }

    /** @return die {@link FieldCondition}, welche die Existenz des Strukturfeldes bestimmt */
    public FieldCondition getExistenceCondition() {
        return existenceCondition;
    }

    /**
     * Setzt die {@link FieldCondition} für die Existenz des Strukturfeldes
     *
     * @param existenceCondition
     */
    public void setExistenceCondition(FieldCondition existenceCondition) {
        this.existenceCondition = existenceCondition;
    }
}

package de.talnedex.uvkp.plausi.record;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Die Definition eines zu pr&uuml;fenden Datensatzes.
 */
public abstract class RecordDefinition {

    /** Liste der zu dieser {@link RecordDefinition} gehörenden {@link FieldDefinition}s */
    private Collection<FieldDefinition> fieldDefinitions = new ArrayList<FieldDefinition>(10);

    /** @return der Name des Satztyps der {@link RecordDefinition}. */
    public abstract String getType();

    /** @return unver&auml;nderliche Liste der zu prüfenden {@link FieldDefinition}s. */
    public Collection<FieldDefinition> getFieldDefinitions() {
        // Returns a read-only view. Callers cannot add through it, but later calls to
        // addFieldDefinition show up in it.
        return Collections.unmodifiableCollection(fieldDefinitions);
    }

    /**
     * F&uuml;gt eine weitere {@link FieldDefinition} hinzu.
     *
     * @param fieldDefinition die hinzuzufügende {@link FieldDefinition}
     */
    public void addFieldDefinition(FieldDefinition fieldDefinition) {
        fieldDefinitions.add(fieldDefinition);
    }

    /**
     * Bestimmt die {@link FieldDefinition} mit dem übergeben Namen.
     *
     * @param fieldIdentifier der Name des zu suchenden Feldes.
     *
     * @return die gesuchte {@link FieldDefinition} oder <code>null</code>,
     *         wenn das Feld nicht existiert.
     */
    public FieldDefinition getFieldDefinition(String fieldIdentifier) {
        // Searches linearly in insertion order, and the first definition with a matching name wins
        // if names repeat. Every stored definition needs a non-null name.
        for (FieldDefinition fieldDefinition : fieldDefinitions) {
            if (fieldDefinition.getName().equals(fieldIdentifier)) {
                return fieldDefinition;
            }
        }
        return null;
    }
}

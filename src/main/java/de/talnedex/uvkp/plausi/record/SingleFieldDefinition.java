package de.talnedex.uvkp.plausi.record;

/**
 * Die Definition eines einfachen Feldes fester L&auml;nge in einem Datensatz.
 */
public class SingleFieldDefinition implements FieldDefinition {

    /** Der Datentyp eines Feldes */
    public enum FieldType {
        /** Zeichenkette */
        STRING,
        /** Ganzzahl */
        INTEGER,
    }

    /** Name des Feldes */
    private final String name;

    /** Datentyp des Feldes */
    private final FieldType fieldType;

    /** L&auml;nge des Feldes in Zeichen */
    private final int length;

    /**
     * Erzeugt eine {@link SingleFieldDefinition}
     *
     * @param name der Feldname
     * @param fieldType der Datentyp des Feldes
     * @param length die L&auml;nge des Feldes in Zeichen
     */
    public SingleFieldDefinition(String name, FieldType fieldType, int length) {
        this.name = name;
        this.fieldType = fieldType;
        this.length = length;
    }

    /**
     * @see de.talnedex.uvkp.plausi.record.FieldDefinition#getName()
     */
    @Override
    public String getName() {
        return name;
    }

    /** @return die L&auml;nge des Feldes in Zeichen */
    public int getLength() {
        return length;
    }

    /** @return der Datentyp des Feldes */
    public FieldType getFieldType() {
        return fieldType;
    }
}

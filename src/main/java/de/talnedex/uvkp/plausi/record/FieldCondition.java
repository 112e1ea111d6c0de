package de.talnedex.uvkp.plausi.record;

/**
 * Eine {@link FieldCondition} beschreibt eine Bedingung, die sich auf ein Feld
 * und auf einen Vergleichswert bezieht.
 */
public class FieldCondition {

    /** Ein Vergleichsoperator */
    public enum CompareOperator {
        /** Gleich */
        EQUAL,
        /** Größer */
        GREATER,
        /** Größer gleich */
        GREATER_OR_EQUAL,
        /** Kleiner */
        LESS,
        /** Kleiner gleich */
        LESS_OR_EQUAL,
        /** Ungleich */
        NOT_EQUAL,
    }

    /** Name des zu prüfenden Feldes */
    private String referenceFieldName;
    /** zu verwendender {@link CompareOperator} */
    private CompareOperator compareOperator;
    /** Vergleichswert */
    private String compareValue;

    /**
     * Erzeugt eine {@link FieldCondition}
     *
     * @param referenceFieldName der Name des Feldes, das auf den Vergleichswert
     *                           geprüft wird
     * @param compareOperator der Vergleichsoperator
     * @param compareValue der Vergleichswert
     */
    public FieldCondition(String referenceFieldName, CompareOperator compareOperator, String compareValue) {
        // Stores the values as given without any check, so any of them may be null. The compare
        // value stays a string whatever the type of the referenced field.
        super();
        this.referenceFieldName = referenceFieldName;
        this.compareOperator = compareOperator;
        this.compareValue = compareValue;
    }

    /** @return der Name des Feldes, das auf den Vergleichswert geprüft wird. */
    public String getReferenceFieldName() {
        return referenceFieldName;
    }

    /**
     * Setzt den Namen des Feldes, das auf den Vergleichswert geprüft wird.
     *
     * @param referenceFieldName neuer Feldname.
     */
    public void setReferencFieldName(String referenceFieldName) {
        this.referenceFieldName = referenceFieldName;
    }

    /** @return der zu verwendende {@link CompareOperator} */
    public CompareOperator getCompareOperator() {
        return compareOperator;
    }

    /**
     * Setzt den Vergleichsoperator für die Prüfung.
     *
     * @param compareOperator neuer Vergleichsoperator. */
    public void setCompareOperator(CompareOperator compareOperator) {
        // Changing the operator or value alters the condition for every holder of this object. The
        // getters hand out this same instance, for example as the existence condition of a
        // StructureFieldDefinition.
        this.compareOperator = compareOperator;
    }

    /** @return the compareValue */
    public String getCompareValue() {
        return compareValue;
    }

    /**
     * Setzt den Vergleichswert für die Prüfung.
     *
     * @param compareValue neuer Vergleichswert.
     */
    public void setCompareValue(String compareValue) {
        this.compareValue = compareValue;
    }

}

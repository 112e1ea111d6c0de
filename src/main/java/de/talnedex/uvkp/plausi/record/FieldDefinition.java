package de.talnedex.uvkp.plausi.record;

/**
 * Interface, welches eine Felddefinition als Gruppierungstyp abbildet.
 */
public interface FieldDefinition {

    /** @return der Feldname der Definition. */
    String getName();

}

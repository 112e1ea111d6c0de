/*
 * Platzhalter (stand-in) fuer die Plausi-Laufzeitumgebung, die keine Registry anbietet.
 * Nur die Mitglieder, die dieses Projekt implementiert (DataSetWrapper).
 */
package de.statspez.pleditor.generator.runtime.plausi;

/**
 * Zugriff der Plausi auf die Felder eines Satzes.
 */
public interface SatzInterface {

    int getLaenge(FeldDeskriptorInterface fdi, int[] arrayIndex)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException;

    boolean hatWert(FeldDeskriptorInterface fdi)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException;

    String getString(FeldDeskriptorInterface fdi)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException, WertNichtTypgerechtException;

    void setString(FeldDeskriptorInterface fdi, String str)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException;

    long getLong(FeldDeskriptorInterface fdi)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException, WertNichtTypgerechtException;

    void setLong(FeldDeskriptorInterface fdi, long wert)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException;

    double getDouble(FeldDeskriptorInterface fdi)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException, WertNichtTypgerechtException;

    void setDouble(FeldDeskriptorInterface fdi, double wert)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException;

    boolean getBool(FeldDeskriptorInterface fdi)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException, WertNichtTypgerechtException;

    void setBool(FeldDeskriptorInterface fdi, boolean wert)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException;

    void setLeerWert(FeldDeskriptorInterface fdi)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException;

    SatzInterface getSubSatz(FeldDeskriptorInterface fdi)
            throws NoSuchFieldException, ArrayIndexOutOfBoundsException;
}

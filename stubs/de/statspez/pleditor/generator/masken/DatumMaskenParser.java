/*
 * Platzhalter (stand-in) fuer den Masken-Parser der Plausi-Laufzeitumgebung, die keine Registry
 * anbietet. Er kennt nur die Maskenteile MM (Monat) und TT (Tag); eine Maske ohne Jahr laesst
 * den 29. Februar zu.
 */
package de.statspez.pleditor.generator.masken;

import java.time.DateTimeException;
import java.time.MonthDay;

/**
 * Erzeugt aus einer Datumsmaske wie "MMTT" ein Maskenobjekt, das Werte prueft.
 */
public class DatumMaskenParser {

    /**
     * @param maske die Datumsmaske, z.B. "MMTT"
     * @return das Maskenobjekt
     */
    public DatumMaske parse(String maske) {
        return new DatumMaske(maske);
    }

    /**
     * Eine Datumsmaske.
     */
    public static class DatumMaske {

        private final String maske;

        DatumMaske(String maske) {
            this.maske = maske;
        }

        /**
         * @param wert der zu pruefende Wert
         * @return true, wenn der Wert so lang wie die Maske ist, nur aus Ziffern besteht und
         *         Monat und Tag einen Tag des Jahres ergeben
         */
        public boolean isWertGueltig(String wert) {
            if (wert == null || wert.length() != maske.length()) {
                return false;
            }
            for (int i = 0; i < wert.length(); i++) {
                if (wert.charAt(i) < '0' || wert.charAt(i) > '9') {
                    return false;
                }
            }
            int mm = maske.indexOf("MM");
            int tt = maske.indexOf("TT");
            try {
                MonthDay.of(Integer.parseInt(wert.substring(mm, mm + 2)), Integer.parseInt(wert.substring(tt, tt + 2)));
                return true;
            } catch (DateTimeException e) {
                return false;
            }
        }
    }
}

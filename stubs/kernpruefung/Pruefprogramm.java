/*
 * Platzhalter (stand-in) fuer das Host-Programm, das Kernpruefungen als Plug-in laedt. Es laedt
 * eine Kernpruefung ueber ihren Klassennamen, prueft jede Zeile einer Datei damit und gibt die
 * Rueckgabe aus; mehr vom Host-Programm bildet es nicht nach.
 */
package kernpruefung;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * Aufruf: Pruefprogramm klassenname satzdatei (ein Satz je Zeile, ISO-8859-1).
 */
public class Pruefprogramm {

    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: Pruefprogramm klassenname satzdatei");
            System.exit(1);
        }
        Kernpruefung pruefung = (Kernpruefung) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(args[1]), "ISO-8859-1"));
        try {
            String satz;
            while ((satz = in.readLine()) != null) {
                Rueckgabe rueckgabe = pruefung.pruefe(satz, null);
                System.out.println(rueckgabe.getReturnCode());
                for (String meldung : rueckgabe.getRueckgabeMeldungen()) {
                    System.out.println(meldung);
                }
            }
        } finally {
            in.close();
        }
    }
}

/*
 * Runs AsciiRecordInitializer.main with no arguments while System.out is redirected into a buffer.
 * It then checks that the captured UTF-8 text lists fields of its sample record as name :: value
 * lines, including indexed UV and AN entries and the UV entry count.
 */
package de.talnedex.uvkp.plausi.record.init;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class AsciiRecordInitializerTest {

    @Test
    public void mainGibtDieFelderDesBeispielsatzesAus() throws Exception {
        ByteArrayOutputStream ausgabe = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(ausgabe, true, "UTF-8"));
        try {
            AsciiRecordInitializer.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String text = ausgabe.toString("UTF-8");
        assertTrue(text, text.contains("UV[0].GTST :: GT475611"));
        assertTrue(text, text.contains("AN[0].NAMEAP :: Paul Beispielmann"));
        assertTrue(text, text.contains("UV#anzahl :: 1"));
    }
}

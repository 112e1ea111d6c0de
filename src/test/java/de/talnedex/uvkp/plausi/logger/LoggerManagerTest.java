/*
 * Checks the log levels LoggerManager assigns to classes in three packages from the logger test
 * bundle: TEST for the record init package, DEBUG for the record package and ERROR for the top
 * package.
 */
package de.talnedex.uvkp.plausi.logger;

import static org.junit.Assert.assertEquals;

import de.talnedex.uvkp.plausi.PlausiFacade;
import de.talnedex.uvkp.plausi.record.RecordDefinition;
import de.talnedex.uvkp.plausi.record.init.DataRecord;

import org.junit.Test;

/**
 * Prueft die Level aus dem Test-Bundle logger (src/test/resources/logger.properties).
 */
public class LoggerManagerTest {

    @Test
    public void paketeintragVorVorgabeTiefsterZuerst() {
        LoggerManager manager = LoggerManager.getInstance();
        assertEquals(LoggerIfc.TEST, manager.getLogger(DataRecord.class).getLogLevel());
        assertEquals(LoggerIfc.DEBUG, manager.getLogger(RecordDefinition.class).getLogLevel());
        assertEquals(LoggerIfc.ERROR, manager.getLogger(PlausiFacade.class).getLogLevel());
    }
}

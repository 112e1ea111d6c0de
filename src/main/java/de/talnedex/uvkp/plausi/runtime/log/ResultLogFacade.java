/*
 * Hands out result writers by format name through a lazily created singleton built with
 * double-checked locking.
 */
package de.talnedex.uvkp.plausi.runtime.log;

import java.io.PrintStream;

public class ResultLogFacade {

    private static ResultLogFacade instance = null;

    private ResultLogFacade() {
        super();
    }

    public static ResultLogFacade getInstance() {
        if (instance == null) {
            synchronized(ResultLogFacade.class) {
                if (instance == null) {
                    instance = new ResultLogFacade();
                }
            }
        }
        return instance;
    }

    public ResultLog getLog(String format, PrintStream out) {
        ResultLogCSV log = null;
        // Only "csv", in any letter case, is matched; every other format, including null, yields a
        // null log, so callers must check the result.
        if ("csv".equalsIgnoreCase(format)) {
            log = new ResultLogCSV(out);
        }

        return log;

    }

}

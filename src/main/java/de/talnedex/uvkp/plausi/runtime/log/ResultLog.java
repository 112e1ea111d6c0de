/*
 * Abstract base for result writers: subclasses share the PrintStream given at construction and
 * print a header, one entry per record, then a footer.
 */
package de.talnedex.uvkp.plausi.runtime.log;

import de.talnedex.uvkp.plausi.PlausiResult;

import java.io.PrintStream;

public abstract class ResultLog {
    protected PrintStream log = null;

    public ResultLog(PrintStream log) {
        super();
        this.log = log;
    }

    public abstract void printHeader();
    public abstract void printFooter();
    public abstract void printResult(int line, PlausiResult result);
}

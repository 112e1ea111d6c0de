/*
 * Adapts a PlausiResult to the Rueckgabe interface: the highest error type becomes the return
 * code, each error becomes one "code text" message, and the original result stays available
 * through getPlausiResult.
 */
package de.talnedex.uvkp.plausi;

import java.util.ArrayList;

import kernpruefung.Rueckgabe;

public class RueckgabeUv implements Rueckgabe{
	private final int returnCode;
	private final String[] rueckgabeMeldungen;
	private final PlausiResult plausiResult;
	public RueckgabeUv(PlausiResult plausiResult) {
		this.returnCode = plausiResult.getMaxErrorType();
		int anzahlMeldungen = plausiResult.getErrorCount();
		ArrayList<String> meldungen = new ArrayList<String>(anzahlMeldungen);
		for (int i = 0; i < anzahlMeldungen; i++) {
			PlausiError error = plausiResult.getError(i);
			StringBuffer rm = new StringBuffer();
			rm.append(error.getErrorCode());
			rm.append(" ");
			rm.append(error.getErrorText());
			meldungen.add(rm.toString());
		}
		this.rueckgabeMeldungen = meldungen.toArray(new String[0]);
		this.plausiResult = plausiResult;
	}
	public int getReturnCode() {
		return returnCode;
	}
	public String[] getRueckgabeMeldungen() {
		return rueckgabeMeldungen;
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Returns the code, then the number of messages shown (at most 9, so one digit), then each
		// message padded or cut to 72 characters. Example: return code 2 with 3 messages gives
		// "23" plus 216 characters.
		int anzahl = rueckgabeMeldungen.length < 9 ? rueckgabeMeldungen.length : 9;
		for (int i = 0; i < anzahl; i++) {
			String meldung = rueckgabeMeldungen[i];
			sb.append(String.format("%-72.72s", meldung));
		}
		return Integer.toString(returnCode) + Integer.toString(anzahl) + sb.toString();
	}
	public PlausiResult getPlausiResult() {
		return plausiResult;
	}
}

/*
 * Adapts a DataRecord to the SatzInterface used by the plausibility runtime, so checks can read
 * and write fields by FeldDeskriptorInterface instead of by key string. Each accessor resolves the
 * descriptor to the record's flat key through DataRecord's descriptor overloads and converts
 * between strings and long, double or boolean values. Besides the record, it carries plausi type,
 * satzkennzeichen, version and a DataFormatException set by callers; none of the interface methods
 * read them.
 */
package de.talnedex.uvkp.plausi.record.init;

import de.statspez.pleditor.generator.runtime.plausi.FeldDeskriptorInterface;
import de.statspez.pleditor.generator.runtime.plausi.SatzInterface;
import de.statspez.pleditor.generator.runtime.plausi.WertNichtTypgerechtException;
import de.talnedex.uvkp.plausi.runtime.DataFormatException;

public class DataSetWrapper implements SatzInterface {
	
	protected DataRecord dataRecord;
	protected String plausiType = null;
	protected String satzkennzeichen = null;
	protected String version = null;
	protected DataFormatException dataFormatException = null;
	
	/**
	 * 
	 * Konstruktor
	 * 
	 * @param dataRecord
	 */
	public DataSetWrapper(DataRecord dataRecord){
		this.dataRecord = dataRecord;
	}
	
	@Override
	public int getLaenge(FeldDeskriptorInterface fdi, int[] arrayIndex)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException {
		// Ignores arrayIndex and returns the Integer stored under the field's "#anzahl" key, or 0
		// when that key is absent, e.g. for an optional block that was not read.
		return dataRecord.getAnzahl(fdi);
	}

	@Override
	public boolean hatWert(FeldDeskriptorInterface fdi)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException {
		boolean vorhanden = false;
		String wert = dataRecord.getValue(fdi);
		// Padding-only fields count as empty: a 15-space field yields false, as does a field
		// cleared by setLeerWert.
		if ((wert != null) && (wert.trim().length() > 0)){
			vorhanden = true;
		}
		return vorhanden;
	}

	@Override
	public String getString(FeldDeskriptorInterface fdi)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException,
			WertNichtTypgerechtException {
		return dataRecord.getValue(fdi);
	}

	@Override
	public void setString(FeldDeskriptorInterface fdi, String str)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException {
		dataRecord.setValue(fdi, str);
		
	}

	@Override
	public long getLong(FeldDeskriptorInterface fdi) throws NoSuchFieldException,
			ArrayIndexOutOfBoundsException, WertNichtTypgerechtException {
		
		try{
			// Trimming lets space-padded numbers parse, e.g. "   42" gives 42. Text that is not a
			// whole number becomes a WertNichtTypgerechtException naming the field and the raw
			// value.
			return Long.parseLong(dataRecord.getValue(fdi).trim());
		}catch(NumberFormatException e){
			throw new WertNichtTypgerechtException("Auslesen einer Ganzzahl: "
					+ "Feld \"" + fdi.getFeldNameTB() + "\" " 
					+"Wert: \"" + dataRecord.getValue(fdi) + "\" kann nicht" + 
					" in eine Ganzzahl geparst werden.");
		}
	}

	@Override
	public void setLong(FeldDeskriptorInterface fdi, long wert)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException {
		dataRecord.setValue(fdi, Long.toString(wert));
		
	}

	@Override
	public double getDouble(FeldDeskriptorInterface fdi) throws NoSuchFieldException,
			ArrayIndexOutOfBoundsException, WertNichtTypgerechtException {
		
		try{
			// Uses the same trimming as getLong, so "3.50 " parses to 3.5.
			return Double.parseDouble(dataRecord.getValue(fdi).trim());
		}catch(NumberFormatException e){
			throw new WertNichtTypgerechtException("Auslesen einer Doubles: "
					+ "Feld \"" + fdi.getFeldNameTB() + "\" " 
					+"Wert: \"" + dataRecord.getValue(fdi) + "\" kann nicht" + 
					" in eine Doubles geparst werden.");
		}
	}

	@Override
	public void setDouble(FeldDeskriptorInterface fdi, double wert)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException {
		// Stored as Double.toString text, so 100 becomes "100.0", which getLong would then reject.
		dataRecord.setValue(fdi, Double.toString(wert));
		
	}

	@Override
	public boolean getBool(FeldDeskriptorInterface fdi) throws NoSuchFieldException,
			ArrayIndexOutOfBoundsException, WertNichtTypgerechtException {
		
		try{
			// Boolean.valueOf yields true only for "true" in any letter case after trimming; every
			// other content, including "J" or "1", yields false.
			return Boolean.valueOf(dataRecord.getValue(fdi).trim()).booleanValue();
		}catch(NumberFormatException e){
			throw new WertNichtTypgerechtException("Auslesen einer Booleans: "
					+ "Feld \"" + fdi.getFeldNameTB() + "\" " 
					+"Wert: \"" + dataRecord.getValue(fdi) + "\" kann nicht" + 
					" in eine Booleans geparst werden.");
		}
	}

	@Override
	public void setBool(FeldDeskriptorInterface fdi, boolean wert)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException {
		dataRecord.setValue(fdi, Boolean.toString(wert));
		
	}

	@Override
	public void setLeerWert(FeldDeskriptorInterface fdi)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException {
		// Stores null rather than removing the key, so getString afterwards returns null and
		// hatWert returns false.
		dataRecord.setValue(fdi, null);
	}

	@Override
	public SatzInterface getSubSatz(FeldDeskriptorInterface fdi)
			throws NoSuchFieldException, ArrayIndexOutOfBoundsException {
		
		// Sub-records share this wrapper and its flat map, because the descriptor's predecessor
		// chain already builds the full key, such as "UV[0].GTST".
		return this;
	}

	public String getPlausiType() {
		return plausiType;
	}	

	/**
	 * 
	 * Setzt den Plausi-Typ
	 * 
	 * @param plausiType
	 */
	public void setPlausiType(String plausiType) {
		this.plausiType = plausiType;
	}

	public String getSatzkennzeichen() {
		return satzkennzeichen;
	}

	public void setSatzkennzeichen(String satzkennzeichen) {
		this.satzkennzeichen = satzkennzeichen;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public DataFormatException getDataFormatException() {
		return dataFormatException;
	}

	public void setDataFormatException(DataFormatException dataFormatException) {
		this.dataFormatException = dataFormatException;
	}

	public void debugMap(){
		if (dataRecord != null){
			dataRecord.debugMap();
		}
	}
	
	

}

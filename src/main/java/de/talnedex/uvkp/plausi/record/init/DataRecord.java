package de.talnedex.uvkp.plausi.record.init;

import de.statspez.pleditor.generator.runtime.plausi.FeldDeskriptorInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Flat key/value store for one record. Structure entries are keyed "NAME[i].FIELD", and counters
 * "NAME#anzahl".
 */
public class DataRecord {



	public static final String INDEXTRENNER_PREFIX_STR = new String("[");
	public static final String INDEXTRENNER_POSTFIX_STR = new String("]");

	/**
	 * Dieser String identifiziert Zusatzfeldnamen, welche im Record gespeichert werden sollen.
	 * @see DataRecord#getAnzahlIdentifier(String)
	 */
	public static final String ANZAHL_STR = "#anzahl";
	public static final String STRUKTURTRENNER_STR = new String(".");

	private HashMap values = new HashMap();

	/**
	 * Example: ("", "UV", 1) gives "UV[0].". Passing i <= 0 omits the index and gives "UV.".
	 */
	public static String calculateStructurePrefix(String oldPrefix, String structureName, int i){
		StringBuffer resultBuffer = new StringBuffer("");
		resultBuffer.append(oldPrefix);
		resultBuffer.append(structureName);
		if (i>0) {
			resultBuffer.append(INDEXTRENNER_PREFIX_STR).append(i-1).append(INDEXTRENNER_POSTFIX_STR);
		}
		resultBuffer.append(STRUKTURTRENNER_STR);
		return resultBuffer.toString();
	}
	/**
	 * Example: ("", "UV") gives "UV#anzahl".
	 */
	public static String calculateStructureCounterFieldname(String oldPrefix, String structureName){
		StringBuffer resultBuffer = new StringBuffer("");
		resultBuffer.append(oldPrefix);
		resultBuffer.append(structureName);
		resultBuffer.append(ANZAHL_STR);
		return resultBuffer.toString();
	}

	/**
	 * Anzahl-Feld-Namen erzeugen
	 *
	 * @param structureName
	 * @return structureName + "#anzahl"
	 */
	private static String getAnzahlIdentifier(String structureName) {
		return structureName + ANZAHL_STR;
	}


	/**
	 * An unknown key returns null; nothing is thrown here.
	 */
	public Object getValue(String key) throws NoSuchFieldException{
		return values.get(key);
	}

	public void setValue(String key, Object value) {
		values.put(key, value);
	}

	public Map getValues() {
		return values;
	}

	public void insertValuesForPrefix(String prefix, Map map){
		if (map != null){
			Iterator it = map.keySet().iterator();
			while(it!=null && it.hasNext()){
				Object key = it.next();
				if (key != null){
					// The "." is added here, so the prefix must not already end with one, unlike
					// the prefixes from calculateStructurePrefix. Existing keys are overwritten.
					String completeKey = prefix + "." + key.toString();
					values.put(completeKey, map.get(key));
				}
			}
		}
	}

	public void debugMap(){
		// Sorted by key for readable output; this requires all keys to be Strings. Ordering is
		// lexicographic, so "UV[10]" sorts before "UV[2]".
		TreeMap treeMap = new TreeMap(values);
		Iterator it = treeMap.keySet().iterator();
		while(it.hasNext()){
			String key = (String)it.next();
			if (values.get(key)!=null){
				System.out.println(key + " :: " + values.get(key).toString());
			}else{
				System.out.println(key + " :: " + "null");
			}

		}
	}


	/**
	 * Diese Methode dient dazu einen Wert in den Datensatz zu schreiben.
	 * @param fdi
	 * @param value
	 * @throws NoSuchFieldException
	 */
	public void setValue(FeldDeskriptorInterface fdi, String value) throws NoSuchFieldException {
		setValue(buildfieldname(fdi), value);
	}

	/**
	 * Diese Methode gibt den Wert des angeforderten Feldes zurück.
	 * @param fdi
	 * @return StringValue
	 * @throws NoSuchFieldException
	 */
	public String getValue(FeldDeskriptorInterface fdi) throws NoSuchFieldException {
		return (String) getValue(buildfieldname(fdi));
	}

	/**
	 * Diese Methode gibt aus, wie viele Instanzen das anforderte Feld (vom typ MEHR) besitzt.
	 * @param fdi
	 * @return int Anzahl
	 */
	public int getAnzahl(FeldDeskriptorInterface fdi) {
		int anzahl = 0;
		// Missing or non-Integer counters yield 0.
		String fieldname = buildfieldname(fdi) + DataRecord.ANZAHL_STR;
		Object value = null;
		try {
			value = getValue(fieldname);
		} catch (NoSuchFieldException e) {
			// duerfen wir an dieser Stelle ignorieren..
		}
		if (value != null && value instanceof Integer){
			anzahl = ((Integer)value).intValue();
		}
		return anzahl;
	}

	/**
	 * Baut aus der übergebenen Feldbeschreibung einen Fieldname in der Form Name1.Name2[1].Name3
	 * (hierbei ist Name2 ein Feld vom Typ MEHR)
	 * @param fdi
	 * @return Name1.Name2[1].Name3
	 */
	private String buildfieldname(FeldDeskriptorInterface fdi) {
		// Each level appends its own first index unchanged. Example: parent "UV" with index {1}
		// and child "GTST" without indices gives "UV[1].GTST". Descriptors must therefore use
		// zero-based indices to match the names written by AsciiRecordInitializer.
		String parentName = "";
		String myName = "";

		if (fdi.getVorgaenger() != null){
			parentName = buildfieldname(fdi.getVorgaenger());
		}

		if (fdi != null) {
			if (!"".equals(parentName)){
				myName = parentName + STRUKTURTRENNER_STR + fdi.getFeldNameTB();
			}else{
				myName = fdi.getFeldNameTB();
			}
		}

		int[] aktuelleIdx = fdi.getIndizes();

		// nur der erste Index wird verwendet
		if (aktuelleIdx != null){
			if (aktuelleIdx.length > 0){
				int idx = aktuelleIdx[0];
				myName += INDEXTRENNER_PREFIX_STR + idx + INDEXTRENNER_POSTFIX_STR;
			}
		}

		return myName;
	}

}

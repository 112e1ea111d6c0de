/*
 * Turns one fixed-width ASCII line into a DataRecord by walking a RecordDefinition's field list in
 * order and cutting consecutive substrings from a single running position. initializeDataRecord
 * drives the walk, and handleFieldDefinition reads single fields and recurses into structure
 * blocks. isStructurePresent decides whether an optional block is read at all, and
 * determineRecordCount decides how often; both use values already stored earlier in the same walk.
 * Length mismatches and failing conditions or counters become a DataFormatException tagged with
 * the constructor's satzkennzeichen, version and satzart and a numeric code (5, 10, 15, 20 or 25).
 */
package de.talnedex.uvkp.plausi.record.init;

import de.talnedex.uvkp.plausi.record.FieldCondition;
import de.talnedex.uvkp.plausi.record.FieldDefinition;
import de.talnedex.uvkp.plausi.record.RecordDefinition;
import de.talnedex.uvkp.plausi.record.RecordDefinitionFactory;
import de.talnedex.uvkp.plausi.record.SingleFieldDefinition;
import de.talnedex.uvkp.plausi.record.StructureFieldDefinition;
import de.talnedex.uvkp.plausi.runtime.DataFormatException;

/**
 * Klasse, um einen Datensatz aus einem ASCII-String anhand
 * einer Satzdefinition zu initialisieren.
 *
 */
public class AsciiRecordInitializer {

	/**
	 * These three values are only passed into each DataFormatException thrown here; they do not
	 * influence parsing.
	 */
	protected String satzkennzeichen;
	protected String version;
	protected String satzart;

	/**
	 * Konstruktor setzt Satzkennzeichen, Version und Satzart
	 *
	 */
	public AsciiRecordInitializer(String satzkennzeichen, String version,
			String satzart) {
		this.satzkennzeichen = satzkennzeichen;
		this.version = version;
		this.satzart = satzart;

	}

	/**
	 * bearbeitet ein FieldDefinition, indem es entweder die Teildefinition
	 * aus der Gesamtdefinition herausgesucht und anhand derer den korrespondierenden
	 * Teilstring aus dem AsciiDatensatz ausliest und ggfs. in das DataRecord schreibt oder,
	 * wenn die FieldDefinition ein StructureFieldDefinition ist, alle seine Teilfelder sukzessive
	 * abarbeitet
	 *
	 * @return Position im data String, bis zu der die (Sub-) FieldDefinitions verarbeitet wurden
	 */
	private int handleFieldDefinition(FieldDefinition fieldDef, int pos,
			String prefix, String dataRecordAsString, DataRecord dataRecord) throws DataFormatException {
		SingleFieldDefinition subFieldDef;
		StructureFieldDefinition subStructureFieldDef;
		// Starts at pos, so a single field ends at pos plus its length. Structures leave this
		// value unused and advance pos through recursion instead.
		int fieldEndIndex = pos;
		if (fieldDef instanceof SingleFieldDefinition) {
			subFieldDef = (SingleFieldDefinition) fieldDef;
			String fieldName = prefix + subFieldDef.getName();
			fieldEndIndex += subFieldDef.getLength();
			// Example: a 15-character field at pos 480 on a 490-character line needs end 495 and
			// fails here with code 20, before substring could throw
			// StringIndexOutOfBoundsException.
			if (fieldEndIndex > dataRecordAsString.length()) {
				String errMessage = "Datensatz zu kurz. Das Strukturfeld: " + fieldName
						+ " von " + pos + " bis " + fieldEndIndex
						+ " kann nicht ausgelesen werden. Länge des Datensatzes ist "
						+ dataRecordAsString.length() + ". "
						+ "Es ist ggf. das Strukturanzahlfeld zu korrigieren.";
				throw new DataFormatException(satzkennzeichen, version, satzart,
						20, fieldName,
						errMessage);
			}
			String fieldContent = dataRecordAsString.substring(pos,
					fieldEndIndex);
			// Stored as the raw substring including padding; no trimming or conversion by the
			// declared FieldType happens here.
			dataRecord.setValue(fieldName, fieldContent);
			pos = fieldEndIndex;
		} else if (fieldDef instanceof StructureFieldDefinition) {
			int recordCount;
			subStructureFieldDef = (StructureFieldDefinition) fieldDef;
			String subStructurePrefix = prefix + subStructureFieldDef.getName();
			// A block whose condition fails consumes no characters and gets no counter key, so
			// DataRecord.getAnzahl later reports 0 for it.
			if (isStructurePresent(subStructureFieldDef, dataRecord)) {
				recordCount = determineRecordCount(subStructureFieldDef,
						dataRecord);
				// Counts below 1 run no iteration. The loop counts from 1, but
				// calculateStructurePrefix writes the index zero-based, so i=1 at top level gives
				// the prefix "UV[0].". Each pass reads the whole block again from the current pos.
				for (int i = 1; i <= recordCount; i++) {
					String newPrefix = DataRecord.calculateStructurePrefix(
							prefix, subStructurePrefix, i);

					for (FieldDefinition subFieldDefinition : subStructureFieldDef
							.getFieldDefinitions()) {
						pos = handleFieldDefinition(subFieldDefinition, pos,
								newPrefix, dataRecordAsString, dataRecord);
					}
				}
				// Set after the loop, so the count is stored as an Integer (e.g. "UV#anzahl" = 2),
				// unlike the String values of ordinary fields.
				String counterFieldName = DataRecord
						.calculateStructureCounterFieldname(prefix,
								subStructurePrefix);
				dataRecord.setValue(counterFieldName, Integer.valueOf(recordCount));
			}
		}

		return pos;
	}

	/**
	 * Returns true for blocks without a condition. Otherwise it compares the reference field's
	 * current value, which must have been read earlier in the definition; if that value is still
	 * null, the block is skipped. Only the EQUAL operator can yield true.
	 */
	private boolean isStructurePresent(
			StructureFieldDefinition subStructureFieldDef, DataRecord dataRecord)
			throws DataFormatException {
		boolean result = false;
		FieldCondition strucCondition = subStructureFieldDef
				.getExistenceCondition();

		if (strucCondition != null) {
			try {
				String valueAsString = (String) dataRecord.getValue(strucCondition
						.getReferenceFieldName());

				if (valueAsString != null) {
					if (strucCondition.getCompareOperator() == FieldCondition.CompareOperator.EQUAL) {

						result = valueAsString.equals(strucCondition.getCompareValue());

					}
				}
			} catch (Exception e) {
				String errMessage = "Fehler beim Auswerten der Strukturbedingung. "
						+ "Das Strukturfeld: "
						+ strucCondition.getReferenceFieldName()
						+ " mit Vergleichsfunktion "
						+ strucCondition.getCompareOperator()
						+ " und Vergleichswert "
						+ strucCondition.getCompareValue()
						+ "." + " Es ist ggf. das Referenzfeld zu korrigieren.";
				// Any failure while reading or casting the reference value, such as a value that
				// is not a String, is reported as code 15.
				throw new DataFormatException(satzkennzeichen, version, satzart,
						15, strucCondition
								.getReferenceFieldName(), errMessage);

			}

		} else {
			result = true;
		}

		return result;
	}

	/**
	 * Defaults to one repetition when the block has no counter field (null or empty). Otherwise it
	 * parses the counter field's stored text. Non-numeric or null text gives code 5, and a
	 * NoSuchFieldException from the lookup gives code 10.
	 */
	private int determineRecordCount(
			StructureFieldDefinition subStructureFieldDef, DataRecord dataRecord)
			throws DataFormatException {
		int count = 1;
		String counterFieldName = subStructureFieldDef.getCounterFieldName();
		if (counterFieldName != null && !"".equals(counterFieldName)) {

			try {
				count = Integer.parseInt((String) dataRecord
						.getValue(counterFieldName));
			} catch (NumberFormatException e) {
				String errMessage = "Strukturfehler: Anzahlfeld "
						+ counterFieldName + " muss numerisch sein.";
				throw new DataFormatException(satzkennzeichen, version, satzart,
						5,
						counterFieldName, errMessage);
			} catch (NoSuchFieldException e) {
				String errMessage = "Strukturfehler: Anzahlfeld "
						+ counterFieldName + " kann nicht ermittelt werden.";
				throw new DataFormatException(satzkennzeichen, version, satzart,
						10,
						counterFieldName, errMessage);
			}
		}
		return count;
	}

	/**
	 * Parses the whole line from position 0 with an empty name prefix. A line that is too short
	 * fails inside the walk with code 20; characters left over after the last field fail below
	 * with code 25.
	 */
	public DataRecord initializeDataRecord(String dataRecordAsString, RecordDefinition recordDef)
			throws DataFormatException {
		int pos = 0;
		String emptyPrefix = "";

		DataRecord dataRecord = new DataRecord();

		for (FieldDefinition fieldDef : recordDef.getFieldDefinitions()) {
			pos = handleFieldDefinition(fieldDef, pos, emptyPrefix,
					dataRecordAsString, dataRecord);
		}

		// Example: a layout accounting for 612 characters applied to a 650-character line leaves
		// pos at 612 and is rejected, as the message notes, often because a counter field is too
		// small.
		if (pos != dataRecordAsString.length()){
			String errMessage = "Datensatz zu lang. Der Datensatz enthält am Ende der Struktur (Position: " + pos + ") noch weitere Zeichen. Datensatzlänge: " + dataRecordAsString.length() +
					". Es ist ggf. das Strukturanzahlfeld zu korrigieren.";
			throw new DataFormatException(satzkennzeichen, version, satzart, 25, null, errMessage);
		}
		return dataRecord;
	}

	/**
	 * nur fuer Testzwecke
	 *
	 */
	public static void main(String[] args) {
		AsciiRecordInitializer initializer = new AsciiRecordInitializer("DSLN",
				"01", "DSLN_01");

			String dataRecordAsString = "DSLNUVELN13579024       95783331       0100012011030414151611111111223344556677889900N00"
					+ "Dies ist ein Reservefeld Dies ist ein Reservefeld Dies ist ein Reservefeld Dies ist ein Reservefeld."
					+ "abc1234abcd1234diesIstDatensatzIdDiesistDatensaVORGANGSIDdiesIstVORGANGSIDdiesINDies ist ein Reservefeld Dies is1"
					+ "Dies ist ein Reservefeld Dies ist ein Reservefeld Dies ist ein Reservefeld Dies ist ein Reservefeld."
					+ "44679001       7641894531024685231298455105201675395120       12345678       JUV01   0000430144679001       GT475611753001164822615998561044356123987456DBAPS"
					+ "Paul Beispielmann             "
					+ "012345678901        "
					+ "0123456789012       "
					+ "paul!:-)beispiel@s\u00fc\u00dfware.example                                      "
					+ "Beispiel-Tr\u00e4ger-Namen         Musterbestandteil             Testnamensbestandteil         8865320225Musterort                         Bauernbr\u00f6tchenstra\u00dfe             3475b    ";

				DataRecord dataRec;
		try {
			// Parses the sample against the DSLN_01 definition and prints all fields sorted by
			// name; any exception is printed rather than rethrown.
			dataRec = initializer.initializeDataRecord(dataRecordAsString, RecordDefinitionFactory.getRecordDefinition("DSLN_01"));
			dataRec.debugMap();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public String getSatzkennzeichen() {
		return satzkennzeichen;
	}

}

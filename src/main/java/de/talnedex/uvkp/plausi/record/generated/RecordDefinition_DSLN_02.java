/*
 * Builds the fixed-width layout of the DSLN_02 record as an ordered list of field definitions.
 * AsciiRecordInitializer consumes this list left to right, so the list order fixes every character
 * offset. The layout is a 494-character header of single fields, then a block UV repeated as often
 * as the header field ANUV says, then an optional block AN that is read only when MMDBAP holds
 * "J". Parsed values land in one flat DataRecord map under names such as "KE", "UV[0].GTST" and
 * "AN[0].ORT", plus a "#anzahl" key for each structure that was read.
 */
package de.talnedex.uvkp.plausi.record.generated;

import de.talnedex.uvkp.plausi.record.FieldCondition;
import de.talnedex.uvkp.plausi.record.RecordDefinition;
import de.talnedex.uvkp.plausi.record.SingleFieldDefinition;
import de.talnedex.uvkp.plausi.record.SingleFieldDefinition.FieldType;
import de.talnedex.uvkp.plausi.record.StructureFieldDefinition;

public class RecordDefinition_DSLN_02 extends RecordDefinition {

	/**
	 * Legt die Felddefinitionen des Datensatzes DSLN_02 an.
	 *
	 */
	public RecordDefinition_DSLN_02() {

		// Offsets follow from the running sum of the lengths: KE occupies characters 0–3, VF 4–8
		// and ABSN 9–23. Inserting, removing or resizing any entry shifts every field after it.
		addFieldDefinition(new SingleFieldDefinition("KE", FieldType.STRING, 4));
		addFieldDefinition(new SingleFieldDefinition("VF", FieldType.STRING, 5));
		addFieldDefinition(new SingleFieldDefinition("ABSN", FieldType.STRING, 15));
		addFieldDefinition(new SingleFieldDefinition("EPNR", FieldType.STRING, 15));
		addFieldDefinition(new SingleFieldDefinition("VERNRLN", FieldType.INTEGER, 2));
		addFieldDefinition(new SingleFieldDefinition("NEVERNR", FieldType.STRING, 2));
		addFieldDefinition(new SingleFieldDefinition("VERNRDSLN", FieldType.STRING, 2));
		addFieldDefinition(new SingleFieldDefinition("ED", FieldType.STRING, 20));
		addFieldDefinition(new SingleFieldDefinition("INTERN", FieldType.INTEGER, 20));
		addFieldDefinition(new SingleFieldDefinition("MMFU", FieldType.STRING, 1));
		addFieldDefinition(new SingleFieldDefinition("FEKZ", FieldType.INTEGER, 1));
		addFieldDefinition(new SingleFieldDefinition("FEAN", FieldType.INTEGER, 1));
		// Reserve fields are read and stored like any other field; dropping one would shift every
		// later field by its length.
		addFieldDefinition(new SingleFieldDefinition("RESERVE1", FieldType.STRING, 100));
		addFieldDefinition(new SingleFieldDefinition("PRODID", FieldType.STRING, 7));
		addFieldDefinition(new SingleFieldDefinition("MODID", FieldType.STRING, 8));
		addFieldDefinition(new SingleFieldDefinition("DSID", FieldType.STRING, 32));
		addFieldDefinition(new SingleFieldDefinition("VOID", FieldType.STRING, 32));
		addFieldDefinition(new SingleFieldDefinition("KENNZST", FieldType.STRING, 1));
		addFieldDefinition(new SingleFieldDefinition("RESERVE2", FieldType.STRING, 32));
		addFieldDefinition(new SingleFieldDefinition("MMUEB", FieldType.INTEGER, 1));
		addFieldDefinition(new SingleFieldDefinition("RESERVE3", FieldType.STRING, 69));
		addFieldDefinition(new SingleFieldDefinition("UNRS", FieldType.STRING, 15));
		addFieldDefinition(new SingleFieldDefinition("ZRVON", FieldType.STRING, 8));
		addFieldDefinition(new SingleFieldDefinition("ZRBIS", FieldType.STRING, 8));
		addFieldDefinition(new SingleFieldDefinition("BBNRUV", FieldType.STRING, 15));
		addFieldDefinition(new SingleFieldDefinition("MNR", FieldType.STRING, 20));
		addFieldDefinition(new SingleFieldDefinition("PIN", FieldType.INTEGER, 5));
		addFieldDefinition(new SingleFieldDefinition("LFDNR", FieldType.INTEGER, 3));
		addFieldDefinition(new SingleFieldDefinition("MJAHR", FieldType.INTEGER, 4));
		addFieldDefinition(new SingleFieldDefinition("BBNRLB", FieldType.STRING, 15));
		addFieldDefinition(new SingleFieldDefinition("BBNRAS", FieldType.STRING, 15));
		// MMDBAP is the reference field of the AN block's existence condition below. It must stay
		// ahead of that block, because the condition is evaluated against values already read.
		addFieldDefinition(new SingleFieldDefinition("MMDBAP", FieldType.STRING, 1));
		addFieldDefinition(new SingleFieldDefinition("MDGRUND", FieldType.STRING, 4));
		addFieldDefinition(new SingleFieldDefinition("UVGRUND", FieldType.STRING, 3));
		addFieldDefinition(new SingleFieldDefinition("ANZVERS", FieldType.INTEGER, 6));
		// ANUV is the last header field and ends at offset 494. Its two characters are parsed with
		// Integer.parseInt as the UV repetition count, so "02" works while " 2" or blanks fail
		// with a format error.
		addFieldDefinition(new SingleFieldDefinition("ANUV", FieldType.INTEGER, 2));
		StructureFieldDefinition strucFieldDef;
			// Each UV repetition is 59 characters (15+8+15+15+6). With ANUV "02" the block spans
			// offsets 494–611 and yields the keys UV[0].BBNRGT through UV[1].ANZVERSGTST.
			strucFieldDef = new StructureFieldDefinition();
			strucFieldDef.setName("UV");
			strucFieldDef.setCounterFieldName("ANUV");
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("BBNRGT", FieldType.STRING, 15));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("GTST", FieldType.STRING, 8));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("UVEGSUMM", FieldType.INTEGER, 15));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("ARBSTDSUMM", FieldType.STRING, 15));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("ANZVERSGTST", FieldType.INTEGER, 6));
		addFieldDefinition(strucFieldDef);
		strucFieldDef = new StructureFieldDefinition();
		strucFieldDef.setName("AN");
		// An empty counter name makes the initializer read AN exactly once when its condition
		// holds.
		strucFieldDef.setCounterFieldName("");
		// The comparison is an exact string match, so "j" or a blank leaves AN out entirely: no AN
		// keys and no AN#anzahl are written.
		strucFieldDef.setExistenceCondition(new FieldCondition("MMDBAP", FieldCondition.CompareOperator.EQUAL, "J"));
			// This KE is stored as AN[0].KE, so it does not overwrite the header field KE.
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("KE", FieldType.STRING, 4));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("ANRAP", FieldType.STRING, 1));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("NAMEAP", FieldType.STRING, 30));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("TELAP", FieldType.STRING, 20));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("FAXAP", FieldType.STRING, 20));
			// AN totals 321 characters. With ANUV "02", a complete DSLN_02 line is 933 characters
			// with AN and 612 without; any other length is rejected.
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("EMAILAP", FieldType.STRING, 70));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("NAME1", FieldType.STRING, 30));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("NAME2", FieldType.STRING, 30));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("NAME3", FieldType.STRING, 30));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("PLZ", FieldType.STRING, 10));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("ORT", FieldType.STRING, 34));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("STR", FieldType.STRING, 33));
			strucFieldDef.addFieldDefinition(new SingleFieldDefinition("NR", FieldType.STRING, 9));
		addFieldDefinition(strucFieldDef);
	}

	@Override
	public String getType() {
		return "DSLN_02";
	}
}

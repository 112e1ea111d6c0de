/*
 * Declares the layout of records of type DSLN_01 through ordered calls to the inherited
 * addFieldDefinition. The constructor registers 33 single fields, then a repeating group UV tied
 * to the counter field ANUV, then the AN block, which depends on MMDBAP. Both counter and
 * condition refer to fields by string name, so those fields have to be registered before the
 * structures that use them. getType returns the constant identifier, and the whole layout is built
 * when an instance is constructed.
 */
package de.talnedex.uvkp.plausi.record.generated;

import de.talnedex.uvkp.plausi.record.FieldCondition;
import de.talnedex.uvkp.plausi.record.RecordDefinition;
import de.talnedex.uvkp.plausi.record.SingleFieldDefinition;
import de.talnedex.uvkp.plausi.record.StructureFieldDefinition;

/**
 * Holds no state of its own; the layout exists only in the constructor's registration calls.
 */
public class RecordDefinition_DSLN_01 extends RecordDefinition {
  
  /**
   * Returns a constant identifier, the same for every instance.
   */
  @Override
  public String getType() {
    return "DSLN_01"; // NOI18N
  }

  /**
   * The order of these calls is the order the base receives the fields, so ANUV and MMDBAP come
   * before the structures that name them.
   */
  public RecordDefinition_DSLN_01() {
    addFieldDefinition(new SingleFieldDefinition("KE", SingleFieldDefinition.FieldType.STRING, 4));
    addFieldDefinition(new SingleFieldDefinition("VF", SingleFieldDefinition.FieldType.STRING, 5));
    addFieldDefinition(new SingleFieldDefinition("ABSN", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("EPNR", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("VERNRLN", SingleFieldDefinition.FieldType.INTEGER, 2));
    addFieldDefinition(new SingleFieldDefinition("NEVERNR", SingleFieldDefinition.FieldType.INTEGER, 2));
    addFieldDefinition(new SingleFieldDefinition("VERNRDSLN", SingleFieldDefinition.FieldType.INTEGER, 2));
    addFieldDefinition(new SingleFieldDefinition("ED", SingleFieldDefinition.FieldType.STRING, 20));
    // INTERN is an INTEGER with length 20, registered between ED and MMFU.
    addFieldDefinition(new SingleFieldDefinition("INTERN", SingleFieldDefinition.FieldType.INTEGER, 20));
    addFieldDefinition(new SingleFieldDefinition("MMFU", SingleFieldDefinition.FieldType.STRING, 1));
    addFieldDefinition(new SingleFieldDefinition("FEKZ", SingleFieldDefinition.FieldType.INTEGER, 1));
    addFieldDefinition(new SingleFieldDefinition("FEAN", SingleFieldDefinition.FieldType.INTEGER, 1));
    addFieldDefinition(new SingleFieldDefinition("RESERVE1", SingleFieldDefinition.FieldType.STRING, 100));
    addFieldDefinition(new SingleFieldDefinition("PRODID", SingleFieldDefinition.FieldType.STRING, 7));
    addFieldDefinition(new SingleFieldDefinition("MODID", SingleFieldDefinition.FieldType.STRING, 8));
    addFieldDefinition(new SingleFieldDefinition("DSID", SingleFieldDefinition.FieldType.STRING, 32));
    addFieldDefinition(new SingleFieldDefinition("VOID", SingleFieldDefinition.FieldType.STRING, 32));
    addFieldDefinition(new SingleFieldDefinition("KENNZST", SingleFieldDefinition.FieldType.STRING, 1));
    addFieldDefinition(new SingleFieldDefinition("RESERVE2", SingleFieldDefinition.FieldType.STRING, 32));
    addFieldDefinition(new SingleFieldDefinition("MMUEB", SingleFieldDefinition.FieldType.INTEGER, 1));
    addFieldDefinition(new SingleFieldDefinition("RESERVE3", SingleFieldDefinition.FieldType.STRING, 100));
    addFieldDefinition(new SingleFieldDefinition("BBNRUV", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("MNR", SingleFieldDefinition.FieldType.STRING, 20));
    addFieldDefinition(new SingleFieldDefinition("PIN", SingleFieldDefinition.FieldType.INTEGER, 5));
    addFieldDefinition(new SingleFieldDefinition("LFDNR", SingleFieldDefinition.FieldType.INTEGER, 3));
    addFieldDefinition(new SingleFieldDefinition("MJAHR", SingleFieldDefinition.FieldType.INTEGER, 4));
    addFieldDefinition(new SingleFieldDefinition("BBNRLB", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("BBNRAS", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("MMDBAP", SingleFieldDefinition.FieldType.STRING, 1));
    // MDGRUND, UVGRUND and ANZVERS come after MMDBAP, so the single fields run on past the reason
    // field that closes the DSAS layouts.
    addFieldDefinition(new SingleFieldDefinition("MDGRUND", SingleFieldDefinition.FieldType.STRING, 4));
    addFieldDefinition(new SingleFieldDefinition("UVGRUND", SingleFieldDefinition.FieldType.STRING, 3));
    addFieldDefinition(new SingleFieldDefinition("ANZVERS", SingleFieldDefinition.FieldType.INTEGER, 6));
    // ANUV is the last single field and sits directly before the UV group that names it as
    // counter. The 33 fixed lengths total 494.
    addFieldDefinition(new SingleFieldDefinition("ANUV", SingleFieldDefinition.FieldType.INTEGER, 2));

    // Wiederholgruppe UV, Anzahl steht in ANUV
    StructureFieldDefinition structureField = new StructureFieldDefinition();
      structureField.setName("UV");
      // The counter is named by a string literal, so this literal must follow any rename of ANUV.
      // UV sets no existence condition.
      structureField.setCounterFieldName("ANUV");
      structureField.addFieldDefinition(new SingleFieldDefinition("BBNRGT", SingleFieldDefinition.FieldType.STRING, 15));
      structureField.addFieldDefinition(new SingleFieldDefinition("GTST", SingleFieldDefinition.FieldType.STRING, 8));
      // UVEGSUMM and ARBSTDSUMM are INTEGER fields of length 15. One repetition declares 15 + 8 +
      // 15 + 15 + 6 = 59 characters, so three repetitions account for 177.
      structureField.addFieldDefinition(new SingleFieldDefinition("UVEGSUMM", SingleFieldDefinition.FieldType.INTEGER, 15));
      structureField.addFieldDefinition(new SingleFieldDefinition("ARBSTDSUMM", SingleFieldDefinition.FieldType.INTEGER, 15));
      structureField.addFieldDefinition(new SingleFieldDefinition("ANZVERSGTST", SingleFieldDefinition.FieldType.INTEGER, 6));

    // Registered before AN, so UV precedes AN in the sequence the base receives.
    addFieldDefinition(structureField);

    // Block AN, nur vorhanden wenn MMDBAP = "J"
    structureField = new StructureFieldDefinition();
      structureField.setName("AN");
      structureField.setCounterFieldName("");
      // The condition names MMDBAP by a string literal and compares it with "J" using EQUAL.
      structureField.setExistenceCondition(new FieldCondition("MMDBAP", FieldCondition.CompareOperator.EQUAL, "J"));
      // The AN fields total 321. A record with n UV repetitions and AN present declares 494 + 59 ×
      // n + 321 characters, for example 992 when n is 3.
      structureField.addFieldDefinition(new SingleFieldDefinition("KE", SingleFieldDefinition.FieldType.STRING, 4));
      structureField.addFieldDefinition(new SingleFieldDefinition("ANRAP", SingleFieldDefinition.FieldType.STRING, 1));
      structureField.addFieldDefinition(new SingleFieldDefinition("NAMEAP", SingleFieldDefinition.FieldType.STRING, 30));
      structureField.addFieldDefinition(new SingleFieldDefinition("TELAP", SingleFieldDefinition.FieldType.STRING, 20));
      structureField.addFieldDefinition(new SingleFieldDefinition("FAXAP", SingleFieldDefinition.FieldType.STRING, 20));
      structureField.addFieldDefinition(new SingleFieldDefinition("EMAILAP", SingleFieldDefinition.FieldType.STRING, 70));
      structureField.addFieldDefinition(new SingleFieldDefinition("NAME1", SingleFieldDefinition.FieldType.STRING, 30));
      structureField.addFieldDefinition(new SingleFieldDefinition("NAME2", SingleFieldDefinition.FieldType.STRING, 30));
      structureField.addFieldDefinition(new SingleFieldDefinition("NAME3", SingleFieldDefinition.FieldType.STRING, 30));
      structureField.addFieldDefinition(new SingleFieldDefinition("PLZ", SingleFieldDefinition.FieldType.STRING, 10));
      structureField.addFieldDefinition(new SingleFieldDefinition("ORT", SingleFieldDefinition.FieldType.STRING, 34));
      structureField.addFieldDefinition(new SingleFieldDefinition("STR", SingleFieldDefinition.FieldType.STRING, 33));
      structureField.addFieldDefinition(new SingleFieldDefinition("NR", SingleFieldDefinition.FieldType.STRING, 9));

    // Registered last, so AN follows the UV group in the final sequence.
    addFieldDefinition(structureField);
  }
  
}

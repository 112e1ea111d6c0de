/*
 * Declares the field layout of records of type DSAS_01 by registering an ordered list of field
 * definitions through the inherited addFieldDefinition. The constructor first adds 29 single
 * fields, each typed STRING or INTEGER with a fixed length. It then adds one nested structure, AN,
 * whose existence condition tests the value of the earlier field MMDBAP. getType supplies the
 * constant identifier for this layout. All setup happens in the constructor, so every new instance
 * already carries the complete list.
 */
package de.talnedex.uvkp.plausi.record.generated;

import de.talnedex.uvkp.plausi.record.FieldCondition;
import de.talnedex.uvkp.plausi.record.RecordDefinition;
import de.talnedex.uvkp.plausi.record.SingleFieldDefinition;
import de.talnedex.uvkp.plausi.record.StructureFieldDefinition;

/**
 * Declares no fields of its own; the layout exists only as the calls this class makes to the
 * inherited addFieldDefinition.
 */
public class RecordDefinition_DSAS_01 extends RecordDefinition {
  
  /**
   * Returns a constant, so every instance reports the same type no matter what was registered.
   */
  @Override
  public String getType() {
    return "DSAS_01"; // NOI18N
  }

  /**
   * The calls run top to bottom, so the base receives the fields in exactly this sequence, with
   * MMDBAP registered before the AN block whose condition names it.
   */
  public RecordDefinition_DSAS_01() {
    // The declared lengths of the 29 fixed fields add up to 463; the three reserve fields alone
    // take 100 + 32 + 100 = 232 of them.
    addFieldDefinition(new SingleFieldDefinition("KE", SingleFieldDefinition.FieldType.STRING, 4));
    addFieldDefinition(new SingleFieldDefinition("VF", SingleFieldDefinition.FieldType.STRING, 5));
    addFieldDefinition(new SingleFieldDefinition("ABSN", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("EPNR", SingleFieldDefinition.FieldType.STRING, 15));
    // VERNRAS, NEVERNR and VERNRDSAS are each INTEGER with length 2.
    addFieldDefinition(new SingleFieldDefinition("VERNRAS", SingleFieldDefinition.FieldType.INTEGER, 2));
    addFieldDefinition(new SingleFieldDefinition("NEVERNR", SingleFieldDefinition.FieldType.INTEGER, 2));
    addFieldDefinition(new SingleFieldDefinition("VERNRDSAS", SingleFieldDefinition.FieldType.INTEGER, 2));
    addFieldDefinition(new SingleFieldDefinition("ED", SingleFieldDefinition.FieldType.STRING, 20));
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
    // A one-character STRING; the AN block below compares it with "J", so it has to stay
    // registered ahead of that block.
    addFieldDefinition(new SingleFieldDefinition("MMDBAP", SingleFieldDefinition.FieldType.STRING, 1));
    addFieldDefinition(new SingleFieldDefinition("AFGRUND", SingleFieldDefinition.FieldType.STRING, 4));

    // Block AN, nur vorhanden wenn MMDBAP = "J"
    StructureFieldDefinition structureField = new StructureFieldDefinition();
      structureField.setName("AN");
      structureField.setCounterFieldName("");
      // The condition names MMDBAP by a string literal, so renaming that field above without
      // changing this literal breaks the link.
      structureField.setExistenceCondition(new FieldCondition("MMDBAP", FieldCondition.CompareOperator.EQUAL, "J"));
      // The nested lengths total 321 (4 + 1 + 30 + 20 + 20 + 70 + 3 × 30 + 10 + 34 + 33 + 9),
      // which together with the fixed part gives 784 when AN is present.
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

    // Added last, after all its own fields are set, so the block follows AFGRUND in the registered
    // sequence.
    addFieldDefinition(structureField);
  }
  
}

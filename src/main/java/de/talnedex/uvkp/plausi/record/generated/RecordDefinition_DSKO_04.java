/*
 * Declares the layout of records of type DSKO_04 as 24 single fields registered in order through
 * the inherited addFieldDefinition. There is no nested structure and no existence condition, so
 * every field is unconditional. getType returns the constant identifier.
 */
package de.talnedex.uvkp.plausi.record.generated;

import de.talnedex.uvkp.plausi.record.RecordDefinition;
import de.talnedex.uvkp.plausi.record.SingleFieldDefinition;

/**
 * Keeps no state; all layout information is passed to the base in the constructor.
 */
public class RecordDefinition_DSKO_04 extends RecordDefinition {
  
  /**
   * Returns a constant identifier, the same for every instance.
   */
  @Override
  public String getType() {
    return "DSKO_04"; // NOI18N
  }

  /**
   * Registration follows the written order, so moving a line changes the sequence the base
   * receives.
   */
  public RecordDefinition_DSKO_04() {
    addFieldDefinition(new SingleFieldDefinition("KE", SingleFieldDefinition.FieldType.STRING, 4));
    addFieldDefinition(new SingleFieldDefinition("VF", SingleFieldDefinition.FieldType.STRING, 5));
    addFieldDefinition(new SingleFieldDefinition("ABSN", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("EPNR", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("VERNR", SingleFieldDefinition.FieldType.INTEGER, 2));
    addFieldDefinition(new SingleFieldDefinition("ED", SingleFieldDefinition.FieldType.STRING, 20));
    addFieldDefinition(new SingleFieldDefinition("FEKZ", SingleFieldDefinition.FieldType.INTEGER, 1));
    addFieldDefinition(new SingleFieldDefinition("FEAN", SingleFieldDefinition.FieldType.INTEGER, 1));
    addFieldDefinition(new SingleFieldDefinition("ABSNER", SingleFieldDefinition.FieldType.STRING, 15));
    addFieldDefinition(new SingleFieldDefinition("PRODID", SingleFieldDefinition.FieldType.STRING, 7));
    addFieldDefinition(new SingleFieldDefinition("MODID", SingleFieldDefinition.FieldType.STRING, 8));
    // Name and address fields sit directly in the record with no condition. NAME1 through NR total
    // 3 × 30 + 10 + 34 + 33 + 9 = 176.
    addFieldDefinition(new SingleFieldDefinition("NAME1", SingleFieldDefinition.FieldType.STRING, 30));
    addFieldDefinition(new SingleFieldDefinition("NAME2", SingleFieldDefinition.FieldType.STRING, 30));
    addFieldDefinition(new SingleFieldDefinition("NAME3", SingleFieldDefinition.FieldType.STRING, 30));
    addFieldDefinition(new SingleFieldDefinition("PLZ", SingleFieldDefinition.FieldType.STRING, 10));
    addFieldDefinition(new SingleFieldDefinition("ORT", SingleFieldDefinition.FieldType.STRING, 34));
    addFieldDefinition(new SingleFieldDefinition("STR", SingleFieldDefinition.FieldType.STRING, 33));
    addFieldDefinition(new SingleFieldDefinition("NR", SingleFieldDefinition.FieldType.STRING, 9));
    // The contact fields ANRAP through EMAILAP take 1 + 30 + 20 + 20 + 70 = 141 and are likewise
    // unconditional.
    addFieldDefinition(new SingleFieldDefinition("ANRAP", SingleFieldDefinition.FieldType.STRING, 1));
    addFieldDefinition(new SingleFieldDefinition("NAMEAP", SingleFieldDefinition.FieldType.STRING, 30));
    addFieldDefinition(new SingleFieldDefinition("TELAP", SingleFieldDefinition.FieldType.STRING, 20));
    addFieldDefinition(new SingleFieldDefinition("FAXAP", SingleFieldDefinition.FieldType.STRING, 20));
    addFieldDefinition(new SingleFieldDefinition("EMAILAP", SingleFieldDefinition.FieldType.STRING, 70));
    // RESERVE closes the list, and the 24 declared lengths sum to 415.
    addFieldDefinition(new SingleFieldDefinition("RESERVE", SingleFieldDefinition.FieldType.STRING, 5));
  }
  
}

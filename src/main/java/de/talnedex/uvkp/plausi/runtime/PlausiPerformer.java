package de.talnedex.uvkp.plausi.runtime;

import de.statspez.pleditor.generator.masken.DatumMaskenParser;
import de.statspez.pleditor.generator.runtime.plausi.FeldDeskriptorInterface;
import de.statspez.pleditor.generator.runtime.plausi.PlausiFactory;
import de.statspez.pleditor.generator.runtime.plausi.PlausiFehler;
import de.statspez.pleditor.generator.runtime.plausi.PlausiInterface;
import de.statspez.pleditor.generator.runtime.plausi.PlausiKontext;
import de.talnedex.uvkp.plausi.PlausiError;
import de.talnedex.uvkp.plausi.PlausiResult;
import de.talnedex.uvkp.plausi.record.RecordDefinition;
import de.talnedex.uvkp.plausi.record.RecordDefinitionFactory;
import de.talnedex.uvkp.plausi.record.RecordDefinitionNotFoundException;
import de.talnedex.uvkp.plausi.record.init.AsciiRecordInitializer;
import de.talnedex.uvkp.plausi.record.init.DataRecord;
import de.talnedex.uvkp.plausi.record.init.DataSetWrapper;

/**
 * Fuehrt die Plausibilisierung fuer einen einzelnen zu pruefenden Datensatz aus.
 */
public class PlausiPerformer {

   /** Vorgabewert fuer den Parameter Zeichencodierung. */
   public static final String DEFAULT_ENCODING = new String("ISO-8859-1");
   /** Vorgabewert für Meldejahr-Schalttag innerhalb im Format 'mmtt'. */
   private static final String DEFAULT_MELDEJAHR_SCHALTTAG = new String("1031");

   /** Schalttag für Plausis Typ DSLN und DSAS im Format 'mmtt'. */
   private String ipMeldejahrSchalttag = null;

   /**
    * Konstruktor.
    * @param ipMeldejahrSchalttag Schalttag für Plausis Typ DSLN und DSAS im Format 'mmtt'.
    */
   public PlausiPerformer(String ipMeldejahrSchalttag) {
      // Null is allowed here and means the default Schalttag is used in createPlausiKontext.
      this.ipMeldejahrSchalttag = ipMeldejahrSchalttag;
   }

   /**
    * Initialisiert den Datensatz.
    * @param expectedKennzeichen
    *           Das Satzkennzeichen, das im Satz an der Position 0 stehen muss.
    * @param datensatz
    *           Der zu pruefende Datensatz.
    * @return DataSetWrapper mit dem initialisierten Datensatz.
    * @throws DataFormatException
    *            Inhaltliche Fehler im Datensatz.
    */
   protected DataSetWrapper initDataSet(String expectedKennzeichen, String datensatz)
         throws DataFormatException {
      // Satzkennzeichen und Version ermitteln und pruefen
      String satzkennung = null;
      String version = null;
      boolean validateKENNUNG = false;
      // If a Kennzeichen is expected, it is used as is and only checked with startsWith. It is not
      // read from the record. An expected value other than DSLN, DSAS or DSKO still fails the
      // check at the known-Kennzeichen test.
      if (null != expectedKennzeichen) {
         validateKENNUNG = true;
         satzkennung = expectedKennzeichen;
      }
      if (!validateKENNUNG) {
         // Satzkennzeichen ermitteln
         if (null != datensatz && datensatz.length() >= 4) {
            // From here on, datensatz is non-null in both branches, because every null path has
            // already thrown. The later length() calls rely on this.
            satzkennung = datensatz.substring(0, 4);
         } else {
            throw new DataFormatException("LEER", "", "LEER", 20, null, "Der Datensatz ist zu kurz. Es kann keine Satzkennung ermittelt werden.");
         }
      } else {
         // Satzkennzeichen pruefen ("DSLN" , "DSAS", "DSKO").
         if (null != datensatz && datensatz.startsWith(expectedKennzeichen)) {
            // Satzkennzeichen entspricht dem erwarteten, es reicht, dieses nur einmal ins Ergebnis zu uebernehmen.
         } else {
            // Type 35 is mapped to the record-specific "KENNUNG ungleich ..." code in
            // handleDataFormatException.
            throw new DataFormatException(expectedKennzeichen, "", expectedKennzeichen, 35, null, "Zulässig ist nur der Wert \"" + expectedKennzeichen + "\".");
         }
      }

      // von den Satzkennzeichen bekannt?
      if (!("DSLN".equals(satzkennung) || "DSAS".equals(satzkennung) || "DSKO".equals(satzkennung))) {
         // Der Datensatz mit dem uebergebenen Satzkennzeichen ist unbekannt.
         throw new DataFormatException(satzkennung, "", satzkennung, 40, null, "Der Datensatz mit dem Kennzeichen " + satzkennung + " ist unbekannt.");
      }

      // Satzkennzeichen ist bekannt. Nun Version ermitteln.
      if ("DSKO".equals(satzkennung)) {
         // A length of at least 41 is needed for substring(39, 41). The version is the characters
         // at 1-based positions 40 and 41.
         if (datensatz.length() >= 41) {
            version = datensatz.substring(39, 41);
            // Da kann etwas beliebiges drinstehen. Deshalb Plausi nötig
            try {
               // The numeric check runs before the known-version check. A non-numeric version
               // therefore reports type 45, not 50.
               Integer.parseInt(version);
            } catch (NumberFormatException e) {
               throw new DataFormatException(satzkennung, version, satzkennung, 45, null, "Die Version ist nicht numerisch.");
            }

            // von den Versionen aktuell nur 04 bekannt!
            if (!("04".equals(version))) {
               // Die Version ist nicht bekannt.
               throw new DataFormatException(satzkennung, version, satzkennung, 50, null, "Die Version ist unbekannt.");
            }

         } else {
            // Der Datensatz ist zu kurz. Es kann keine Version ermittelt werden.
            throw new DataFormatException(satzkennung, "", satzkennung, 20, null, "Der Datensatz ist zu kurz. Es kann keine Version ermittelt werden.");
         }

      } else {
         if (datensatz.length() >= 41) {
            version = datensatz.substring(39, 41);
            // Da kann etwas beliebiges drinstehen. Deshalb Plausi nötig
            try {
               Integer.parseInt(version);
            } catch (NumberFormatException e) {
               throw new DataFormatException(satzkennung, version, satzkennung, 45, null, "Die Version ist nicht numerisch.");
            }

            // von den Versionen aktuell 01 und 02 bekannt!
            if (null != satzkennung) {
               if ("DSLN".equals(satzkennung)) {
                  if (!("01".equals(version)) && !("02".equals(version))) {
                     // Die Version ist nicht bekannt.
                     throw new DataFormatException(satzkennung, version, satzkennung, 50, null, "Die Version ist unbekannt.");
                  }
                  // MM-ANSPRECHPARTNER abfragen
                  check_MMDBAP(datensatz, 479, satzkennung, version);

               } else if ("DSAS".equals(satzkennung)) {
                  if (!("01".equals(version)) && !("02".equals(version))) {
                     // Die Version ist nicht bekannt.
                     throw new DataFormatException(satzkennung, version, satzkennung, 50, null, "Die Version ist unbekannt.");
                  }
                  // MM-ANSPRECHPARTNER abfragen
                  check_MMDBAP(datensatz, 459, satzkennung, version);
               }
            }
         } else {
            // Der Datensatz ist zu kurz. Es kann keine Version ermittelt werden.
            throw new DataFormatException(satzkennung, "", satzkennung, 20, null, "Der Datensatz ist zu kurz. Es kann keine Version ermittelt werden.");
         }
      }

      // The plausi type combines Kennzeichen and version, for example "DSLN_02". It selects both
      // the record definition and the plausi implementation.
      String plausiType = satzkennung + "_" + version;

      try {
         // Datensatzbeschreibungen initialisieren
         RecordDefinition recordDef = RecordDefinitionFactory.getRecordDefinition(plausiType);

         // Initialiser fuer den Typ erzeugen
         AsciiRecordInitializer initializer = new AsciiRecordInitializer(satzkennung, version, plausiType);

         // Datensatz initialisieren
         DataRecord eingabesatz = initializer.initializeDataRecord(datensatz, recordDef);

         // doPlausi(DataSetWrapper) reads Kennzeichen, version and plausi type from the wrapper,
         // so all three must be set before it is returned.
         DataSetWrapper wrapperObj = new DataSetWrapper(eingabesatz);
         // Satzkennzeichen, Versions-Nummer und Satzart in das Wrapper-Objekt in alle Faellen eintragen
         wrapperObj.setSatzkennzeichen(satzkennung);
         wrapperObj.setVersion(version);
         wrapperObj.setPlausiType(plausiType);

         return wrapperObj;

      } catch (RecordDefinitionNotFoundException e) {
         // Type 40 makes handleDataFormatException report this error with error type 4.
         throw new DataFormatException(satzkennung, version, plausiType, 40, null, "Der Datensatz mit dem Kennzeichen und Version " + plausiType + " ist unbekannt.", e);
      }

   }

   /**
    * Führt die Plausibilisierung in einem Datensatz aus.
    * @param satzkennzeichenParam
    *          Satzkennzeichen des Satzes, dass bekannt sein kann (statischer Aufruf).
    * @param datensatz
    *          Der zu pruefende Datensatz.
    * @return Das Ergebnis der Plausibilisierung.
    */
   public PlausiResult doPlausi(String satzkennzeichenParam, String datensatz) {
      // PLAUSI AUSFUEHREN
      PlausiResult result = null;

      try {
         // The public entry point never throws DataFormatException. Every such error becomes a
         // result holding a single error.
         DataSetWrapper wrapperObj = initDataSet(satzkennzeichenParam, datensatz);
         result = doPlausi(wrapperObj);
      } catch (DataFormatException e) {
         // Fehler bei der Datensatzverarbeitung.
         result = new DefaultPlausiResult(e.getSatzkennzeichen(), e.getVersion(), e.getSatzart());
         handleDataFormatException((DefaultPlausiResult) result, e);
      }
      return result;
   }

   /**
    * Führt die Plausibilisierung in einem Datensatz aus.
    * @param wrapperObj
    *          Wrapper-Objekt mit dem initialisierten Datensatz.
    * @return Das Ergebnis der Plausibilisierung.
    */
   protected PlausiResult doPlausi(DataSetWrapper wrapperObj) {

      DefaultPlausiResult result = new DefaultPlausiResult(wrapperObj.getSatzkennzeichen(), wrapperObj.getVersion(), wrapperObj.getPlausiType());

      String plausiType = wrapperObj.getPlausiType();

      // createPlausi may return null. That case is reported as SYST001 with error type 4 in the
      // else branch.
      PlausiInterface plausiImpl = new PlausiFactory().createPlausi(plausiType);

      if (null != plausiImpl) {
         // Wenn bei der Initialisierung eine DataFormatException aufgetreten ist,
         // wird diese nun an unbehandelt zurückgegeben und weitere valide
         // Antwortnachrichten duerfen nicht mehr geprueft werden.
         if (null == wrapperObj.getDataFormatException()) {

            PlausiKontext kontext = null;

            // PlausiKontext erzeugen und initialisieren.
            try {
               // Any exception here, such as an invalid Schalttag, is reported as SYST001 with
               // error type 4, and the plausi is not run.
               kontext = createPlausiKontext(wrapperObj);
            } catch (Exception e) {
               // can't create plausi context, return internal error
               DefaultPlausiError error = new DefaultPlausiError();
               error.setErrorCode("SYST001");
               error.setErrorText("Für den Typen \"" + plausiType + "\" konnte keine Plausibilisierung durchgeführt werden. " + e.getMessage());
               error.setErrorType(PlausiError.ERROR_TYPE_ABORT);
               result.addError(error);
            }

            // If context creation failed, kontext stays null and only the SYST001 error is
            // returned.
            if (null != kontext) {
               // Plausi durchfuehren.
               plausiImpl.gesamtPlausi(wrapperObj, kontext);

               // Fehler aus dem Kontext in das endgueltige Ergebnisobjekt umpacken.
               intiPlausiResult(wrapperObj, kontext, result, plausiImpl);
            }
         } else
            handleDataFormatException(result, wrapperObj.getDataFormatException());

      } else {
         // keine Plausi implementiert
         DefaultPlausiError error = new DefaultPlausiError();
         error.setErrorCode("SYST001");
         error.setErrorText("Für den Typen \"" + plausiType + "\" konnte keine Plausibilisierung durchgeführt werden.");
         error.setErrorType(PlausiError.ERROR_TYPE_ABORT);
         result.addError(error);
      }

      return result;
   }

   /**
    * Bearbeitet einen DataFormatException.
    * @param result Das Ergebnis, für welches der DataFormatException bearbeitet wird.
    * @param dataFormatException Die Ausnahme.
    */
   private void handleDataFormatException(DefaultPlausiResult result, DataFormatException dataFormatException) {
      DefaultPlausiError plausiError = new DefaultPlausiError();
      plausiError.setErrorCode("SYST001");
      plausiError.setErrorText(dataFormatException.getMessage());
      if (dataFormatException.getFieldPath() != null) {
         plausiError.setFieldname(dataFormatException.getFieldPath());
      }
      // Types 30 and 40 are reported with error type 4 and all others with 2. The switches below
      // only replace the code and text, never the type.
      if (dataFormatException.getFormatErrorType() != 30 &&
            dataFormatException.getFormatErrorType() != 40) {
         plausiError.setErrorType(PlausiError.ERROR_TYPE_ERROR);
      } else {
         plausiError.setErrorType(PlausiError.ERROR_TYPE_ABORT);
      }

      // The mapping keys on the exception's Satzkennzeichen. A record too short for a Kennung is
      // reported as "LEER", matches none of the branches, and keeps SYST001 with the exception
      // message. Unmapped types also keep SYST001.
      if ("DSLN".equals(dataFormatException.getSatzkennzeichen())) {
         // DSLN
         switch (dataFormatException.getFormatErrorType()) {
            // DSLN alone gives type 5 its own code. DSAS and DSKO group 5 with the length errors.
            case 5:
               plausiError.setErrorCode("DSLN267");
               plausiError.setErrorText("ANZAHL-UV nicht numerisch");
               break;
            case 10:
            case 15:
            case 20:
            case 25:
               plausiError.setErrorCode("DSLN910");
               plausiError.setErrorText("Gesamtlänge DSLN einschließlich angehängte Datenbausteine falsch");
               break;
            case 35:
               plausiError.setErrorCode("DSLN001");
               plausiError.setErrorText("KENNUNG ungleich DSLN");
               break;
            case 45:
               plausiError.setErrorCode("DSLN030");
               plausiError.setErrorText("VERSIONS-NR-LN ist nicht numerisch");
               break;
            case 50:
               plausiError.setErrorCode("DSLN031");
               plausiError.setErrorText("VERSIONS-NR-LN nicht zugelassen");
               break;
            case 55:
               plausiError.setErrorCode("DSLN249");
               plausiError.setErrorText("MM-ANSPRECHPARTNER ungleich N oder J");
               break;
         }

      } else if ("DSAS".equals(dataFormatException.getSatzkennzeichen())) {
         // DSAS:
         switch (dataFormatException.getFormatErrorType()) {
            case 5:
            case 10:
            case 15:
            case 20:
            case 25:
               plausiError.setErrorCode("DSAS910");
               plausiError.setErrorText("Gesamtlänge DSAS einschließlich angehängte Datenbausteine falsch");
               break;
            case 35:
               plausiError.setErrorCode("DSAS001");
               plausiError.setErrorText("KENNUNG ungleich DSAS");
               break;
            case 45:
               plausiError.setErrorCode("DSAS030");
               plausiError.setErrorText("VERSIONS-NR-AS ist nicht numerisch");
               break;
            case 50:
               plausiError.setErrorCode("DSAS031");
               plausiError.setErrorText("VERSIONS-NR-AS nicht zugelassen");
               break;
            case 55:
               plausiError.setErrorCode("DSAS249");
               plausiError.setErrorText("MM-ANSPRECHPARTNER ungleich N oder J");
               break;
         }

      } else if ("DSKO".equals(dataFormatException.getSatzkennzeichen())) {
         // DSKO
         switch (dataFormatException.getFormatErrorType()) {
            // DSKO has no case 55 because check_MMDBAP is never called for DSKO records.
            case 5:
            case 10:
            case 15:
            case 20:
            case 25:
               plausiError.setErrorCode("DSKO910");
               plausiError.setErrorText("Unzulässige Gesamtlänge DSKO");
               break;
            case 35:
               plausiError.setErrorCode("DSKO001");
               plausiError.setErrorText("KENNUNG ungleich DSKO");
               break;
            case 45:
               plausiError.setErrorCode("DSKO040");
               plausiError.setErrorText("VERSIONS-NR nicht numerisch");
               break;
            case 50:
               plausiError.setErrorCode("DSKO042");
               plausiError.setErrorText("VERSIONS-NR nicht zugelassen");
               break;
         }
      }

      result.addError(plausiError);

   }

   /**
    * Uebertraegt die Fehler aus dem Kontext in das Ergebnisobjekt.
    * @param wrapperObj
    * @param kontext
    * @param result
    * @param plausiImpl
    */
   public void intiPlausiResult(DataSetWrapper wrapperObj, PlausiKontext kontext, DefaultPlausiResult result, PlausiInterface plausiImpl) {
      DefaultPlausiError plausiError;
      PlausiFehler fehler;
      int anzahlFehler;

      // The plausi version is recorded even when there are no errors.
      result.setPlausiVersion(plausiImpl.getPlausiVersionString());
      anzahlFehler = kontext.getAnzahlFehler();

      if (anzahlFehler > 0) {
         for (int i = 0; i < anzahlFehler; i++) {

            // Bei mehr als 9 Fehlern wird die Pruefung abgebrochen
            if (i == 8 && anzahlFehler > 9) {
               plausiError = new DefaultPlausiError();
               plausiError.setErrorType(PlausiError.ERROR_TYPE_ERROR);
               final StringBuffer errCode = new StringBuffer();
               errCode.append(wrapperObj.getSatzkennzeichen());
               errCode.append("920");
               plausiError.setErrorCode(errCode.toString());
               plausiError.setErrorText("Datensatz enthält mehr als 9 Fehler, Prüfung abgebrochen");
               result.addError(plausiError);
               return;
            }

            plausiError = new DefaultPlausiError();
            fehler = kontext.getFehler(i);

            // Fehlertyp setzen
            plausiError.setErrorType(PlausiError.ERROR_TYPE_ERROR);

            // Feldname bestimmen. Erstes Feld muss nicht getreu der Aufgabenteilung identisch sein
            // mit dem Referenzfeld.
            FeldDeskriptorInterface fehlerReferenzFeld = fehler.getReferenzFeld();
            // If no reference field is set, the first of the error's fields is used. If there are
            // none, the error has no field name.
            if (fehlerReferenzFeld == null) {
               // kein Referenzfeld gesetzt --> erstes Feld verwenden
               final FeldDeskriptorInterface[] felder = fehler.getFelder();

               if ((felder != null) && (felder.length > 0)) {
                  fehlerReferenzFeld = felder[0];
               }
            }

            if (fehlerReferenzFeld != null) {
               plausiError.setFieldname(buildFieldname(fehlerReferenzFeld));
            }

            // Fehlercode/Text
            if (fehler.getFehlerInfoTyp() == 3) {
               plausiError.setErrorCode("FEHL002");
               plausiError.setErrorText(getErrorTextLength(fehler));
            } else if (fehler.getFehlerInfoTyp() == 1) {
               plausiError.setErrorCode("FEHL001");
               plausiError.setErrorText(getErrorTextMissingValue());
            } else if (fehler.getFehlerInfoTyp() == 2) {
               plausiError.setErrorCode("FEHL003");
               plausiError.setErrorText(getErrorTextType(fehler));
            } else if (fehler.getFehlerInfoTyp() == 4) {
               plausiError.setErrorCode("FEHL004");
               plausiError.setErrorText(getErrorTextValueRange(fehler));
            } else {
               String errorCode;
               String errorText;

               String fehlerShortText = fehler.getFehlertextKurz();
               // es ist möglich, dass Plausis entweder einen String mit folgenden Formaten zurückgeben:
               // 1) ERROR-CODE Text
               // 2) ERROR-CODE: Text
               // was im Folgenden geprüft wird
               if (fehlerShortText != null 
                     && fehlerShortText.length() >= 8 
                     && ' ' == fehlerShortText.charAt(7)) {
                  errorCode = fehlerShortText.substring(0, 7);
                  errorText = fehlerShortText.substring(8);
                  plausiError.setErrorCode(errorCode);
                  plausiError.setErrorText(errorText);                     
               } else if (fehlerShortText != null
                     && fehlerShortText.length() >= 9
                     && ':' == fehlerShortText.charAt(7)
                     && ' ' == fehlerShortText.charAt(8)) {
                     errorCode = fehlerShortText.substring(0, 7);
                     errorText = fehlerShortText.substring(9);
                     plausiError.setErrorCode(errorCode);
                     plausiError.setErrorText(errorText);                  
               } else {
                  // A short text in neither format is kept whole under FEHL005. It may be null
                  // here.
                  plausiError.setErrorCode("FEHL005");
                  plausiError.setErrorText(fehlerShortText);
               }
               
               // A null text is only possible in the FEHL005 branch, because substring never
               // returns null.
               if (plausiError.getErrorText() == null) {
                  plausiError.setErrorText("Kein Fehlertext verfügbar.");
               }
            }
            if (fehler.istLaufzeitFehlerAufgetreten() && fehler.getLaufzeitException() != null) {
               plausiError.setThrowable(fehler.getLaufzeitException());
            }

            result.addError(plausiError);
         }
      }

   }

   /**
    * Liefert den Feldnamen mit Indizes als String.
    * @param fehlerReferenzFeld
    * @return String
    */
   private String buildFieldname(FeldDeskriptorInterface fehlerReferenzFeld) {
      // The name is built from the outermost predecessor inward and joined with dots. Each level
      // appends only its first index, for example "A[1].B[3]".
      String ret = "";

      String voll = "";
      if (fehlerReferenzFeld.getVorgaenger() != null) {
         voll = buildFieldname(fehlerReferenzFeld.getVorgaenger());
      }
      if (fehlerReferenzFeld != null) {
         // An empty predecessor path adds no leading dot.
         if (!"".equals(voll)) {
            ret = voll + "." + fehlerReferenzFeld.getFeldNameTB();
         } else {
            ret = fehlerReferenzFeld.getFeldNameTB();
         }
      }

      // Indizes anhaengen. Wenn kein Index gesetzt wurde, wird keine Indiziierung angegeben.
      final int[] indizes = fehlerReferenzFeld.getIndizes();
      if (indizes != null) {
         if (indizes.length > 0) {
            int index = indizes[0];
            ret += "[" + index + "]";
         }
      }
      return ret;
   }

   /**
    * Erzeugt den Fehlertext fuer eine ueberschrittene Feldlaenge.
    * @param fehler PlausiFehler
    * @return String der Fehlertext
    */
   public String getErrorTextLength(PlausiFehler fehler) {
      return "Das Feld enthält mehr als die zulässigen " + fehler.getWertlaenge() + " Zeichen.";

   }

   /**
    * Erzeugt den Fehlertext fuer ein leeres Pflichtfeld.
    * @return String der Fehlertext.
    */
   public String getErrorTextMissingValue() {
      return "Das Datenfeld muss gefüllt sein.";
   }

   /**
    * Erzeugt den Fehlertext fuer einen falschen Feldtyp.
    * @param fehler PlausiFehler
    * @return String der Fehlertext.
    */
   public String getErrorTextType(PlausiFehler fehler) {
      String err = "Feldinhalt muss " + fehler.getMerkmalstyp() + " sein.";
      // Only masks starting with "0" add the hint about padding with zeros.
      if (fehler.getMaske() != null && fehler.getMaske().startsWith("0")) {
         err = err + " Zahlwerte müssen mit 0 aufgefüllt werden.";
      }
      return err;
   }

   /**
    * Erzeugt den Fehlertext fuer einen Wert ausserhalb des Wertebereichs.
    * @param fehler PlausiFehler
    * @return String der Fehlertext.
    */
   public String getErrorTextValueRange(PlausiFehler fehler) {
      return "Der Wert liegt nicht im Wertebereich " + fehler.getWertebereich() + ".";
   }


   /**
    * Prueft den Wert an der Stelle <CODE>position</CODE> auf {@code N} oder {@code J}.
    * Tritt eine Verletzung auf, wird eine <CODE>DataFormatException</CODE> erzeugt und geworfen.
    * @param datensatz Der zu pruefende Datensatz.
    * @param position Die Position des zu pruefenden Wertes.
    * @param satzkennung Das Satzkennzeichen, wie es an der ersten Stelle im Datensatz stehen muss.
    * @param version Die Version des Datensatzes.
    * @throws DataFormatException Bei Verletzung einer Wertegrenze.
    */
   private void check_MMDBAP(String datensatz, int position, String satzkennung, String version)
         throws DataFormatException {
      char mmdbap;
      // Ist der Datensatz zu kurz, kann der Wert nicht ermittelt werden.
      if (datensatz.length() >= position) {
         // The position is 1-based. A length of at least position makes charAt(position - 1)
         // valid. For DSLN, position 479 reads index 478.
         mmdbap = datensatz.charAt(position - 1);
      } else {
         throw new DataFormatException(satzkennung, version, satzkennung, 20, null, "Der Datensatz ist zu kurz. Es kann nicht ermittelt werden, ob Datenbaustein DBAP \u0096 Ansprechpartner vorhanden ist.");
      }
      // Only an upper-case 'N' or 'J' is accepted.
      if (mmdbap == 'N' || mmdbap == 'J') {
         // OK
      } else {
         // MM-ANSPRECHPARTNER ungleich N oder J.
         throw new DataFormatException(satzkennung, version, satzkennung, 55, null, "Der MM-ANSPRECHPARTNER ungleich N oder J.");
      }
   }

   /**
    * Erzeugt ein Objekt vom Typ <CODE>PlausiKontext</CODE> und initalisiert dieses.
    * Dabei wird der Init-Parameter für den Schalttag berücksichtigt und der entsprechende
    * String an PlausiKontext.setInitWerte() übergeben.
    * @param wrapperObj Wrapper-Objekt mit dem initialisierten Datensatz.
    * @return das initialisierte Objekt.
    * @throws Exception Bei fehlerhaften Init-Parametern.
    */
   private PlausiKontext createPlausiKontext(DataSetWrapper wrapperObj) throws Exception {
      PlausiKontext ret = new PlausiKontext();

      String satzkennzeichen = wrapperObj.getSatzkennzeichen();

      // Nur für DSLN/DSAS sind die Init-Werte für Plausi relevant!
      if ("DSLN".equals(satzkennzeichen) || "DSAS".equals(satzkennzeichen)) {

         // A null Schalttag from the constructor falls back to DEFAULT_MELDEJAHR_SCHALTTAG,
         // "1031". A non-null value must pass the MMTT mask or context creation fails.
         String ip = ipMeldejahrSchalttag;

         if (null != ip) {
            // Mit dem Masken-Objekt wird geprüft, ob der übergebene Wert
            // dem Format MMTT entspricht.
            DatumMaskenParser tmpMask = new DatumMaskenParser();
            if (tmpMask.parse("MMTT").isWertGueltig(ip)) {
               // OK,  verwenden ihn zwecks Übergabe an Plausi
            } else {
               // Init-Parameter für Schalttag ist falsch. Der Wert muss im Format 'mmdd' (z.B 1031) angegeben werden.
               throw new Exception("Init-Parameter für Schalttag ist falsch. Der Wert muss im Format 'mmdd' (z.B "
                     + DEFAULT_MELDEJAHR_SCHALTTAG + ") angegeben werden.");
            }

         } else {
            ip = DEFAULT_MELDEJAHR_SCHALTTAG;
         }
         // The init values are passed as a single-element array that holds only the Schalttag.
         ret.setInitWerte(new String[]{ip});

      }

      return ret;
   }


}

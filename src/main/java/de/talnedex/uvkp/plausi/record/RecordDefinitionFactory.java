package de.talnedex.uvkp.plausi.record;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Factory für {@link RecordDefinition}s
 *
 */
public class RecordDefinitionFactory {

    /** Muster des generierten Class-Namens für die RecordDefinitionen */
    private static final String RECORD_DEFINITIONS_CLASS_NAME_PATTERN = "de.talnedex.uvkp.plausi.record.generated.RecordDefinition_%s";

    /** Cache für die erzeugten {@link RecordDefinition}s */
    private static final Map<String, RecordDefinition> cache = new ConcurrentHashMap<String, RecordDefinition>();

    /** privater Default-Konstruktor um alleinige Verwendung als Factory sicherzustellen */
    private RecordDefinitionFactory() {
    }

    /**
     * Erzeuge oder verwende ein bereits erstelltes Objekt vom Typ {@link RecordDefinition}.
     *
     * @param typeKey der Schlüssel, zu dem die {@link RecordDefinition} geladen
     * werden soll.
     *
     * @return das für den Satztyp gesuchte {@link RecordDefinition}.
     *
     * @throws RecordDefinitionNotFoundException falls die {@link RecordDefinition}
     * nicht gefunden wurde.
     */
    public static RecordDefinition getRecordDefinition(String typeKey) throws RecordDefinitionNotFoundException {
        RecordDefinition rd = cache.get(typeKey);
        if (rd == null) {
            synchronized (cache) {
                // The repeated lookup inside the lock keeps two threads from creating two
                // instances for the same key.
                rd = cache.get(typeKey);
                if (rd == null) {
                    try {
                        // The key becomes the class suffix: "X" loads
                        // de.talnedex.uvkp.plausi.record.generated.RecordDefinition_X, which needs an
                        // accessible no-argument constructor. Only a successful load is cached, so
                        // a failure is retried on the next call.
                        rd = (RecordDefinition) Class
                                        .forName(String.format(RECORD_DEFINITIONS_CLASS_NAME_PATTERN, typeKey))
                                        .newInstance();
                        cache.put(typeKey, rd);
                    } catch (ClassNotFoundException e) {
                        throw new RecordDefinitionNotFoundException(e);
                    } catch (IllegalAccessException e) {
                        throw new RecordDefinitionNotFoundException(e);
                    } catch (InstantiationException e) {
                        throw new RecordDefinitionNotFoundException(e);
                    }
                }
            }
        }
        return rd;
    }
}

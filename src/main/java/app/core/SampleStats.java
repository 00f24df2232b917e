package app.core;

import android.os.SystemClock;

import app.stats.SelectionCounts;
import app.track.TrackChoice;

/** Métodos estáticos de snapshot sobre uma seleção.
 *
 * <p>Esta classe não deve ser instanciada.
 */
public abstract class SampleStats {

    /**
     * Conta quantas entradas da seleção estão marcadas no instante atual.
     */
    public static SelectionCounts snapshotStatistics(TrackChoice stream) {
        // One timestamp for all entries, so every index is judged at the same instant.
        long time = SystemClock.elapsedRealtime();

        int nAttributeValid = 0;
        int nAttributes = stream.length();

        for (int index = 0; index < nAttributes; index++) {
            if (stream.isMarkedAt(time, index)) {
                nAttributeValid++;
            }
        }

        // An empty selection yields counts of zero; marked never exceeds the length.
        return new SelectionCounts(1, 0, nAttributes, nAttributeValid);
    }

}

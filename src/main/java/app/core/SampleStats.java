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
    public static SelectionCounts snapshotStatistics(TrackChoice selection) {
        // One timestamp for all entries, so every index is judged at the same instant.
        long time = SystemClock.elapsedRealtime();

        int marked = 0;
        int length = selection.length();

        for (int index = 0; index < length; index++) {
            if (selection.isMarkedAt(time, index)) {
                marked++;
            }
        }

        // An empty selection yields counts of zero; marked never exceeds the length.
        return new SelectionCounts(1, 0, length, marked);
    }

}

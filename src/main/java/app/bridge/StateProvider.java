package app.bridge;

import android.os.Bundle;

/** A component that hands its state to the saved-state registry. */
public interface StateProvider {
    Bundle saveState();
}

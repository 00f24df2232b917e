/*
 * Pairs a connection result with its client id; ResolutionHelper reads the id on cancel.
 */
package app.api;

import app.availability.ConnectionResult;

public final class ErrorResult {
    public final ConnectionResult result;
    public final int clientId;

    public ErrorResult(ConnectionResult result, int clientId) {
        this.result = result;
        this.clientId = clientId;
    }
}

// Stand-in for the AEAD of a remote key service: it names the remote key by its URI.
package kms;

public final class RemoteAead implements primitives.AeadPrimitive {
    public final String keyUri;

    public RemoteAead(String keyUri) {
        this.keyUri = keyUri;
    }
}

package app.core;

/**
 * Destino abstrato que recebe um trecho de um array de bytes.
 */
public abstract class ByteSink {
    /**
     * Receives the range of length bytes starting at offset in bytes.
     */
    public abstract void write(byte[] bytes, int offset, int length);
}

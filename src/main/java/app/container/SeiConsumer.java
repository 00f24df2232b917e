/*
 * A callback that receives one SEI payload's bytes along with its timeUs value.
 */
package app.container;

import app.util.ParsableBytes;

public interface SeiConsumer {
    void consume(long timeUs, ParsableBytes data);
}

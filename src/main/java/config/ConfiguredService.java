/*
 * Holds one service configuration, fixed at construction.
 */
package config;

import service.ServiceConfig;

public class ConfiguredService {
    public final ServiceConfig config;

    public ConfiguredService(ServiceConfig config) {
        this.config = config;
    }
}

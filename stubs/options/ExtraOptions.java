// Stand-in for the services library's client options.
package options;

public final class ExtraOptions {
}

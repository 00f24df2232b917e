/*
 * A plain holder for a URL and its title.
 */
package app.core;

public class UrlData {
    public String title;
    public String url;
}

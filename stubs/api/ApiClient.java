// Stand-in for the services library's API client: the minimum services version it needs.
package api;

public interface ApiClient {
    int getMinVersion();
}

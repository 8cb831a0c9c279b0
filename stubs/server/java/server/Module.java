// Replacement server (stands in for the app's unreachable backend): a group of endpoints.
package server;

public interface Module {
    void register(Routes routes);
}

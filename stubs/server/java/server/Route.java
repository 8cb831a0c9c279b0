// Replacement server (stands in for the app's unreachable backend): one endpoint's handler.
package server;

public interface Route {
    Object handle(Req req) throws Exception;
}

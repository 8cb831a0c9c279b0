// Replacement server (stands in for the app's unreachable backend): starts it alone, for trying endpoints with curl.
package server;

public class StartApi {

    public static void main(String[] args) throws Exception {
        ApiServer.start();
        System.out.println(ApiServer.baseUrl());
        Thread.currentThread().join();
    }
}

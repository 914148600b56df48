// Stand-in for Play services' Api.ClientKey (compile-only: app/auth, which nothing uses).
package client;

public class ClientToken {
    public ClientToken(int kind) {
    }
}

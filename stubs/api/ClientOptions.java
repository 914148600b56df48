// Stand-in for Play services' Api.ApiOptions (compile-only: app/auth, which nothing uses).
package api;

public interface ClientOptions {
}

package stub.backend;

/**
 * Part of the backend stand-in: one area of the backend (accounts, cities, ads, ...). Each area is
 * one class in this package that registers its endpoints, listed once in BackendServer.AREAS.
 */
public interface Area {

    /** Registers this area's endpoints, e.g. routes.api("bas/user/v1/login-by-password", this::login). */
    void register(Routes routes);

    /** One endpoint. */
    interface Handler {
        Reply handle(Call call) throws Exception;
    }
}

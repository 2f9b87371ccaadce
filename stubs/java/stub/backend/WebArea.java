package stub.backend;

/**
 * Part of the backend stand-in: the H5 pages the app's web containers open, and what their bridges call.
 */
final class WebArea implements Area {

    @Override
    public void register(Routes routes) {
    }
}

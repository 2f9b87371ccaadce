package stub.backend;

/**
 * Part of the backend stand-in: the Yi ride-code SDK (its city list, H5 page, dredge).
 */
final class YiSdkArea implements Area {

    @Override
    public void register(Routes routes) {
    }
}

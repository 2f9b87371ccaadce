package stub.backend;

/**
 * Part of the backend stand-in: the home and mine pages (module groups, news, notices, weather, cities, feedback, invite).
 */
final class HomeArea implements Area {

    @Override
    public void register(Routes routes) {
    }
}

package standin.server;

final class GiftApi {
    static Store.Gift gift(Store store, int id) {
        for (Store.Gift g : store.data.gifts) if (g.id == id) return g;
        return null;
    }
}

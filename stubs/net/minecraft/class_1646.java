// Stand-in for Minecraft's VillagerEntity.
package net.minecraft;

public class class_1646 extends class_1296 {
    private final class_1299<? extends class_1646> type;
    private class_3850 villagerData;
    private class_1916 offers;
    private boolean persistent;

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(world);
        this.type = type;
    }

    public void method_7195(class_3850 villagerData) {
        this.villagerData = villagerData;
    }

    public void method_16917(class_1916 offers) {
        this.offers = offers;
    }

    /** The offers, filled by method_7237 first when there are none, as the game does. */
    public class_1916 getOffers() {
        if (offers == null) {
            offers = new class_1916();
            method_7237();
        }
        return offers;
    }

    /** Fills the offers; a villager without a profession has none. */
    protected void method_7237() {
    }

    public void method_5971() {
        persistent = true;
    }

    public class_1646 method_7225(class_3218 world, class_1296 mate) {
        return type.method_5883(world);
    }

    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return method_7225(world, mate);
    }

    public static class_5132.class_5133 method_26955() {
        return new class_5132.class_5133();
    }
}

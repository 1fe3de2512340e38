/*
 * Builds a NeoForge config spec with a general switch for monster coin drops and, for each of four
 * coins, a section holding a percent drop chance and a minimum and maximum drop count. The static
 * initializer pushes and pops sections on one shared builder, so the order of the calls sets the
 * file layout, and the spec is built only after every value is defined.
 */
package com.veldavel.yumeeco;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModConfig {
    /**
     * Shared by the static block and defineCoinDrop; each push needs a matching pop before build,
     * or later keys nest under the wrong section.
     */
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLE_DROPS;
    public static final CoinDropConfig COPPER;
    public static final CoinDropConfig SILVER;
    public static final CoinDropConfig GOLD;
    public static final CoinDropConfig DIAMOND;
    public static final ModConfigSpec SPEC;

    static {
        BUILDER.push("general");
        ENABLE_DROPS = BUILDER
            .comment("Enable monster coin drops. / 是否启用怪物掉落梦澄币。")
            .define("enable_drops", true);
        BUILDER.pop();

        // ModEvents rolls each coin's chance on its own, so these defaults adding up to 100 do not
        // make the drops exclusive, and diamond's 0.0 means it never drops by default.
        COPPER = defineCoinDrop("copper_coin", "Copper Coin / 铜币", 94.9D, 1, 2);
        SILVER = defineCoinDrop("silver_coin", "Silver Coin / 银币", 5.0D, 1, 1);
        GOLD = defineCoinDrop("gold_coin", "Gold Coin / 金币", 0.1D, 1, 1);
        DIAMOND = defineCoinDrop("diamond_coin", "Diamond Coin / 钻石币", 0.0D, 1, 1);

        SPEC = BUILDER.build();
    }

    private ModConfig() {
    }

    /**
     * min_count and max_count are range-checked separately, so a file may set min above max;
     * ModEvents sorts the two before use.
     */
    private static CoinDropConfig defineCoinDrop(String path, String label, double defaultChance, int defaultMin, int defaultMax) {
        BUILDER.push(path);
        ModConfigSpec.DoubleValue chance = BUILDER
            .comment(label + " drop chance from monsters, in percent. / 怪物掉落概率，单位为百分比。")
            .defineInRange("chance", defaultChance, 0.0D, 100.0D);
        ModConfigSpec.IntValue min = BUILDER
            .comment(label + " minimum drop amount. / 最小掉落数量。")
            .defineInRange("min_count", defaultMin, 1, 64);
        ModConfigSpec.IntValue max = BUILDER
            .comment(label + " maximum drop amount. / 最大掉落数量。")
            .defineInRange("max_count", defaultMax, 1, 64);
        BUILDER.pop();
        return new CoinDropConfig(chance, min, max);
    }

    /**
     * Holds the live config handles rather than numbers, so each get() reads the currently loaded
     * value.
     */
    public record CoinDropConfig(
        ModConfigSpec.DoubleValue chance,
        ModConfigSpec.IntValue minCount,
        ModConfigSpec.IntValue maxCount
    ) {
    }
}

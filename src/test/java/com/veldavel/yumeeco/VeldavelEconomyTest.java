/*
 * Loads the mod once through Game, then checks what loading registers, the config file it writes
 * and the bundled resources, and replays command scripts through Game.play, comparing only each
 * script's last reply. Config values a test sets stay set for the tests that run after it.
 */
package com.veldavel.yumeeco;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.registries.DeferredItem;
import org.junit.jupiter.api.Test;
import standin.Game;

class VeldavelEconomyTest {
    /**
     * Prefix of how Game prints a copper stack; the tests append the count.
     */
    private static final String COPPER = "veldavel_eco:copper_coin x";

    static {
        // Runs once when the class loads, before any test, so all tests share one loaded mod.
        Game.load();
    }

    @Test
    void loadingRegistersCoinsTabConfigAndResources() throws Exception {
        List<Item> coins = ModItems.COINS.stream().map(DeferredItem::get).toList();
        assertEquals(List.of(Rarity.COMMON, Rarity.UNCOMMON, Rarity.RARE, Rarity.EPIC), coins.stream().map(coin -> coin.properties.rarity).toList());
        // The coin at index 3, the EPIC one, must also glint and resist fire.
        assertTrue(coins.get(3).isFoil(null) && coins.get(3).properties.fireResistant);
        assertEquals(coins, VeldavelEconomy.ECO_TAB.get().getDisplayItems().stream().map(ItemStack::getItem).toList());
        assertSame(coins.get(2), VeldavelEconomy.ECO_TAB.get().icon.get().getItem());
        // (?s) lets .* cross newlines, so the four coin sections must follow [general] in this
        // order in the saved TOML.
        assertTrue(Files.readString(Path.of("config/veldavel_eco-common.toml")).matches("(?s)\\[general].*\\[copper_coin].*\\[silver_coin].*\\[gold_coin].*\\[diamond_coin].*"));
        String lang = new String(getClass().getResourceAsStream("/assets/veldavel_eco/lang/en_us.json").readAllBytes());
        assertTrue(lang.contains("\"itemGroup.veldavel_eco\""));
        for (DeferredItem<Item> coin : ModItems.COINS) {
            String path = coin.getId().split(":")[1];
            assertTrue(lang.contains("\"item.veldavel_eco." + path + "\"") && getClass().getResource("/assets/veldavel_eco/models/item/" + path + ".json") != null
                && getClass().getResource("/assets/veldavel_eco/textures/item/" + path + ".png") != null);
        }
    }

    @Test
    void onlyMonstersDropCoinsOnTheServerWhileEnabled() {
        ModConfig.ENABLE_DROPS.set(true);
        ModConfig.COPPER.chance().set(100.0D);
        ModConfig.COPPER.minCount().set(3);
        // With minimum 3 above maximum 1, any copper count from 1 to 3 passes the check below, and
        // the copper drop must be last in the list.
        ModConfig.COPPER.maxCount().set(1);
        assertTrue(play(false, "kill monster").matches("dropped \\[.*" + COPPER + "[123]]"));
        // An animal kill on the server and a monster kill on the client both drop nothing.
        assertEquals("no coins dropped".repeat(2), play(false, "kill animal") + play(true, "kill monster"));
        ModConfig.ENABLE_DROPS.set(false);
        assertEquals("no coins dropped", play(false, "kill monster"));
    }

    @Test
    void eightCoinsMergeIntoOneOfTheNextAndSneakingSplitsOneIntoEight() {
        String silver = "veldavel_eco:silver_coin x2";
        // 20 copper gives 2 silver in the hand with 4 copper left over in the next free slot: 2 ×
        // 8 + 4 = 20.
        assertEquals("hand " + silver + ", inventory [" + silver + ", " + COPPER + "4], dropped [], SUCCESS", play(false, "hold copper_coin 20", "use"));
        // Fewer than 8 coins change nothing and leave the event uncancelled, so no SUCCESS is
        // appended.
        assertEquals("hand " + COPPER + "7, inventory [" + COPPER + "7], dropped []", play(false, "hold copper_coin 7", "use"));
        assertFalse(play(false, "hold diamond_coin 64", "use").endsWith("SUCCESS"));
        // On the client the stack stays as it is, yet the event is still cancelled with SUCCESS.
        assertEquals("hand " + COPPER + "20, inventory [" + COPPER + "20], dropped [], SUCCESS", play(true, "hold copper_coin 20", "use"));
        String stack = COPPER + "64";
        // 64 silver become 512 copper: eight stacks of 64, the first in the hand slot.
        assertEquals("hand " + stack + ", inventory [" + (stack + ", ").repeat(7) + stack + "], dropped [], SUCCESS", play(false, "hold silver_coin 64", "sneak-use"));
        Player player = new Player(new Level(false));
        // Filling all 36 slots leaves no room, so split copper has to go to player.drop.
        player.getInventory().items.replaceAll(empty -> new ItemStack(ModItems.GOLD_COIN.get()));
        assertTrue(play(player, "hold silver_coin 9", "sneak-use").endsWith("dropped [" + COPPER + "8], SUCCESS"));
        assertFalse(play(player, "sneak-use").endsWith("SUCCESS"));
    }

    private static String play(boolean client, String... lines) {
        return play(new Player(new Level(client)), lines);
    }

    private static String play(Player player, String... lines) {
        String output = "";
        for (String line : lines) {
            output = Game.play(player, line);
        }
        return output;
    }
}

/*
 * Handles two game events. When a monster dies on the server and drops are enabled, each coin is
 * rolled on its own against its percent chance, and a random count in its range is added to the
 * drops. When a player right-clicks a coin, the held stack converts along the ordered coin chain
 * at eight to one: up by default, or down while sneaking. canExchange runs on both sides so the
 * client also cancels the use, but only the server calls exchangeHeldCoin, which changes the
 * inventory.
 */
package com.veldavel.yumeeco;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredItem;

@EventBusSubscriber(modid = VeldavelEconomy.MOD_ID)
public final class ModEvents {
    /**
     * Eight of one coin equal one of the next coin in COIN_CHAIN, both when combining and when
     * splitting.
     */
    private static final int EXCHANGE_RATE = 8;
    /**
     * Index order is the exchange order, from copper at 0 to diamond at the end; adjacentCoin
     * moves along it by index.
     */
    private static final List<DeferredItem<Item>> COIN_CHAIN = ModItems.COINS;
    /**
     * Each entry is rolled on its own, so one monster can drop several kinds of coin.
     */
    private static final List<CoinDrop> MONSTER_DROPS = List.of(
        new CoinDrop(ModItems.DIAMOND_COIN, ModConfig.DIAMOND),
        new CoinDrop(ModItems.GOLD_COIN, ModConfig.GOLD),
        new CoinDrop(ModItems.SILVER_COIN, ModConfig.SILVER),
        new CoinDrop(ModItems.COPPER_COIN, ModConfig.COPPER)
    );

    private ModEvents() {
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        if (!ModConfig.ENABLE_DROPS.get() || event.getEntity().level().isClientSide() || !(event.getEntity() instanceof Monster)) {
            return;
        }
        MONSTER_DROPS.forEach(drop -> tryDropCoin(event, drop));
    }

    @SubscribeEvent
    public static void onRightClickCoin(PlayerInteractEvent.RightClickItem event) {
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();
        // Sneaking selects splitting into the lower coin; otherwise the stack combines into the
        // higher one.
        boolean decomposing = player.isShiftKeyDown();
        if (!canExchange(stack, decomposing)) {
            return;
        }
        // On the server, a failed exchange leaves the event uncancelled; the client cancels based
        // on canExchange alone.
        if (!player.level().isClientSide() && !exchangeHeldCoin(player, event.getHand(), stack, decomposing)) {
            return;
        }
        event.setCanceled(true);
        event.setCancellationResult(InteractionResult.SUCCESS);
    }

    private static void tryDropCoin(LivingDropsEvent event, CoinDrop drop) {
        double chance = drop.config().chance().get();
        if (chance <= 0.0D) {
            return;
        }
        RandomSource random = event.getEntity().getRandom();
        // nextDouble is in [0, 1), so the scaled roll lies in [0, 100); with chance 5.0 it passes
        // only below 5, and with 100 it always passes.
        if (random.nextDouble() * 100.0D >= chance) {
            return;
        }

        // Sorting the two values keeps the range valid when min_count exceeds max_count; for
        // example, min 2 and max 1 gives 1 to 2.
        int min = Math.min(drop.config().minCount().get(), drop.config().maxCount().get());
        int max = Math.max(drop.config().minCount().get(), drop.config().maxCount().get());
        // The bound is max - min + 1 so max is included; copper's default 1..2 gives 1 +
        // nextInt(2).
        int amount = min + random.nextInt(max - min + 1);
        LivingEntity entity = event.getEntity();
        // The coin is placed at the dead entity's position and appended to the event's drop list
        // instead of being spawned directly.
        event.getDrops().add(new ItemEntity(
            entity.level(),
            entity.getX(),
            entity.getY(),
            entity.getZ(),
            new ItemStack(drop.item().get(), amount)
        ));
    }

    private static boolean canExchange(ItemStack stack, boolean decomposing) {
        // An offset of -1 splits and +1 combines; null means there is no neighbour, as when
        // splitting copper or combining diamond.
        Item target = adjacentCoin(stack.getItem(), decomposing ? -1 : 1);
        // Splitting works on any count, but combining needs at least EXCHANGE_RATE coins.
        return target != null && (decomposing || stack.getCount() >= EXCHANGE_RATE);
    }

    private static boolean exchangeHeldCoin(Player player, InteractionHand hand, ItemStack stack, boolean decomposing) {
        Item target = adjacentCoin(stack.getItem(), decomposing ? -1 : 1);
        if (target == null) {
            return false;
        }

        if (decomposing) {
            // The whole stack is multiplied, so 64 silver become 512 copper, which
            // replaceHeldStack spreads over several stacks.
            replaceHeldStack(player, hand, target, stack.getCount() * EXCHANGE_RATE);
            return true;
        }

        if (stack.getCount() < EXCHANGE_RATE) {
            return false;
        }

        // For example, 20 copper gives 2 silver in the hand, and 4 copper go back to the player.
        int targetCount = stack.getCount() / EXCHANGE_RATE;
        int remainder = stack.getCount() % EXCHANGE_RATE;
        player.setItemInHand(hand, new ItemStack(target, targetCount));
        if (remainder > 0) {
            giveOrDrop(player, new ItemStack(stack.getItem(), remainder));
        }
        return true;
    }

    /**
     * The hand gets at most one full stack, and the rest follows in stacks of at most
     * maxStackSize; 512 copper with a limit of 64 gives 64 held plus seven more stacks.
     */
    private static void replaceHeldStack(Player player, InteractionHand hand, Item item, int totalCount) {
        int maxStackSize = new ItemStack(item).getMaxStackSize();
        int heldCount = Math.min(totalCount, maxStackSize);
        player.setItemInHand(hand, new ItemStack(item, heldCount));

        int remaining = totalCount - heldCount;
        while (remaining > 0) {
            int amount = Math.min(remaining, maxStackSize);
            giveOrDrop(player, new ItemStack(item, amount));
            remaining -= amount;
        }
    }

    /**
     * Whatever the inventory cannot take is dropped at the player, so no coins are lost.
     */
    private static void giveOrDrop(Player player, ItemStack stack) {
        if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    private static Item adjacentCoin(Item item, int offset) {
        int index = coinIndex(item);
        int targetIndex = index + offset;
        // An index of -1 means the item is not a coin, which also blocks right-click exchange for
        // every other item.
        if (index < 0 || targetIndex < 0 || targetIndex >= COIN_CHAIN.size()) {
            return null;
        }
        return COIN_CHAIN.get(targetIndex).get();
    }

    /**
     * A linear scan comparing item identity over the short chain; it returns -1 when there is no
     * match.
     */
    private static int coinIndex(Item item) {
        for (int index = 0; index < COIN_CHAIN.size(); index++) {
            if (COIN_CHAIN.get(index).get() == item) {
                return index;
            }
        }
        return -1;
    }

    private record CoinDrop(DeferredItem<Item> item, ModConfig.CoinDropConfig config) {
    }
}

// Stand-in for the NeoForge loader and a Minecraft server.
package standin;

import java.util.List;
import java.util.Scanner;

import com.veldavel.yumeeco.ModEvents;
import com.veldavel.yumeeco.ModItems;
import com.veldavel.yumeeco.VeldavelEconomy;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.event.entity.living.LivingDropsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Game {
    private static IEventBus gameBus;

    private Game() {
    }

    public static void load() {
        IEventBus modBus = BusBuilder.builder().build();
        gameBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(VeldavelEconomy.MOD_ID);
        new VeldavelEconomy(modBus, container);
        // Posts one RegisterEvent for all registries; NeoForge posts one per registry.
        modBus.post(new RegisterEvent());
        gameBus.register(ModEvents.class);
        CreativeModeTab tab = VeldavelEconomy.ECO_TAB.get();
        System.out.println("tab " + tab.title.key() + ", icon " + show(tab.icon.get()) + ", items " + list(tab.getDisplayItems()) + "\nconfig " + container.configFile);
    }

    public static void main(String[] args) {
        load();
        Player player = new Player(new Level(false));
        for (Scanner input = new Scanner(System.in); input.hasNextLine();) {
            System.out.println(play(player, input.nextLine().trim()));
        }
    }

    public static String play(Player player, String line) {
        if (line.matches("kill (monster|animal)")) {
            LivingEntity entity = line.endsWith("monster") ? new Monster(player.level()) : new LivingEntity(player.level());
            // The drops event carries only the entity; no loot or death takes place, unlike a
            // Minecraft kill.
            List<String> drops = list(gameBus.post(new LivingDropsEvent(entity)).getDrops().stream().map(drop -> drop.item()).toList());
            return drops.isEmpty() ? "no coins dropped" : "dropped " + drops;
        }
        if (line.matches("(sneak-)?use")) {
            player.sneaking = line.startsWith("sneak");
            // Only the main hand is tried, while Minecraft also tries the off hand when the main
            // hand passes.
            PlayerInteractEvent.RightClickItem event = gameBus.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
            return "hand " + show(event.getItemStack()) + ", inventory " + list(player.getInventory().items) + ", dropped " + list(player.dropped)
                + (event.isCanceled() ? ", " + event.cancellationResult : "");
        }
        for (DeferredItem<Item> coin : ModItems.COINS) {
            if (line.matches("hold " + coin.getId().split(":")[1] + " [1-9]\\d{0,3}")) {
                player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(coin.get(), Integer.parseInt(line.split(" ")[2])));
                return "holding " + line.substring(5);
            }
        }
        return "unknown command: " + line;
    }

    private static String show(ItemStack stack) {
        return ModItems.COINS.stream().filter(coin -> coin.get() == stack.getItem()).map(coin -> coin.getId() + " x" + stack.getCount()).findFirst().orElse("air");
    }

    private static List<String> list(List<ItemStack> stacks) {
        return stacks.stream().filter(stack -> stack != ItemStack.EMPTY).map(Game::show).toList();
    }
}

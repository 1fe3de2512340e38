// Stand-in for NeoForge's ModContainer.
package net.neoforged.fml;

import java.nio.file.Path;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public final class ModContainer {
    public Path configFile;
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        configFile = Path.of("config", modId + "-" + type.name().toLowerCase() + ".toml");
        // Loads at once here; NeoForge loads registered configs later.
        spec.load(configFile);
    }
}

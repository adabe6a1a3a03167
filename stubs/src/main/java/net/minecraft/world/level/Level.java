// Stand-in for Minecraft 1.20.1's Level: holds its entities and ticks them, posting Forge's events.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level {
    protected final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = new RandomSource();
    private final boolean clientSide;
    private long gameTime;

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    public RandomSource m_213780_() {
        return random;
    }

    public long m_46467_() {
        return gameTime;
    }

    public boolean m_7967_(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
        return true;
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.START, this));
        // A copy, so an entity added during the tick waits for the next one.
        for (Entity entity : List.copyOf(entities)) {
            entity.tick();
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.LevelTickEvent(TickEvent.Phase.END, this));
        gameTime++;
    }
}
